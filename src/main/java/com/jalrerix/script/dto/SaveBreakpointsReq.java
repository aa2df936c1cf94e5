/*
 * Request holder with a script path, a file name and a raw list of line numbers; its accessors
 * only read or write these fields and do no checks.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class SaveBreakpointsReq extends BaseRequest
{
    private String scriptPath,fileName;
    /**
     * Raw ArrayList, so element types aren't enforced; the setter keeps the caller's list itself,
     * so later changes to that list show here.
     */
    private ArrayList lineNums;

    public String getScriptPath() {
        return scriptPath;
    }

    public void setScriptPath(String scriptPath) {
        this.scriptPath = scriptPath;
    }
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    public ArrayList getLineNums() {
        return lineNums;
    }

    public void setLineNums(ArrayList lineNums) {
        this.lineNums = lineNums;
    }

}
