/*
 * Request that pairs a script path with a raw list of extension-library data. Both stay null until
 * their setters are called.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class SaveExtLibReq extends BaseRequest
{
    private String scriptPath;
    private ArrayList extLibData;

    public String getScriptPath() {
        return scriptPath;
    }

    public void setScriptPath(String scriptPath) {
        this.scriptPath = scriptPath;
    }
    public ArrayList getExtLibData() {
        return extLibData;
    }

    public void setExtLibData(ArrayList extLibData) {
        this.extLibData = extLibData;
    }

}
