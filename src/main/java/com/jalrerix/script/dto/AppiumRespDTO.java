/*
 * Holds one uuid string, read and written through its getter and setter.
 */
package com.jalrerix.script.dto;

public class AppiumRespDTO {
    String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
