package com.jalrerix.script.parameter.dto;

public class ScriptDeclareVarData
{
	private int line;
	private String varName;
	private String defaultValue;
	private boolean retainPrevValue;
	private String toSpecification = "";
	
	/**
	 * @return default value of the variable.
	 */
	public String getDefaultValue() 
	{
		return defaultValue;
	}
	/**
	 * @param defaultValue: Sets default value of the variable.
	 */
	public void setDefaultValue(String defaultValue) 
	{
		this.defaultValue = defaultValue;
	}
	/**
	 * @return 'true' if previous value will be retained else 'false'
	 */
	public boolean isRetainPrevValue() 
	{
		return retainPrevValue;
	}
	/**
	 * @param retainPrevValue : Sets true if previous value will be retained
	 */
	public void setRetainPrevValue(boolean retainPrevValue) 
	{
		this.retainPrevValue = retainPrevValue;
	}
	/**
	 * @return name of the variable to be declared.
	 */
	public String getVarName() 
	{
		return varName;
	}
	/**
	 * @return line number.
	 */
	public int getLine() 
	{
		return line;
	}
	/**
	 * @param varName : Sets name of the variable.
	 */
	public void setVarName(String varName) 
	{
		this.varName = varName;
	}
	/**
	 * @param line : Sets line number
	 */
	public void setLine(int line) 
	{
		this.line = line;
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
