/*
 * Describes one log entry for the client: its name, path, size, modification time, file flag and
 * display flags. Only name, path and size can be read back; the remaining fields are set through
 * setters and leave the service through serialization.
 */
package com.jalrerix.script.dto;

public class LogFileInfo {
    private String name;
    private String path;
    private long size;
    private long modified;
    private boolean file;
    private String generator;
    private int parentLevel;
    private boolean hpdLog;
    /**
     * viewFileFlag and hyperLinks start true, so a caller has to set them false explicitly; every
     * other field starts at zero, false or null.
     */
    private boolean viewFileFlag = true;
    private boolean hyperLinks = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }

    public void setFile(boolean file) {
        this.file = file;
    }

    public void setGenerator(String generator) {
        this.generator = generator;
    }

    public void setParentLevel(int parentLevel) {
        this.parentLevel = parentLevel;
    }

    public void setHpdLog(boolean hpdLog) {
        this.hpdLog = hpdLog;
    }

    public void setViewFileFlag(boolean viewFileFlag) {
        this.viewFileFlag = viewFileFlag;
    }

    public void setHyperLinks(boolean hyperLinks) {
        this.hyperLinks = hyperLinks;
    }
}
