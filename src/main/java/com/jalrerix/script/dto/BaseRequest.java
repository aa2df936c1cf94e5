/*
 * Fields shared by every request subclass: a WorkProfile and a CavContext, both null when the JSON
 * omits them.
 */
package com.jalrerix.script.dto;

public class BaseRequest {
    private WorkProfile wp;
    private CavContext cctx;

    public WorkProfile getWp() {
        return wp;
    }

    public void setWp(WorkProfile wp) {
        this.wp = wp;
    }

    public CavContext getCctx() {
        return cctx;
    }

    public void setCctx(CavContext cctx) {
        this.cctx = cctx;
    }
}
