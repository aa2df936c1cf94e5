/*
 * Holds the settings of an index-file script variable: the source file and data directory, how the
 * file's lines are laid out, the index parameter's name and the character-encoding options. Every
 * accessor reads or writes one field directly, without checking. All fields except line, varName,
 * fileName and indexParamName start with a non-null default.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptIndexFileVarData
{
	private int line;
	private String varName;
	private String fileName;
	private String varValue = "";
	private int headerLine = 0;
	private int firstDataLine = 1;
	private String columnDelimiter = ",";
	private String indexParamName;
	private String encodeChar = "All";
	private String encodeSpace = "+";
	/**
	 * The default lists sixteen characters, among them space, both quote marks, angle brackets and
	 * backslash, written here with Java escapes.
	 */
	private String charToEncode = "' \"<>#%{}|\\^~[]`";
	private String DataDir = "";
	private String toSpecification = "";

	public String getDataDir() 
	{
		return DataDir;
	}

	public void setDataDir(String dataDir) 
	{
		this.DataDir = dataDir;
	}

	public int getLine()    				 			
	{
		return line;
	}

	public void setLine(int line)				 
	{
		this.line = line;
	}

	public String getVarName()				 
	{
		return varName;
	}

	public void setVarName(String varName)	
	{
		this.varName = varName;
	}

	public String getFileName()				
	{
		return fileName;
	}

	public void setFileName(String fileName) 
	{
		this.fileName = fileName;
	}

	public String getVarValue()				
	{
		return varValue;
	}

	public void setVarValue(String varValue) 
	{
		this.varValue = varValue;
	}

	public int getHeaderLine() {
		return headerLine;
	}

	public void setHeaderLine(int headerLine) 
	{
		this.headerLine = headerLine;
	}

	public int getFirstDataLine() 
	{
		return firstDataLine;
	}

	public void setFirstDataLine(int firstDataLine) 
	{
		this.firstDataLine = firstDataLine;
	}

	public String getColumnDelimiter()			 
	{
		return columnDelimiter;
	}

	public void setColumnDelimiter(String columnDelimiter)  
	{
		this.columnDelimiter = columnDelimiter;
	}

	/**
	 * Reads and writes the field indexParamName under the shorter name IndexParameter.
	 */
	public String getIndexParameter()			 
	{
		return indexParamName;
	}

	public void setIndexParameter(String indexParamName)	
	{
		this.indexParamName = indexParamName;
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
	
	public String getToSpecification()	 			 
	{ 
		return toSpecification; 
	}
	
	public void setToSpecification(String toSpecification) 
	{ 
		this.toSpecification = toSpecification; 
	}
}
