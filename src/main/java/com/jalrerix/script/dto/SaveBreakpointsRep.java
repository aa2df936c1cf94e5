package com.jalrerix.script.dto;

public class SaveBreakpointsRep extends BaseRequest {
    boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    
}
