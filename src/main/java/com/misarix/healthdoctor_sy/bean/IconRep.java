/*
 * Holds a single read-only basePath string, which has no setter, so only reflection fills it.
 */
package com.misarix.healthdoctor_sy.bean;

public class IconRep {
    private String basePath;

    public String getBasePath() {
        return basePath;
    }
}
