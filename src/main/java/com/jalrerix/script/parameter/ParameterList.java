package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.dto.ScriptParamterReq;
import com.jalrerix.script.parameter.dto.ScriptDateTimeVarData;
import com.jalrerix.script.parameter.dto.ScriptDeclareArrayVarData;
import com.jalrerix.script.parameter.dto.ScriptDeclareVarData;
import com.jalrerix.script.parameter.dto.ScriptIndexFileVarData;
import com.jalrerix.script.parameter.dto.ScriptJsonVarData;
import com.jalrerix.script.parameter.dto.ScriptRandomNumberVarData;
import com.jalrerix.script.parameter.dto.ScriptRandomStringVarData;
import com.jalrerix.script.parameter.dto.ScriptSQLParamData;
import com.jalrerix.script.parameter.dto.ScriptSearchVarData;
import com.jalrerix.script.parameter.dto.ScriptStaticVarData;
import com.jalrerix.script.parameter.dto.ScriptUniqueNumberVarData;
import com.jalrerix.script.parameter.dto.ScriptUniqueRangeVarData;
import com.jalrerix.script.parameter.dto.ScriptWebFindVarData;
import com.jalrerix.script.parameter.dto.ScriptXmlVarData;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.rptUtilsBean;

public class ParameterList implements ParameterConstant {

	/*
	 * The Log4j logger with name ParameterList
	 */
	private static final Logger log = LogManager.getLogger(ParameterList.class);

	/*
	 * The name of the class
	 */
	private String className = "ParameterList";

/*
	 * isForDescription suppresses recording of validation errors when set
	 */
	private boolean isForDescription;

	/*
	 * arrAllParameterOfRegFile contains registration file's parameterName,
	 * aliasName and regExp list
	 */
	ArrayList arrAllParameterOfRegFile = new ArrayList();

	/*
	 * This contains all parameters defined in Script Capture File
	 */
	ArrayList arrAllParameterOfScriptCaptureFile = new ArrayList();

	/*
	 * This contains all methodCall nodes of .beh or .mt file
	 */
	private ArrayList methodList = new ArrayList();

	/*
	 * allParamDataObjArr contains the data objects of all parameters, whose
	 * values are stored through their set methods.
	 */
	public ArrayList allParamDataObjArr = new ArrayList();

	/*
	 * arrFileParametersDataObj contains all the data of ScriptStaticVarData
	 * provided with NSL script
	 */
	ArrayList<ScriptStaticVarData> arrFileParametersDataObj = new ArrayList<ScriptStaticVarData>();

	/*
	 * arrSearchParamtersDataObj contains all the data of ScriptSearchVarData
	 * provided with NSL script
	 */
	ArrayList<ScriptSearchVarData> arrSearchParamtersDataObj = new ArrayList<ScriptSearchVarData>();

	/*
	 * arrCheckPointsDataObj contains all the data of ScriptWebFindVarData
	 * provided with NSL script
	 */
	ArrayList<ScriptWebFindVarData> arrCheckPointsDataObj = new ArrayList<ScriptWebFindVarData>();

	/*
	 * arrIndexFileParamtersDataObj contains all the data of
	 * ScriptIndexFileVarData provided with NSL script
	 */
	ArrayList<ScriptIndexFileVarData> arrIndexFileParamtersDataObj = new ArrayList<ScriptIndexFileVarData>();

	/*
	 * arrXmlParamtersDataObj contains all the data of ScriptXmlVarData provided
	 * with NSL script
	 */
	ArrayList<ScriptXmlVarData> arrXmlParamtersDataObj = new ArrayList<ScriptXmlVarData>();

	/*
	 * arrDeclarePointsDataObj contains all the data of ScriptDeclareVarData
	 * provided with NSL script
	 */
	ArrayList<ScriptDeclareVarData> arrDeclarePointsDataObj = new ArrayList<ScriptDeclareVarData>();

	/*
	 * arrDateTimeParamtersDataObj contains all the data of
	 * ScriptDateTimeVarData provided with NSL script
	 */
	ArrayList<ScriptDateTimeVarData> arrDateTimeParamtersDataObj = new ArrayList<ScriptDateTimeVarData>();

	/*
	 * arrRandomStringPointsDataObj contains all the data of
	 * ScriptRandomStringVarData provided with NSL script
	 */
	ArrayList<ScriptRandomStringVarData> arrRandomStringPointsDataObj = new ArrayList<ScriptRandomStringVarData>();

	/*
	 * arrRandomNumberPointsDataObj contains all the data of
	 * ScriptRandomNumberVarData provided with NSL script
	 */
	ArrayList<ScriptRandomNumberVarData> arrRandomNumberPointsDataObj = new ArrayList<ScriptRandomNumberVarData>();

	/*
	 * arrUniquParamtersDataObj contains all the data of
	 * ScriptUniqueNumberVarData provided with NSL script
	 */
	ArrayList<ScriptUniqueNumberVarData> arrUniquParamtersDataObj = new ArrayList<ScriptUniqueNumberVarData>();

	/*
	 * arrDeclareArrayParameterDataObj it meant for keeping all the data
	 * ScriptDeclareArrayVarData provided with NSL Script if user declared
	 * ScriptDeclareArrayVarData
	 */
	ArrayList<ScriptDeclareArrayVarData> arrDeclareArrayParameterDataObj = new ArrayList<ScriptDeclareArrayVarData>();

	/*
	 * arrJsonParameterDataObj it meant for keeping all the data ScriptJsonVarData
	 * provided with NSL Script if user declared ScriptJsonVarData
	 */
	ArrayList<ScriptJsonVarData> arrJsonParameterDataObj = new ArrayList<ScriptJsonVarData>();

	/*
	 * arrUniqueRangeDataObj it meant for keeping all the data
	 * ScriptUniqueRangeVarData provided with NSL Script if user declared
	 * ScriptUniqueRangeVarData
	 */
	ArrayList<ScriptUniqueRangeVarData> arrUniqueRangeDataObj = new ArrayList<ScriptUniqueRangeVarData>();
	
	/*
	 * arrSQLParamDataObj it meant for keeping all the data ScriptSQLParamData provided with NSL Script
	 * if user declared ScriptSQLParamData
	 */
	ArrayList<ScriptSQLParamData> arrSQLParamDataObj = new ArrayList<>();

	/*
	 * variable contains all the variables declared in NSLScript
	 */
	private HashMap mapVars = null;

	/*
	 * operation mode
	 */
	private int operation;

	/*
	 * starting line number to check errors
	 */
	private int startLine;

	/*
	 * ending line number to check errors
	 */
	private int endLine;

	/*
	 * to temporarily duplicate variable
	 */
	private String duplicateVar = null;

	/*
	 * ERROR_CHAR_SET_INVALID variable
	 */
	public static final int ERROR_CHAR_SET_INVALID = -1;

	/*
	 * ERROR_CHAR_SET_RANGE_INVALID variable
	 */
	public static final int ERROR_CHAR_SET_RANGE_INVALID = -2;

	/*
	 * lines array of source
	 */
	private String lines[] = null;

	/*
	 * type of parameter
	 */
	private String type = null;

	public ArrayList paramLinesArr;

	public ScriptParamterReq req;

	/*
	 * To show the type of parameter specific error occured during regisgration
	 * file is trying to parse
	 */
	public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();

	/*
	 * To show the index of parameter specific error occured during regisgration
	 * file is trying to parse
	 */
	public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();

	/*
	 * ParameterList(int operation, boolean isForDescription, ScriptParamterReq
	 * req) Constructor.
	 * 
	 * @param operation operation
	 * 
	 * @param isForDescription isForDescription
	 * 
	 * @param req req
	 */
	public ParameterList(int operation, boolean isForDescription, ScriptParamterReq req) {
		
		this.req=req;
		this.operation = operation;
		this.isForDescription = isForDescription;
	}

	/**
	 * this function is used to get var with var value, marking the variables
	 * whose value is taken from file
	 * 
	 * @param var
	 * @param varValue
	 * @return var
	 */
	public String getVarWithVarValue(String var, String varValue) {
		if (!varValue.equals("")) {
			String strVar[] = rptUtilsBean.strToArrayData(var, ",");
			var = "";
			String strVarValue[] = rptUtilsBean.strToArrayData(varValue, ";");
			for (int i = 0; i < strVar.length; i++) {
				for (int j = 0; j < strVarValue.length; j++) {
					int found = strVarValue[j].indexOf("" + (i + 1));
					if (found != -1) {

						if (!Character.isDigit(strVarValue[j].charAt(found + 1))) {
							int indexForFile = strVarValue[j].indexOf("file");
							if (indexForFile != -1) {
								strVar[i] = strVar[i] + "(file)";
								break;
							}
						}
					}
				}
				if (var.equals(""))
					var = strVar[i];
				else
					var = var + "," + strVar[i];
			}
		}
		return var;
	}

	/**
	 * this function is user for finding out if reg exp and ignore case is on
	 * this.
	 * 
	 * @param scriptWebFindVarData
	 * @param strTknName
	 * @param msg
	 * @param lengthOfTkn
	 * @param lineNum
	 * @return true if the token options are valid
	 */
	private boolean setRegulerExpAndIgnoreCase(ScriptWebFindVarData scriptWebFindVarData, String strTknName, String msg,
			int lengthOfTkn, int lineNum) {
		try {

			int currentLength = strTknName.length();

			if (lengthOfTkn == currentLength) {
				if (strTknName.toUpperCase().startsWith("TEXTSFX")) {
					scriptWebFindVarData.setIsRegularExpForSuffix(false);
					scriptWebFindVarData.setIsIgnoreCaseForSuffix(false);
					return true;
				} else {
					scriptWebFindVarData.setIsIgnoreCase(false);
					scriptWebFindVarData.setIsRegularExp(false);
					return true;
				}
			} else {

				String txtArr1[] = strTknName.split("/");
				int lengthMatchText = txtArr1.length;
				if (lengthMatchText == 2) {
					if (txtArr1[1].equals("RE")) {
						if (strTknName.toUpperCase().startsWith("TEXTSFX")) {
							scriptWebFindVarData.setIsRegularExpForSuffix(true);
							return true;
						} else {
							scriptWebFindVarData.setIsRegularExp(true);
							return true;
						}
					} else if (txtArr1[1].equals("IC")) {

						if (strTknName.toUpperCase().startsWith("TEXTSFX")) {
							scriptWebFindVarData.setIsIgnoreCaseForSuffix(true);
							return true;
						} else {
							scriptWebFindVarData.setIsIgnoreCase(true);
							return true;
						}
					} else {
						return false;

					}
				} else if (lengthMatchText == 3) {
					if (strTknName.toUpperCase().startsWith("TEXTSFX")) {

						if (txtArr1[1].equals("RE") || txtArr1[2].equals("RE")) {
							scriptWebFindVarData.setIsRegularExpForSuffix(true);
						}
						if (txtArr1[1].equals("IC") || txtArr1[2].equals("IC")) {
							scriptWebFindVarData.setIsIgnoreCaseForSuffix(true);
							return true;
						}
						return true;
					} else {
						if (txtArr1[1].equals("RE") || txtArr1[2].equals("RE")) {
							scriptWebFindVarData.setIsRegularExp(true);
						}
						if (txtArr1[1].equals("IC") || txtArr1[2].equals("IC")) {
							scriptWebFindVarData.setIsIgnoreCase(true);
							return true;
						}
						return true;
					}
				} else {

					return false;
				}
			}
		} catch (Exception ex) {

			return false;
		}

	}

	/**
	 * this function is used to get list of a parameter from vector
	 * 
	 * @param list1
	 * @return list
	 */
	public Vector getParameterList(Vector list1) {
		Vector list = new Vector();
		Iterator it = list1.iterator();
		while (it.hasNext()) {
			String str = it.next().toString();
			if (str.contains(":")) {
				String[] a = str.split(":");
				list.add(a[0]);

			} else {
				list.add(str);
			}

		}
		return list;

	}

	/**
	 * this function is used to check that the supplied parameter value is
	 * valid
	 * 
	 * @param str
	 * @param maxNum
	 * @param lineNum
	 * @return normalized value, or null if invalid
	 */
	public String isValidVarValue(String str, int maxNum, int lineNum) {
		return isValidVarValue(null, str, maxNum, lineNum);
	}

	public String isValidVarValue(Component txtVarVal, String str, int maxNum, int lineNum) {
		log.debug("isValidVarValue Method Called. str = {} , maxNum = {} , lineNum = {} ", str, maxNum, lineNum);
		try {
			Pattern tempPattern = Pattern.compile(
				"^([Ff](?:[1-9]|[1-9][0-9]+))\\s*=\\s*(file|value|file_param)(\\s*;\\s*([Ff](?:[1-9]|[1-9][0-9]+))\\s*=\\s*(file|value|file_param))*$");
			Matcher m = tempPattern.matcher(str.trim());
			boolean matchFound = m.matches();
			if (matchFound) {
				str = str.replaceAll("f", "F").replaceAll(" ", "").replaceAll("File", "file");
				String varArr[] = str.split(";");
				ArrayList list = new ArrayList();
				for (int j = 0; j < varArr.length; j++) {
					String[] varArr2 = varArr[j].split("=");
					varArr2[0] = varArr2[0].trim();
					int number = -1;
					try {
						number = Integer.parseInt(varArr2[0].substring(1, varArr2[0].length()));
						if (number > maxNum) {
							if (operation == -1 && !isForDescription) {
								log.error("Error in isValidVarValue is : {} ", "Given index field with - '" + varArr2[0]
									+ "' is more than total number (" + maxNum
									+ ") of parameter(s). at Line :- {}" + lineNum);
								registrationsSpecErrMsg.add("Given index field with - '" + varArr2[0]
									+ "' is more than total number (" + maxNum + ") of parameter(s).");
								regSpecErrorsLineList.add(lineNum);
							}
							return null;
						}
					} catch (Exception ex) {
						log.error("Exception occurred :- {}" + ex);
						return null;
					}
					if (list.contains(varArr2[0])) {
						if (operation == -1 && !isForDescription) {
							return null;
						} else {
							return null;
						}
					}
					list.add(varArr2[0]);
				}
			} else {
				if (operation == -1 && !isForDescription) {
					log.error("Error in isValidVarValue is : {} ",
						"Invalid format of parameter value.\r\n"
							+ "Example:\r\nF1=file;F3=value;F2=file\r\n"
							+ "Where 'F' with number specify the index for parameter.\r\n"
							+ "Note: 'value' is default");
					registrationsSpecErrMsg.add("Invalid format of parameter value.\r\n"
						+ "Example:\r\nF1=file;F3=value;F2=file\r\n"
						+ "Where 'F' with number specify the index for parameter.\r\n" + "Note: 'value' is default");
					regSpecErrorsLineList.add(lineNum);
				}
				return null;
			}
		} catch (Exception e) {
			log.error("Exception is occurred :- {}" + e);
			return null;
		}
		return str;
	}

	/**
	 * this function is used to check whether the supplied value is valid for
	 * mode in script
	 * 
	 * @param value
	 * @return true for SEQUENTIAL, RANDOM, WEIGHTED_RANDOM, UNIQUE, USE_ONCE
	 */
	public boolean isValidMode(String value) {
		if (value.equals("SEQUENTIAL"))
			return true;
		else if (value.equals("RANDOM"))
			return true;
		else if (value.equals("WEIGHTED_RANDOM"))
			return true;
		else if (value.equals("UNIQUE"))
			return true;
		else if (value.equals("USE_ONCE"))
			return true;
		return false;
	}

	/**
	 * this function is used to check that whether the supplied unique value is
	 * valid
	 * 
	 * @param value
	 * @return boolean is unique or not
	 */
	public boolean isValidUnique(String value) {
		if (value.equals("YES"))
			return true;
		else if (value.equals("NO"))
			return true;
		return false;
	}

	/**
	 * this function is used to check that whether the supplied day type is
	 * valid
	 * 
	 * @param value
	 * @return boolean on valid day type
	 */
	public boolean isValidDayType(String value) {
		value = value.trim();
		if (value.equals("ALL")) {
			return true;
		} else if (value.equals("WORKING")) {
			return true;
		} else if (value.equals("NONWORKING")) {
			return true;
		}
		return false;
	}

	/**
	 * this function is user for converting the day type to view at GUI
	 * 
	 * @param value
	 * @return dayType in correct format to show on GUI
	 */
	public String convertToDayType(String value) {
		if (value.equals("ALL")) {
			return "All Days";
		} else if (value.equals("WORKING")) {
			return "Working Days";
		} else if (value.equals("NONWORKING")) {
			return "Non Working Days";
		}
		return "All Days";
	}

	/**
	 * this function is user for converting the unique to view at GUI
	 * 
	 * @param value
	 * @return unique in correct format to show on GUI
	 */
	public String convertUnique(String value) {
		if (value.equals("YES")) {
			return "Yes";
		} else {
			return "No";
		}
	}

	/**
	 * For date time parameter this method is used to check whether the offset
	 * value is valid or not.
	 * 
	 * @param offsetStr offset string
	 * @return true if valid else false
	 */
	public boolean isValidOffsetForDateTime(String offsetStr) {
		Pattern tempPattern = Pattern.compile("^[-+]{0,1}[0-9]*[.][0-9]*[:][0-9]*[:][0-9]*$");
		Matcher m = tempPattern.matcher(offsetStr);
		boolean matchFound = m.matches();
		if (matchFound) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * this function is used to check that whether the refresh value is valid or
	 * not
	 * 
	 * @param value
	 * @return boolean value of refresh is valid or not
	 */
	public boolean isValidRefresh(String value) {
		if (value.equals("SESSION"))
			return true;
		else if (value.equals("USE"))
			return true;
		else if (value.equals("ONCE"))
			return true;
		return false;
	}

	/**
	 * this function is used to check whether the user supplied action on
	 * range is valid or not
	 * 
	 * @param value
	 * @return true if valid
	 */
	public boolean isValidActionOnRange(String value) {
		if (value.equals("CONTINUE_WITH_LAST_VALUE"))
			return true;
		else if (value.equals("REPEAT_THE_RANGE_FROM_START"))
			return true;
		else if (value.equals("SESSION_FAILURE"))
			return true;
		else if (value.equals("STOP_TEST"))
			return true;
		return false;
	}

	/**
	 * this function is used to verify weather the user supplied value for
	 * invalid data is present or not
	 * 
	 * @param value
	 * @return true if present
	 */
	public boolean isInvalidPresent(String value) {
		if (value.equals("YES"))
			return true;
		return false;
	}

	/**
	 * this function is for Unique parameter to check user supplied onUseOnceError
	 * value is correct or not
	 * 
	 * @param val
	 * @return boolean
	 */
	private boolean isInvalidOnUseOnceError(String val) {
		if (val.equals("ABORTSESSION") || val.equals("ABORTPAGE") || val.equals("ABORTTEST") || val.equals("ABORTUSER"))
			return true;
		else
			return false;

	}

	private void setOnUseOnceError(ScriptStaticVarData scriptStaticVarData, String val) {
		if (val.equals("ABORTPAGE"))
			scriptStaticVarData.setOnUseOnceError("Abort Page");
		else if (val.equals("ABORTTEST"))
			scriptStaticVarData.setOnUseOnceError("Abort Test");
		else if (val.equals("ABORTUSER"))
			scriptStaticVarData.setOnUseOnceError("Abort User");
		else
			scriptStaticVarData.setOnUseOnceError("Abort Session");
	}

	/**
	 * this function is used to check the user suppllied value for encoding is
	 * supported or not
	 * 
	 * @param value
	 * @return boolean(valid encoding)
	 */
	public boolean isValidEncodeMode(String value) {

		if (value.equalsIgnoreCase("Specified"))
			return true;
		else if (value.equalsIgnoreCase("None"))
			return true;
		else if (value.equalsIgnoreCase("All"))
			return true;
		return false;
	}

	/**
	 * this function is used to check the user suppllied value for encode space
	 * by is supported or not
	 * 
	 * @param value
	 * @return boolean(valid encodeBy)
	 */
	public boolean isValidEncodeSpaceBy(String value) {
		if (value.equals("+"))
			return true;
		else if (value.equals("%20"))
			return true;
		return false;
	}

	/**
	 * 
	 * this method is used to get parameter from parameter data line. user
	 * provide parameter line from script and get parameter value in return.
	 * 
	 * @param dataLine
	 * @return parameter
	 */
	public String getParamToSpecificationStr(String dataLine) {
		String toSpecificationStr = "";
		if (dataLine.startsWith("nsl_random_number_var") || dataLine.startsWith("nsl_random_string_var")
			|| dataLine.startsWith("nsl_decl_array") || dataLine.startsWith("nsl_unique_range_var")) {
			toSpecificationStr = dataLine.substring(dataLine.indexOf(",") + 1, dataLine.indexOf(")"));
		} else if (dataLine.startsWith("nsl_json_var")) {
			String properties = dataLine.substring(dataLine.indexOf(",") + 1, dataLine.indexOf(")"));
			properties = properties.replace("OBJECT_PATH=\"root.", "OBJECT_PATH=\"");
			toSpecificationStr = properties;
		} else if (dataLine.startsWith("nsl_decl_var")) {
			toSpecificationStr = dataLine.indexOf(",") != -1
				? dataLine.substring(dataLine.indexOf(",") + 1, dataLine.lastIndexOf(")")) : "-";
		} else if (dataLine.startsWith("nsl_static_var") || dataLine.startsWith("nsl_index_file_var")
			|| dataLine.startsWith("nsl_search_var") || dataLine.startsWith("nsl_xml_var")
			|| dataLine.startsWith("nsl_date_var") || dataLine.startsWith("nsl_unique_number_var")
			|| dataLine.startsWith("nsl_sql_var")) {
			toSpecificationStr = dataLine.substring(dataLine.indexOf(" ") + 1, dataLine.indexOf(")"));
		}
		return toSpecificationStr;
	}

}
