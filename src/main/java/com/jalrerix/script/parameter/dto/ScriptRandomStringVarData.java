/*
 * Settings of a random-string parameter: the line, the name, an int range from minValue to
 * maxValue, a character set, refresh and toSpecification, plus namespace, field, argNameValue and
 * paramFakeMode. refresh defaults to "Session" and toSpecification to empty. The last four have
 * setters only and leave the object through serialization.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptRandomStringVarData
{
	private int line;
	private String paramName;
	private int minValue, maxValue;
	private String charSet;
	private String namespace, field, argNameValue;
	private boolean paramFakeMode;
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
	
	public String getCharSet() {	return charSet;	}
	public void setCharSet(String charSet) {	this.charSet = charSet;	}
	
	public void setNamespace(String namespace) {	this.namespace = namespace;	}
	
	public void setField(String field) {	this.field = field;	}
	
	public void setArgNameValue(String argNameValue) {	this.argNameValue = argNameValue;	}
	
	public void setParamFakeMode(boolean paramFakeMode) {	this.paramFakeMode = paramFakeMode;	}
	
	/**
	 * getRefreshName and setRefreshName work on the refresh field.
	 */
	public String getRefreshName() {	return refresh;	}
	public void setRefreshName(String refresh) {	this.refresh = refresh;	}
	
	public String getToSpecification() {	return toSpecification;	}
	public void setToSpecification(String action) {	toSpecification = action;	}
}
