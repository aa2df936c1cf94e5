/*
 * Holds the settings of one search variable that extracts text from a page. These cover left and
 * right boundary strings with their flags, an occurrence selector, saved offset and length, an
 * optional regular expression and group, where to search and how to encode the result. Each
 * accessor reads or writes one field without checks. The four int constants name the choices for
 * the left and right input modes, whose fields default to 0, the value of NONE.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptSearchVarData 
{
	private int line;
	private String varName;
	/**
	 * Page name defaults to "*". The boundary strings default to "" and their flags to false.
	 */
	private String pageName = "*";
	private String LBName = "";
	private String RBName = "";
	private boolean isLb = false;
	private boolean isRb = false;
	private String ORDName = "1";
	private int saveoffset = 0;
	/**
	 * savelength -1, together with convert and actionOnNotFound at -1, are defaults that this
	 * class never interprets.
	 */
	private int savelength = -1;
	/**
	 * Unlike most strings here, lbMatchValue, regularExpression and varName have no default and
	 * read null until set.
	 */
	private String lbMatchValue;
	private String redirectionDepth = "Last";
	private int convert = -1;
	private int actionOnNotFound = -1; 
	private int searchIn = 0;
	private String variableNameForSearchIn = "";
	private String variableRetainPreValue = "";
	private String encodeChar = "None";
	private String encodeSpace = "+";
	private String charToEncode = "' \"<>#%{}|\\^~[]`";
	/**
	 * regularExpression and isRegExp are independent fields, so setting one does not change the
	 * other.
	 */
	private String regularExpression;
	private boolean isRegExp = false;
	private String groupName = "";
	/**
	 * Set through setInputModeOptionForLB and setInputModeOptionForRB with an index named
	 * selectedIndex. No check keeps the value within NONE to PARAMETER, that is 0 to 3.
	 */
	private int inputModeOptionForLB = 0;
	private int inputModeOptionForRB = 0;
	/**
	 * For example, an LB input mode of 2 matches REG_EX. This mapping holds only while callers
	 * store these same numbers.
	 */
	public static final int NONE = 0;
	public static final int BINARY = 1;
	public static final int REG_EX = 2;
	public static final int PARAMETER = 3;
	/**
	 * The accessors for these flags are named isIsICcheckedLB, isIsICcheckedRB, setIsICcheckedLB
	 * and setIsICcheckedRB, so their capitalization differs from the field names.
	 */
	private boolean isIcCheckedLB = false;
	private boolean isIcCheckedRB = false;
	private String toSpecification = "";
	
	public void setIsICcheckedRB(boolean b) 
	{
		isIcCheckedRB = b;
	}
	
	public boolean isIsICcheckedRB() 
	{
		return this.isIcCheckedRB;
	}

	public void setIsICcheckedLB(boolean b) 
	{
		isIcCheckedLB = b;
	}
	
	public boolean isIsICcheckedLB() 
	{
		return this.isIcCheckedLB;
	}
	
	public String getGroupName()
	{
		return groupName;
	}

	public void setGroupName(String groupName) 
	{
		this.groupName = groupName;
	}
	
	public String getRegularExpression()
	{
		return regularExpression;
	}

	public void setRegularExpression(String regularExpression) 
	{
		this.regularExpression = regularExpression;
	}
	
	public boolean isRegExp() 
	{
		return isRegExp;
	}

	public void setRegExp(boolean isRegExp) 
	{
		this.isRegExp = isRegExp;
	}
	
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
	
	public String getLbMatchValue() 
	{
		return lbMatchValue;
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

	public String getLBName() 
	{
		return LBName;
	}
	
	public boolean getIsLb() 
	{
		return isLb;
	}
	
	public boolean getIsRb() 
	{
		return isRb;
	}
	
	public String getRBName() 
	{
		return RBName;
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
	
	/**
	 * The setter is named setLbMatchVal while the getter is getLbMatchValue, so callers must use
	 * these two different names for the same field.
	 */
	public void setLbMatchVal(String lbMatchValue) 
	{
		this.lbMatchValue = lbMatchValue;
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

	public void setLBName(String LBName) 
	{
		this.LBName = LBName;
	}
	
	public void setIsLb(boolean isLb) 
	{
		this.isLb = isLb;
	}
	
	public void setIsRb(boolean isRb) 
	{
		this.isRb = isRb;
	}
	
	public void setRBName(String RBName) 
	{
		this.RBName = RBName;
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
	
	public int getInputModeOptionForLB() 
	{
		return this.inputModeOptionForLB;
	}
	
	/**
	 * Stores whatever index is passed, without mapping it to the constants. Callers must pass the
	 * constant's number, for example 3 for PARAMETER.
	 */
	public void setInputModeOptionForLB(int selectedIndex)
	{
		this.inputModeOptionForLB = selectedIndex;
	}
	
	public int getInputModeOptionForRB() 
	{
		return this.inputModeOptionForRB;
	}
	
	public void setInputModeOptionForRB(int selectedIndex)
	{
		this.inputModeOptionForRB = selectedIndex;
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
