/*
 * Carries the settings of one script parameter that draws values from a numeric range, as mutable
 * fields behind plain getters and setters. The two long fields start at 0, and paramName, format
 * and actionOnRange start null. Only updateValueOn and toSpecification have non-null string
 * defaults.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptUniqueRangeVarData
{
	private int line;
	private String paramName;
	/**
	 * Both are longs, so values beyond the int range fit, and their setters store zero or negative
	 * values unchecked.
	 */
	private long startRange, userBlockSize;
	private String format, updateValueOn = "Session", actionOnRange;
	private String toSpecification = "";

	public int getLine() {	return line;	}
	public void setLine(int line) {	this.line = line;	}
	
	public String getParamName() {	return paramName;	}
	public void setParamName(String paramName) {	this.paramName = paramName;	}
	
	public long getStartRange() {	return startRange;	}
	public void setStartRange(long startRange) {	this.startRange = startRange;	}
	
	public long getUserBlockSize() {	return userBlockSize;	}
	public void setUserBlockSize(long userBlockSize) {	this.userBlockSize = userBlockSize;	}
	
	public String getFormat() {	return format;	}
	public void setFormat(String format) {	this.format = format;	}
	
	public String getUpdateValueOn() {	return updateValueOn;	}
	public void setUpdateValueOn(String updateValueOn) {	this.updateValueOn = updateValueOn;	}
	
	public String getActionOnRange() {	return actionOnRange;	}
	public void setActionOnRange(String actionOnRange) {	this.actionOnRange = actionOnRange;	}
	
	public String getToSpecification() {	return toSpecification;	}
	public void setToSpecification(String action) {	toSpecification = action;	}
}
