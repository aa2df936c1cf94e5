package com.jalrerix.script.dto;

/** Auto-correlation data of a script, kept in one file in the script's folder. */
public class ScriptAutoCorrDataReq extends BaseRequest {
    private String project;
    private String subProject;
    private String scriptName;
    private String data;

    public String getProject() {
        return project;
    }

    public String getSubProject() {
        return subProject;
    }

    public String getScriptName() {
        return scriptName;
    }

    public String getData() {
        return data;
    }
}
