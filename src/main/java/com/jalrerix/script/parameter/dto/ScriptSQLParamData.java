/*
 * Holds the settings of one SQL-backed script parameter. These cover how values are read (mode,
 * refresh, encoding, file layout), where results go (file name, server path, save and copy
 * options) and the connection details and query used to fetch them. Every member is a one-field
 * getter or setter with no validation, so keeping fields consistent with each other is left to
 * callers. Every field except line and varName starts non-null, so most getters return "" or a
 * named default such as "Sequential", "Session" or "Every" until set.
 */
package com.jalrerix.script.parameter.dto;

public class ScriptSQLParamData 
{
	private int line;
	private String varName;
	private String fileName = "";
	/**
	 * Mode and refresh defaults are stored as plain strings. The setters accept any text,
	 * including null.
	 */
	private String modeName = "Sequential";
	private String refreshName = "Session";
	private String serverFilePath = "";
	private String varValue = "";
	private int headerLine = 0;
	private int firstDataLine = 1;
	private String columnDelimiter = ",";
	/**
	 * Encoding defaults to "All" with "+" for spaces. The search and JSON variables instead
	 * default to "None".
	 */
	private String encodeChar = "All";
	private String encodeSpace = "+";
	private String charToEncode = "' \"<>#%{}|\\^~[]`";
	private String saveUseOnceOption = "Every";
	private String copyToTestRun = "";
	/**
	 * Held as a String, not a boolean, and empty by default.
	 */
	private String IsSaveInToFile = "";
	
	/**
	 * All connection details are text, port included, so no number parsing or range check happens
	 * here.
	 */
	private String hostName = "";
	private String port = ""; 
	private String UserName = ""; 
	private String password = ""; 
	private String dataBase = "";
	private String drivers = "";
	private String query = "";
	private String toSpecification = "";
	
	public int getLine() 						{ return line; }
	public String getVarName() 					{ return varName; }
	public String getFileName() 				{ return fileName; }
	public String getModeName() 				{ return modeName; }
	public String getRefreshName() 				{ return refreshName; }
	public String getVarValue() 				{ return varValue; }
	
	public void setLine(int line) 				{ this.line = line; }
	public void setVarName(String varName) 		{ this.varName = varName; }
	public void setFileName(String fileName) 	{ this.fileName = fileName; }
	public void setModeName(String modeName) 	{ this.modeName = modeName; }
	public void setRefreshName(String refreshName){ this.refreshName = refreshName; }
	public void setVarValue(String varValue) 	{ this.varValue = varValue; }

	public int getHeaderLine() 					{ return headerLine; }
	public void setHeaderLine(int headerLine) 	{ this.headerLine = headerLine; }
	public int getFirstDataLine() 				{ return firstDataLine; }
	public void setFirstDataLine(int FirstDataLine) 
												{ this.firstDataLine = FirstDataLine; }
	public String getColumnDelimiter() 			{ return columnDelimiter; }
	public void setColumnDelimiter(String columnDelimiter) 
												{ this.columnDelimiter = columnDelimiter; }
	public String getEncodeChar()				{ return this.encodeChar; }
	public void setEncodeChar(String EncodeChar){ this.encodeChar = EncodeChar; }
	public String getEncodeSpaceBy()			{ return this.encodeSpace; }
	public void setEncodeSpaceBy(String encodeSpace){ this.encodeSpace = encodeSpace; }
	public String getCharToEncode()				{ return this.charToEncode; }
	public void setCharToEncode(String charToEncode){ this.charToEncode = charToEncode; }
	
	public String getSaveUseOnceOption()	
	{ return saveUseOnceOption; }
	public void setSaveUseOnceOption(String saveUseOnceOption) 
	{ this.saveUseOnceOption = saveUseOnceOption; }
	
	public String getCopyToTestRun()	
	{ return copyToTestRun; }
	public void setCopyToTestRun(String copyToTestRun) 
	{ this.copyToTestRun = copyToTestRun; }
	
	public String getServerFilePath() 			{ return serverFilePath; }
	public void setServerFilePath(String serverFilePath) 
												{ this.serverFilePath = serverFilePath; }
	public String getHostName() 				{ return hostName; }
	public void setHostName(String hostName) 	{ this.hostName = hostName; }
	public String getPort() 					{ return port; }
	public void setPort(String port) 			{ this.port = port; }
	public String getUserName() 				{ return UserName; }
	public void setUserName(String userName) 	{ this.UserName = userName; }
	/**
	 * Returns the password exactly as it was stored.
	 */
	public String getPassword() 				{ return password; }
	public void setPassword(String password) 	{ this.password = password; }
	public String getDataBase() 				{ return dataBase; }
	public void setDataBase(String dataBase) 	{ this.dataBase = dataBase; }
	public String getDrivers() 					{ return drivers; }
	public void setDrivers(String drivers) 		{ this.drivers = drivers; }
	/**
	 * The query text is stored and returned unchanged. Nothing in this class builds or runs it.
	 */
	public String getQuery() 					{ return query; }
	public void setQuery(String query) 			{ this.query = query; }
	
	public String getIsSaveInToFile() 					
	{ return IsSaveInToFile; }
	public void setIsSaveInToFile(String isSaveInToFile) 
	{ this.IsSaveInToFile = isSaveInToFile; }
	
	public String getToSpecification()	 			 
	{ return toSpecification; }
	
	public void setToSpecification(String toSpecification) 
	{ this.toSpecification = toSpecification; }
}
