package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptSQLParamData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.rptUtilsBean;

public class ParameterList implements ParameterConstant {

	private static final Logger log = LogManager.getLogger(ParameterList.class);
	private ArrayList methodList = new ArrayList();
	ArrayList<ScriptSQLParamData> arrSQLParamDataObj = new ArrayList<ScriptSQLParamData>();
	private HashMap mapVars = null;
	public ArrayList paramLinesArr;
	public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
	public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();
	
	/**
	 * To Scan ParamLine For SqlVar.
	 * 
	 * @param line
	 *            line to check.
	 * @param lineNum
	 *            line number.
	 * @param isForSqlParam
	 *            true to check for sql parameter else false.
	 * @param scriptType
	 *            script type.
	 * @return true if valid else false.
	 */
	private boolean scanLineForSQLVar(String line, int lineNum, boolean isForSqlParam, String scriptType) {
		String temp, varName, varValue, strParam, strQuery;
		temp = line.trim();
		boolean checkFile = false;
		int indexForClose, i;
		String[] paramArr;
		ScriptSQLParamData scriptSqlParamVarData;

		if (temp.startsWith("nsl_sql_var")) {
			indexForClose = line.lastIndexOf(")");

			if (indexForClose == -1 || (indexForClose != line.trim().length() - 2)) {
				log.error("Error in scanLineForSQLVar is : {}","Syntax error in " + scriptType + " file."
						+ "sql parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
				
				registrationsSpecErrMsg.add("SQL parameter is not closed at line - " + (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}

			strParam = line.substring(line.indexOf("(") + 1, indexForClose);
			strQuery = strParam.substring(strParam.indexOf("\"") + 1, strParam.lastIndexOf("\""));
			paramArr = strParam.split(",");
			varName = varValue = "";
			checkFile = false;
			scriptSqlParamVarData = new ScriptSQLParamData();
			scriptSqlParamVarData.setLine(lineNum);
			scriptSqlParamVarData.setToSpecification(getParamToSpecificationStr(line));
			Vector<String> vecForSplitStr = new Vector<String>();
			try {
				boolean isVarComplete=false;
				for (i = 0; i < paramArr.length; i++) {
					paramArr[i] = paramArr[i].trim(); // trimmed
					String upperCaseVal =paramArr[i].toUpperCase().trim() ; 
					if (upperCaseVal.startsWith("DRIVER") && paramArr[i].contains("=")) {
						String[] driverArr = paramArr[i].split("=");
						if (driverArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						driverArr[1] = driverArr[1].trim();
						scriptSqlParamVarData.setDrivers(driverArr[1]);
						isVarComplete=true;
						
					} else if (upperCaseVal.startsWith("HOST") && paramArr[i].contains("=")) {
						String[] hostArr = paramArr[i].split("=");
						if (hostArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						hostArr[1] = hostArr[1].trim();
						scriptSqlParamVarData.setHostName(hostArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("PORT") && paramArr[i].contains("=")) {
						String[] portArr = paramArr[i].split("=");
						if (portArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
											.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						portArr[1] = portArr[1].trim();
						scriptSqlParamVarData.setPort(portArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("USER") && paramArr[i].contains("=")) {
						String[] userArr = paramArr[i].split("=");
						if (userArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						userArr[1] = userArr[1].trim();
						scriptSqlParamVarData.setUserName(userArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("PASSWORD") && paramArr[i].contains("=")) {
						String[] passwordArr = paramArr[i].split("=");
						if (passwordArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						passwordArr[1] = passwordArr[1].trim();
						scriptSqlParamVarData.setPassword(passwordArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("DATABASE") && paramArr[i].contains("=")) {
						String[] dataBaseArr = paramArr[i].split("=");
						if (dataBaseArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						dataBaseArr[1] = dataBaseArr[1].trim();
						scriptSqlParamVarData.setDataBase(dataBaseArr[1]);
						isVarComplete=true;
					} else if(upperCaseVal.startsWith("QUERY") && paramArr[i].contains("=")) {
						String[] queryArr = paramArr[i].split("=");
						 if (queryArr.length < 2) {
							 log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
								+ (lineNum + 1) + ", Line = " + line);
							 registrationsSpecErrMsg
							   .add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						   }
						scriptSqlParamVarData.setQuery(strQuery);
						isVarComplete=true;
						
					}  else if (upperCaseVal.startsWith("REFRESH") && paramArr[i].contains("=")) {
						String[] refreshArr = paramArr[i].split("=");
						if (refreshArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","Invalid value of 'Update Value On' at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Update Value On' value is not valid in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						refreshArr[1] = refreshArr[1].trim();
						if (!isValidRefresh(refreshArr[1])) {
							log.error("Error in scanLineForSQLVar is : {}","Invalid Value of 'Update Value On' sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Update Value On' value is not valid in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						scriptSqlParamVarData.setRefreshName(refreshArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("MODE") && paramArr[i].contains("=")) {
						String[] modeArr = paramArr[i].split("=");
						if (modeArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'Row Selection Mode'(MODE) value is not valid in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Row Selection Mode'(MODE) value is not valid in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						modeArr[1] = modeArr[1].trim();
						if (!isValidMode(modeArr[1])) {
							log.error("Error in scanLineForSQLVar is : {}","'Row Selection Mode' value is not valid in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Row Selection Mode' value is not valid in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						scriptSqlParamVarData.setModeName(modeArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("ISSAVEINTOFILE") && paramArr[i].contains("=")) {
						String[] isSaveToFileArr = paramArr[i].split("=");
						if (isSaveToFileArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						isSaveToFileArr[1] = isSaveToFileArr[1].trim();
						scriptSqlParamVarData.setIsSaveInToFile(isSaveToFileArr[1]);
						isVarComplete=true;

					} else if (upperCaseVal.startsWith("FILE") && paramArr[i].contains("=")) {
						String[] fileArr = paramArr[i].split("=");
						if (fileArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						fileArr[1] = fileArr[1].trim();
						scriptSqlParamVarData.setFileName(fileArr[1]);
						checkFile = true;
						isVarComplete=true;

					} else if (upperCaseVal.startsWith("COPYFILETOTR") && paramArr[i].contains("=")) {
						String[] copFileToTRByArr = paramArr[i].split("=");
						if (copFileToTRByArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'CopyFileToTR' value not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add(
									"'CopyFileToTR' value not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);

						} else {
							copFileToTRByArr[1] = copFileToTRByArr[1].trim();
							if ((!copFileToTRByArr[1].equalsIgnoreCase("NO"))
									&& (!copFileToTRByArr[1].equalsIgnoreCase("YES"))) {
								log.error("Error in scanLineForSQLVar is : {}","CopyFileToTR' value is not valid in sql parameter at line - "
										+ (lineNum + 1) + ", Line = " + line);
								registrationsSpecErrMsg.add("CopyFileToTR' value is not valid in SQL parameter at line - "
										+ (lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);

							}
							scriptSqlParamVarData.setCopyToTestRun(copFileToTRByArr[1]);
						}
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("ENCODEMODE") && paramArr[i].contains("=")) {
						String[] encodeArr = paramArr[i].split("=");
						if (encodeArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'EncodeMode' value not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'EncodeMode' value not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						encodeArr[1] = encodeArr[1].trim();
						if (!isValidEncodeMode(encodeArr[1])) {
							log.error("Error in scanLineForSQLVar is : {}","'Encode' value is not valid in file parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Encode' value is not valid in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);

						}

						scriptSqlParamVarData.setEncodeChar(encodeArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("CHARSTOENCODE") && paramArr[i].contains("=")) {
						String[] CharToEncodeArr = paramArr[i].split("=");
						if (CharToEncodeArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'character to encode'(CharToEncode) value not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add(
									"'character to encode'(CharToEncode) value not present in SQL parameter at line - "
											+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						if (CharToEncodeArr.length > 2) {
							for (int j = 2; j < CharToEncodeArr.length; j++) { // adding all values of an array to
								// arr[1]
								CharToEncodeArr[1] += "=" + CharToEncodeArr[j];
							}
						}
						if (!CharToEncodeArr[1].startsWith("\"")) {
							log.error("Error in scanLineForSQLVar is : {}","can not get TEXT value at line - " + (lineNum + 1) + ", Line = "
									+ line);
							registrationsSpecErrMsg.add(
									"'characters to encode' (CharToEncode) value is not valid in SQL parameter at line - "
											+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;

						}
						if (!isEndWithQuotes(CharToEncodeArr[1], true)) {
							String[] checkArr = { "File", "Refresh", "Mode", "FirstDataLine", "HeaderLine",
									"ColumnDelimiter", "EncodeMode", "EncodeSpaceBy" };
							CharToEncodeArr[1] = getStrToMatch(paramArr, checkArr, CharToEncodeArr[1], i,
									vecForSplitStr);
							if (CharToEncodeArr[1] == null) {
								log.error("Error in scanLineForSQLVar is : {}","can not get charsToEncode Value at line - " + (lineNum + 1)
										+ ", Line = " + line);
								registrationsSpecErrMsg.add(
										"'Characters To Encode' (CharsToEncode) value is not valid in SQL parameter at line - "
												+ (lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}

						}
						CharToEncodeArr[1] = CharToEncodeArr[1].substring(1, CharToEncodeArr[1].length() - 1);
						scriptSqlParamVarData.setCharToEncode(CharToEncodeArr[1]);
						isVarComplete=true;
					} else if (upperCaseVal.startsWith("FIRSTDATALINE") && paramArr[i].contains("=")) {
						String[] firstdatalineArr = paramArr[i].split("=");
						if (firstdatalineArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'first data line' not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'First Data Line' not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						firstdatalineArr[1] = firstdatalineArr[1].trim();
						scriptSqlParamVarData.setFirstDataLine(Integer.parseInt(firstdatalineArr[1]));
						isVarComplete=true;

					} else if (upperCaseVal.startsWith("COLUMNDELIMITER") && paramArr[i].contains("=")) {
						String[] columnDelimiterArr = paramArr[i].split("=");
						if (columnDelimiterArr.length > 1 && !columnDelimiterArr[1].trim().equals("")) {
							columnDelimiterArr[1] = columnDelimiterArr[1].trim();
							scriptSqlParamVarData.setColumnDelimiter(columnDelimiterArr[1]);
						} else { // default is ","
							scriptSqlParamVarData.setColumnDelimiter(",");
						}
						isVarComplete=true;

					} else if (upperCaseVal.startsWith("HEADERLINE") && paramArr[i].contains("=")) {
						String[] headerlineArr = paramArr[i].split("=");
						if (headerlineArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'Header Line' not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Header Line' not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							
							return false;
						}
						headerlineArr[1] = headerlineArr[1].trim();
						scriptSqlParamVarData.setHeaderLine(Integer.parseInt(headerlineArr[1]));
						isVarComplete=true;

					} else if (upperCaseVal.startsWith("ENCODESPACEBY") && paramArr[i].contains("=")) {
						String[] encodeSpaceByArr = paramArr[i].split("=");
						if (encodeSpaceByArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'Encode Space By' value not present in at line - " + (lineNum + 1)
									+ ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Encode Space By' value not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						encodeSpaceByArr[1] = encodeSpaceByArr[1].trim();
						if (!isValidEncodeSpaceBy(encodeSpaceByArr[1])) {
							log.error("Error in scanLineForSQLVar is : {}","Invalid value of Encode Space By. at line : {} ", lineNum + 1);
							registrationsSpecErrMsg
									.add("'Encode Space By' value is not valid in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
						}
						scriptSqlParamVarData.setEncodeSpaceBy(encodeSpaceByArr[1]);
						isVarComplete=true;
					} else if(upperCaseVal.startsWith("SAVEUSEONCEOPTION") && paramArr[i].contains("=")) {
						String[] saveUseOnceOptionArr = paramArr[i].split("=");
						if (saveUseOnceOptionArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'SaveUseOnceOption' value not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg.add(
									"'SaveUseOnceOption' value not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						saveUseOnceOptionArr[1] = saveUseOnceOptionArr[1].trim();
						scriptSqlParamVarData.setSaveUseOnceOption(saveUseOnceOptionArr[1]);
						isVarComplete=true;
					}else if (upperCaseVal.startsWith("VAR_VALUE") && paramArr[i].contains("=")) {
						isVarComplete=true;
						String[] varValueArr = paramArr[i].split("=");
						if (varValueArr.length < 2) {
							log.error("Error in scanLineForSQLVar is : {}","'Parameter value(s)' not present in sql parameter at line - "
									+ (lineNum + 1) + ", Line = " + line);
							registrationsSpecErrMsg
									.add("'Parameter value(s)' not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}

						/* re-joining values that themselves contain '=' */
						for (int k = 1; k < varValueArr.length; k++) {
							if (varValue.equals(""))
								varValue = varValueArr[k];
							else
								varValue += "=" + varValueArr[k];
						}
						isVarComplete=true;

					} else if (!paramArr[i].equals("") && (!vecForSplitStr.contains(paramArr[i])) && (!isVarComplete)) {
						if (varName.equals(""))
							varName = paramArr[i];
						else
							varName += ", " + paramArr[i];

						if (!mapVars.containsKey(paramArr[i])) {
							mapVars.put(paramArr[i], "SQL Parameter");
						} else {
							log.error("Error in scanLineForSQLVar is : {}","Duplicate Parameter '" + varName + "'(SQL Parameter). found"
									+ " at line - " + (lineNum + 1) + ".");
							registrationsSpecErrMsg.add("Duplicate Parameter '" + varName + "'(SQL Parameter). found"
									+ " at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);

							
						}
						
						
					}

				}
			} catch (Exception e) {
				log.error("Exception in scanLineForSQLVar is : {}",e);
				registrationsSpecErrMsg.add("Can not parse " + scriptType + " file.");
				return false;
			}

			if (varName.equals("")) {
				log.error("Error in scanLineForSQLVar is : {}","Syntax error in " + scriptType + " file." + "Missing parameter name in sql parameter at line - "
						+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg
						.add("Missing parameter name in SQL parameter at line - " + (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}

			if (scriptSqlParamVarData.getHeaderLine() >= scriptSqlParamVarData.getFirstDataLine()) {
				log.error("Error in scanLineForSQLVar is : {}","Syntax error in " + scriptType + " file."
						+ "Header line cannot be equal OR more than First Data line in sql parameter at line - "
						+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Header line cannot be equal OR more than First Data line"
						+ " in SQL parameter at line - " + (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				// default if error
				scriptSqlParamVarData.setHeaderLine(0);
				scriptSqlParamVarData.setFirstDataLine(1);
			}

			scriptSqlParamVarData.setVarName(varName);
			if (!varValue.equals("")) {
				// number of values per row must match the number of parameter names
				int maxVarNum = rptUtilsBean.strToArrayData(scriptSqlParamVarData.getVarName(), ",").length;
				if ((varValue = isValidVarValue(varValue, maxVarNum, lineNum)) != null)
					scriptSqlParamVarData.setVarValue(varValue);
				else
					return false;

			}
			if (isForSqlParam) {
				paramLinesArr.add(line);
				arrSQLParamDataObj.add(scriptSqlParamVarData);
				methodList.add(scriptSqlParamVarData);
			}
		}

		return true;
	}	
}
