/*
 * Holds the settings of one text search as mutable fields behind getters and setters. The search
 * mode is an int compared against the SEARCH_ constants, and getSearch_Type_String turns it into a
 * short label. Boolean fields start false and most string fields start null, with failOn
 * defaulting to "NOTFOUND". actionOnFail starts at 0, the value of STOP_ON_ERROR.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptWebFindVarData
{
	private int line;
	private String matchTextValue;
	/**
	 * All four flags start false; the suffix pair is stored apart from the plain pair and changed
	 * only through its own setters.
	 */
	private boolean isRegularExp, isIgnoreCase, isRegularExpForSuffix, isIgnoreCaseForSuffix;
	private String failOn = "NOTFOUND";
	private String pageName, idValue;
	private boolean isTextMatch, isCountVarNameEnabled, chkFailOn, isCompareFile,isCompareChecksum,isCompareChecksumCookie;
	private String prefixValue, suffixValue,saveCountVarName;
	/**
	 * The starting value 0 equals STOP_ON_ERROR.
	 */
	private int actionOnFail = 0;
	private String compareChecksumCookie, checksum, compareFileName;
	
	public static final int STOP_ON_ERROR = 0;
	public static final int CONTINUE_ON_ERROR = 1;
	
	/**
	 * The six search codes run from 0 to 5 with no gaps; setSearch_Type stores any int without
	 * checking that it falls in this range.
	 */
	public static final int SEARCH_STR = 0;
	public static final int SEARCH_VAR_TXT = 1;
	public static final int SEARCH_VAR_PFX = 2;
	public static final int SEARCH_VAR_SFX = 3;
	public static final int SEARCH_VAR_PFX_SFX = 4;
	public static final int SEARCH_TXT_BOTH = 5;

	/**
	 * Written only inside getSearch_Type_String; no setter assigns it.
	 */
	private String search_Type_String;
	private int search_Type;	
	/**
	 * SearchIN_index and isSearchINFlag start at 0 and false.
	 */
	private int SearchIN_index;
	private boolean isSearchINFlag;

	private String target;
	private String pattern; 
	
	public String getTarget() 
	{
		return target;
	}
	public void setTarget(String target) 
	{
		this.target = target;
	}
	public String getPattern() 
	{
		return pattern;
	}
	public void setPattern(String pattern)
	{
		this.pattern = pattern;
	}
	public int getSearch_Type() 
	{
		return search_Type;
	}
	public void setSearch_Type(int search_Type) 
	{
		this.search_Type = search_Type;
	}	
	/**
	 * Maps the current search_Type to a label and stores that label in search_Type_String before
	 * returning it; for example, search_Type 4 (SEARCH_VAR_PFX_SFX) yields "VAR_PFX_SFX".
	 */
	public String getSearch_Type_String() 
	{
		switch (getSearch_Type()) 
		{
		case SEARCH_STR:
			search_Type_String = "STR";
			break;

		case SEARCH_VAR_TXT :
			search_Type_String = "VAR_TXT";
			break;

		case SEARCH_VAR_PFX:
			search_Type_String = "VAR_PFX";
			break;

		case SEARCH_VAR_SFX :
			search_Type_String = "VAR_SFX";
			break;

		case SEARCH_VAR_PFX_SFX :
			search_Type_String = "VAR_PFX_SFX";
			break;

		case SEARCH_TXT_BOTH :
			search_Type_String = "TXT_BOTH";
			break;
		}
		// There is no default case, so a code outside 0 to 5 leaves the field unchanged and the
		// call returns the label from the last mapped call, or null if there was none.
		return search_Type_String;		
	}
	
	// Public get methods
	public int getLine()		{	return line;	}
	public String getMatchTextValue()	{	return matchTextValue;	}
	public boolean getIsRegularExp()	{	return isRegularExp;	}
	public boolean getIsRegularExpForSuffix()	{	return isRegularExpForSuffix;	}
	public boolean getIsTextMatch()		{	return isTextMatch;	}
	public boolean getIsCountVarNameEnabled()	{	return isCountVarNameEnabled;	}
	public boolean getIsIgnoreCase()	{	return isIgnoreCase;	}
	public boolean getIsIgnoreCaseForSuffix()	{	return isIgnoreCaseForSuffix;	}
	public String getFailOn()	{	return failOn;	}
	public String getPrefixValue() {	return prefixValue;	}
	public String getSuffixValue() {	return suffixValue;	}
	public String getSaveCountVarName() {	return saveCountVarName;	}
	public int getActionOnFail() {	return actionOnFail;	}
	public String getPageName() {	return pageName;	}
	public String getIDValue() {	return idValue;	}
	
	//Public set methods
	public void setLine(int inum)		{	line = inum;	}	
	public void setMatchTextValue(String value)	{	matchTextValue = value;	}
	public void setIsRegularExp(boolean regEx)	{	isRegularExp = regEx;	}
	public void setIsRegularExpForSuffix(boolean regEx)	{	isRegularExpForSuffix = regEx;	}
	public void setIsTextMatch(boolean value)	{	isTextMatch = value;	}
	public void setIsCountVarNameEnabled(boolean value)	{	isCountVarNameEnabled = value;	}	
	public void setIsIgnoreCase(boolean ignCase)	{	isIgnoreCase = ignCase;	}
	public void setIsIgnoreCaseForSuffix(boolean ignCase)	{	isIgnoreCaseForSuffix = ignCase;	}
	public void setFailOn(String fail)	{	failOn = fail;	}	
	public void setPrefixValue(String value) {	prefixValue = value;	}
	public void setSuffixValue(String value) {	suffixValue = value;	}
	public void setSaveCountVarName(String value) {	saveCountVarName = value;	}
	public void setActionOnFail(int value) {	actionOnFail = value;	}
	public void setPageName(String page) {	pageName = page;	}
	public void setIDValue(String id) {	idValue = id;	}

	/**
	 * These accessors read and write the field compareChecksumCookie, and
	 * getIsCompareChecksumHTTPCookie reads isCompareChecksumCookie.
	 */
	public String getCompareChecksumCookieValue() {	return compareChecksumCookie;	}
	public void setCompareChecksumCookieValue(String compareValue) {	compareChecksumCookie = compareValue;	}
	
	public boolean getIsCompareChecksumHTTPCookie() {	return isCompareChecksumCookie;	}
	public void setIsCompareChecksumHTTPCookie(boolean isChecked) {	isCompareChecksumCookie = isChecked;	}
	
	public boolean getIsCompareChecksum() {	return isCompareChecksum;	}
	public void setIsCompareChecksum(boolean isChecked) {	isCompareChecksum = isChecked;	}
	
	/**
	 * The CompareFileValue accessors read and write compareFileName.
	 */
	public String getCompareFileValue() {	return compareFileName;	}
	public void setCompareFileValue(String fileName) {	compareFileName = fileName;	}
	
	public boolean getIsCompareFile() {	return isCompareFile;	}
	public void setIsCompareFile(boolean isChecked) {	isCompareFile = isChecked;	}		
	
	public boolean getChkFailOn() {	return chkFailOn;	}
	public void setChkFailOn(boolean value) {	chkFailOn = value;	}	
	
	/**
	 * The CompareChecksumValue accessors read and write the checksum field.
	 */
	public String getCompareChecksumValue() {	return checksum;	}
	public void setCompareChecksumValue(String value) {	checksum = value;	}	
	
	// Getter and setter for the custom Search IN option
	public int getSearchIN_index() 
	{
		return SearchIN_index;
	}
	public void setSearchIN_index(int searchIN_index) 
	{
		SearchIN_index = searchIN_index;
	}
	/**
	 * Uses the "is" prefix, while the other boolean getters here use getIs, so JavaBeans tools see
	 * a property named searchINFlag.
	 */
	public boolean isSearchINFlag()
	{
		return isSearchINFlag;
	}
	public void setSearchINFlag(boolean isSearchINFlag) 
	{
		this.isSearchINFlag = isSearchINFlag;
	}		
}
