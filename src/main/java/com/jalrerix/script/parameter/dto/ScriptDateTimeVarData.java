/*
 * Holds the settings of one date-time script parameter as plain mutable fields, each read and
 * written directly, with no validation or logic between them. A new object reads refresh
 * "Session", offset "0.00:00:00", unique "No", day type "All Days" and a min and max of 1. The
 * name fields have no default and read null until they are set.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptDateTimeVarData
{
	private int line;
	private String paramName;
	private String formatName;
	private String comboFormatName;
	private String sampleName;
	/**
	 * The refresh and offset strings are read and written through getRefreshName/setRefreshName
	 * and getOffsetName/setOffsetName, so callers use accessor names that differ from the field
	 * names.
	 */
	private String refresh = "Session";
	private String offset = "0.00:00:00";
	private String isUnique = "No";
	private String dayType = "All Days";
	private boolean isPrior = false;
	/**
	 * min and max are exposed as getMinDate/getMaxDate. Both default to 1, and no setter keeps min
	 * at or below max.
	 */
	private int min = 1;
	private int max = 1;
	private boolean rangeSelected = false;
	private boolean offsetSelected = false;
	private boolean OffsetPanelVisible = false;
	private boolean rangePanelVisible = false;
	private int spinnerTo;
	/**
	 * Defaults to the empty string rather than null, so getToSpecification returns "" on a new
	 * object.
	 */
	private String toSpecification = "";
	
	// accessor methods
	
	public int getLine()					
	{ 
		return line; 
	}
	
	public void setLine(int line)			 
	{
		this.line = line;	
	}
	
	public String getParamName()			 
	{ 
		return paramName; 
	}
	
	public void setParamName(String paramName)
	{
		this.paramName = paramName; 
	}
	
	public String getComboFormatName()			
	{ 
		return comboFormatName; 
	}
	
	public void setComboFormatName(String comboFormatName)
	{
		this.comboFormatName = comboFormatName; 
	}	
	
	public String getFormatName()			 
	{ 
		return formatName; 
	}
	
	public void setFormatName(String formatName)
	{
		this.formatName = formatName; 
	}
	
	public String getSampleName()			 
	{ 
		return sampleName; 
	}
	
	public void setSampleName(String sampleName) 
	{ 
		this.sampleName = sampleName; 
	}
	
	public String getOffsetName()			 
	{
		return offset;
	}

	public void setOffsetName(String offset)
	{
		this.offset = offset;
	}	
	
	public String getRefreshName()			 
	{ 
		return refresh; 
	}
	
	public void setRefreshName(String refresh) 
	{ 
		this.refresh = refresh; 
	}
	
	public String getIsUnique()			 
	{ 
		return isUnique; 
	}
	
	public void setIsUnique(String isUnique) 
	{ 
		this.isUnique = isUnique; 
	}
	
	public String getDayType()			 	
	{ 
		return dayType; 
	}
	
	public void setDayType(String dayType)
	{ 
		this.dayType = dayType; 
	}
	
	public boolean getIsPrior()				
	{ 
		return isPrior; 
	}
	
	public void setIsPrior(boolean isPrior)
	{ 
		this.isPrior = isPrior; 
	}
	
	public int getMinDate()				 
	{ 
		return min; 
	}
	
	public void setMinDate(int min)			 
	{ 
		this.min = min; 
	}
	
	public int getMaxDate()					 
	{ 
		return max; 
	}
	
	public void setMaxDate(int max)			 
	{ 
		this.max = max; 
	}

	public boolean getRangeSelected()
	{
		return rangeSelected;
	}
	
	
	public void setRangeSelected(boolean b)
	{	
		rangeSelected = b;
	}

	public boolean getOffsetSelected()
	{
		return offsetSelected;
	}
	
	public void setOffsetSelected(boolean b)
	{	
		offsetSelected = b;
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
