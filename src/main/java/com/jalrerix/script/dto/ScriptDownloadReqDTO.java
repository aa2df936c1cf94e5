/*
 * Carries a download request: the path to pack into a zip, the zip's name, and the folder and file
 * names to leave out.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class ScriptDownloadReqDTO extends BaseRequest {
    private String filePath;
    /**
     * The name starts empty and both exclusion lists start empty, so the getters return no null
     * until a value replaces them.
     */
    private String zipFileName = "";
    private ArrayList<String> excludeDirList = new ArrayList<String>();
    private ArrayList<String> excludeFilesList = new ArrayList<String>();

    public String getFilePath() {
        return filePath;
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    public ArrayList<String> getExcludeDirList() {
        return excludeDirList;
    }

    public ArrayList<String> getExcludeFilesList() {
        return excludeFilesList;
    }
}
