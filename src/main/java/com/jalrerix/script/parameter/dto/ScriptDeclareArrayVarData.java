/*
 * Holds one array declaration from a script: its line, variable name, size, default value and a
 * target specification, each set and read directly with no checks. The size is kept as text and is
 * not parsed here. Only toSpecification has a default, the empty string.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptDeclareArrayVarData 
{
	private int line;
	private String varName;
	private String size;
	private String defaultValue;
	private String toSpecification = "";

	public void setVarName(String varName) 
	{
		this.varName = varName;
	}

	public String getVarName() 
	{
		return varName;
	}

	public void setDefaultValue(String defaultValue) 
	{
		this.defaultValue = defaultValue;
	}

	public String getDefaultValue() 
	{
		return defaultValue;
	}

	public void setSize(String Size) 
	{
		this.size = Size;
	}

	public String getSize() 
	{
		return size;
	}

	public void setLine(int line) 
	{
		this.line = line;
	}

	public int getLine() 
	{
		return line;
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
