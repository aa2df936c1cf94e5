/*
 * Holds the settings of one file-backed script variable as plain mutable fields, each read and
 * written through its own getter and setter, with no validation and no derived values. Most
 * options are strings given defaults at construction, so a new instance already carries a full set
 * of values before any setter runs. varName, fileName and config stay null until set.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptStaticVarData
{
	/**
	 * Starts at 0 until setLine is called.
	 */
	private int  line;
	private String varName, fileName;
	/**
	 * The setters store whatever string they are given, null included, without checking it against
	 * these defaults.
	 */
	private String modeName = "Sequential", refreshName = "Session", varValue="";
	/**
	 * headerLine defaults to 0 and firstDataLine to 1, and no check here ties the two values
	 * together.
	 */
	private int headerLine = 0, firstDataLine = 1;
	private String columnDelimiter = ",";
	/**
	 * charToEncode is a literal set of characters; the Java escapes \" and \\ each stand for one
	 * character in it.
	 */
	private String encodeChar = "All", encodeSpace = "+", charToEncode = "' \"<>#%{}|\\^~[]`";
	private String saveUseOnceOption = "Every", copyToTestRun = "Yes", onUseOnceError = "Abort Session", useOnceWithinTest ="No";
	/**
	 * Defaults to the upper-case string "NO", while removeDupRecords defaults to "No".
	 */
	private String ignoreInvalidData="NO";
	private String removeDupRecords="No"; 
	/**
	 * Starts as an empty string rather than null, so getDataDir returns "" until setDataDir runs.
	 */
	private String DataDir = "";

	private String toSpecification = "";
	/**
	 * Starts null, like varName and fileName, so getConfig returns null until setConfig is called.
	 */
	private String config=null;

	public String getDataDir() 
	{
		return DataDir;
	}
	public void setDataDir(String dataDir) 
	{
		DataDir = dataDir;
	}
	// Public get methods
	public int getLine()		{	return line;	}
	public String getVarName()	{	return varName;	}
	public String getFileName()	{ 	return fileName; }
	public String getModeName()	{	return modeName;	}
	public String getRefreshName()	{	return refreshName;	}
	public String getVarValue()	{	return varValue;	}
	
	//Public set methods
	public void setLine(int inum)		{	line = inum;	}	
	public void setVarName(String var)	{	varName = var;	}
	public void setFileName(String fName)	{	fileName = fName;	}
	public void setModeName(String mode)	{	modeName = mode;	}
	public void setIgnoreInvalidData(String invDataOpt)	{	ignoreInvalidData = invDataOpt;	}
	public String getIgnoreInvalidData()	{	return ignoreInvalidData;	}
	public void setRefreshName(String refresh)	{	refreshName = refresh;	}
	public void setVarValue(String value)	{	varValue = value;	}
	
	public int getHeaderLine()	{	return headerLine; }
	public void setHeaderLine(int hLine)	{	headerLine = hLine; }
	
	public int getFirstDataLine()	{	return firstDataLine; }
	public void setFirstDataLine(int firstLine)	{	firstDataLine = firstLine; }
	
	public String getColumnDelimiter()	{	return columnDelimiter; }
	public void setColumnDelimiter(String delimit)	{	columnDelimiter = delimit; }
	
	public String getEncodeChar()	{	return encodeChar;	}
	public void setEncodeChar(String val)	{	encodeChar = val;	}
	
	/**
	 * The accessors for encodeSpace are named EncodeSpaceBy, so JavaBeans-based tools see a
	 * property called encodeSpaceBy.
	 */
	public String getEncodeSpaceBy()	{	return encodeSpace;	}
	public void setEncodeSpaceBy(String val)	{	encodeSpace = val;	}
	
	public String getCharToEncode()	{	return charToEncode;	}
	public void setCharToEncode(String val)	{	charToEncode = val;	}
	
	public String getSaveUseOnceOption()	{	return saveUseOnceOption;	}
	public void setSaveUseOnceOption(String val)	{	saveUseOnceOption = val;	}
	
	public String getCopyToTestRun()	{	return copyToTestRun;	}
	public void setCopyToTestRun(String val)	{	copyToTestRun = val;	}	
	
	public void setOnUseOnceError(String action)	{	onUseOnceError = action;	}
	public String getOnUseOnceError()	{	return onUseOnceError;	}
	
	public String getUseOnceWithinTest()	{	return useOnceWithinTest;	}
	public void setUseOnceWithinTest(String val)	{	useOnceWithinTest = val;	}
	
	public String getRemoveDupRecords()	{	return removeDupRecords;	}
	public void setRemoveDupRecords(String val)	{	removeDupRecords = val;	}
	
	public String getToSpecification() {	return toSpecification;	}
	public void setToSpecification(String action) {	toSpecification = action;}
	
	public String getConfig() {
		return config;
	}
	public void setConfig(String config) {
		this.config = config;
	}
}
