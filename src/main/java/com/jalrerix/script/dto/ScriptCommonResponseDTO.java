/*
 * A general response: output is typed Object, so any value can be sent back with a file name and
 * the status fields.
 */
package com.jalrerix.script.dto;

public class ScriptCommonResponseDTO extends BaseResponse
{
    private Object output;
    private String fileName;

    public Object getOutput() {
        return output;
    }

    public void setOutput(Object output) {
        this.output = output;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
