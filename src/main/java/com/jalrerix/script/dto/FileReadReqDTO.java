/*
 * fp, brkDat, offset and limit have getters but no setters, so Gson fills them from the request
 * JSON.
 */
package com.jalrerix.script.dto;

public class FileReadReqDTO extends BaseRequest {
    private String fp;
    private boolean brkDat;
    private long offset;
    private int limit;

    public String getFp() {
        return fp;
    }

    public boolean isBrkDat() {
        return brkDat;
    }

    public long getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }
}
