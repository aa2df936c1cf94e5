package com.jalrerix.script.dto;

import java.util.HashMap;

public class TestAssetLockRep extends BaseResponse {

    private HashMap<String, BaseResponse> lock;
    {
        lock = new HashMap<String, BaseResponse>();
    }

    /**
     * @return the lock
     */
    public HashMap<String, BaseResponse> getLock() {
        return lock;
    }

    /**
     * @param lock the lock to set
     */
    public void setLock(HashMap<String, BaseResponse> lock) {
        this.lock = lock;
    }

}
