/*
 * Empty class: no fields or methods, so instances carry no data.
 */
package com.misarix.healthdoctor_sy.bean;

public class SignBean {
}
