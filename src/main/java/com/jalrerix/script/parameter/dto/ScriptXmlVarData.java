/*
 * Holds the settings of one script variable located by a page name, a node path and an ordinal, as
 * mutable fields behind getters and setters. A raw Vector holds the where entries, and the inner
 * WhereData class carries a node flag, a value and an attribute name. The encoding options mirror
 * those of the static-variable settings.
 */
package com.jalrerix.script.parameter.dto;

import java.util.Vector;

public class ScriptXmlVarData
{
	private String varName, pageName = "*", nodePath, value, ordName="1";
	/**
	 * Starts as an empty raw Vector, and getVecWhere returns this same object, so changes made
	 * through it change this instance; setVecWhere replaces it, null included.
	 */
	private Vector vecWhereValue = new Vector();
	private boolean checkWhere;
	private String redirectionDepth = "Last";

	private int line;
	/**
	 * Both start at -1 rather than 0, and their int setters accept any value.
	 */
	private int convert = -1, actionOnNotFound = -1;
	/**
	 * encodeChar defaults to "None" here, and charToEncode holds the same literal as the
	 * static-variable settings class.
	 */
	private String encodeChar = "None", encodeSpace = "+" , charToEncode = "' \"<>#%{}|\\^~[]`"; 

	private String toSpecification = "";
	
	public int getConvertValue()	{	return convert;	}
	public String getRedirectionDepth()	{	return redirectionDepth;	}
	public int getActionOnNotFound()	{	return actionOnNotFound;	}	

	public int getLine()		{	return line;	}
	public String getVarName()	{	return varName;	}
	public String getPageName()	{ 	return pageName; }
	public String getNodePath()	{	return nodePath;	}
	public String getValue()	{	return value;	}
	/**
	 * Reads ordName, which defaults to the string "1".
	 */
	public String getOrdValue()	{	return ordName;	}
	public Vector getVecWhere()	{	return vecWhereValue;	}
	public boolean getCheckWhere()	{	return checkWhere;	}

	public void setVarName(String var)	{	varName = var;	}
	public void setPageName(String pName)	{	pageName = pName;	}
	public void setNodePath(String path)	{	nodePath = path;	}
	public void setValue(String val)	{	value = val;	}
	public void setOrdValue(String ordVal)	{	ordName = ordVal;	}
	public void setVecWhere(Vector vecWhere)   { vecWhereValue = vecWhere;  }
	public void setCheckWhere(boolean checkWhere) {  this.checkWhere = checkWhere;  }
    public void setLine(int val)	{	line = val;    }
    public void setConvertValue(int val) {	convert = val ;}
    public void setRedirectionDepth(String val) 	{	redirectionDepth = val;	}
    public void setActionOnNotFound(int val) {	actionOnNotFound = val ;	}

    public String getEncodeChar()	{	return encodeChar;	}
	public void setEncodeChar(String val)	{	encodeChar = val;	}
	
	public String getEncodeSpaceBy()	{	return encodeSpace;	}
	public void setEncodeSpaceBy(String val)	{	encodeSpace = val;	}
	
	public String getCharToEncode()	{	return charToEncode;	}
	public void setCharToEncode(String val)	{	charToEncode = val;	}
	
	public String getToSpecification() {	return toSpecification;	}
	public void setToSpecification(String action) {	toSpecification = action;	}
	/**
	 * A non-static inner class, so creating one needs an enclosing instance, as in outer.new
	 * WhereData(); its fields start false and null.
	 */
	public class WhereData
	{
		private boolean isNode;
		private String value;
		private String attributeName;
           
		public boolean getIsNode()		{	return isNode;	}
		public String getValue()	{ 	return value; }
		public String getAttributeName()	{	return attributeName; }		    

		public void setIsNode(boolean node)	{	isNode = node;	}
		public void setValue(String val)	{	value = val;	}
		public void setAttributeName(String attribute)	{	attributeName = attribute;	}
	}
	
}
