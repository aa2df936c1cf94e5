/*
 * Mutable request holder for a script's parameters: an operation code, project, sub-project,
 * script name and type, raw lists of parameter names and types, a spec string, a single line and
 * an int array of lines. Its accessors only read or write fields, with no validation or copying.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class ScriptParamterReq extends BaseRequest
{
    private int operation;
    private boolean isForDescription;
    /**
     * The four string fields start as empty strings, not null, so an unset request returns "" from
     * their getters unless a setter is given null.
     */
    private String project="";
    private String subProject="";
    private String scriptName="";
    private String scriptType="";
    /**
     * Raw ArrayLists: element types are unchecked, and the setters store the given list reference.
     */
    private ArrayList parameterType;
    private ArrayList parameterName;
    private String regSpecStr;
	/**
	 * The single line and the lineNo array are separate fields; setting one leaves the other
	 * unchanged.
	 */
	private int line;

	private int[] lineNo;
	/**
	 * @return the lineNo
	 */
	public int[] getLineNo() {
		return lineNo;
	}

	/**
	 * @param lineNo the lineNo to set
	 */
	public void setLineNo(int[] lineNo) {
		// Stores the array reference, so later writes to the caller's array are visible through
		// getLineNo.
		this.lineNo = lineNo;
	}
    /**
	 * @return the regSpecStr
	 */
	public String getRegSpecStr() {
		return regSpecStr;
	}

	/**
	 * @param regSpecStr the regSpecStr to set
	 */
	public void setRegSpecStr(String regSpecStr) {
		this.regSpecStr = regSpecStr;
	}

    /**
	 * @return the line
	 */
	public int getLine() {
		return line;
	}

	/**
	 * @param line the line to set
	 */
	public void setLine(int line) {
		this.line = line;
	}

	public ArrayList getParameterName() {
        return parameterName;
    }

    public void setForDescription(boolean isForDescription) {
        this.isForDescription=isForDescription;
    }

    public int getOperation() {  
        return operation;
    }

    public void setOperation(int op) {
        this.operation=op;
    }

    public boolean getIsForDescription() {
        return isForDescription;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String proj) {
        this.project=proj;
    }

    public String getSubProject() {
        return subProject;
    }

    public void setSubProject(String subProj) {
        this.subProject=subProj;
    }

    public String getScriptName() {
        return scriptName;
    }

    public void setScriptName(String script) {
        this.scriptName=script;
    }

    public String getScriptType() {
        return scriptType;
    }

     public void setScriptType(String scriptType) {
         this.scriptType=scriptType;
    }

    public ArrayList getParameterType()
    {
    return parameterType;
    }

   public void setParameterType(ArrayList paramType)
    {
    this.parameterType=paramType;
    }

   public void setParameterName(ArrayList paramName)
    {
    this.parameterName=paramName;
    }

    
}
