/*
 * Read-only user name and password pair. The private fields have no setters, so only reflection
 * fills them.
 */
package com.misarix.healthdoctor_sy.bean;

public class EmInfo {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
