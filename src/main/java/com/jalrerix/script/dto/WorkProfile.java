/*
 * Pairs two strings, w and p; the no-argument constructor leaves both null for Gson to fill.
 */
package com.jalrerix.script.dto;

public class WorkProfile {
    private String w;
    private String p;

    public WorkProfile() {
    }

    public WorkProfile(String w, String p) {
        this.w = w;
        this.p = p;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    /**
     * For example, w "work" and p "default" give "work/default", and a null part prints as null.
     */
    @Override
    public String toString() {
        return w + "/" + p;
    }
}
