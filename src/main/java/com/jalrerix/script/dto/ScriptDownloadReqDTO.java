package com.jalrerix.script.dto;

import java.util.ArrayList;

public class ScriptDownloadReqDTO extends BaseRequest {
    private String filePath;
    private String zipFileName = "";
    private ArrayList excludeDirList = new ArrayList();
    private ArrayList excludeFilesList = new ArrayList();

    public String getFilePath() {
        return filePath;
    }

    public String getZipFileName() {
        return zipFileName;
    }

    public void setZipFileName(String zipFileName) {
        this.zipFileName = zipFileName;
    }

    public ArrayList getExcludeDirList() {
        return excludeDirList;
    }

    public ArrayList getExcludeFilesList() {
        return excludeFilesList;
    }
}
