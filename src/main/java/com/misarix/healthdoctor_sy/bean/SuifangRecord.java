package com.misarix.healthdoctor_sy.bean;

public class SuifangRecord {
}
