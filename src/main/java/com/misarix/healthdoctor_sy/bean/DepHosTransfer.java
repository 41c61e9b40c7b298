/*
 * Pairs a name with a text id, both fixed in the constructor and only read back. Because it is
 * Serializable, it can be passed on as serialized data.
 */
package com.misarix.healthdoctor_sy.bean;

import java.io.Serializable;

public class DepHosTransfer implements Serializable {
    String name;
    String id;

    public DepHosTransfer(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
