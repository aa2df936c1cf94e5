/*
 * A file's name, path, size and last-modified value, set only by the constructor and sent out
 * field by field.
 */
package com.jalrerix.script.dto;

public class FileInfo {
    private String fileName;
    private String path;
    private long size;
    private long lastModified;

    public FileInfo(String fileName, String path, long size, long lastModified) {
        this.fileName = fileName;
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
    }
}
