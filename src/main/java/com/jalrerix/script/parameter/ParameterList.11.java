package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptDeclareArrayVarData;
import com.jalrerix.script.parameter.dto.ScriptUniqueRangeVarData;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParameterList implements ParameterConstant {
	private static final Logger log = LogManager.getLogger(ParameterList.class);
	private ArrayList methodList = new ArrayList();
	ArrayList<ScriptDeclareArrayVarData> arrDeclareArrayParameterDataObj = new ArrayList<ScriptDeclareArrayVarData>();
	ArrayList<ScriptUniqueRangeVarData> arrUniqueRangeDataObj = new ArrayList<ScriptUniqueRangeVarData>();
	private HashMap mapVars = null;
	public ArrayList paramLinesArr;

	public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
	public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();

	private boolean scanLineForDeclareArrayVar(String line, int lineNum, boolean isForDeclareArray, String scriptType) {
		String temp = line.trim();
		if (temp.startsWith("nsl_decl_array")) {
			int indexForClose = line.lastIndexOf(")");
			// The closing parenthesis must be followed by exactly one character (the terminating ';').
			if (indexForClose == -1 || indexForClose != line.trim().length() - 2) {
				log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in " + scriptType + " file.Declare Array parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Declare Array parameter is not closed at line - " + (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
			if (!strParam.contains("Size") || !strParam.contains("DefaultValue")) {
				log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in " + scriptType + " file.Declare Array parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Declare Array parameter is not closed at line - " + (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			String[] paramArr = strParam.split(",");
			String paramName = "";
			ScriptDeclareArrayVarData scriptDeclareArrayVarData = new ScriptDeclareArrayVarData();
			scriptDeclareArrayVarData.setLine(lineNum);
			scriptDeclareArrayVarData.setToSpecification(getParamToSpecificationStr(line));
			try {
				boolean isVarComplete = false;
				for (int i = 0; i < paramArr.length; i++) {
					paramArr[i] = paramArr[i].trim();

					String upperCaseVal = paramArr[i].toUpperCase().trim();
					if (upperCaseVal.startsWith("SIZE") && paramArr[i].contains("=")) {
						String[] sizeArray = paramArr[i].split("=");
						if (sizeArray.length < 2) {
							log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in " + scriptType + " file.Declare Array parameter is not closed at line - " + (lineNum + 1) + ", Line = "	+ line);
							registrationsSpecErrMsg.add("Declare Array parameter is not closed at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						sizeArray[1] = sizeArray[1].trim();
						scriptDeclareArrayVarData.setSize(sizeArray[1]);
						isVarComplete = true;
					} else if (upperCaseVal.startsWith("DEFAULTVALUE")&& paramArr[i].contains("=")) {
						String[] defaultValueArray = paramArr[i].split("=");
						if (defaultValueArray.length < 2) {
							log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in " + scriptType + " file.'Default Value' is not present in Declare Array parameter at line - " + (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add("'Default Value' is not present in Declare Array parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						defaultValueArray[1] = defaultValueArray[1].trim();
						String stringToAdd = defaultValueArray[1].substring(1,defaultValueArray[1].lastIndexOf("\""));
						scriptDeclareArrayVarData.setDefaultValue(stringToAdd);
						isVarComplete = true;
					} else {
						paramArr[i] = paramArr[i].trim();
						if (isVarComplete) {
							log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in "	+ scriptType+ " file.Parameter name(s) should be first argument in Declare Array parameter"	+ " at line - "+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Declare Array parameter"	+ " at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						if (!mapVars.containsKey(paramArr[i])) {
							mapVars.put(paramArr[i], "Declare Array Parameter");
						} else {
							log.error("Error in scanLineForDeclareArrayVar is :{} ", "Duplicate Parameter '" + paramArr[0]+ "' (Declare Array parameter) found at line - " + (lineNum + 1) + ".");
							registrationsSpecErrMsg.add("Duplicate Parameter '" + paramArr[0]+ "' (Declare Array parameter) found at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
						}
						if (!paramName.equals("")) {
							log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in "	+ scriptType+ " file.Only one parameter name is allowed in Declare Array parameter" + " at line - "+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add("Only one parameter name is allowed in Declare Array parameter" + " at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						paramName = paramArr[i];
					}
				}
			} catch (Exception e) {
				log.error("Exception in parsing capture file in scanLineForDeclareArrayVar is :{} ", e);
				registrationsSpecErrMsg.add("Can not parse " + scriptType+ " file.");
				return false;
			}
			if (paramName.equals("")) {
				log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in " + scriptType+ " file.Missing parameter name in Declare Array parameter" + " at line - "+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Missing parameter name in Declare Array parameter" + " at line - " + (lineNum + 1)+ ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}

			scriptDeclareArrayVarData.setVarName(paramName);
			if (isForDeclareArray) {
				paramLinesArr.add(line);
				arrDeclareArrayParameterDataObj.add(scriptDeclareArrayVarData);
				methodList.add(scriptDeclareArrayVarData);
			}
		}
		return true;
	}
	private boolean scanLineForUniqueRangeVar(String line, int lineNum,boolean isForUniqueRange, String scriptType) {
		String temp = line.trim();
		if (temp.startsWith("nsl_unique_range_var")) {
			int indexForClose = line.lastIndexOf(")");
			// The closing parenthesis must be followed by exactly one character (the terminating ';').
			if (indexForClose == -1 || indexForClose != line.trim().length() - 2) {
				log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in " + scriptType+ " file.Unique Range parameter is not closed at line - "+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Unique Range parameter is not closed at line - "+ (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
			String[] paramArr = strParam.split(",");
			String paramName = "";
			boolean checkFormat = false; 
			boolean checkRefresh = false; 
			boolean checkUserBlockSize = false;
			boolean checkActionOnRange = false;
			boolean checkStartRange = false;
			ScriptUniqueRangeVarData scriptUniqueRangeVarData = new ScriptUniqueRangeVarData();
			scriptUniqueRangeVarData.setLine(lineNum);
			scriptUniqueRangeVarData.setToSpecification(getParamToSpecificationStr(line));
			try {
				boolean isVarComplete = false;
				for (int i = 0; i < paramArr.length; i++) {

					paramArr[i] = paramArr[i].trim();
					String upperCaseVal = paramArr[i].toUpperCase().trim();
					if (upperCaseVal.startsWith("FORMAT")&& paramArr[i].contains("=")) {
						String[] formatArr = paramArr[i].split("=");
						if (formatArr.length < 2) {
							log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in " + scriptType+ " file.'Format' not present in Unique Range parameter"+ " at line - " + (lineNum + 1) + ", Line = "+ line);
							registrationsSpecErrMsg.add("'Format' not present in Unique Range parameter"+ " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						formatArr[1] = formatArr[1].trim();
						scriptUniqueRangeVarData.setFormat(formatArr[1].trim().substring(1, formatArr[1].length() - 1));
						checkFormat = true;
						isVarComplete = true;

					}else if (upperCaseVal.startsWith("REFRESH")&& paramArr[i].contains("=")) {

						String[] refreshArr = paramArr[i].split("=");
						if (refreshArr.length < 2) {
							log.error("Error in scanLineForUniqueRangeVar is : {}", "Syntax error in " + scriptType + " file.'Update Value On'(REFRESH) not present in Unique Range parameter" + " at line - " + (lineNum + 1)	+ ", Line = " + line);
							registrationsSpecErrMsg.add("'Update Value On'(REFRESH) not present in Unique Range parameter" + " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						refreshArr[1] = refreshArr[1].trim();
						scriptUniqueRangeVarData.setUpdateValueOn(refreshArr[1].trim().substring(1,refreshArr[1].length() - 1));
						checkRefresh = isValidRefresh(refreshArr[1].substring(1, (refreshArr[1].length() - 1)).toUpperCase());
						if (!checkRefresh) {
							log.error("Error in scanLineForUniqueRangeVar is : {}","Invalid Value of Update Value at line - " + (lineNum + 1)+ ", Line = " + line);
							registrationsSpecErrMsg.add("'Update Value On' value is not valid in Unique Range parameter" + " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						isVarComplete = true;
						checkRefresh = true;
					}
					
					else if (upperCaseVal.startsWith("STARTRANGE")&& paramArr[i].contains("=")) {

						String[] refreshArr = paramArr[i].split("=");
						if (refreshArr.length < 2) {
							log.error("Error in scanLineForUniqueRangeVar is : {}", "Syntax error in " + scriptType + " file.'Start range' value not present in Unique Range parameter" + " at line - " + (lineNum + 1)	+ ", Line = " + line);
							registrationsSpecErrMsg.add("'Start range' value not present in Unique Range parameter" + " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						if (refreshArr[1].charAt(0) != '"' || refreshArr[1].charAt(refreshArr[1].length()-1) != '"') {
							log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in " + scriptType+ " file.'Start range' value not present in Unique Range parameter"+ " at line - " + (lineNum + 1) + ", Line = "+ line);
							registrationsSpecErrMsg.add("'Start range' value not present in Unique Range parameter"+ " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						
						refreshArr[1] = refreshArr[1].trim().substring(1, refreshArr[1].length() - 1);
						scriptUniqueRangeVarData.setStartRange(Long.parseLong(refreshArr[1]));
						isVarComplete = true;
						checkStartRange = true;	
					}
					else if (upperCaseVal.startsWith("USERBLOCKSIZE")&& paramArr[i].contains("=")) {

						String[] refreshArr = paramArr[i].split("=");
						if (refreshArr.length < 2) {
							log.error("Error in scanLineForUniqueRangeVar is : {}", "Syntax error in " + scriptType + " file.'User block size' not present in Unique Range parameter" + " at line - " + (lineNum + 1)	+ ", Line = " + line);
							registrationsSpecErrMsg.add("'User block size' not present in Unique Range parameter" + " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						if (refreshArr[1].charAt(0) != '"' || refreshArr[1].charAt(refreshArr[1].length()-1) != '"') {
							log.error("Error in scanLineForUniqueRangeVar is : {}","'Start range' value should be enclosed with \" \" at line - " + (lineNum + 1) + ", Line = "+ line);
							registrationsSpecErrMsg.add("'Start range' value not present in Unique Range parameter"+ " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
							
						}
						refreshArr[1] = refreshArr[1].trim().substring(1, refreshArr[1].length() - 1);
						scriptUniqueRangeVarData.setUserBlockSize(Long.parseLong(refreshArr[1]));
						isVarComplete = true;
						checkUserBlockSize=true;
					}
					else if (upperCaseVal.startsWith("ACTIONONRANGEEXCEED")&& paramArr[i].contains("=")) {
						String[] refreshArr = paramArr[i].split("=");
						if (refreshArr.length < 2) {
							log.error("Error in scanLineForUniqueRangeVar is : {}","'Action on range' value not present in unique range parameter"+ " at line - " + (lineNum + 1) + ", Line = "+ line);
							registrationsSpecErrMsg.add("'Action on range'(ACTIONONRANGEEXCEED) not present in Unique Range parameter"+ " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						refreshArr[1] = refreshArr[1].trim();
						scriptUniqueRangeVarData.setActionOnRange(refreshArr[1].substring(1, refreshArr[1].length() - 1));
						checkActionOnRange = isValidActionOnRange(refreshArr[1].substring(1, (refreshArr[1].length() - 1)));
						if (!checkActionOnRange) {
							log.error("Error in scanLineForUniqueRangeVar is : {}","'Action on range' value is not valid at line - " + (lineNum + 1)+ ", Line = " + line);
							registrationsSpecErrMsg.add("'Action on range' value is not valid in Unique Range parameter" + " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						isVarComplete = true;
						checkActionOnRange = true;
					}
					else {
						paramArr[i] = paramArr[i].trim();
						if (isVarComplete) {
							log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in "	+ scriptType+ " file.Parameter name(s) should be first argument in Unique Range parameter"	+ " at line - "+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Unique Range parameter"	+ " at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						if (!mapVars.containsKey(paramArr[i])) {
							mapVars.put(paramArr[i], "Unique Range Parameter");
						} else {
							log.error("Error in scanLineForUniqueRangeVar is : {}", "Duplicate Parameter '" + paramArr[0]+ "' (Unique Range Parameter). found at line - " + (lineNum + 1) + ".");
							registrationsSpecErrMsg.add("Duplicate Parameter '" + paramArr[0]+ "' (Unique Range Parameter). found at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
						}
						if (!paramName.equals("")) {
							log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in "	+ scriptType+ " file.Only one parameter name is allowed in Unique Range parameter" + " at line - "+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add("Only one parameter name is allowed in Unique Range parameter" + " at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						paramName = paramArr[i];
					}
				}
			} 	catch (Exception e) {
				log.error("Exception in scanLineForUniqueRangeVar is : {}", e);
				registrationsSpecErrMsg.add("Can not parse " + scriptType+ " file.");
				return false;
			}
			if (paramName.equals("")) {
				log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in " + scriptType+ " file.nMissing parameter name in Unique Range parameter" + " at line - "+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("nMissing parameter name in Unique Range parameter line - " + (lineNum + 1)+ ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			if (!checkFormat) {
				log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in " + scriptType+ " file.Missing 'Format' (FORMAT) argument in Unique Range parameter" + " at line - "+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Missing 'Format' (FORMAT) argument in Unique Range parameter" + " at line - "+ (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			} 
			if (!checkRefresh) {
				log.error("Error in scanLineForUniqueRangeVar is : {}","Syntax error in " + scriptType+ " file.Missing 'Update Value On' (REFRESH) argument in Unique Range parameter" + " at line - "+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Missing 'Update Value On' (REFRESH) argument in Unique Range parameter" + " at line - "+ (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			
			scriptUniqueRangeVarData.setParamName(paramName);
			if (isForUniqueRange) {
				paramLinesArr.add(line);
				arrUniqueRangeDataObj.add(scriptUniqueRangeVarData);
				methodList.add(scriptUniqueRangeVarData);
			}
		}
		return true;
	}
}
