/*
 * Settings of a random-number parameter: the line, the parameter name, an int range from minValue
 * to maxValue, a format, refresh and toSpecification. refresh starts as "Session" and
 * toSpecification as empty, so both have values even when never set.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptRandomNumberVarData
{
	private int line;
	private String paramName;
	private int minValue, maxValue;
	private String format;
	private String refresh = "Session";
	private String toSpecification = "";

	public int getLine() {	return line;	}
	public void setLine(int line) {	this.line = line;	}
	
	public String getParamName() {	return paramName;	}
	public void setParamName(String paramName) {	this.paramName = paramName;	}
	
	public int getMinValue() {	return minValue;	}
	public void setMinValue(int minValue) {	this.minValue = minValue;	}
	
	public int getMaxValue() {	return maxValue;	}
	public void setMaxValue(int maxValue) {	this.maxValue = maxValue;	}
	
	public String getFormat() {	return format;	}
	public void setFormat(String format) {	this.format = format;	}
	
	/**
	 * Reads and writes the refresh field despite the RefreshName wording.
	 */
	public String getRefreshName() {	return refresh;	}
	public void setRefreshName(String refresh) {	this.refresh = refresh;	}
	
	public String getToSpecification() {	return toSpecification;	}
	public void setToSpecification(String action) {	toSpecification = action;	}
}
