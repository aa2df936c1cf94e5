package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptRandomStringVarData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Scans script lines for random string variable declarations, validates their arguments
 * and records them.
 */
public class ParameterList implements ParameterConstant 
{
	 private static final Logger log = LogManager.getLogger(ParameterList.class);
	 
	 private boolean isForDescription = false;
	 
		private ArrayList methodList = new ArrayList();
		ArrayList<ScriptRandomStringVarData> arrRandomStringPointsDataObj = new ArrayList<>();
		private HashMap mapVars = null;
		public ArrayList paramLinesArr;
		 	
		public ArrayList<String> registrationsSpecErrMsg = new ArrayList<>();
		public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<>();
	 /**
	 * This method Scans a line and check whether it is RandomString Var or not
	 * @param: String line
	 * @param: int lineNum
	 * @param: boolean isForRandomString
	 * @param: String scriptType
	 * @return : boolean - false if the line is a RandomString Var with errors, true otherwise
	 */
	private boolean scanLineForRandomStringVar(String line, int lineNum, boolean isForRandomString,String scriptType) 
	{
		String temp = line.trim();
		if(temp.startsWith("nsl_random_string_var")) {
			int indexForClose = line.lastIndexOf(")");
			if(indexForClose == -1 || indexForClose != line.trim().length()-2) {
				log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Random String parameter is not closed at line - "+(lineNum+1)+", Line = "+line);
				registrationsSpecErrMsg.add("Random String parameter is not closed at line - "+(lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);				
				return false;
			}
			String strParam = line.substring(line.indexOf("(")+1, indexForClose);
			String paramArr[] = strParam.split(",");
			  String paramName="";
			  boolean checkMax = false, checkCharSet = false,checkRefresh = false, checkClass = false;;
			  ScriptRandomStringVarData scriptRandomStringVarData = new ScriptRandomStringVarData();
			  scriptRandomStringVarData.setLine(lineNum);
			  scriptRandomStringVarData.setToSpecification(getParamToSpecificationStr(line));
			  try {
				  boolean isVarComplete = false;
				   Vector vecForSplitStr = new Vector();
				  for(int i=0;i<paramArr.length;i++) {
					  paramArr[i] = paramArr[i].trim();
					  String upperCaseVal = paramArr[i].toUpperCase().trim();
					  if(upperCaseVal.startsWith("MIN") && paramArr[i].contains("=")) {
							String minArr[] = paramArr[i].split("=");
							
							if(minArr.length < 2) {
								log.error("Error in scanLineForRandomStringVar is : {}", "'Min' value not present in random string parameter at line : {}",(lineNum+1));
								registrationsSpecErrMsg.add("'Min' not present in Random String parameter at line - "+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);				
								return false; 
							}
							minArr[1] = minArr[1].trim();
							scriptRandomStringVarData.setMinValue(Integer.parseInt(minArr[1]));							
							isVarComplete = true;
							
						}
					  else if(upperCaseVal.startsWith("MAX") && paramArr[i].contains("=")) {
						  String maxArr[] = paramArr[i].split("=");							
						  if(maxArr.length < 2) {
								log.error("Error in scanLineForRandomStringVar is : {}","'Max' value not present in random string parameter at line: {} ",(lineNum + 1));
								registrationsSpecErrMsg.add("'Max' not present in Random String parameter at line - "+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);				
								return false;
							}
						  maxArr[1] = maxArr[1].trim();							 
						  try {
							  if(Long.parseLong(maxArr[1]) > 2147483647 && !isForDescription) {
								registrationsSpecErrMsg.add("Invalid 'Max' value found in Random String parameter at line - "+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);               
								return false;
							  }
							  scriptRandomStringVarData.setMaxValue(Integer.parseInt(maxArr[1]));
							  checkMax = true;
							  isVarComplete = true;
						  }catch(Exception e) {
							  log.error("Exception in scanLineForRandomStringVar is : {}",e);
						  }
						  
					  }
					  else if(upperCaseVal.startsWith("CHARSET") && paramArr[i].contains("=")) {
						  String charSetArr[] = paramArr[i].split("=");
						  if(charSetArr.length < 2) {
								log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.'CharSet' value not present in random string parameter at line : {}",(lineNum + 1));
								registrationsSpecErrMsg.add("'Character Set'(CharSet) not present in Random String parameter at line - "+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);				
								return false;
							}
						  if(!charSetArr[1].startsWith("\"")) {
							 log.error("Error in scanLineForRandomStringVar is : {}","can not get TEXT value at line :{}", (lineNum + 1));
							 registrationsSpecErrMsg.add("'Character Set' (CharSet) value is not valid in Random String parameter at line - "+(lineNum + 1) + ".");
							 regSpecErrorsLineList.add(lineNum);				
							 return false;
						  } 
						  if(!isEndWithQuotes(charSetArr[1], true)) {							
								final String checkArr[] = {"Min","Max","CharSet","Refresh"};
								charSetArr[1] = getStrToMatch(paramArr, checkArr, charSetArr[1], i, vecForSplitStr);								
								if(charSetArr[1] == null) {
									log.error("Error in scanLineForRandomStringVar is : {}","can not get RB value : {} ",(lineNum + 1));
									registrationsSpecErrMsg.add("'Character Set' (CharSet) value is not valid in Random String parameter at line - "+(lineNum + 1) + ".");
									regSpecErrorsLineList.add(lineNum);				
									return false;
								}
							}
						  charSetArr[1] = charSetArr[1].trim();
						  charSetArr[1] = charSetArr[1].substring(1,charSetArr[1].length() - 1);
						  scriptRandomStringVarData.setCharSet(charSetArr[1]);
						  int errorCode = isValidCharSet(charSetArr[1]) ;
						  if(errorCode  == -1) {
							  log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Invalid character set Only characters allowed are Alpha, Numeric or Hyphen(-) at line : {} ",(lineNum + 1));
								registrationsSpecErrMsg.add("Invalid character set \" + \"Only characters allowed are Alpha, Numeric or Hyphen(-)\""+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);
						  } else if(errorCode == -2) {
								registrationsSpecErrMsg.add("Invalid range for character set\r\nValid range are a-z, A-Z and 0-9." );
								regSpecErrorsLineList.add(lineNum);
							}
						  checkCharSet = true;
						  isVarComplete = true;
					  }
					  
					  else if(upperCaseVal.startsWith("REFRESH") && paramArr[i].contains("=")) {
						  String refreshArr[] = paramArr[i].split("=");
						  if(refreshArr.length < 2) {
								log.error("Error in scanLineForRandomStringVar is : {}","'Update Value On' value not present in random string parameter at line : {}",(lineNum + 1));
								registrationsSpecErrMsg.add("'Update Value On'(REFRESH) not present in random string parameter at line - "+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);				
								return false;
							}
						  refreshArr[1] = refreshArr[1].trim();
						  scriptRandomStringVarData.setRefreshName(refreshArr[1]);
						  checkRefresh = isValidRefresh(refreshArr[1]);	
						  if(!checkRefresh) {
							  log.error("Error in scanLineForRandomStringVar is : {}","Invalid value of Update Value On at line : {}",(lineNum + 1));
							  registrationsSpecErrMsg.add("'Update Value On' value is not valid in Random String parameter at line - "+(lineNum + 1) + ".");
							  regSpecErrorsLineList.add(lineNum);				
								return false;
						  }
						  isVarComplete = true;
						  checkRefresh = true;
					  }
					/*  Check for fake user credentials */
					  else if(upperCaseVal.startsWith("CLASS") && paramArr[i].contains("=")) {
						  
						  String classArr[] = paramArr[i].split("=");
						  if(classArr.length < 2) {
							  log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in random string parameter at line : {}",(lineNum + 1));
							  registrationsSpecErrMsg.add("'Update Value On'(Class) not present in random string parameter at line - "+(lineNum + 1) + ".");
							  regSpecErrorsLineList.add(lineNum);				
							  return false;
						  }
						  classArr[1] = classArr[1].trim();
						  
						  String namespaceAndFieldName = "";
						  if(classArr[1].indexOf(";") != -1) {
							  namespaceAndFieldName = classArr[1].substring(classArr[1].indexOf("\"")+1, classArr[1].indexOf(";"));
						  } else {
							  namespaceAndFieldName = classArr[1].substring(classArr[1].indexOf("\"")+1, classArr[1].lastIndexOf("\""));
						  }
						  if(namespaceAndFieldName.indexOf("::") == -1) {
							  log.error("Error in scanLineForRandomStringVar is : {}","Class field name and namespace not in proper format in random string parameter at line : {}",(lineNum + 1));
							  registrationsSpecErrMsg.add("Class field name and namespace not in proper format in random string parameter at line - "+(lineNum + 1) + ".");
							  regSpecErrorsLineList.add(lineNum);				
							  return false;
						  }
						  String namespaceFieldArray[] = namespaceAndFieldName.split("::");
						  String namespace = namespaceFieldArray[0].trim();
						  String fieldName = namespaceFieldArray[1].trim();
						  scriptRandomStringVarData.setNamespace(namespace);
						  scriptRandomStringVarData.setField(fieldName);
 
						  String argumentsString = "";
						  if(classArr[1].indexOf(";") != -1) {
							  argumentsString = classArr[1].substring(classArr[1].indexOf(";")+1, classArr[1].lastIndexOf("\""));
						  } 
						  
						  scriptRandomStringVarData.setArgNameValue(argumentsString.trim());
						  scriptRandomStringVarData.setParamFakeMode(true);
						  isVarComplete = true;
						  checkClass = true;
					 }
					  else {
						  paramArr[i] = paramArr[i].trim();
						  if(isVarComplete) {
							  log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Parameter name(s) should be first argument in Random String parameter at line - "+(lineNum+1)+", Line = "+line);
								registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Random String parameter at line - "+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);				
								return false;
						  }
						  if (!mapVars.containsKey(paramArr[i]))
								mapVars.put(paramArr[i], "Random String Parameter");
							else {
								log.error("Error in scanLineForRandomStringVar is : {}",
										"Duplicate Parameter '" + paramArr[0] + "' (Random String Parameter). found at line - " + (lineNum + 1) + ".");
								registrationsSpecErrMsg.add("Duplicate Parameter '" + paramArr[0] + "' (Random String Parameter). found at line - " + (lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);
							}
						  if(!paramName.equals("")){
							  log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Only one parameter name is allowed in Random String parameter at line - "+(lineNum+1)+", Line = "+line);
								registrationsSpecErrMsg.add("Random String parameter is not closed at line - "+(lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);				
								return false;
						  }						  
						  paramName = paramArr[i];
					  }					  
				  }
			  }					  
			  catch(Exception e) {
				  log.error("Exception in scanLineForRandomStringVar is : {}",e);
				  registrationsSpecErrMsg.add("Can not parse"+scriptType+" file.");
				  regSpecErrorsLineList.add(lineNum);				
				  return false;
			  }
			  if(paramName.equals("")){
					log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Missing parameter name in Random String parameter at line - "+(lineNum+1)+", Line = "+line);
					registrationsSpecErrMsg.add("Missing parameter name in Random String parameter at line - "+(lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);				
					return false;
			  }
			  if(!checkMax && !checkClass){
					log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Missing offset in Random String parameter at line - "+(lineNum+1)+", Line = "+line);
					registrationsSpecErrMsg.add("Missing maximum value in Random String parameter is not closed at line - "+(lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);				
					return false;
			  }
			  if(!checkCharSet && !checkClass){
					log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Missing offset in Random String parameter at line - "+(lineNum+1)+", Line = "+line);
					registrationsSpecErrMsg.add("Missing CharSet in Random String parameter at line - "+(lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);				
					return false;
			  }
			  if(!checkRefresh){
					log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Missing 'Update Value On' (REFRESH) argument in Random String parameter at line - "+(lineNum+1)+", Line = "+line);
					registrationsSpecErrMsg.add("Missing 'Update Value On' (REFRESH) argument in Random String parameter is not closed at line - "+(lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);				
					return false;
			  }
			 
			  scriptRandomStringVarData.setParamName(paramName);			  
			  if(isForRandomString) {
				  paramLinesArr.add(line);
				  arrRandomStringPointsDataObj.add(scriptRandomStringVarData);
				  methodList.add(scriptRandomStringVarData);
			  }			  
		}
		return true;
	}
}
