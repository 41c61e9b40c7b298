package com.misarix.healthdoctor_sy.db;

// Local city store; CitySelectActivity keeps a field of this type but loads its cities from the server.
public class CityManager {
}
