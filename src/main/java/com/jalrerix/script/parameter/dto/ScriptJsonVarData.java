/*
 * Holds the settings of one JSON extraction variable. These cover which page and object path to
 * look in, which occurrence to take through ORDName, what part of the found text to save, where to
 * search and how to encode the result. Each accessor reads or writes one field with no checks. The
 * numeric options default to 0 or -1, and this class does not interpret them.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptJsonVarData 
{
	private int line;
	private String varName;
	/**
	 * Page name defaults to "*" and object path to "-". Both are plain strings with no format
	 * checked here.
	 */
	private String pageName = "*";
	private String objectPath = "-";
	private boolean isLb = false;
	private boolean isRb = false;
	private String ORDName = "1";
	private int saveoffset = 0;
	/**
	 * With saveoffset 0 and savelength -1 by default, an untouched object carries offset 0 and
	 * length -1. What -1 means is left to the code that reads these values.
	 */
	private int savelength = -1;
	private String redirectionDepth = "Last";
	/**
	 * convert and actionOnNotFound also default to -1, and searchIn defaults to 0. getConvertValue
	 * and setConvertValue are the accessors for convert.
	 */
	private int convert = -1;
	private int actionOnNotFound = -1; 
	private int searchIn = 0;
	private String variableNameForSearchIn = "";
	private String variableRetainPreValue = "";
	/**
	 * Encoding defaults to "None" here, with "+" for spaces and the same sixteen-character set
	 * that the index-file and SQL parameters use.
	 */
	private String encodeChar = "None";
	private String encodeSpace = "+";
	private String charToEncode = "' \"<>#%{}|\\^~[]`";
	private String toSpecification = "";
	
	public String getVariableRetainPreValue() 
	{
		return variableRetainPreValue;
	}

	public void setVariableRetainPreValue(String variableRetainPreValue) 
	{
		this.variableRetainPreValue = variableRetainPreValue;
	}

	public int getConvertValue() 
	{
		return convert;
	}

	public String getRedirectionDepth() 
	{
		return redirectionDepth;
	}

	public int getActionOnNotFound() 
	{
		return actionOnNotFound;
	}

	public int getLine()   
	{
		return line;
	}

	public String getVarName()
	{
		return varName;
	}

	public String getPageName() 
	{
		return pageName;
	}

	/**
	 * Stores the given string as the object path. The parameter name LBName does not refer to a
	 * separate field.
	 */
	public void setObjectPath(String LBName)
	{
		this.objectPath = LBName;
	}

	public String getObjectPath()
	{
		return objectPath;
	}

	public String getORDName()
	{
		return ORDName;
	}

	public int getSaveoffSet() 
	{
		return saveoffset;
	}

	public int getSaveLength() 
	{
		return savelength;
	}

	public int getSearchIn() 
	{
		return searchIn;
	}

	public String getVariableNameForSearchIn() 
	{
		return variableNameForSearchIn;
	}

	public void setConvertValue(int convert) 
	{
		this.convert = convert;
	}

	public void setRedirectionDepth(String redirectionDepth) 
	{
		this.redirectionDepth = redirectionDepth;
	}

	public void setActionOnNotFound(int actionOnNotFound) 
	{
		this.actionOnNotFound = actionOnNotFound;
	}

	public void setLine(int line)   
	{
		this.line = line;
	}

	public void setVarName(String varName)
	{
		this.varName = varName;
	}

	public void setPageName(String pageName) 
	{
		this.pageName = pageName;
	}

	public void setORDName(String ORDName)
	{
		this.ORDName = ORDName;
	}

	public void setSaveoffSet(int saveoffset) 
	{
		this.saveoffset = saveoffset;
	}

	public void setSaveLength(int savelength) 
	{
		this.savelength = savelength;
	}

	public void setSearchIn(int searchIn) 
	{
		this.searchIn = searchIn;
	}

	public void setVariableNameForSearchIn(String variableNameForSearchIn) 
	{
		this.variableNameForSearchIn = variableNameForSearchIn;
	}

	public String getEncodeChar()
	{
		return this.encodeChar;
	}

	public void setEncodeChar(String EncodeChar)
	{
		this.encodeChar = EncodeChar;
	}
	
	public String getEncodeSpaceBy()
	{
		return this.encodeSpace;
	}

	public void setEncodeSpaceBy(String encodeSpace)
	{
		this.encodeSpace = encodeSpace;
	}
	
	public String getCharToEncode()
	{
		return this.charToEncode;
	}

	public void setCharToEncode(String charToEncode)	
	{
		this.charToEncode = charToEncode;
	}

	/**
	 * Reads the isLb flag, which stays false until setIsLb is called.
	 */
	public boolean getIsLb() {
		return isLb;
	}

	public void setIsLb(boolean isLb) {
		this.isLb = isLb;
	}

	public String getToSpecification()	 		
	{ 
		return toSpecification; 
	}
	
	public void setToSpecification(String toSpecification) 
	{ 
		this.toSpecification = toSpecification; 
	}
}
