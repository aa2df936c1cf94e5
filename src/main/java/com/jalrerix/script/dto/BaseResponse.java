/*
 * Status fields that every response inherits. status starts true and msg starts empty, so a
 * response reports success unless a caller sets status false; statusCode stays 0 unless set.
 */
package com.jalrerix.script.dto;

public class BaseResponse {
    private boolean status = true;
    private String msg = "";
    private int statusCode;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
