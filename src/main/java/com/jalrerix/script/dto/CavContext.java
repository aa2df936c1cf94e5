package com.jalrerix.script.dto;

/** The cavisson context (cctx) a client sends with each request: the user and his product key. */
public class CavContext {
    private String u;
    private String pk;

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
