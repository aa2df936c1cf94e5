package com.jalrerix.script.dto;

import java.util.ArrayList;

public class TestAssetLockReq extends BaseRequest {

    private ArrayList fp;

    /**
     * @param fp the fp to set
     */
    public void setFp(ArrayList fp) {
        this.fp = fp;
    }

    private boolean forceLock;

    private String type;

    /**
     * @return the fp
     */
    public ArrayList getFp() {
        return fp;
    }

    /**
     * @return the forceLock
     */
    public boolean isForceLock() {
        return forceLock;
    }

    /**
     * @param forceLock the forceLock to set
     */
    public void setForceLock(boolean forceLock) {
        this.forceLock = forceLock;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type) {
        this.type = type;
    }
}
