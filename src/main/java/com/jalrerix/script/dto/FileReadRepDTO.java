/*
 * A piece of file data with an offset, an end-of-file flag and line numbers, on top of the
 * BaseResponse status. Only lastOffset can be read back; the rest leave through serialization.
 */
package com.jalrerix.script.dto;

public class FileReadRepDTO extends BaseResponse {
    private String data;
    private long lastOffset;
    private boolean endOfFile;
    private String[] lineNumbers;

    public void setData(String data) {
        this.data = data;
    }

    public long getLastOffset() {
        return lastOffset;
    }

    public void setLastOffset(long lastOffset) {
        this.lastOffset = lastOffset;
    }

    public void setEndOfFile(boolean endOfFile) {
        this.endOfFile = endOfFile;
    }

    public void setLineNumbers(String[] lineNumbers) {
        this.lineNumbers = lineNumbers;
    }
}
