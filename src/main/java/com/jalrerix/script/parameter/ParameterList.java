package com.jalrerix.script.parameter;

import com.google.gson.Gson;
import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.dto.ScriptCommonRequestDTO;
import com.jalrerix.script.dto.ScriptCommonResponseDTO;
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
import com.jalrerix.script.service.impl.CommonsServiceImpl;
import com.jalrerix.script.util.CSVReader;
import com.jalrerix.script.util.FileUtils;
import com.jalrerix.script.util.StringUtils;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.Scenario;
import pac1.Bean.ScriptFlowData;
import pac1.Bean.ScriptFlowUtils;
import pac1.Bean.Strftime;
import pac1.Bean.TestAssetUtility;
import pac1.Bean.rptUtilsBean;

/**
 * Implementing ParameterConstant brings the operation codes (INFO, STATIC_VAR, SEARCH_VAR and the
 * rest) and the numeric codes for conversion, action-on-not-found and search-in into scope as bare
 * names. One instance holds the state of one parse. Apart from mapVars and paramLinesArr, nothing
 * is cleared between calls, so each instance is meant for a single request.
 */
public class ParameterList implements ParameterConstant {

	/*
	 * The Log4j logger with name ParameterList
	 */
	private static final Logger log = LogManager.getLogger(ParameterList.class);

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
	 * arrSearchParametersDataObj contains all the data of ScriptSearchVarData
	 * provided with NSL script
	 */
	ArrayList<ScriptSearchVarData> arrSearchParametersDataObj = new ArrayList<ScriptSearchVarData>();

	/*
	 * arrCheckPointsDataObj contains all the data of ScriptWebFindVarData
	 * provided with NSL script
	 */
	ArrayList<ScriptWebFindVarData> arrCheckPointsDataObj = new ArrayList<ScriptWebFindVarData>();

	/*
	 * arrIndexFileParametersDataObj contains all the data of
	 * ScriptIndexFileVarData provided with NSL script
	 */
	ArrayList<ScriptIndexFileVarData> arrIndexFileParametersDataObj = new ArrayList<ScriptIndexFileVarData>();

	/*
	 * arrXmlParametersDataObj contains all the data of ScriptXmlVarData provided
	 * with NSL script
	 */
	ArrayList<ScriptXmlVarData> arrXmlParametersDataObj = new ArrayList<ScriptXmlVarData>();

	/*
	 * arrDeclarePointsDataObj contains all the data of ScriptDeclareVarData
	 * provided with NSL script
	 */
	ArrayList<ScriptDeclareVarData> arrDeclarePointsDataObj = new ArrayList<ScriptDeclareVarData>();

	/*
	 * arrDateTimeParametersDataObj contains all the data of
	 * ScriptDateTimeVarData provided with NSL script
	 */
	ArrayList<ScriptDateTimeVarData> arrDateTimeParametersDataObj = new ArrayList<ScriptDateTimeVarData>();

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
	 * arrUniqueParametersDataObj contains all the data of
	 * ScriptUniqueNumberVarData provided with NSL script
	 */
	ArrayList<ScriptUniqueNumberVarData> arrUniqueParametersDataObj = new ArrayList<ScriptUniqueNumberVarData>();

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
	 * lines array of source
	 */
	private String lines[] = null;

	/*
	 * type of parameter
	 */
	private String type = null;

	/**
	 * Raw text of each line that the selected scanner accepted, in the order the lines appear.
	 * getData creates a new list on every call, so the field is null until then, and a scanner
	 * storing a line before getData runs would throw.
	 */
	public ArrayList paramLinesArr;

	/**
	 * Request that supplies the project, subproject, script name and workspace/profile pair.
	 * getData, setPageVec and writeMemoryFileInRegisFile build file-system paths from it, so it
	 * must be non-null before those are called.
	 */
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
		
		// Only stores the arguments. The operation code picks which scanner's results are kept and
		// which table getData returns. isForDescription relaxes a few range checks and suppresses
		// some INFO-only messages.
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
		// An empty varValue returns var unchanged. Otherwise var is a comma list of names and
		// varValue a ';' list of "Fn=kind" entries as produced by isValidVarValue. The name at
		// position i gets "(file)" appended when some entry holds the index i+1 and the word
		// "file". Example: var "a,b" with varValue "F1=value;F2=file" returns "a,b(file)". Name 1
		// finds "1" in "F1=value" but no "file"; name 2 finds "2" in "F2=file" together with
		// "file".
		if (!varValue.equals("")) {
			String strVar[] = rptUtilsBean.strToArrayData(var, ",");
			var = "";
			String strVarValue[] = rptUtilsBean.strToArrayData(varValue, ";");
			for (int i = 0; i < strVar.length; i++) {
				for (int j = 0; j < strVarValue.length; j++) {
					// indexOf finds the first occurrence of the index digits anywhere in the
					// entry, and the digit check on the next line then decides whether that
					// occurrence is the whole index.
					int found = strVarValue[j].indexOf("" + (i + 1));
					if (found != -1) {

						// The character after the match must not be another digit, so index 1 does
						// not match the leading "1" of "F12=file". Without this check, name 1
						// would be marked whenever name 12 comes from a file.
						if (!Character.isDigit(strVarValue[j].charAt(found + 1))) {
							int indexForFile = strVarValue[j].indexOf("file");
							if (indexForFile != -1) {
								// break stops the search over entries once this name is marked, so
								// "(file)" is appended at most once per name.
								strVar[i] = strVar[i] + "(file)";
								break;
							}
						}
					}
				}
				// Rebuilds the list with bare "," separators, so spacing from the original name
				// string is kept only inside each name.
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
	private boolean setRegularExpAndIgnoreCase(ScriptWebFindVarData scriptWebFindVarData, String strTknName, String msg,
			int lengthOfTkn, int lineNum) {
		try {

			// lengthOfTkn is the length of the bare token name: callers pass 4 for TEXT and 7 for
			// TextPfx/TextSfx. Equal lengths mean no "/RE" or "/IC" options were written, so both
			// flags are explicitly cleared.
			int currentLength = strTknName.length();

			if (lengthOfTkn == currentLength) {
				// Only tokens that start with TEXTSFX set the suffix flags. TEXT and TextPfx both
				// set the main regular-expression and ignore-case flags.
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

				// Options follow the token name after '/'. "TEXT/RE" splits into two parts and
				// "TextSfx/RE/IC" into three.
				String txtArr1[] = strTknName.split("/");
				int lengthMatchText = txtArr1.length;
				// Exactly one option, compared case-sensitively. Any word other than RE or IC
				// returns false, and the caller then rejects the whole nsl_web_find line.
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
					// With two options, RE and IC may appear in either order. An unknown word in
					// one slot is ignored here, and the method still returns true.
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

					// Three or more options, such as "TEXT/RE/IC/X", are rejected.
					return false;
				}
			}
		} catch (Exception ex) {

			// Any runtime failure, such as a null token, is reported to the caller as an invalid
			// option.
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
		// Builds a new Vector from the string form of each element, keeping only the text before
		// the first ':'. Example: "user:File Parameter" becomes "user". Elements without ':' are
		// copied whole. The input Vector is not modified.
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
		// Delegates to the overload with no component. That overload does not read the component.
		return isValidVarValue(null, str, maxNum, lineNum);
	}

	public String isValidVarValue(Component txtVarVal, String str, int maxNum, int lineNum) {
		log.debug("isValidVarValue Method Called. str = {} , maxNum = {} , lineNum = {} ", str, maxNum, lineNum);
		try {
			// Accepts one or more "Fn=kind" pairs separated by ';', with optional spaces around
			// '=' and ';'. n is a positive integer without a leading zero, and kind is file, value
			// or file_param. Example: "f1 = file; F2=value" matches, while "F0=file", "F1=files"
			// and "F1=file;" do not.
			Pattern tempPattern = Pattern.compile(
				"^([Ff](?:[1-9]|[1-9][0-9]+))\\s*=\\s*(file|value|file_param)(\\s*;\\s*([Ff](?:[1-9]|[1-9][0-9]+))\\s*=\\s*(file|value|file_param))*$");
			Matcher m = tempPattern.matcher(str.trim());
			boolean matchFound = m.matches();
			if (matchFound) {
				// Normalises the text. Every 'f' becomes 'F', which also turns "file" into "File",
				// and the last replace turns that back into "file". All spaces are removed. So "f1
				// = file; F2=value" becomes "F1=file;F2=value", which is the form
				// getVarWithVarValue expects.
				str = str.replaceAll("f", "F").replaceAll(" ", "").replaceAll("File", "file");
				// Each entry is split on '='. The index number after the leading 'F' is then
				// checked against maxNum and against the indexes already seen.
				String varArr[] = str.split(";");
				ArrayList list = new ArrayList();
				for (int j = 0; j < varArr.length; j++) {
					String[] varArr2 = varArr[j].split("=");
					varArr2[0] = varArr2[0].trim();
					int number = -1;
					try {
						// substring(1) drops the 'F', so "F3" gives 3.
						number = Integer.parseInt(varArr2[0].substring(1, varArr2[0].length()));
						// maxNum is the number of parameter names on the line, so with names "a,
						// b" an entry "F3=file" returns null. The message is recorded only for
						// INFO scans that are not building a description. In every other case the
						// method just returns null silently.
						if (number > maxNum) {
							if (operation == INFO && !isForDescription) {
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
						// Unreachable for text that passed the pattern, but any parse failure
						// returns null, like every other rejection.
						log.error("Exception occurred :- {}" + ex);
						return null;
					}
					// A repeated index, as in "F1=file;F1=value", returns null in every mode and
					// adds no message.
					if (list.contains(varArr2[0])) {
						if (operation == INFO && !isForDescription) {
							return null;
						} else {
							return null;
						}
					}
					// Keeps the indexes already seen, as strings like "F1", so a later repeat can
					// be detected.
					list.add(varArr2[0]);
				}
			} else {
				// Pattern mismatch. As with the range check, the help text is recorded only for
				// INFO scans that are not building a description.
				if (operation == INFO && !isForDescription) {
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
		// Returns the normalised string, not the caller's original, and callers store this value.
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
		// Exact, case-sensitive match against the five row-selection modes. Lower-case "random" is
		// rejected.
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
		// Exact, case-sensitive YES or NO. Used for the Unique argument of nsl_date_var.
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
		// Trims first, unlike the other validators, so " WORKING " is accepted. The date scanner
		// trims the value before calling this anyway.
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
		// Any value other than the three known words falls back to "All Days". The date scanner
		// calls isValidDayType first, so only valid values reach this method.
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
		// Only an exact "YES" maps to "Yes". Everything else, including "yes", maps to "No".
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
		// Accepts an optional sign, then digits, '.', digits, ':', digits, ':', digits. Each digit
		// group may be empty, but the '.' and both ':' must be present. Example: "-1.02:00:00"
		// passes, while "1:02:00" fails because the '.' that separates the days is missing.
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
		// SESSION, USE and ONCE are the only accepted spellings. Every scanner that reads a
		// Refresh argument relies on this check. The unique-range scanner upper-cases its value
		// first.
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
		// The four accepted values for ActionOnRangeExceed. The match is case-sensitive, and the
		// unique-range scanner does not upper-case this value.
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
		// Only an exact "YES" returns true. scanLineForStaticVar therefore rejects
		// IgnoreInvalidData=NO as well as any other value.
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
		// Returns true when the value is one of the four ABORT keywords, which is when
		// scanLineForStaticVar accepts it.
		if (val.equals("ABORTSESSION") || val.equals("ABORTPAGE") || val.equals("ABORTTEST") || val.equals("ABORTUSER"))
			return true;
		else
			return false;

	}

	private void setOnUseOnceError(ScriptStaticVarData scriptStaticVarData, String val) {
		// Maps a validated keyword to its display label. Any other value, ABORTSESSION included,
		// becomes "Abort Session".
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

		// Case-insensitive, unlike most validators here, so "specified" and "ALL" are both
		// accepted.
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
		// Only a literal "+" or "%20" is accepted. Other spellings of a space encoding are
		// rejected.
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
		// Returns the argument text that is kept to write back, without the call name or the
		// parameter name. Lines matching none of the prefixes give "".
		String toSpecificationStr = "";
		// For these four types the text runs from just after the first ',' to the first ')'.
		// Example: "nsl_random_number_var(n, Min=1, Max=9);" gives " Min=1, Max=9".
		if (dataLine.startsWith("nsl_random_number_var") || dataLine.startsWith("nsl_random_string_var")
			|| dataLine.startsWith("nsl_decl_array") || dataLine.startsWith("nsl_unique_range_var")) {
			toSpecificationStr = dataLine.substring(dataLine.indexOf(",") + 1, dataLine.indexOf(")"));
		} else if (dataLine.startsWith("nsl_json_var")) {
			// JSON parameters use the same slice, and an OBJECT_PATH value that starts with
			// "root." loses that prefix. OBJECT_PATH="root.a.b" becomes OBJECT_PATH="a.b".
			String properties = dataLine.substring(dataLine.indexOf(",") + 1, dataLine.indexOf(")"));
			properties = properties.replace("OBJECT_PATH=\"root.", "OBJECT_PATH=\"");
			toSpecificationStr = properties;
		} else if (dataLine.startsWith("nsl_decl_var")) {
			// A declare line with no comma has only a name, so "-" is stored. Otherwise the text
			// runs from after the first ',' to the last ')', so parentheses inside a default value
			// are kept.
			toSpecificationStr = dataLine.indexOf(",") != -1
				? dataLine.substring(dataLine.indexOf(",") + 1, dataLine.lastIndexOf(")")) : "-";
		} else if (dataLine.startsWith("nsl_static_var") || dataLine.startsWith("nsl_index_file_var")
			|| dataLine.startsWith("nsl_search_var") || dataLine.startsWith("nsl_xml_var")
			|| dataLine.startsWith("nsl_date_var") || dataLine.startsWith("nsl_unique_number_var")
			|| dataLine.startsWith("nsl_sql_var")) {
			// These types start after the first space instead of after the first comma. Example:
			// "nsl_static_var(a, FILE=x.dat, MODE=RANDOM);" gives "FILE=x.dat, MODE=RANDOM".
			toSpecificationStr = dataLine.substring(dataLine.indexOf(" ") + 1, dataLine.indexOf(")"));
		}
		return toSpecificationStr;
	}

	  /************************************************************************
	   * DESCRIPTION	:	Parses an nsl_static_var (File parameter) line into a
	   * 							ScriptStaticVarData object, collecting syntax errors.
	   ************************************************************************/
	  private boolean scanLineForStaticVar(String line, int lineNum, 
	                                              boolean isForStatic, String scriptType)	{
		 
		    
		    // Lines that are not static-parameter calls return true at once. That lets scanLine
		    // call every scanner on every line and lets INFO chain the results.
		    String temp = line.trim();
			
			if(!temp.startsWith("nsl_static_var"))	{
				return true;
			}
			
			// The last ')' must sit exactly one character before the end of the trimmed line,
			// meaning the call must end with ")" plus one character, normally ';'.
			// "nsl_static_var(a, FILE=x);" passes, while "...x)" and "...x); //c" fail. Messages
			// show lineNum+1 because lineNum is a zero-based index into the split buffer.
			int indexForClose = line.lastIndexOf(")");
			if(indexForClose == -1 ||
					indexForClose != (line.trim().length() - 2))    {
					log.error("Error in scanLineForStaticVar is :{}", "Syntax error in "+scriptType+" file."+
					   "File parameter is not closed at line - "+(lineNum+1)+", Line = "+line);
					registrationsSpecErrMsg.add("File parameter is not closed at line - "+(lineNum+1)+".");
					regSpecErrorsLineList.add(lineNum);
					
					return false;
			 } else	{
					
				 int indexForOpen = line.indexOf("(");
				 // The arguments are the text between the first '(' and that last ')', split on
				 // every comma. A quoted value that contains commas is rebuilt later by
				 // getStrToMatch.
				 String strParam = line.substring(indexForOpen+1, indexForClose);
				 
				
				 String paramArr[] = strParam.split(",");
				 
				 String varName  	= "";
				 String varValue 	= "";
				 boolean checkFile	= false;
                 // Each argument is matched by an upper-cased name prefix and must contain '='. A
                 // piece matching no name is taken as a parameter name, so "FILEX" without '='
                 // counts as a name.
                 ScriptStaticVarData scriptStaticVarData	= new ScriptStaticVarData();
				 scriptStaticVarData.setLine(lineNum);
				 //preserve the to specification to write back.
				 scriptStaticVarData.setToSpecification(getParamToSpecificationStr(line));
				 // Collects the comma pieces that getStrToMatch appended to a quoted value. The
				 // name branch at the end of the chain skips them, so they are not read as
				 // parameter names.
				 Vector vecForSplitStr = new Vector();
				 
				 try	{
					 	String columnDelimiterArr[];
					 	// Turns true at the first recognised NAME=value argument. A bare name seen
					 	// after that is an error, which keeps parameter names ahead of all
					 	// options.
					 	boolean isVarComplete   = false;
					 	for(int i=0;i<paramArr.length;i++)	{
					 		paramArr[i] = paramArr[i].trim();
					 		String upperCaseVal = paramArr[i].toUpperCase().trim();
					 		if(upperCaseVal.startsWith("FILE") && paramArr[i].contains("="))   {
					 			// split("=") drops trailing empty strings, so "FILE=" gives one
					 			// element and is reported. A file name that itself contains '='
					 			// keeps only the part before its first '='.
					 			String fileArr[] = paramArr[i].split("=");
							 	if(fileArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'File' name not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'File' name not present in File parameter at line - "+(lineNum+1)+".");
							 			return false;
							 	}
							 	fileArr[1] = fileArr[1].trim();
							 	
							 	//set the file name to data object..
							 	scriptStaticVarData.setFileName(fileArr[1]);

							 	// FILE is mandatory. This flag is checked after the loop.
							 	checkFile = true;
							 	
							 	isVarComplete = true;
					 		}else if(upperCaseVal.startsWith("MODE") && paramArr[i].contains("="))   {
					 			// MODE must be one of the isValidMode keywords. A missing or
					 			// invalid value stops the parse.
					 			String modeArr[] = paramArr[i].split("=");
							 	if(modeArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Row Selection Mode'(MODE) value is not valid in File parameter at line - "+
							 		                                                             (lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Row Selection Mode'(MODE) value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	modeArr[1] = modeArr[1].trim();
							 	if(!isValidMode(modeArr[1]))	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Row Selection Mode' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Row Selection Mode' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	
							 	scriptStaticVarData.setModeName(modeArr[1]);

							 	isVarComplete = true;
					 		}else if(upperCaseVal.startsWith("DATADIR") && paramArr[i].contains("="))   {
					 			// DataDir is stored untrimmed and does not set isVarComplete, so
					 			// parameter names may still follow it. An empty "DATADIR=" makes
					 			// refreshArr[1] throw, which the outer catch reports as a parse
					 			// failure.
					 			String refreshArr[] = paramArr[i].split("=");
							 	
							 	scriptStaticVarData.setDataDir(refreshArr[1]);
					 		}else if(upperCaseVal.startsWith("REFRESH") && paramArr[i].contains("="))   {
					 			// REFRESH accepts only SESSION, USE or ONCE. A missing or invalid
					 			// value stops the parse.
					 			String refreshArr[] = paramArr[i].split("=");
							 	if(refreshArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Update Value On' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Update Value On' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	refreshArr[1] = refreshArr[1].trim();
							 	if(!isValidRefresh(refreshArr[1]))	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Update Value On' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Update Value On' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	
							 	scriptStaticVarData.setRefreshName(refreshArr[1]);

							 	isVarComplete = true;
					 		}else if(upperCaseVal.startsWith("IGNOREINVALIDDATA") && paramArr[i].contains("="))   {
					 			// IgnoreInvalidData is accepted only as YES, per isInvalidPresent.
					 			String ignoreInvalidData[] = paramArr[i].split("=");
							 	if(ignoreInvalidData.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'IgnoreInvalidData' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'IgnoreInvalidData' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	ignoreInvalidData[1] = ignoreInvalidData[1].trim();
							 	if(!isInvalidPresent(ignoreInvalidData[1]))	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'ignoreInvalidData' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'ignoreInvalidData' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	
							 	scriptStaticVarData.setIgnoreInvalidData(ignoreInvalidData[1]);

							 	isVarComplete = true;
					 		}else if(upperCaseVal.startsWith("ONUSEONCEERROR") && paramArr[i].contains("="))   {
					 			// The keyword is validated first and then stored as its display
					 			// label by setOnUseOnceError.
					 			String OnUseOnceError[] = paramArr[i].split("=");
							 	if(OnUseOnceError.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'OnUseOnceError' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'OnUseOnceError' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	OnUseOnceError[1] = OnUseOnceError[1].trim();
							 	if(!isInvalidOnUseOnceError(OnUseOnceError[1]))	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'OnUseOnceError' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'OnUseOnceError' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	
							 	setOnUseOnceError(scriptStaticVarData, OnUseOnceError[1]); 

							 	isVarComplete = true;
					 		}else if(upperCaseVal.startsWith("VAR_VALUE") && paramArr[i].contains("="))   {
					 			// Every piece after the first '=' is rejoined, so
					 			// "VAR_VALUE=F1=file;F2=value" yields "F1=file;F2=value". Several
					 			// VAR_VALUE arguments are concatenated with '='. The result is
					 			// validated after the loop by isValidVarValue. A missing value is
					 			// recorded, but parsing goes on.
					 			isVarComplete   = true; 
							 	//optional parameter value(s)...
							 	String varValueArr[] = paramArr[i].split("=");
							 	if(varValueArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Parameter value(s)' not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Parameter value(s)' not present in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 	}else	{
								 	for(int k=1;k< varValueArr.length;k++)	{
								 		if(varValue.equals(""))	{
								 			varValue=varValueArr[k];
								 		}else	{
								 			varValue+="="+varValueArr[k];
								 		}
								 	}
							 	}
						 		
								isVarComplete   = true; 
					 		}else if(upperCaseVal.startsWith("FIRSTDATALINE") && paramArr[i].contains("="))   {
							 	// The value goes through Integer.parseInt. Non-numeric text throws
							 	// into the outer catch and the line fails with the generic parse
							 	// message.
							 	String firstdatalineArr[] = paramArr[i].split("=");
							 	if(firstdatalineArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'First Data Line' not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'First Data Line' not present in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}								 	
							 	firstdatalineArr[1] = firstdatalineArr[1].trim();
							 	
							 	//set the first data line to data object.
							 	scriptStaticVarData.setFirstDataLine(Integer.parseInt(firstdatalineArr[1]));

							 	isVarComplete   = true; 
					 		}else if(upperCaseVal.startsWith("COLUMNDELIMITER") && paramArr[i].contains("="))   {
					 			// An empty value falls back to ",". Writing "COLUMNDELIMITER=,"
					 			// gives the same result: the comma splits the argument, the value
					 			// becomes empty, and the default is used.
					 			columnDelimiterArr = paramArr[i].split("=");
					 			
					 			if(columnDelimiterArr.length > 1 &&  !columnDelimiterArr[1].trim().equals(""))
					 				{
					 				columnDelimiterArr[1] = columnDelimiterArr[1].trim();
					 				
					 				scriptStaticVarData.setColumnDelimiter(columnDelimiterArr[1]);
					 				}
							 	else{scriptStaticVarData.setColumnDelimiter(",");}
							 	isVarComplete   = true; 
					 		}else if(upperCaseVal.startsWith("HEADERLINE") && paramArr[i].contains("="))   {
							 	// HeaderLine is parsed like FirstDataLine, and non-numeric text
							 	// fails the whole line through the outer catch.
							 	String headerlineArr[] = paramArr[i].split("=");
							 	if(headerlineArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Header Line' not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Header Line' not present in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	headerlineArr[1] = headerlineArr[1].trim();
							 	
							 	scriptStaticVarData.setHeaderLine(Integer.parseInt(headerlineArr[1]));
							 	isVarComplete   = true; 
					 		}else if(upperCaseVal.startsWith("ENCODESPACEBY") && paramArr[i].contains("="))   {
							 	// An invalid EncodeSpaceBy value is logged and recorded, but it is
							 	// still stored and parsing continues.
							 	String encodeSpaceByArr[] = paramArr[i].split("=");
							 	if(encodeSpaceByArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Encode Space By' value not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Encode Space By' value not present in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	encodeSpaceByArr[1] = encodeSpaceByArr[1].trim();
							 	if(!isValidEncodeSpaceBy(encodeSpaceByArr[1]))	{
							 		log.error("Error in scanLineForStaticVar is :{}", "'Encode Space By' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 		registrationsSpecErrMsg.add("'Encode Space By' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 	}
							 	scriptStaticVarData.setEncodeSpaceBy(encodeSpaceByArr[1]);
							 	isVarComplete   = true; 
							 	
							//copy file variables
							}else if(upperCaseVal.startsWith("COPYFILETOTR") && paramArr[i].contains("="))   {
							 	// CopyFileToTR accepts Yes or No in any case. A missing value is
							 	// recorded without stopping. An invalid value is recorded and
							 	// still stored.
							 	String encodeCopFileToTRByArr[] = paramArr[i].split("=");
							 	if(encodeCopFileToTRByArr.length < 2)	{
							 		log.error("Error in scanLineForStaticVar is :{}", "'CopyFileToTR' value not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 		registrationsSpecErrMsg.add("'CopyFileToTR' value not present in File parameter at line - "+(lineNum+1)+".");
							 		regSpecErrorsLineList.add(lineNum);
							 	}
							 	else	{
								 	encodeCopFileToTRByArr[1] = encodeCopFileToTRByArr[1].trim();
							 	
								 	if((!encodeCopFileToTRByArr[1].equalsIgnoreCase("No")) &&
								 	   (!encodeCopFileToTRByArr[1].equalsIgnoreCase("Yes")))	{
								 		log.error("Error in scanLineForStaticVar is :{}", "'CopyFileToTR' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
								 		registrationsSpecErrMsg.add("'CopyFileToTR' value is not valid in File parameter at line - "+(lineNum+1)+".");
								 		regSpecErrorsLineList.add(lineNum);
								 	}
								 	
								 	scriptStaticVarData.setCopyToTestRun(encodeCopFileToTRByArr[1]);
							 	}
							 	
							 	isVarComplete   = true;    
							}else if(upperCaseVal.startsWith("CHARSTOENCODE") && paramArr[i].contains("="))   {
							 	// CharsToEncode may contain '=' and ','. The '=' pieces are
							 	// rejoined first: "CharsToEncode=\"=&\"" keeps "\"=&\"". Comma
							 	// pieces are rebuilt further down when the quote is not closed.
							 	String CharsToEncodeArr[] = paramArr[i].split("=");
							 	if(CharsToEncodeArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'character to encode'(CharToEncode) value not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'character to encode'(CharToEncode) value not present in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	
							 	//rejoin values that contain '='
							 	if(CharsToEncodeArr.length > 2)	{
							 		for(int j=2;j<CharsToEncodeArr.length;j++)	{
							 			CharsToEncodeArr[1] = CharsToEncodeArr[1]+"="+CharsToEncodeArr[j];
							 		}
							 	}
							 				 	
							 	// The value must start with a double quote. Otherwise the line
							 	// fails.
							 	if(!CharsToEncodeArr[1].startsWith("\""))	 {
							 		log.error("Error in scanLineForStaticVar is :{}", "'characters to encode' (CharToEncode) value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 		registrationsSpecErrMsg.add("'characters to encode' (CharToEncode) value is not valid in File parameter at line - "+(lineNum+1)+".");
							 		regSpecErrorsLineList.add(lineNum);
							 		return false;
							 	} 
							 	 
							 	
							 	// If the closing quote is not in this comma piece, the value held
							 	// commas. getStrToMatch appends the following pieces until one
							 	// ends with an unescaped quote. It gives up if a piece starting
							 	// with one of the listed argument names comes first. Example:
							 	// pieces "CharsToEncode=\"a" and "b\"" become "\"a,b\"".
							 	if(!isEndWithQuotes(CharsToEncodeArr[1], true))	{
							 		String checkArr[] = { "File", "Refresh", "Mode", "FirstDataLine",
							 		                      "HeaderLine", "ColumnDelimiter", "EncodeMode",
							 		                      "EncodeSpaceBy"
							 		                    };
							 		
							 		CharsToEncodeArr[1] = getStrToMatch(paramArr, checkArr, CharsToEncodeArr[1], i, vecForSplitStr);
							 		if(CharsToEncodeArr[1] == null)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Characters To Encode' (CharsToEncode) value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
								 		registrationsSpecErrMsg.add("'Characters To Encode' (CharsToEncode) value is not valid in File parameter at line - "+(lineNum+1)+".");
								 		regSpecErrorsLineList.add(lineNum);
								 		return false;						 				
							 		}
							 	}
							 	
							 	// Removes the surrounding quotes, so "\"a,b\"" is stored as "a,b".
							 	CharsToEncodeArr[1] = CharsToEncodeArr[1].substring(1, CharsToEncodeArr[1].length()-1);
							 	scriptStaticVarData.setCharToEncode(CharsToEncodeArr[1]);
							 	
							 	isVarComplete   = true;    
							}else if(upperCaseVal.startsWith("ENCODEMODE") && paramArr[i].contains("="))   {
							 	// An invalid EncodeMode value is recorded but still stored. Only a
							 	// missing value stops the parse.
							 	String encodeArr[] = paramArr[i].split("=");
							 	if(encodeArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'EncodeMode' value not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'EncodeMode' value not present in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 			return false;
							 	}
							 	encodeArr[1] = encodeArr[1].trim();
							 	if(!isValidEncodeMode(encodeArr[1]))	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'Encode' value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'Encode' value is not valid in File parameter at line - "+(lineNum+1)+".");
							 			regSpecErrorsLineList.add(lineNum);
							 	}
							 	scriptStaticVarData.setEncodeChar(encodeArr[1]);
							 	isVarComplete   = true;    
							}else if(upperCaseVal.startsWith("SAVEUSEONCEOPTION") && paramArr[i].contains("="))   {
							    // SaveUseOnceOption is stored without validation. Only a missing
							    // value fails.
							    String saveUseOnceOptionArr[] = paramArr[i].split("=");
							    if(saveUseOnceOptionArr.length < 2)	{
								    log.error("Error in scanLineForStaticVar is :{}", "'SaveUseOnceOption' value not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 		registrationsSpecErrMsg.add("'SaveUseOnceOption' value not present in File parameter at line - "+(lineNum+1)+".");
							 		regSpecErrorsLineList.add(lineNum);
							 		return false;
							 	}
							    saveUseOnceOptionArr[1] = saveUseOnceOptionArr[1].trim();
							    
							    scriptStaticVarData.setSaveUseOnceOption(saveUseOnceOptionArr[1]);
							    
							    isVarComplete = true;
					 	         }
							else if(upperCaseVal.startsWith("USEONCEWITHINTEST") && paramArr[i].contains("="))   {
							    // UseOnceWithinTest is stored unvalidated. A missing value is
							    // recorded and parsing continues.
							    String useOnceWithinTestOptionArr[] = paramArr[i].split("=");
							    if(useOnceWithinTestOptionArr.length < 2) {
							     log.error("Error in scanLineForStaticVar is :{}", "'UseOnceWithinTest' value not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							   	 registrationsSpecErrMsg.add("'UseOnceWithinTest' value not present in File parameter at line - "+(lineNum+1)+".");
							   	 regSpecErrorsLineList.add(lineNum);
							    } else { 
							    	useOnceWithinTestOptionArr[1] = useOnceWithinTestOptionArr[1].trim();
							    
							    	scriptStaticVarData.setUseOnceWithinTest(useOnceWithinTestOptionArr[1]);
							    }
							   isVarComplete = true;
					 		 }
							
							else if(upperCaseVal.startsWith("REMOVEDUPRECORDS") && paramArr[i].contains("="))   {
							    // RemoveDupRecords follows the same rule: stored unvalidated, and
							    // a missing value recorded without stopping.
							    String removeDupRecordsArr[] = paramArr[i].split("=");
							    if(removeDupRecordsArr.length < 2) {
							     log.error("Error in scanLineForStaticVar is :{}", "removeDupRecords' value not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							   	 registrationsSpecErrMsg.add("removeDupRecords' value not present in File parameter at line - "+(lineNum+1)+".");
							   	 regSpecErrorsLineList.add(lineNum);
							    } else { 
							    	removeDupRecordsArr[1] = removeDupRecordsArr[1].trim();
							    
							    	scriptStaticVarData.setRemoveDupRecords(removeDupRecordsArr[1]);
							    }
							   isVarComplete = true;
							}
							else if(upperCaseVal.startsWith("CONFIG") && paramArr[i].contains("="))   {
					  			// Splitting with limit 2 keeps any '=' inside the config text.
					  			// Commas were already split off, so only this comma piece is
					  			// stored.
					  			String json = paramArr[i].split("=", 2)[1];
					  			scriptStaticVarData.setConfig(json);
					  			isVarComplete   = true; 
					  		}
							else {
							    // Fallback: any non-empty piece that getStrToMatch did not consume
							    // is a parameter name. A name after an option fails the line.
							    // Several names are allowed here and are joined with ", ".
							    if(!paramArr[i].equals("") && !vecForSplitStr.contains(paramArr[i]))	{
							    	if(isVarComplete)	{
							    		log.error("Error in scanLineForStaticVar is :{}", "Parameter name(s) should be first argument in File parameter at line - "+(lineNum+1)+", Line = "+line);
							    		registrationsSpecErrMsg.add("Parameter name(s) should be first argument in File parameter at line - "+(lineNum+1)+".");
							        	regSpecErrorsLineList.add(lineNum);
							        	return false;
							        }
								    if(varName.equals(""))	{
								    	varName=paramArr[i];
								    }else	{
								    	varName+=", "+paramArr[i];
								    }
								    
								    // mapVars is shared by every scanner, so a name declared
								    // earlier by any parameter type is reported as a duplicate.
								    // The line is still accepted after the report.
								    if(!mapVars.containsKey(paramArr[i]))	{
									    mapVars.put(paramArr[i], "File Parameter");
								    } else {
									    // The message quotes all names collected so far on this
									    // line, not just the repeated one.
									    log.error("Error in scanLineForStaticVar is :{}", "Duplicate Parameter '"+varName+"' (File Parameter). found at line - "+
												(lineNum+1)+".");
									    
									    registrationsSpecErrMsg.add("Duplicate Parameter '"+varName+"' (File Parameter). found at line - "+(lineNum+1)+".");
									    regSpecErrorsLineList.add(lineNum);
								     }
							    }
							}
					 	}
					 	
					 	
					 	
				 }catch(Exception e)	{
					 	// Catches any runtime failure, such as a non-numeric line number or a
					 	// DataDir with no value. It records a generic message, and this catch adds
					 	// no line index.
					 	log.error("Exception in scanLineForStaticVar is :{}", e);
					 	registrationsSpecErrMsg.add("Can not parse "+scriptType+" file.");
					 	
					 	return false;
				 }
				 
				 
				 // At least one parameter name is required.
				 if(varName.equals(""))	{
					 log.error("Error in scanLineForStaticVar is :{}", "Syntax error in "+scriptType+" file."+
					  		                                   "Missing parameter name in File parameter at line - "+(lineNum+1)+", Line = "+line);
				 	registrationsSpecErrMsg.add("Missing parameter name in File parameter at line - "+(lineNum+1)+".");
				 	regSpecErrorsLineList.add(lineNum);
				 	
				 	return false;
				 }
				 
				 // Without a FILE argument the line is rejected even when every other argument is
				 // valid.
				 if(!checkFile)	{
					 log.error("Error in scanLineForStaticVar is :{}", "Syntax error in "+scriptType+" file."+
					   "Missing 'File Name' (FILE) argument in File parameter at line - "+(lineNum+1)+", Line = "+line);
				 	registrationsSpecErrMsg.add("Missing 'File Name' (FILE) argument in File parameter at line - "+(lineNum+1)+".");
				 	regSpecErrorsLineList.add(lineNum);
				 	
				 	return false;
				 }
				 
				// The header line must come before the first data line. If it does not, the error
				// is recorded and both fall back to 0 and 1 instead of failing. Example:
				// HeaderLine=3 with FirstDataLine=2 is stored as 0 and 1.
				if(scriptStaticVarData.getHeaderLine()>=scriptStaticVarData.getFirstDataLine())	{
					log.error("Error in scanLineForStaticVar is :{}", "Header line cannot be equal OR more than First Data line in File parameter at line - "+(lineNum+1)+", Line = "+line);
				 	registrationsSpecErrMsg.add("Header line cannot be equal OR more than First Data line in File parameter at line - "+(lineNum+1)+".");
				 	regSpecErrorsLineList.add(lineNum);
				 	
				 	//fall back to defaults
				 	scriptStaticVarData.setHeaderLine(0);
				 	scriptStaticVarData.setFirstDataLine(1);
				}				 	
				 
				// Names are stored as the ", "-joined list. create*Data, isDuplicateVar and the
				// value check below all work on this joined string.
				scriptStaticVarData.setVarName(varName);
				 
				// maxVarNum is the number of comma-separated names, so names "a, b" give 2. An
				// entry such as F3=file is then rejected by isValidVarValue.
				if(!varValue.equals(""))	{
						
					//check valid number of values present in value list
				   	int maxVarNum = rptUtilsBean.strToArrayData(scriptStaticVarData.getVarName(),",").length;
				   	
				   	// The normalised value replaces the raw one. Null means invalid, and the line
				   	// fails.
				   	varValue = isValidVarValue(varValue, maxVarNum, lineNum);
				   	if(varValue == null)    {
				   		return false;
				   	}
				   	
				   	scriptStaticVarData.setVarValue(varValue);
				}
				 
				// Only when the operation selected this scanner are the raw line, the object and
				// the methodList entry stored. Otherwise the call only validates and registers
				// names.
				if(isForStatic)	{
			       paramLinesArr.add(line);
			       arrFileParametersDataObj.add(scriptStaticVarData);

       				// methodList is what create*Data turns into table rows, one entry per accepted
       				// line, in order.
       				methodList.add(scriptStaticVarData);
			     }
			}
		 
		 return true;
	 
		}

	/*
	 * Parses one nsl_search_var line: checks each argument, stores the valid values in a
	 * ScriptSearchVarData object, and records any error messages and line numbers.
	 */
	private boolean scanLineForSearchVar(String line, int lineNum, boolean isForSearch , String scriptType) {

		// Non-matching lines skip everything and return true, so the other scanners in scanLine
		// still run.
		String temp = line.trim();
		if (temp.startsWith("nsl_search_var")) {

			// Same closing rule as the other scanners: the last ')' must be the second-to-last
			// character of the trimmed line.
			int indexForClose = line.lastIndexOf(")");

			if(indexForClose == -1 || indexForClose != line.trim().length() - 2 ){
				log.error("Error in scanLineForSearchVar method is : {}", "Syntax error in " + scriptType + " file.Search parameter is not closed at line {}: "
						+ (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Search parameter is not closed at line - "+(lineNum + 1)+".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
			String []paramArr = null;
			try {
				// Arguments are read as one record by the project's CSVReader instead of
				// String.split. A read failure records the whole line in the message but adds no
				// line index.
				CSVReader reader = new CSVReader(new StringReader(strParam));
				paramArr = reader.readNext();
			} catch (Exception e) {
				log.error("Exception in scanLineForSearchVar method is {}: ", "Syntax Error in parsing search parameter api. Line {} :" + line);
				registrationsSpecErrMsg.add("\"Syntax error in Search Parameter at line : \"" + line);
				return false;
			}

			String varName = ""; 	// represents name of parameter

			boolean checkLB 	= false; 	// check presence of LB parameter in string
			boolean checkRB 	= false; 	// check presence of RB parameter in string
			boolean checkPage 	= false;	// check presence of page parameter in string

			ScriptSearchVarData scriptSearchVarData = new ScriptSearchVarData();

			scriptSearchVarData.setLine(lineNum);

			// Keeps the argument text from getParamToSpecificationStr, like the other scanners.
			scriptSearchVarData.setToSpecification(getParamToSpecificationStr(line));

			String pageName = "";			// holds the page name.

			try {
				boolean isVarComplete = false;
				Vector vecForSplitStr = new Vector();

				for (int i = 0; i < paramArr.length; i++) {
					// Matching uses the trimmed piece. Most keys are case-sensitive prefixes
					// (PAGE, LB, RB, RE, GROUP, ORD, SaveOffset, SaveLen). The rest are compared
					// upper-cased.
					String trimmedParamStr = paramArr[i].trim();

					// Several PAGE arguments are merged into one comma list: PAGE=home, PAGE=cart
					// gives "home,cart". At least one PAGE is required after the loop.
					if(trimmedParamStr.startsWith("PAGE") && paramArr[i].contains("=")){
						String pageArr[] = (paramArr[i].split("="));
						if(pageArr.length<2){
							log.error("Error in scanLineForSearchVar method is {} : Page not present in search parameter at line - "+ (lineNum+1));
							registrationsSpecErrMsg.add("'Page(s)' not present in search parameter at line - "+(lineNum + 1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						pageArr[1] = pageArr[1].trim();

						// if more than one page is specified then seperates it with "," delimiter
						if(pageName.equals("")){
							pageName = pageArr[1];
						}else{
							pageName += "," + pageArr[1];
						}
						checkPage = true;
						isVarComplete = true;

					}else if(trimmedParamStr.startsWith("LBMATCH") && paramArr[i].contains("=")){
						// This branch is tested before LB because "LBMATCH" also starts with "LB".
						// Moving it after the LB branch would send every LBMATCH argument there.
						// An invalid value (not FIRST, CLOSEST or an integer) is recorded, and
						// parsing continues.
						String lbMatchArr []=(paramArr[i].split("="));
						if(lbMatchArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","'LB Match' not present in search parameter at line "+(lineNum+1));
							registrationsSpecErrMsg.add("Search parameter is not closed at line - \""+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							String value = lbMatchArr[1].trim();
							if(!isValidLBMatch(value)){
								registrationsSpecErrMsg.add("'LB Match ' (LBMatch) value is not valid is search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}else{
								scriptSearchVarData.setLbMatchVal(value);
							}
						}
						isVarComplete = true;

					}else if(trimmedParamStr.startsWith("LB") && paramArr[i].contains("=") && !trimmedParamStr.startsWith("LB_")){
						// The LB branch skips keys starting with "LB_", so LB_RB_TYPE reaches its
						// own branch. Splitting with limit 2 keeps '=' inside the boundary text.
						// The key may carry an option: "LB/BINARY" sets input mode 1, "LB/RE" mode
						// 2 and "LB/IC" the ignore-case flag. A three-part key sets mode 0.
						String LBArr [] = paramArr[i].split("=", 2);
						String LBArrBinRE []=LBArr[0].split("/");

						if(LBArrBinRE.length==3){
							log.error("Error in scanLineForSearchVar method is {}: ","LB/BINARY/RE\r\n" +
									"String\"");
							// A three-part key, such as LB/BINARY/RE, is logged and falls back to
							// input mode 0.
							scriptSearchVarData.setInputModeOptionForLB(0);

						}else if(LBArrBinRE.length==2){
							if(LBArrBinRE[1].equals("BINARY")){
								scriptSearchVarData.setInputModeOptionForLB(1);
							}
							if(LBArrBinRE[1].equals("RE")){
								scriptSearchVarData.setInputModeOptionForLB(2);
							}
							if(LBArrBinRE[1].equals("IC")){
								scriptSearchVarData.setIsICcheckedLB(true);
							}

						}else if(LBArrBinRE.length==1){

							// A plain LB resets both LB and RB input modes to 0. An RB argument
							// written after it can still set RB's own mode.
							scriptSearchVarData.setInputModeOptionForLB(0);
							scriptSearchVarData.setInputModeOptionForRB(0);

							if(LBArr.length<2){
								log.error("LB not present\r\n" +
										"in search parameter at line- "+(lineNum+1));
								registrationsSpecErrMsg.add("'Left boundary' (LB) not present in search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}

							// A plain LB value must be quoted. With the option forms, the quote
							// checks are skipped.
							if (!LBArr[1].startsWith("\"")) {
								log.error("Error in scanLineForSearchVar method is {}: ","can not get TEXT value");
								registrationsSpecErrMsg.add("'Left boundary' (LB) value is not valid in search parameter at line- "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}

							// The boundary text held commas, so it is rebuilt from the following
							// pieces. The rebuild stops with an error if it meets another known
							// argument first.
							if (!isEndWithQuotes(LBArr[1], true)) {
								String checkArr[] = { "PAGE", "RB",
										"ORD", "SaveOffset",
										"SaveLen", "SEARCH" ,
										"VAR" };

								LBArr[1] = getStrToMatch(paramArr, checkArr, LBArr[1], i, vecForSplitStr);
								if (LBArr[1] == null) {
									log.error("can not get LB value");
									registrationsSpecErrMsg.add("'Left boundary' (LB) value is not valid in search parameter at line- "+(lineNum+1)+".");
									regSpecErrorsLineList.add(lineNum);
									return false;
								}
							}
						}
						// Drops the first and last characters, which are taken to be the quotes:
						// LB="ab" stores ab. For the option forms this happens without the quote
						// checks above.
						LBArr[1]=LBArr[1].substring(1,LBArr[1].length()-1);
						scriptSearchVarData.setLBName(LBArr[1]);
						checkLB = true;
						isVarComplete = true;

					} else if(trimmedParamStr.startsWith("RB") && paramArr [i].contains("=")){
						// RB is split like LB but trimmed before the option checks. It accepts the
						// same /BINARY, /RE and /IC forms.
						String RBArr [] = paramArr[i].split("=", 2);
						if(RBArr.length<2){
							log.error("RB not present\r\n" +
									"in search parameter at line");
							registrationsSpecErrMsg.add("'Right boundary' (RB) not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						RBArr[1]=RBArr[1].trim();
						// Same option handling as LB: BINARY gives mode 1, RE mode 2, IC the RB
						// ignore-case flag, and three parts give mode 0.
						String RBArrBinRE []=RBArr[0].split("/");
						if(RBArrBinRE.length==3){
							scriptSearchVarData.setInputModeOptionForRB(0);

						}else if(RBArrBinRE.length==2){
							if(RBArrBinRE[1].equals("BINARY")){
								scriptSearchVarData.setInputModeOptionForRB(1);
							}
							if(RBArrBinRE[1].equals("RE")){
								scriptSearchVarData.setInputModeOptionForRB(2);
							}
							if(RBArrBinRE[1].equals("IC")){
								scriptSearchVarData.setIsICcheckedRB(true);
							}
						}else if(RBArrBinRE.length==1){
							if(RBArr.length<2){
								log.error("RB not present\r\n" +
										"in search parameter at line - "+(lineNum+1));
								registrationsSpecErrMsg.add("'Right boundary' (RB) not present in search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}

							if(!RBArr[1].startsWith("\"")){
								log.error("can not get TEXT value at line - "+(lineNum+1));
								registrationsSpecErrMsg.add("'Right boundary' (RB) value is not valid in search parameter at line- "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}

							if (!isEndWithQuotes(RBArr[1], true)) {

								String checkArr[] = { "PAGE", "LB", "ORD",
										"SaveOffset", "SaveLen", "SEARCH" ,
										"VAR" };

								RBArr[1] = getStrToMatch(paramArr, checkArr, RBArr[1], i, vecForSplitStr);
								if(RBArr[1]==null){
									log.error("can not get RB value at line - "+(lineNum+1));
									registrationsSpecErrMsg.add("'Right boundary' (RB) value is not valid in search parameter at line- "+(lineNum+1)+".");
									regSpecErrorsLineList.add(lineNum);
									return false;
								}
							}
						}
						// Strips the first and last characters, taken to be the quotes, and marks
						// RB as present.
						RBArr[1] = RBArr[1].substring(1, RBArr[1].length()
								- 1);
						scriptSearchVarData.setRBName(RBArr[1]);
						checkRB = true;
						isVarComplete = true;

					} else if(trimmedParamStr.toUpperCase().startsWith("RETAINPREVALUE") && paramArr[i].contains("=")){
						// Tested before the RE branch because "RETAINPREVALUE" also begins with
						// "RE". The value must be "YES" or "NO" with the quotes included, per
						// isValidRetainPreValue. An invalid value is recorded, and parsing
						// continues.
						String searchArr [] = (paramArr[i].split("="));
						if(searchArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'Search' (RETAINPREVALUE) value not present in search parameter at line - "+(lineNum+1));
							registrationsSpecErrMsg.add("'Search' (SEARCH) value not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							String value = searchArr[1].trim();
							if(!isValidRetainPreValue(value)){
								log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'RETAINPREVALUE' (RETAINPREVALUE) value is not valid in search parameter at line {}: "+(lineNum+1));
								registrationsSpecErrMsg.add("'RETAINPREVALUE' (RETAINPREVALUE) value is not valid is search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}else{
								scriptSearchVarData.setVariableRetainPreValue(value);
							}
						}
						isVarComplete = true;
					
					} else if(trimmedParamStr.startsWith("RE") && paramArr[i].contains("=")){

						// Only the exact key RE stores a regular expression, and its first and
						// last characters are dropped as quotes. Keys are case-sensitive here, so
						// an argument written REDIRECTIONDEPTH=... enters this branch and is
						// dropped, while RedirectionDepth=... reaches its own branch below. This
						// branch does not set isVarComplete.
						String REArr [] = paramArr[i].split("=", 2);
						if(REArr.length<2){
							log.error("RE not present" + "in search parameter at line- "+(lineNum+1));
							registrationsSpecErrMsg.add("Search parameter is not closed at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}

						if (REArr[0].trim().equals("RE")) {
							REArr[1] = REArr[1].substring(1,
									REArr[1].length() - 1);
							scriptSearchVarData.setRegularExpression(REArr[1]);
							scriptSearchVarData.setRegExp(true);
							// Both boundary flags are set, and they are stored through setIsLb and
							// setIsRb after the loop.
							checkLB = true;
							checkRB = true;

						}

					} else if(trimmedParamStr.startsWith("GROUP") && paramArr[i].contains("=")){

						// GROUP is stored as written after the first '=', untrimmed and with any
						// quotes kept. It does not set isVarComplete.
						String GroupArr [] = paramArr[i].split("=", 2);
						if(GroupArr.length<2){
							log.error("RE not present" + "in search parameter at line- "+(lineNum+1));
							registrationsSpecErrMsg.add("'Regular Expression' (RE) not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						scriptSearchVarData.setGroupName(GroupArr[1]);

					}else if (trimmedParamStr.startsWith("ORD")
							&& paramArr[i].contains("=")) {

						// ORD is checked by isValidORDValue: ALL, ANY, ANY_NONEMPTY, LAST or an
						// integer of at least 1. An invalid value is recorded but does not stop
						// parsing.
						String ORDArr[] = (paramArr[i].split("="));

						if (ORDArr.length < 2) {
							log.error("Error in scanLineForSearchVar method is {}: ","'Occurence Count' " +
									"+(ORD) not present in search parameter at line - "+(lineNum+1));
							registrationsSpecErrMsg.add("'Occurence Count' (ORD) not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}

						ORDArr[1] = ORDArr[1].trim();

						boolean isValidVal = isValidORDValue(ORDArr[1]);

						if(!isValidVal){
							registrationsSpecErrMsg.add("'Occurence Count' (ORD) value is not valid is search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							scriptSearchVarData.setORDName(ORDArr[1]);
						}

						isVarComplete = true;

					} else if(trimmedParamStr.startsWith("SaveOffset") && paramArr[i].contains("=")){
						// SaveOffset is case-sensitive and must be an integer. A non-number is
						// recorded and left unset, and parsing continues.
						String saveOffsetArr [] =(paramArr[i].split("="));
						if(saveOffsetArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","'SaveOffset' not present in search parameter at line - "+(lineNum+1));
							registrationsSpecErrMsg.add("'SaveOffset' not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							saveOffsetArr[1] = saveOffsetArr[1].trim();
							try {
								scriptSearchVarData.setSaveoffSet(Integer.parseInt(saveOffsetArr[1]));
							} catch (Exception e) {
								log.error("Exception in scanLineForSearchVar method is {}: ",e);
								registrationsSpecErrMsg.add("'SaveOffset' value is not valid is search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}
						}
						isVarComplete = true;

					}else if(trimmedParamStr.startsWith("SaveLen") && paramArr[i].contains("=")){
						// SaveLen follows the same rules as SaveOffset.
						String saveLenArr [] =(paramArr[i].split("="));
						if(saveLenArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","'SaveLen' notpresent in search parameter at line - "+(lineNum+1));
							registrationsSpecErrMsg.add("'SaveLen' not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							saveLenArr[1] = saveLenArr[1].trim();
							try {
								scriptSearchVarData.setSaveLength(Integer.parseInt(saveLenArr[1]));
							} catch (Exception e) {
								log.error("Exception in getting the save length in scanLineForSearchVar method is {}: ",e);
								registrationsSpecErrMsg.add("'SaveLen' value is not valid is search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}
						}
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("CONVERT") && paramArr[i].contains("=")){
						// Valid conversion names are stored as their numeric codes from
						// getIntValueOfConvert. createSearchVarData turns them back into names.
						String convertArr [] = (paramArr[i].split("="));
						if(convertArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","'Conversion' not present in search parameter at line - "+(lineNum+1));
							registrationsSpecErrMsg.add("Search parameter is not closed at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							String value = convertArr[1].trim();
							if(!isValidConvert(value)){
								log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+"file.'Conversion' (Convert) value is not valid is search parameter at line {}: "+(lineNum+1));
								registrationsSpecErrMsg.add("'Conversion' (Convert) value is not valid is search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}else{
								scriptSearchVarData.setConvertValue(getIntValueOfConvert(value));
							}
						}
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("REDIRECTIONDEPTH") && paramArr[i].contains("=")){
						// RedirectionDepth is validated by isValidRedirectionDepth (LAST, ALL, or
						// distinct depths from 1 to 32) and stored as text.
						String redirectArr [] = (paramArr[i].split("="));
						if(redirectArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","'Redirection depth' not present in search parameter at line - "+(lineNum+1));
							registrationsSpecErrMsg.add("'Redirection depth' not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							String value = redirectArr[1].trim();
							if(!isValidRedirectionDepth(value)){
								log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+"file.Redirection Depth' (RedirectionDepth) value is not valid is search parameter at line {}: "+(lineNum+1));
								registrationsSpecErrMsg.add("'Redirection Depth' (RedirectionDepth) value is not valid is search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}else{
								scriptSearchVarData.setRedirectionDepth(value);
							}
						}
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("ACTIONONNOTFOUND") && paramArr[i].contains("=")){
						// ActionOnNotFound accepts ERROR or WARNING in any case and is stored as a
						// numeric code.
						String redirectArr [] = (paramArr[i].split("="));
						if(redirectArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","'Action On Not Found' (ActionOnNotFound) not present in search parameter at line - "+(lineNum+1));
							registrationsSpecErrMsg.add("'Action On Not Found' (ActionOnNotFound) not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							String value = redirectArr[1].trim();
							if(!isValidActionOnNotFound(value)){
								log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'Action On Not Found' (ActionOnNotFound) value is not valid in search parameter at line {}: "+(lineNum+1));
								registrationsSpecErrMsg.add("'Action On Not Found' (ActionOnNotFound) value is not valid in search parameter at line {}: "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}else{
								scriptSearchVarData.setActionOnNotFound(getIntValueOfActionOnNotFound(value));
							}
						}
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("SEARCH") && paramArr[i].contains("=")){
						// SEARCH accepts BODY, VARIABLE, HEADER or ALL in any case and is stored
						// as a code. VARIABLE is paired with the VAR argument below.
						String searchArr [] = (paramArr[i].split("="));
						if(searchArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'Search' (SEARCH) value not present in search parameter at line {}: "+(lineNum+1));
							registrationsSpecErrMsg.add("'Search' (SEARCH) value not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							String value = searchArr[1].trim();
							if(!isValidSearchIn(value)){
								log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'Search' (SEARCH) value is not valid is search parameter at line {}: "+(lineNum+1));
								registrationsSpecErrMsg.add("'Search' (SEARCH) value is not valid is search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}else{
								scriptSearchVarData.setSearchIn(getIntValueOfSearchIn(value));
							}
						}
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("VAR") && paramArr[i].contains("=")){
						// The variable name must start with a letter, followed by letters, digits
						// or '_'. "VAR=resp_1" is accepted, while "VAR=1resp" fails the whole
						// line.
						String varArr [] = (paramArr[i].split("="));
						if(varArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'Variable name' (VAR) value not present in search parameter at line : {} "+(lineNum + 1));
							registrationsSpecErrMsg.add("'Variable name' (VAR) value not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}

						String value = varArr[1].trim(); 

						if(!Pattern.matches("^[a-zA-Z][a-zA-Z0-9_]*$",value)){
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'Variable name' (VAR) value is not valid is search parameter at line {}: "+(lineNum+1));
							registrationsSpecErrMsg.add("'Variable name' (VAR) value is not valid is search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						scriptSearchVarData.setVariableNameForSearchIn(value);
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("ENCODESPACEBY") && paramArr[i].contains("=")){
						// A missing value fails the line. An invalid value is recorded but still
						// stored.
						String encodeSpaceByArr [] = (paramArr[i].split("="));

						if(encodeSpaceByArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.'Encode Space By' value not present in Search parameter at line : {} "+(lineNum + 1));
							registrationsSpecErrMsg.add("'Encode Space By' value not present in Search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}

						encodeSpaceByArr[1] = encodeSpaceByArr[1].trim();
						if(!isValidEncodeSpaceBy(encodeSpaceByArr[1])){
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.Invalid value of Encode Space By. at line :  {}"+(lineNum + 1));
							registrationsSpecErrMsg.add("'Encode Space By' value is not valid in Search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);

						}
						scriptSearchVarData.setEncodeSpaceBy(encodeSpaceByArr[1]);
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("CHARSTOENCODE") && paramArr[i].contains("=")){
						// The same quoted-value handling as in the static scanner. The stop words
						// that end a comma rebuild are the file-parameter argument names.
						String CharsToEncodeArr [] = (paramArr[i].split("="));

						if(CharsToEncodeArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.character to encode value not present in Search parameter at line : {} "+(lineNum + 1));
							registrationsSpecErrMsg.add("'character to encode'(CharToEncode) value not present in Search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}

						// rejoin the value if it contained '=' characters
						if(CharsToEncodeArr.length>2){
							for (int j = 2; j < CharsToEncodeArr.length; j++) {
								CharsToEncodeArr[1] = CharsToEncodeArr[1] + "=" + CharsToEncodeArr[j];
							}
						}

						if(!CharsToEncodeArr[1].startsWith("\"")){
							log.error("Error in scanLineForSearchVar method is {}: ","can not get TEXT value at line : {} "+(lineNum + 1));
							registrationsSpecErrMsg.add("'characters to encode' (CharToEncode) value is not valid in Search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}

						if(!isEndWithQuotes(CharsToEncodeArr[1], true)){

							String checkArr[] = {"File", "Refresh", "Mode", 
									"FirstDataLine", "HeaderLine", "ColumnDelimiter", 
									"EncodeMode", "EncodeSpaceBy" };
							CharsToEncodeArr[1] = getStrToMatch(paramArr, checkArr, CharsToEncodeArr[1], i, vecForSplitStr);
							if(CharsToEncodeArr[1]==null){
								log.error("Error in scanLineForSearchVar method is {}: ","can not get charsToEncode value at line " + (lineNum + 1));
								registrationsSpecErrMsg.add("'Characters To Encode' (CharsToEncode) value is not valid in Search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}
						}

						CharsToEncodeArr[1]=CharsToEncodeArr[1].substring(1, CharsToEncodeArr[1].length()-1);

						scriptSearchVarData.setCharToEncode(CharsToEncodeArr[1]);
						isVarComplete = true;
					}else if(trimmedParamStr.toUpperCase().startsWith("ENCODEMODE") && paramArr[i].contains("=")){
						// A missing or invalid EncodeMode value is recorded, and parsing
						// continues. A present value is stored even when it is invalid.
						String encodeArr [] = (paramArr[i].split("="));

						if(encodeArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","EncodeMode value not present in Search parameter at line : {} "+(lineNum + 1));
							registrationsSpecErrMsg.add("'EncodeMode' value not present in Search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							encodeArr[1] = encodeArr[1].trim();
							if(!isValidEncodeMode(encodeArr[1])){
								log.error("Error in scanLineForSearchVar method is {}: ","Invalid value of Encode");
								registrationsSpecErrMsg.add("'Encode' value is not valid in Search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
							}
							scriptSearchVarData.setEncodeChar(encodeArr[1]);
						}
						isVarComplete = true;
					} else if(trimmedParamStr.toUpperCase().startsWith("LB_RB_TYPE") && paramArr[i].contains("=")){ // LB/RB
						// The value is only searched for "_LB" and "_RB". Each one found sets that
						// side's input mode to 3, and a value containing both sets both.
						String encodeArr [] = (paramArr[i].split("="));
						if(encodeArr.length<2){
							log.error("Error in scanLineForSearchVar method is {}: ","LB_RB_TYPE value not present in Search parameter at line :{} "+(lineNum + 1));
							registrationsSpecErrMsg.add("'LB_RB_TYPE' value not present in Search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
						}else{
							String tmp = encodeArr[1].trim();
							boolean isForLB = false;
							boolean isForRB = false;
							if(tmp.indexOf("_LB")!=-1) isForLB = true;
							if(tmp.indexOf("_RB")!=-1) isForRB = true;
							if(isForLB) scriptSearchVarData.setInputModeOptionForLB(3);
							if(isForRB) scriptSearchVarData.setInputModeOptionForRB(3);
						}
						isVarComplete = true;
					} else if (!vecForSplitStr.contains(paramArr[i])) {
						if (isVarComplete) {
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.Parameter name should be first argument in Search parameter at line {}: "
									+ (lineNum + 1) + ", Line {}: " + line);
							registrationsSpecErrMsg.add("Parameter name should be first argument in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						} else if (!varName.equals("")) {
							log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "
									+scriptType+" file.Only one parameter name is allowed in Search parameter at line {}: " + (lineNum + 1)
									+ ", Line = " + line);
							registrationsSpecErrMsg.add("Only one parameter name is allowed in Search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						varName = trimmedParamStr;
					}
				}

			} catch (Exception e) {
				// Any runtime failure during the loop ends the line with a generic message.
				log.error("Exception in scanLineForSearchVar method while parsing capture file is {}:",e);
				registrationsSpecErrMsg.add("Can not parse "+scriptType+" file.");
				return false;
			}

			// A search parameter needs a name, then at least one PAGE, in that order of checks.
			if (varName.equals("")) {
				log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.Missing parameter name in search parameter at line {}: " + (lineNum + 1)
						+ ", Line = " + line);
				registrationsSpecErrMsg.add("Missing parameter name in search parameter at line - "+(lineNum+1)+".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			
			// The flags are stored even when false, so an object built without LB or RB records
			// that absence.
			scriptSearchVarData.setIsLb(checkLB);
			scriptSearchVarData.setIsRb(checkRB);

			if (!checkPage) 
			{
				log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.Missing 'PAGE' argument in search parameter at line {}: " + (lineNum + 1));
				registrationsSpecErrMsg.add("Missing 'PAGE' argument in file parameter at line - "+(lineNum+1)+".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			scriptSearchVarData.setPageName(pageName);

			scriptSearchVarData.setVarName(varName);

			// A repeated name is reported but still accepted and stored.
			if (!mapVars.containsKey(varName)) {
				mapVars.put(varName, "Search Parameter");
			} else {
				log.error("Error in scanLineForSearchVar method is {}: ","Duplicate Parameter '" + varName
						+ "' (Search Parameter). found at line - \"" + (lineNum + 1));
				registrationsSpecErrMsg.add("Duplicate Parameter '\""+varName+"\"' (Search Parameter). found at line - "+(lineNum+1)+".");
				regSpecErrorsLineList.add(lineNum);
			}

			// Stored only when the operation selected search parameters, or for INFO.
			if(isForSearch){
				paramLinesArr.add(line);
				arrSearchParametersDataObj.add(scriptSearchVarData);

				// adding scriptSearchVarData to method list
				methodList.add(scriptSearchVarData);
			}
			
		}
		return true;
	}

	/**
	 * Parses nsl_json_var lines with the same argument layout as search parameters, plus
	 * OBJECT_PATH. Unlike the other scanners it logs nothing and records no messages: a malformed
	 * line just returns false. Optional values that fail validation are left unset instead of
	 * failing the line. A name and at least one PAGE are required.
	 */
	private boolean scanLineForJsonVar(String line, int lineNum, boolean isForSearch, String scriptType) {
	    
		String temp = line.trim();
		
		if (!temp.startsWith("nsl_json_var")) {
		    return true;
		}
		    
		// Same closing rule as the other scanners. A failure returns false without a message.
		int indexForClose = line.lastIndexOf(")");
		if (indexForClose == -1 || indexForClose != (line.trim().length() - 2)) {
		   return false;
		}

		String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
	    // Plain comma split. A quoted OBJECT_PATH or CharsToEncode value with commas is rebuilt by
	    // getStrToMatch.
	    String[] paramArr = strParam.split(",");
	    String varName = "";
	    boolean checkLB = false;
	    boolean checkPage = false;
	    String pageName = "";
	    
		ScriptJsonVarData scriptJsonVarData = new ScriptJsonVarData();
		scriptJsonVarData.setLine(lineNum);
		scriptJsonVarData.setToSpecification(getParamToSpecificationStr(line));
	    
		try {

		    boolean isVarComplete = false; 
		    Vector vecForSplitStr = new Vector(); 
		     for(int i=0; i<paramArr.length; i++) {
		            String trimmedParamStr = paramArr[i].trim();
					// PAGE values are merged into one comma list, as in the search scanner.
					if (trimmedParamStr.startsWith("PAGE") && paramArr[i].contains("=")) {
						String[] pageArr = paramArr[i].split("=");
						if (pageArr.length < 2) {
						    return false;
						}

		                pageArr[1] = pageArr[1].trim();
						if (pageName.equals("")) {
						    pageName = pageArr[1];
						} else {
						    pageName = pageName + "," + pageArr[1];
						}

				        checkPage = true;
						isVarComplete = true;

						continue;

		            } else if (trimmedParamStr.startsWith("OBJECT_PATH") && paramArr[i].contains("=")) {
		                
		                // OBJECT_PATH pieces split by '=' are rejoined, the value must start with
		                // a quote, and the quotes are stripped before storing. checkLB records
		                // that a path was given and is stored through setIsLb.
		                String[] objectPathArr = paramArr[i].split("=");
		                if (objectPathArr.length < 2) {
		                    return false;
		                }
		                
		                objectPathArr[1] = objectPathArr[1].trim();
		                if (objectPathArr.length > 2) {
		                    for(int j=2; j<objectPathArr.length; j++) {
		                        objectPathArr[1] = objectPathArr[1] + "=" + objectPathArr[j];
		                    }
		                }
		                
		                if (!(objectPathArr[1].startsWith("\""))) {
		                    return false;
		                }

		                // A path that held commas is rebuilt from the following pieces. The
		                // rebuild stops with failure at any search-style argument name.
		                if (!isEndWithQuotes(objectPathArr[1], true)) {
		                	String[] checkArr = { "PAGE", "RB", "ORD", "SaveOffset", "SaveLen", "SEARCH", "VAR" };
		                    objectPathArr[1] = getStrToMatch(paramArr, checkArr, objectPathArr[1], i, vecForSplitStr);
		                    if (objectPathArr[1] == null) {
		                        return false;
		                    }

		                }

		                objectPathArr[1] = objectPathArr[1].substring(1, objectPathArr[1].length() - 1);
						scriptJsonVarData.setObjectPath(objectPathArr[1]);
						
						checkLB = true;
						isVarComplete = true;

						continue;

		            } else if (trimmedParamStr.startsWith("ORD") && paramArr[i].contains("=")) {
		                
		                // ORD is stored only when isValidORDValue accepts it. A missing or invalid
		                // value is ignored without failing.
		                String[] ORDArr = paramArr[i].split("=");
						if (ORDArr.length >= 2) {
						    ORDArr[1] = ORDArr[1].trim();
						    if (isValidORDValue(ORDArr[1])) {
						        scriptJsonVarData.setORDName(ORDArr[1]);	
						    }
						    
		                }

						isVarComplete = true;

						continue;

		            } else if (trimmedParamStr.startsWith("SaveOffset") && paramArr[i].contains("=")) {
		                
		                // SaveOffset is stored only when it parses as an integer. Other values are
		                // ignored.
		                String[] saveOffsetArr = paramArr[i].split("=");
						if (saveOffsetArr.length >= 2) {
						    saveOffsetArr[1] = saveOffsetArr[1].trim();
						    
							try {
		                        scriptJsonVarData.setSaveoffSet(Integer.parseInt(saveOffsetArr[1]));
							} catch(Exception e) {
								// ignored
							}
		                }

						isVarComplete = true;

						continue;

		            } else if (trimmedParamStr.startsWith("SaveLen") && paramArr[i].contains("=")) {
		                
		                // SaveLen is stored only when it parses as an integer.
		                String[] saveLenArr = paramArr[i].split("=");
						if (saveLenArr.length >= 2) {
		                    saveLenArr[1] = saveLenArr[1].trim();
							
							try {
		                        scriptJsonVarData.setSaveLength(Integer.parseInt(saveLenArr[1]));
		                    } catch(Exception e) {
		                        // ignored
		                    }
		                    
		                }

						isVarComplete = true;

						continue;

		            } else if (trimmedParamStr.toUpperCase().startsWith("CONVERT") && paramArr[i].contains("=")) {
		                
		            	// CONVERT, REDIRECTIONDEPTH, ACTIONONNOTFOUND and RETAINPREVALUE follow
		            	// the search rules, except that invalid values are silently skipped.
		            	String[] convertArr = paramArr[i].split("=");
		            	if (convertArr.length >= 2) {
		                    String value = convertArr[1].trim();
		                    if (isValidConvert(value)) {
		                        scriptJsonVarData.setConvertValue(getIntValueOfConvert(value));
		                    }
		                }
		                
		                
						isVarComplete = true;
						
						continue;

		            } else if (trimmedParamStr.toUpperCase().startsWith("REDIRECTIONDEPTH") && paramArr[i].contains("=")) {
		                
		            	String[] redirectArr = paramArr[i].split("=");
		            	if (redirectArr.length >= 2) {
		                    String value = redirectArr[1].trim();
		                    if (isValidRedirectionDepth(value)) {
		                        scriptJsonVarData.setRedirectionDepth(value);
		                    }
		                }
		                
		                
						isVarComplete = true;
						
						continue;

		            } else if (trimmedParamStr.toUpperCase().startsWith("ACTIONONNOTFOUND") && paramArr[i].contains("=")) {
		                
		            	String[] redirectArr = paramArr[i].split("=");
		            	if (redirectArr.length >= 2) {
		                    String value = redirectArr[1].trim();
		                    if (isValidActionOnNotFound(value)) {
		                        scriptJsonVarData.setActionOnNotFound(getIntValueOfActionOnNotFound(value));
		                    }
		                }
		                
		                
						isVarComplete = true;
						
						continue;

					} else if (trimmedParamStr.toUpperCase().startsWith("RETAINPREVALUE") && paramArr[i].contains("=")) {

						String[] searchArr = paramArr[i].split("=");
					
		            	if (searchArr.length >= 2) {
							
							String value = searchArr[1].trim();
		                    if (isValidRetainPreValue(value)) {
		                        scriptJsonVarData.setVariableRetainPreValue(value);
		                    }
		                }

						
						isVarComplete = true;
						
						continue;


		            } else if (trimmedParamStr.toUpperCase().startsWith("VAR") && paramArr[i].contains("=")) {
		                
		                // VAR must start with a letter followed by letters, digits or '_'. Unlike
		                // the optional values above, a bad VAR fails the line.
		                String[] varArr = paramArr[i].split("=");
						if (varArr.length < 2) {
		                    return false;
		                }
		                
		                String value = varArr[1].trim();
						Pattern p = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]*$");
						Matcher m = p.matcher(value);
						if (!m.matches()) {
		                    return false;
						}
						
						scriptJsonVarData.setVariableNameForSearchIn(value);
						
						isVarComplete = true;
						
						continue;

					} else if (trimmedParamStr.toUpperCase().startsWith("ENCODESPACEBY") && paramArr[i].contains("=")) {
			
						// EncodeSpaceBy is stored whether or not isValidEncodeSpaceBy accepts it.
						String[] encodeSpaceByArr = paramArr[i].split("=");
						if (encodeSpaceByArr.length >= 2) {
		                    encodeSpaceByArr[1] = encodeSpaceByArr[1].trim();
						    if (!isValidEncodeSpaceBy(encodeSpaceByArr[1])) {
		                    }
		                    
		                    scriptJsonVarData.setEncodeSpaceBy(encodeSpaceByArr[1]);
		                }

						isVarComplete = true;

						continue;

					} else if (trimmedParamStr.toUpperCase().startsWith("CHARSTOENCODE") && paramArr[i].contains("=")) {
			
						// A CharsToEncode with no value makes the index [1] below throw, which the
						// catch turns into false. A quoted value is rebuilt and stripped as in the
						// other scanners.
						String[] CharsToEncodeArr = paramArr[i].split("=");
						if (CharsToEncodeArr.length < 2) {
						}
						
						if (CharsToEncodeArr.length > 2) {
		                    for (int j = 2; j < CharsToEncodeArr.length; j++) {
		                        CharsToEncodeArr[1] = CharsToEncodeArr[1] + "=" + CharsToEncodeArr[j];
		                    }
		                }

						if (!(CharsToEncodeArr[1].startsWith("\""))) {
		                    return false;
		                }

		                if (!isEndWithQuotes(CharsToEncodeArr[1], true)) {
		                
							String[] checkArr = { "File", "Refresh", "Mode", "FirstDataLine", "HeaderLine", "ColumnDelimiter", "EncodeMode", "EncodeSpaceBy"};
		                    CharsToEncodeArr[1] = getStrToMatch(paramArr, checkArr, CharsToEncodeArr[1], i, vecForSplitStr);
		                    if (CharsToEncodeArr[1] == null) {
		                        return false;
		                    }
		                }

						CharsToEncodeArr[1] = CharsToEncodeArr[1].substring(1, CharsToEncodeArr[1].length() - 1);
		                scriptJsonVarData.setCharToEncode(CharsToEncodeArr[1]);
						
						isVarComplete = true;

						continue;

						
					} else if (trimmedParamStr.toUpperCase().startsWith("ENCODEMODE") && paramArr[i].contains("=")) {
			
						// EncodeMode is stored whether or not isValidEncodeMode accepts it.
						String[] encodeArr = paramArr[i].split("=");
						if (encodeArr.length >= 2) {
		                    encodeArr[1] = encodeArr[1].trim();
						    if (!isValidEncodeMode(encodeArr[1])) {
		                    }
		                    
		                    scriptJsonVarData.setEncodeChar(encodeArr[1]);
		                }

						isVarComplete = true;

						continue;

					} else {
			
						// Name branch: pieces consumed by getStrToMatch are skipped. A name after
						// an option, or a second name, returns false.
						if (!vecForSplitStr.contains(paramArr[i])) {
							
							if (isVarComplete) {
			                    return false;
							}
						
							if (!varName.equals("")) {
			                    return false;
							}
							
							varName = trimmedParamStr;
						}
					}	
			}
		} catch(Exception e) {
			return false;
		}
		// Both the name and at least one PAGE are mandatory.
		if (varName.equals(""))
		    return false;
		
		scriptJsonVarData.setIsLb(checkLB);

		if (!checkPage)
		    return false;

		scriptJsonVarData.setPageName(pageName);
		scriptJsonVarData.setVarName(varName);
		
		// The name is registered under the "Search Parameter" label, and a name already in mapVars
		// is not reported here.
		if (!mapVars.containsKey(varName)) {
		    mapVars.put(varName, "Search Parameter");
		}

		// Stored only for JSON_VAR and INFO scans.
		if (isForSearch) {
			paramLinesArr.add(line);
			arrJsonParameterDataObj.add(scriptJsonVarData);

			methodList.add(scriptJsonVarData);
		}

		return true;
	}

	/**
	 * Parses nsl_decl_var(name[, RetainPreValue="yes"][, DefaultValue="..."]). Closing and
	 * missing-name errors stop the line. A duplicate name is reported but the line is still
	 * accepted.
	 */
	private boolean scanLineForDeclareVar(String line, int lineNum, boolean isForDeclare, String scriptType) {

		String temp = line.trim();
		if (!temp.startsWith("nsl_decl_var")) {
			return true;
		}

		// Same closing rule as the other scanners.
		int indexForClose = line.lastIndexOf(")");
		if (indexForClose == -1 || indexForClose != (line.trim().length() - 2)) {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Syntax error in " + scriptType + " file." + 
					"Declare parameter is not closed at line - " + (lineNum + 1) + ", " + "Line = " + line);

			registrationsSpecErrMsg.add("Declare parameter is not closed at line - " + (lineNum + 1) + ".");
			regSpecErrorsLineList.add(lineNum);

			return false;
		}

		// An empty argument list, as in "nsl_decl_var();", is reported as a missing name.
		String strParam = line.substring(line.indexOf("(") + 1, indexForClose).trim();	
		if (strParam.equals("")) {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Missing parameter name" + " in declare parameter at line - " + (lineNum + 1) + ".");
			
			registrationsSpecErrMsg.add("Missing parameter name" + " in declare parameter at line - " + (lineNum + 1) + ".");
			regSpecErrorsLineList.add(lineNum);
			return false;
			
		}

		ScriptDeclareVarData scriptDeclareVarData = new ScriptDeclareVarData();
		scriptDeclareVarData.setLine(lineNum);
		scriptDeclareVarData.setToSpecification(getParamToSpecificationStr(line));
		
		String decArr[] = null;
		try {
			// Fields are read with the project's CSVReader. A read failure records the line text
			// but no line index.
			CSVReader reader = new CSVReader(new StringReader(strParam));
			decArr = reader.readNext();

		} catch (Exception e) {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Syntax error in parsing Declare parameter api. Line:" + line);
			registrationsSpecErrMsg.add("Syntax error in Declare Parameter at line : " + line);
			return false;
		}

		for (String apiArg : decArr) {
			String upperCase = apiArg.toUpperCase();
			// RetainPreValue and DefaultValue are recognised case-insensitively. Any other field
			// is taken as the name, so when several bare fields appear, the last one wins.
			if (upperCase.trim().startsWith("RETAINPREVALUE") && upperCase.contains("=")) {  	
				// Splitting with limit 2 keeps '=' in the value. Dropping the first and last
				// characters assumes quotes: "\"yes\"" becomes yes. Any value other than yes, in
				// any case, stores false.
				String[] data = apiArg.split("=", 2);
				if (data.length == 2) {
					data[1] = data[1].substring(1, data[1].length() - 1); 
					scriptDeclareVarData.setRetainPrevValue(
							(data[1].trim().equalsIgnoreCase("yes")) ? true : false);
				}
			} else if (upperCase.trim().startsWith("DEFAULTVALUE") && upperCase.contains("=")) {
		     
				String[] data = apiArg.split("=", 2);
				if (data.length == 2) {
					// The default value is stored with its surrounding quotes removed:
					// DefaultValue="abc" stores abc.
					data[1] = data[1].substring(1, data[1].length() - 1);
					scriptDeclareVarData.setDefaultValue(data[1]);
				}
			} else {	
				// The field is stored as read, without trimming.
				scriptDeclareVarData.setVarName(apiArg);	
			}
		}

		// Covers a line whose fields were all options.
		if (scriptDeclareVarData.getVarName() == null 
				|| scriptDeclareVarData.getVarName().equals("")) {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Missing parameter name" + " in declare parameter at line - " + (lineNum + 1) + ".");
			registrationsSpecErrMsg.add("Missing parameter name" + " in declare parameter at line - " + (lineNum + 1) + ".");
			regSpecErrorsLineList.add(lineNum);
			return false;
		}

		String varName = scriptDeclareVarData.getVarName();
		// A repeated name is reported, and the line is still stored.
		if (!mapVars.containsKey(varName)) {
			mapVars.put(varName, "Declare Parameter");
		} else {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Duplicate Parameter '" + varName + "' " + "(Declare Parameter). found at line - " + (lineNum + 1) + ".");
			registrationsSpecErrMsg.add("Duplicate Parameter '" + varName + "' " + "(Declare Parameter). found at line - " + (lineNum + 1) + ".");
			regSpecErrorsLineList.add(lineNum);
		}

		// Stored only for DECLARE_VAR and INFO scans.
		if (isForDeclare) {
            paramLinesArr.add(line);
			arrDeclarePointsDataObj.add(scriptDeclareVarData);

			methodList.add(scriptDeclareVarData);
		}

		return true;
	}

    /**
     * Parses nsl_web_find checkpoint lines. There is no parameter name, and errors return false
     * without messages. scanLine runs this scanner only for the INFO and WEB_FIND_VAR operations,
     * so in every other mode checkpoint lines are neither validated nor stored. PAGE is the only
     * mandatory argument. The match style is one of text, compare file, checksum, cookie checksum,
     * or prefix plus suffix.
     */
    private boolean scanLineForWebFindVar(String line, int lineNum, boolean isForWebFind, String scriptType) {
        String temp = line.trim();
        if (temp.startsWith("nsl_web_find")) {
            int indexForClose = line.lastIndexOf(")");

            if ((indexForClose == -1) || (indexForClose != (line.trim().length() - 2))) {
                return false;
            }
            String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
            // Plain comma split. Quoted values with commas are rebuilt by
            // getStringValueForArgument.
            String[] paramArr = strParam.split(",");
            boolean checkId = false;
            boolean checkMatchText = false;
            boolean checkPage = false;
            boolean checkPrefix = false;
            boolean checkSuffix = false;
            ScriptWebFindVarData scriptWebFindVarData = new ScriptWebFindVarData();
            scriptWebFindVarData.setLine(lineNum);
            String pageName = "";
            try {
                /**
                 * Any argument value, which should be in double quotes e.g
                 * "(a,c,b),(a,b,c)", will be kept in this vector, so that we
                 * can retreive them whenever required, while parsing
                 * nsl_web_find() arguments.
                 */
                Vector vecForSplitStr = new Vector();
                for (int i = 0; i < paramArr.length; i++) {
                    paramArr[i] = paramArr[i].trim();
                    // Each recognised parameter has the form NAME=value
                    if (paramArr[i].startsWith("TEXT") && paramArr[i].contains("=")) {
                        // TEXT cannot follow TextPfx or TextSfx, and the prefix and suffix
                        // branches reject a TEXT seen earlier, so the two match styles exclude
                        // each other in either order. This test is case-sensitive and comes first,
                        // so an all-capitals TEXTPFX= or TEXTSFX= argument lands here. The prefix
                        // and suffix branches are reached by mixed-case keys such as TextPfx=.
                        if (checkPrefix || checkSuffix) {
                            return false;
                        }
                        String[] otherArgs = {"PAGE", "FAIL", "ID", "SaveCount", "ActionOnFail", "TextPfx", "TextSfx"};
                        String msg = "'Match Text' (TEXT) value is not valid in checkpoint parameter";
                        // The key part, for example "TEXT/RE/IC", is passed to
                        // setRegularExpAndIgnoreCase with the bare length 4 to read its options.
                        String txtTokenName = paramArr[i].split("=")[0];
                        // Returns the value without its quotes, rebuilt across commas if needed.
                        // Null means the value was unquoted, unclosed, or ran into one of
                        // otherArgs.
                        String textStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (textStr == null) {
                            return false;
                        }
                        // Search type 0 is a plain text match. A later SEARCH argument may
                        // override it.
                        scriptWebFindVarData.setSearch_Type(0);
                        scriptWebFindVarData.setMatchTextValue(textStr);
                        txtTokenName = txtTokenName.trim();
                        //Here "TEXT" token name will always be 4 length, so passing 4 as lengthOfTkn
                        if (!setRegularExpAndIgnoreCase(scriptWebFindVarData, txtTokenName, msg, 4, i)) {
                            return false;
                        }
                        checkMatchText = true;
                        scriptWebFindVarData.setIsTextMatch(true);
                    } else if (paramArr[i].startsWith("CompareFile") && paramArr[i].contains("=")) {
                        // Here, compareFile can have multiple file values
                        // e.g CompareFile="file1,file2,file3", so passing last argument as boolean.
                        paramArr[i] = paramArr[i].trim();
                        // With isInDoubleQuotes false, the CompareFile value is neither
                        // quote-checked nor rebuilt. It is returned as written after the '='
                        // pieces are rejoined.
                        String[] otherArgs = {"PAGE", "FAIL", "ID", "SaveCount", "ActionOnFail"};
                        String msg = "CompareFile value is not valid in checkpoint parameter";
                        String textStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr, false);
                        if (textStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setCompareFileValue(textStr);
                        scriptWebFindVarData.setIsCompareFile(true);
                    } else if (paramArr[i].startsWith("Checksum") && !paramArr[i].startsWith("ChecksumCookie")
                            && paramArr[i].contains("=")) {
                        // The extra startsWith check keeps ChecksumCookie arguments, which share
                        // the "Checksum" prefix, out of this branch.
                        paramArr[i] = paramArr[i].trim();
                        String[] otherArgs = {"PAGE", "FAIL", "ID", "SaveCount", "ActionOnFail"};
                        String msg = "Checksum value is not valid in checkpoint parameter";
                        String textStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr, false);
                        if (textStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setCompareChecksumValue(textStr);
                        scriptWebFindVarData.setIsCompareChecksum(true);
                    } else if (paramArr[i].startsWith("ChecksumCookie") && paramArr[i].contains("=")) {
                        // ChecksumCookie is read unquoted, like CompareFile.
                        paramArr[i] = paramArr[i].trim();
                        String[] otherArgs = {"PAGE", "FAIL", "ID", "SaveCount", "ActionOnFail"};
                        String msg = "ChecksumCookie value is not valid in checkpoint parameter";
                        String textStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr, false);
                        if (textStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setCompareChecksumCookieValue(textStr);
                        scriptWebFindVarData.setIsCompareChecksumHTTPCookie(true);
                    } else if (paramArr[i].toUpperCase().startsWith("TEXTPFX") && paramArr[i].contains("=")) {
                        // this is to make sure that both TEXT and TEXTPFX is not given simultaneously
                        if (checkMatchText) {
                            return false;
                        }
                        // A prefix value is rebuilt across commas until it closes. The rebuild
                        // fails if it meets one of these argument names first.
                        String[] otherArgs = {"PAGE", "FAIL", "TextSfx", "ID", "SaveCount", "ActionOnFail", "TEXT", "TextSfx"};
                        String msg = "'Match Text'(Prefix) value is not valid in checkpoint parameter";
                        String txtPrefixStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (txtPrefixStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setPrefixValue(txtPrefixStr);
                        // Passing 7, the length of "TEXTPFX", lets options written as TextPfx/RE
                        // be detected.
                        String txtPrefixTknName = paramArr[i].split("=")[0];
                        if (!setRegularExpAndIgnoreCase(scriptWebFindVarData, txtPrefixTknName, msg, 7, i)) {
                            return false;
                        }
                        checkPrefix = true;
                        // Clearing the text-match flag sends createWebFindVarData to its
                        // prefix/suffix columns, unless a compare or checksum flag is set.
                        scriptWebFindVarData.setIsTextMatch(false);
                    } else if (paramArr[i].toUpperCase().startsWith("TEXTSFX") && paramArr[i].contains("=")) {
                        // this is to make sure that both TEXT and TEXTSFX is not given simultaneously
                        if (checkMatchText) {
                            return false;
                        }
                        // Suffix values are read the same way as prefixes and set the
                        // suffix-specific option flags.
                        String[] otherArgs = {"PAGE", "FAIL", "TextPfx", "ID", "SaveCount", "ActionOnFail", "TextPfx", "TEXT"};
                        String msg = "'Match Text'(Suffix) value is not valid in checkpoint parameter";
                        String txtSuffixStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (txtSuffixStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setSuffixValue(txtSuffixStr);
                        String strSfxTknName = paramArr[i].split("=")[0];
                        if (!setRegularExpAndIgnoreCase(scriptWebFindVarData, strSfxTknName, msg, 7, i)) {
                            return false;
                        }
                        checkSuffix = true;
                    } else if (paramArr[i].startsWith("PAGE") && paramArr[i].contains("=")) {
                        // PAGE values are merged into one comma list.
                        String[] pageArr = paramArr[i].split("=");
                        if (pageArr.length < 2) {
                            return false;
                        }
                        pageArr[1] = pageArr[1].trim();
                        if (pageName.equals("")) {
                            pageName = pageArr[1];
                        } else {
                            pageName = pageName + "," + pageArr[1];
                        }
                        checkPage = true;
                    } else if (paramArr[i].startsWith("FAIL") && paramArr[i].contains("=")) {
                        // The FAIL condition is stored trimmed. chkFailOn is what later fills the
                        // failure, message and action columns in createWebFindVarData.
                        String[] failArr = paramArr[i].split("=");
                        if (failArr.length >= 2) {
                            failArr[1] = failArr[1].trim();
                            scriptWebFindVarData.setFailOn(failArr[1]);
                            scriptWebFindVarData.setChkFailOn(true);
                        }
                    } else if (paramArr[i].startsWith("ID") && paramArr[i].contains("=")) {
                        // The ID message must be quoted. When no ID is given, it is set to ""
                        // after the loop.
                        String[] otherArgs = {"PAGE", "FAIL", "TEXT", "TextPfx", "TextSfx", "SaveCount", "ActionOnFail", "TextPfx", "TextSfx"};
                        String msg = "'Message on failure' (ID) value is not valid in checkpoint parameter";
                        String idStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (idStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setIDValue(idStr);
                        checkId = true;
                    } else if (paramArr[i].toUpperCase().startsWith("SAVECOUNT") && paramArr[i].contains("=")) {
                        // SAVECOUNT stores the name of the variable that receives the match count
                        // and enables it.
                        String[] saveCountArr = paramArr[i].split("=");
                        if (saveCountArr.length >= 2) {
                            saveCountArr[1] = saveCountArr[1].trim();
                            scriptWebFindVarData.setSaveCountVarName(saveCountArr[1]);
                            scriptWebFindVarData.setIsCountVarNameEnabled(true);
                        }
                    } else if (paramArr[i].toUpperCase().startsWith("ACTIONONFAIL") && paramArr[i].contains("=")) {
                        // "Continue" in any case gives 1, and any other value gives 0.
                        // createWebFindVarData shows these as Continue and Stop.
                        String[] actionOnFailArr = paramArr[i].split("=");
                        if (actionOnFailArr.length >= 2) {
                            actionOnFailArr[1] = actionOnFailArr[1].trim();
                            if (actionOnFailArr[1].equalsIgnoreCase("Continue")) {
                                scriptWebFindVarData.setActionOnFail(1);
                            } else {/* Any value other than Continue falls back to 0. */

                                scriptWebFindVarData.setActionOnFail(0);
                            }
                        }
                    } else if (paramArr[i].toUpperCase().startsWith("SEARCH") && paramArr[i].toUpperCase().indexOf("SEARCH_IN") == -1) {
                        // SEARCH, but not SEARCH_IN. When both a prefix and a suffix were seen
                        // earlier on the line, type 5 is set first. An explicit value then
                        // overrides it: VAR_TXT 1, VAR_PFX 2, VAR_SFX 3, VAR_PFX_SFX 4. STR and
                        // TXT_BOTH leave the current type unchanged. The values are compared
                        // untrimmed and case-sensitively.
                        if (checkPrefix && checkSuffix) {
                            scriptWebFindVarData.setSearch_Type(5);
                        }
                        String[] search_Type = paramArr[i].split("=");
                        if (search_Type.length == 2) {
                            if (search_Type[1].equals("STR")) {
                            }
                            if (search_Type[1].equals("VAR_TXT")) {
                                scriptWebFindVarData.setSearch_Type(1);
                            }
                            if (search_Type[1].equals("VAR_PFX")) {
                                scriptWebFindVarData.setSearch_Type(2);
                            }
                            if (search_Type[1].equals("VAR_SFX")) {
                                scriptWebFindVarData.setSearch_Type(3);
                            }
                            if (search_Type[1].equals("VAR_PFX_SFX")) {
                                scriptWebFindVarData.setSearch_Type(4);
                            }
                            if (search_Type[1].equals("TXT_BOTH")) {
                            }
                        }
                    }// end of search


                    // These three checks sit outside the else-if chain and run for every piece.
                    // SEARCH_IN maps HEADER to 0, BODY to 1 and ALL to 2. The flag is set even
                    // when the value is unknown.
                    if (paramArr[i].toUpperCase().startsWith("SEARCH_IN")) {
                        scriptWebFindVarData.setSearchINFlag(true);
                        String[] searchInType = paramArr[i].split("=");
                        if (searchInType.length == 2) {
                            if (searchInType[1].equals("HEADER")) {
                                scriptWebFindVarData.setSearchIN_index(0);
                            } else if (searchInType[1].equals("BODY")) {
                                scriptWebFindVarData.setSearchIN_index(1);
                            } else if (searchInType[1].equals("ALL")) {
                                scriptWebFindVarData.setSearchIN_index(2);
                            }
                        }
                    }
                    // TARGET is stored trimmed. A TARGET argument with no value throws, and the
                    // catch fails the line.
                    if (paramArr[i].toUpperCase().startsWith("TARGET") && paramArr[i].contains("=")) {
                        String[] targetArr = paramArr[i].split("=");
                        targetArr[1] = targetArr[1].trim();
                        scriptWebFindVarData.setTarget(targetArr[1]);
                    }
                    // Only the text between the first and second '=' is kept as the pattern.
                    if (paramArr[i].toUpperCase().startsWith("INLINEPATTERN") && paramArr[i].contains("=")) {
                        String[] patternArr = paramArr[i].split("=");
                        patternArr[1] = patternArr[1].trim();
                        scriptWebFindVarData.setPattern(patternArr[1]);
                    }

                } // end of forloop

            } catch (Exception e) {
                // Any runtime failure while reading arguments rejects the line.
                return false;
            }
            // A line without ID stores an empty message rather than leaving it unset.
            if (!checkId) {
                scriptWebFindVarData.setIDValue("");
            }
            if (!checkPage) {
                return false;
            }

            scriptWebFindVarData.setPageName(pageName);

            // Stored only for WEB_FIND_VAR and INFO scans.
            if (isForWebFind) {
                paramLinesArr.add(line);
                arrCheckPointsDataObj.add(scriptWebFindVarData);
                methodList.add(scriptWebFindVarData);
            }

        } // end of if
        return true;
    }

	//xmlvar parameter parsing methods
	/*method to scan a line to check nsl_xml_var method and if exist then add it to array*/
	private boolean scanLineForXmlVar(String line, int lineNum, boolean isForXML, String scriptType){
		String temp = line.trim();
		if(!temp.startsWith("nsl_xml_var"))//if line is not start with nsl_xml_var then return true
			return true;
		// Same closing rule as the other scanners.
		int indexForClose = line.lastIndexOf(")");
		if(indexForClose == -1 || indexForClose != (line.trim().length()-2)){
			log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file." + "XML parameter is not closed at line - " + (lineNum+1)
					+", Line = "+line);
			registrationsSpecErrMsg.add("XML parameter is not closed at line - "+(lineNum+1)+".");	
			regSpecErrorsLineList.add(lineNum);
			return false;
		}
		String strParam = line.substring(line.indexOf("(")+1,indexForClose);
		String[] paramArr = strParam.split(",");// splitting the parameter on character ','
		// NODE and VALUE are mandatory. PAGE is optional and defaults to "*". WHERE may appear
		// several times.
		boolean checkNode = false;
		boolean checkValue = false;
		boolean checkPage = false;
		boolean checkORD = false;
		boolean checkWhereData = false;
		ScriptXmlVarData scriptXmlVarData = new ScriptXmlVarData();
		scriptXmlVarData.setLine(lineNum);
		scriptXmlVarData.setToSpecification(getParamToSpecificationStr(line));
		String varName = "";
		String pageName = "";
		try {
			boolean isVarComplete = false;
			Vector vecForSplitStr = new Vector();
			for(int i=0; i < paramArr.length; i++){
				paramArr[i] = paramArr[i].trim();
				// NODE is matched by prefix even without '='. The path must be a run of non-empty
				// <name> tags as checked by isValidNode, for example "<root><item>".
				if(paramArr[i].startsWith("NODE")){//start with NODE
					String[] nodeStr = paramArr[i].split("=");
					if(nodeStr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "'Node' value not present in xml parameter at line - "+(lineNum+1));
						registrationsSpecErrMsg.add("'Node'value not present in xml parameter at line - "+(lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}
					nodeStr[1] = nodeStr[1].trim().trim();
					if(!isValidNode(nodeStr[1], true)){
						log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file."+"Invalid 'XML node path' (NODE) argument in XML parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("Invalid 'XML node path' (NODE) argument in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					scriptXmlVarData.setNodePath(nodeStr[1]);
					checkNode = true;
					isVarComplete = true;	
				} else if(paramArr[i].startsWith("PAGE") && paramArr[i].contains("=")){//start with PAGE
					// PAGE values are merged into one comma list.
					String[]  pageArr =  paramArr[i].split("=");
					if(pageArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "Page(s)' value not present in xml parameter at line - "+ (lineNum+1));
						registrationsSpecErrMsg.add("'Page(s)' value not present in xml parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}
					pageArr[1] = pageArr[1].trim();
					if(pageName.equals("")){
						pageName = pageArr[1];
					} else {
						pageName = pageName + "," + pageArr[1]; 
					}
					checkPage = true;
					isVarComplete = true;
				} else if (paramArr[i].startsWith("VALUE") && paramArr[i].contains("=")){//start with VALUE
					// VALUE uses the same tag syntax but allows "<>". getNodeStr stores the first
					// tag's name, so "<>" becomes "" (the node's own value) and "<id>" becomes
					// "id" (that attribute). getValueStrForXml shows these as "Node Value" and
					// "Attribute 'id' value".
					String[]  valueArr =  paramArr[i].split("=");
					if(valueArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "'Value to initialize XML parameter' (VALUE) not present in xml parameter at line - "+ (lineNum+1));
						registrationsSpecErrMsg.add("'Value to initialize XML parameter' (VALUE) not present in xml parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}	
					valueArr[1] = valueArr[1].trim().trim();
					if(!isValidNode(valueArr[1], false)){
						log.error("Error in scanLineForXmlVar :{} ", "Invalid 'Value to initialize XML parameter' (VALUE) argument in XML parameter at line - "+ (lineNum+1));
						registrationsSpecErrMsg.add("Invalid 'Value to initialize XML parameter' (VALUE) argument in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					scriptXmlVarData.setValue(getNodeStr(valueArr[1]));
					checkValue = true;
					isVarComplete = true;
				} else if (paramArr[i].startsWith("WHERE") && paramArr[i].contains("=")) {
					// Form: WHERE=<attr>="value". Splitting on '=' gives the key, the selector in
					// [1] ("<>" for the node value or "<attr>" for an attribute) and the quoted
					// value in [2]. Example: WHERE=<id>="7" compares attribute id with 7.
					String[] whereArr = paramArr[i].split("=");
					if(whereArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "'Node Selection Criteria' (WHERE) not present in xml parameter at line : {} "+ (lineNum+1));
						registrationsSpecErrMsg.add("'Node Selection Criteria' (WHERE) not present in xml parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}
					whereArr[1] = whereArr[1].trim().trim();
					if(!isValidNode(whereArr[1], false)){
						log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file."+"Invalid 'Node Selection Criteria' (WHERE) argument in XML parameter at line - " + (lineNum+1) + ".");
						registrationsSpecErrMsg.add("Invalid 'Node Selection Criteria' (WHERE) argument in XML parameter at line - " + (lineNum+1) + ".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					
					String value = getNodeStr(whereArr[1]);
					ScriptXmlVarData.WhereData whereData = scriptXmlVarData.new WhereData();
					if(value.equals("")){
						whereData.setIsNode(true);
					} else {
						whereData.setIsNode(false);
						whereData.setAttributeName(value);
					}
					// Pieces from index 3 onward are rejoined, so a quoted value that itself
					// contains '=' survives.
					if (whereArr.length > 3) {
						for (int j = 3; j < whereArr.length; j++) {
							whereArr[2] = whereArr[2] + "=" + whereArr[j];
						}
					}
					// The comparison value must start with a double quote.
					if (!whereArr[2].startsWith("\"")) {
						log.error("Error in scanLineForXmlVar :{} ", "can not get WHERE value, not start with whereArr[2] = "
								+ whereArr[2] );
						registrationsSpecErrMsg.add("'Node selection creteria' (WHERE) value is not valid in XML parameter at line - " + (lineNum+1) + ".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					
					// A value holding commas is rebuilt from the following pieces. The rebuild
					// stops with failure at PAGE, NODE, ORD or VALUE.
					if (!isEndWithQuotes(whereArr[2],true)) {
						String[] checkArr = {"PAGE","NODE","ORD", "VALUE"};
						whereArr[2] = getStrToMatch(paramArr, checkArr,	whereArr[2], i, vecForSplitStr);
						if(whereArr[2] == null){
							log.error("Error in scanLineForXmlVar :{} ", "can not get WHERE value" );
							registrationsSpecErrMsg.add("'Node selection creteria' (WHERE) value is not valid in XML parameter at line - " + (lineNum+1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
					}
					// Quotes removed. Each WHERE adds its own condition to the object's list, and
					// the conditions are later joined by getWhereStrForXmlToGui.
					String whereStr = whereArr[2].substring(1,whereArr[2].length() - 1);
					whereData.setValue(whereStr);				
					scriptXmlVarData.getVecWhere().add(whereData);
					scriptXmlVarData.setCheckWhere(true);
					checkWhereData = true;
					isVarComplete = true;
				}else if(paramArr[i].startsWith("ORD") && paramArr[i].contains("=")){//start with ORD
					// Unlike the search scanner, an invalid ORD here fails the whole line.
					String[] ORDArr = paramArr[i].split("=");
					if(ORDArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "'Occurence Count' (ORD) not present in xml parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'Occurence Count' (ORD) not present in xml parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}
					ORDArr[1] = ORDArr[1].trim().trim();
					checkORD = isValidORDValue(ORDArr[1]);
					if(!checkORD){
						log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file."+"'Occurence Count' (ORD) value is not valid in XML parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'Occurence Count' (ORD) value is not valid in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					scriptXmlVarData.setOrdValue(ORDArr[1]);
					isVarComplete = true;
				} else if (paramArr[i].toUpperCase().startsWith("CONVERT") && paramArr[i].contains("=")) {
					// An invalid conversion name also fails the line here. A valid one is stored
					// as its numeric code.
					String[] convertArr = paramArr[i].split("=");
					if(convertArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "'Conversion' (Convert) not present in xml parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'Conversion' (Convert) not present in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}	
					String value = convertArr[1].trim();
					if (!isValidConvert(value)) {
						log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file."+"'Conversion' (Convert) value is not valid in XML parameter at line - "+(lineNum+1));
						registrationsSpecErrMsg.add("'Conversion' (Convert) value is not valid in XML parameter line - "+(lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					scriptXmlVarData.setConvertValue(getIntValueOfConvert(value));
					isVarComplete = true;			
				} else if (paramArr[i].toUpperCase().startsWith("REDIRECTIONDEPTH") && paramArr[i].contains("=")) {					
					// RedirectionDepth must pass isValidRedirectionDepth, otherwise the line
					// fails.
					String[] redirectArr = paramArr[i].split("=");
					if(redirectArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "'Redirection Depth' (RedirectionDepth) not present in xml parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'Redirection Depth' (RedirectionDepth) not present in xml parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}	
					String value = redirectArr[1].trim();
					if (!isValidRedirectionDepth(value)) {
						log.error("Error in scanLineForXmlVar :{} ", "'Redirection Depth' (RedirectionDepth) value is not valid in XML parametera at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'Redirection Depth' (RedirectionDepth) value is not valid in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					scriptXmlVarData.setRedirectionDepth(value);
					isVarComplete = true;			
				} else if (paramArr[i].toUpperCase().startsWith("ACTIONONNOTFOUND") && paramArr[i].contains("=")) {					
					// ERROR or WARNING in any case, stored as a code. Anything else fails the
					// line.
					String[] actionArr = paramArr[i].split("=");
					if(actionArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "'Action On Not Found' (ActionOnNotFound) value not present in xml parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'Action On Not Found' (ActionOnNotFound) value not present in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}	
					String value = actionArr[1].trim();
					if (!isValidActionOnNotFound(value)) {
						log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file."+"'Action On Not Found' (ActionOnNotFound) value is not valid in XML parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'Action On Not Found' (ActionOnNotFound) value is not valid in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					scriptXmlVarData.setActionOnNotFound(getIntValueOfActionOnNotFound(value));
					isVarComplete = true;			
				} else if (paramArr[i].toUpperCase().startsWith("ENCODESPACEBY") && paramArr[i].contains("=")) {
					// A missing value fails the line. An invalid one is recorded but still stored.
					String[] encodeSpaceByArr = paramArr[i].split("=");
					if(encodeSpaceByArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "Encode Space By value not present in XML parameter at line :{}" + (lineNum+1));
						registrationsSpecErrMsg.add("'Encode Space By' value not present in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}	
					encodeSpaceByArr[1] = encodeSpaceByArr[1].trim();
					if(!isValidEncodeSpaceBy(encodeSpaceByArr[1])){
						log.error("Error in scanLineForXmlVar :{} ", "Invalid value of Encode Space By. at line : {} "+ (lineNum+1));
						registrationsSpecErrMsg.add("'Encode Space By' value is not valid in XML parameter at line - "+(lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
					}
					scriptXmlVarData.setEncodeSpaceBy(encodeSpaceByArr[1]);
					isVarComplete = true;
				} else if (paramArr[i].toUpperCase().startsWith("CHARSTOENCODE") && paramArr[i].contains("=")) {
					// The same quoted-value handling as in the static scanner, with the
					// file-parameter names as stop words.
					String[] CharsToEncodeArr = paramArr[i].split("=");
					if(CharsToEncodeArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "character to encode value not present in XML parameter at line : {} " + (lineNum+1));
						registrationsSpecErrMsg.add("'character to encode'(CharToEncode) value not present in XML parameter line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}
					if(CharsToEncodeArr.length > 2){
						for(int j=2; j < CharsToEncodeArr.length; j++){
							CharsToEncodeArr[1] = CharsToEncodeArr[1] + "=" + CharsToEncodeArr[j];
						}
					}
					if (!CharsToEncodeArr[1].startsWith("\"")) {
						log.error("Error in scanLineForXmlVar :{} ",
								"can not get TEXT value");
						registrationsSpecErrMsg.add("'characters to encode' (CharToEncode) value is not valid in XML parameter at line - " + (lineNum+1)+ ".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					if(!isEndWithQuotes(CharsToEncodeArr[1], true)){
						String[] checkArr = {"File","Refresh", "Mode", "FirstDataLine", "HeaderLine", "ColumnDelimiter", "EncodeMode", "EncodeSpaceBy"};
						CharsToEncodeArr[1] = getStrToMatch(paramArr, checkArr, CharsToEncodeArr[1], i, vecForSplitStr);
						if(CharsToEncodeArr[1] == null){
							log.error("Error in scanLineForXmlVar :{} ", "can not get charsToEncode value");
							registrationsSpecErrMsg.add("'Characters To Encode' (CharsToEncode) value is not valid in XML parameter at line - " + (lineNum+1)+ ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
					}
					CharsToEncodeArr[1] = CharsToEncodeArr[1].substring(1, CharsToEncodeArr[1].length() - 1);
					scriptXmlVarData.setCharToEncode(CharsToEncodeArr[1]);
					isVarComplete = true;
				} else if (paramArr[i].toUpperCase().startsWith("ENCODEMODE") && paramArr[i].contains("=")) {
					// A missing value fails the line. An invalid one is recorded and stored.
					String encodeArr[] = paramArr[i].split("=");
					if(encodeArr.length < 2){
						log.error("Error in scanLineForXmlVar :{} ", "EncodeMode value not present in index file parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("'EncodeMode' value not present in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
						return false;	
					}	
					encodeArr[1] = encodeArr[1].trim();
					if(!isValidEncodeMode(encodeArr[1])){
						log.error("Error in scanLineForXmlVar :{} ", "Invalid value of Encode. at line - "+ (lineNum+1));
						registrationsSpecErrMsg.add("'Encode' value is not valid in XML parameter at line - " + (lineNum+1)+".");
						regSpecErrorsLineList.add(lineNum);
					}
					scriptXmlVarData.setEncodeChar(encodeArr[1]);
					isVarComplete = true;
				} else {
					// Name branch: pieces consumed by getStrToMatch are skipped. Exactly one name
					// is allowed, and it must come before every option.
					paramArr[i] = paramArr[i].trim();
					if(vecForSplitStr.contains(paramArr[i])){
						continue;
					}
					if(isVarComplete){
						log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file." + "Parameter name should be first argument in XML parameter at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("Parameter name should be first argument in XML parameter at line - " + (lineNum+1)+".");	
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					if(!varName.equals("")){
						log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file." + "Only one parameter name is allowed in XML parameter is not closed at line - " + (lineNum+1));
						registrationsSpecErrMsg.add("Only one parameter name is allowed in XML parameter at line - " + (lineNum+1)+".");	
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					varName = paramArr[i];
					// The name is registered only when new, and this scanner does not report
					// duplicates.
					if(!mapVars.containsKey(varName)){
						mapVars.put(varName,"XML Parameter");
					}
					scriptXmlVarData.setVarName(varName);	
				}
			}// end of for loop
			// The check looks at the raw line text, case-sensitively. When "RedirectionDepth"
			// never appears there, the depth is set to "", and createXmlVarData shows that blank.
			if (!temp.contains("RedirectionDepth")) {
				scriptXmlVarData.setRedirectionDepth("");
			}
		}catch (Exception e) {
			// Any runtime failure, such as a WHERE argument with no comparison value, ends here.
			log.error("Exception in scanLineForXmlVar while parsing capture file :{} ", e);
			registrationsSpecErrMsg.add("Can not parse " + scriptType + " file.");			
			return false;
		}// end of catch		
		if(varName.equals("")){
			log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file." + "Missing parameter name in XML parameter at line - "+(lineNum+1));
			registrationsSpecErrMsg.add("Missing parameter name in XML parameter at line - "+(lineNum+1)+".");
			regSpecErrorsLineList.add(lineNum);
			return false;
		}
		if(!checkNode){
			log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file." + "Missing 'XML node path' (NODE) argument in XML parameter at line - "+(lineNum+1));
			registrationsSpecErrMsg.add("Missing 'XML node path' (NODE) argument in XML parameter at line - "+(lineNum+1)+".");
			regSpecErrorsLineList.add(lineNum);
			return false;
		}
		if(!checkValue){
			log.error("Error in scanLineForXmlVar :{} ", "Syntax error in "+scriptType+" file." + "Missing 'Value to initialize XML parameter' (VALUE) argument in XML parameter at line - "+(lineNum+1));
			registrationsSpecErrMsg.add("Missing 'Value to initialize XML parameter' (VALUE) argument in XML parameter at line - "+(lineNum+1)+".");
			regSpecErrorsLineList.add(lineNum);
			return false;
		}
		// Without PAGE the parameter applies to "*", which the table shows as "All Pages".
		if(!checkPage){
			scriptXmlVarData.setPageName("*");
		} else {
			scriptXmlVarData.setPageName(pageName);
		}
		if(!checkWhereData ){
			scriptXmlVarData.setCheckWhere(false);							
		}
		
		// Stored only for XML_VAR and INFO scans.
		if(isForXML){
			paramLinesArr.add(line);
			arrXmlParametersDataObj.add(scriptXmlVarData);
			methodList.add(scriptXmlVarData);  // Add XML var object to method list
		}
		
		return true;
	}

	/**
	 * Parses nsl_index_file_var lines. They take one or more names, FILE and IndexVar (all three
	 * required), plus the same file options as static parameters, with a stricter column delimiter
	 * check and without the duplicate-name report.
	 */
	private boolean scanLineForIndexVar(String line, int lineNum,boolean isForIndex, String scriptType) {
		String temp;
		String[] paramArr, fileArr, refreshArr, indexvarArr, firstdatalineArr, headerlineArr, varValueArr, columnDelimiterArr, CharsToEncodeArr, encodeArr, encodeSpaceByArr;
		String varName, strParam, upperCaseVal, varValue;
		int indexForClose;
		boolean checkFile, checkIndexVar;
		Vector vecForSplitStr = new Vector();
		ScriptIndexFileVarData scriptIndexFileVarData = null;
		
		temp = line.trim();
		if (temp.startsWith("nsl_index_file_var"))
		{
			// Same closing rule as the other scanners.
			indexForClose = line.lastIndexOf(")");
			if (indexForClose == -1
					|| (indexForClose != line.trim().length() - 2))
			{
				 log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Index File parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Index File parameter is not closed at line - " + (lineNum+1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return (false);

			}
			strParam = line.substring(line.indexOf("(") + 1, indexForClose);
			// Plain comma split, with each piece trimmed in the loop.
			paramArr = strParam.split(",");
			varName = "";
			varValue = "";
			checkFile = false;
			checkIndexVar = false;
			scriptIndexFileVarData = new ScriptIndexFileVarData();
	
			scriptIndexFileVarData.setLine(lineNum);
			
			scriptIndexFileVarData.setToSpecification(getParamToSpecificationStr(line));
			
			boolean isVarComplete = false;
			try
			{
				for (int i = 0; i < paramArr.length; i++)
				{
					paramArr[i] = paramArr[i].trim();
					upperCaseVal = paramArr[i].toUpperCase().trim();
					// FILE is mandatory, and a missing value fails the line.
					if (upperCaseVal.startsWith("FILE") && paramArr[i].contains("="))
					{
						fileArr = paramArr[i].split("=");

						if(fileArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","'File' name not present in index file parameter at line : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'File' name not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						fileArr[1] = fileArr[1].trim();
					
						scriptIndexFileVarData.setFileName(fileArr[1]);
						checkFile = true;
						isVarComplete = true;						
					}
					else if (upperCaseVal.startsWith("DATADIR") && paramArr[i].contains("="))
					{
						// DataDir is stored untrimmed and does not set isVarComplete. An empty
						// value throws into the catch.
						refreshArr = paramArr[i].split("=");
						scriptIndexFileVarData.setDataDir(refreshArr[1]);
						
					}
					else if (upperCaseVal.startsWith("INDEXVAR") && paramArr[i].contains("="))
					{
						// IndexVar is mandatory. It names the variable that createIndexFileVarData
						// later looks up in mapVars.
						indexvarArr = paramArr[i].split("=");

						if(indexvarArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","'Index variable' (IndexVar) name not present in index file parameter at line : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'Index variable' (IndexVar) not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						indexvarArr[1] = indexvarArr[1].trim();						
						scriptIndexFileVarData.setIndexParameter(indexvarArr[1]);
						checkIndexVar = true;
						isVarComplete = true;
								
					}
					else if (upperCaseVal.startsWith("FIRSTDATALINE") && paramArr[i].contains("="))
					{
						// FirstDataLine must be an integer. Other text fails the line through the
						// catch.
						firstdatalineArr = paramArr[i].split("=");

						if(firstdatalineArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","'First Data Line' value not present in index file parameter at line : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'First Data Line' value not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						firstdatalineArr[1] = firstdatalineArr[1].trim();						
						scriptIndexFileVarData.setFirstDataLine(Integer.parseInt(firstdatalineArr[1]));
						isVarComplete = true;						
								
					}
					else if (upperCaseVal.startsWith("COLUMNDELIMITER") && paramArr[i].contains("="))
					{
						// An empty value falls back to ",". A non-empty value that consists only
						// of characters from the pattern's set is rejected; the set covers
						// letters, digits, spaces, parentheses, braces, '<', '>', '`', '=' and
						// '/'. Example: "COLUMNDELIMITER=|" is accepted and "COLUMNDELIMITER=ab"
						// is rejected.
						columnDelimiterArr = paramArr[i].split("=");
												
						if(columnDelimiterArr.length < 2){
						}
						if(columnDelimiterArr.length > 1 && (!columnDelimiterArr[1].trim().equals(""))){	
							columnDelimiterArr[1] = columnDelimiterArr[1].trim();
							
							if(columnDelimiterArr[1].matches("^[a-zA-Z/(/){}/[/]<> 0-9`=]*$")){
								log.error("Error in scanLineForIndexVar is : {}","'Column Delimiter' value is not valid in index file parameter at line : {} ", (lineNum + 1));
								registrationsSpecErrMsg.add("'Column Delimiter' value is not valid in index file parameter. \r\n"
																+ "Only (AlphaNumeric,(,),{,},`,=,<,>) are not allowed at line - " + (lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}
														
							scriptIndexFileVarData.setColumnDelimiter(columnDelimiterArr[1]);
						}else{
							scriptIndexFileVarData.setColumnDelimiter(",");
						}
						isVarComplete = true;						
								
					}
					else if (upperCaseVal.startsWith("HEADERLINE") && paramArr[i].contains("="))
					{
						// HeaderLine must be an integer. Non-numeric text fails through the catch.
						headerlineArr = paramArr[i].split("=");
						if(headerlineArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","'Header Line' value not present in index file parameter at line :{}", (lineNum + 1));
							registrationsSpecErrMsg.add("'Header Line' not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						headerlineArr[1] = headerlineArr[1].trim();
						scriptIndexFileVarData.setHeaderLine(Integer.parseInt(headerlineArr[1]));
						isVarComplete = true;						
								
					}else if (upperCaseVal.startsWith("ENCODESPACEBY") && paramArr[i].contains("="))
					{
						// A missing value fails the line. An invalid one is recorded and still
						// stored.
						encodeSpaceByArr = paramArr[i].split("=");

						if(encodeSpaceByArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Encode Space By value not present in index file parameter at line : {} ", (lineNum + 1));
							registrationsSpecErrMsg.add("'Encode Space By' value not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						encodeSpaceByArr[1] = encodeSpaceByArr[1].trim();
						
						
						if(!(isValidEncodeSpaceBy(encodeSpaceByArr[1])))						
						{
							log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Invalid value of Encode Space By. at line : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'Encode Space By' value is not valid in Index File parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
						}
						
						scriptIndexFileVarData.setEncodeSpaceBy(encodeSpaceByArr[1]);
						isVarComplete = true;
								
					}else if (upperCaseVal.startsWith("ENCODEMODE") && paramArr[i].contains("="))
					{
						// EncodeMode is handled the same way: missing fails, invalid is recorded
						// and still stored.
						encodeArr = paramArr[i].split("=");
						if(encodeArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","EncodeMode value not present in index file parameter at line : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'EncodeMode' value not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						encodeArr[1] = encodeArr[1].trim();
						
						
						
						if(!(isValidEncodeMode(encodeArr[1])))
						{
							log.error("Error in scanLineForIndexVar is : {}","Invalid value of Encode. : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'Encode' value is not valid in Index File parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
						}						
						
						scriptIndexFileVarData.setEncodeChar(encodeArr[1]);
						isVarComplete = true;
								
					}else if (upperCaseVal.startsWith("CHARSTOENCODE") && paramArr[i].contains("="))
					{
						// The quoted value is rejoined across '=' and rebuilt across commas, then
						// its quotes are removed.
						CharsToEncodeArr = paramArr[i].split("=");
						if(CharsToEncodeArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","character to encode value not present in index file parameter at line : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'character to encode'(CharToEncode) value not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						// Rejoin '=' characters that belong to the value itself
						if(CharsToEncodeArr.length > 2){
							for(int j = 2; j < CharsToEncodeArr.length; j++){
								CharsToEncodeArr[1] = CharsToEncodeArr[1] + "=" + CharsToEncodeArr[j];
							}
						}
						if (!CharsToEncodeArr[1].startsWith("\"")) {
							log.error("Error in scanLineForIndexVar is : {}",	"can not get TEXT value at line :{} ", (lineNum + 1));
							registrationsSpecErrMsg.add("'characters to encode' (CharToEncode) value is not valid Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						
						if(!( isEndWithQuotes(CharsToEncodeArr[1],true) )){
							String [] checkArr = {"File", "Refresh", "Mode", "FirstDataLine", "HeaderLine", "ColumnDelimiter", "EncodeMode", "EncodeSpaceBy"};
							
							CharsToEncodeArr[1] = getStrToMatch(paramArr, checkArr, CharsToEncodeArr[1], i, vecForSplitStr);
							
							if(CharsToEncodeArr[1] == null){
								log.error("Error in scanLineForIndexVar is : {}","can not get charsToEncode value at line :{}", (lineNum + 1));
								registrationsSpecErrMsg.add("'Characters To Encode' (CharsToEncode) value is not valid in Index File parameter at line - "+ (lineNum + 1) + ".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}
						}
						
						CharsToEncodeArr[1] = CharsToEncodeArr[1].substring(1, CharsToEncodeArr[1].length()-1 );
						scriptIndexFileVarData.setCharToEncode(CharsToEncodeArr[1]);
						isVarComplete = true;						
								
					}
					else if (upperCaseVal.startsWith("VAR_VALUE") && paramArr[i].contains("="))
					{
						// Everything after the first '=' is rejoined, as in the static scanner,
						// and validated after the loop by isValidVarValue.
						isVarComplete = true;

						varValueArr = paramArr[i].split("=");
						
						if(varValueArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","'Parameter Value(s)' value not present in index file parameter at line : {}", (lineNum + 1));
							registrationsSpecErrMsg.add("'Parameter Value(s)' not present in index file parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						for(int k = 1; k < varValueArr.length; k++){
							if (varValue.equals(""))
								varValue = varValueArr[k];
							else
								varValue = varValue + "=" + varValueArr[k];
						}		
						
						
					}
					else
					{
						// Name branch: empty pieces are skipped. Names are joined with "," without
						// a space (the static scanner uses ", "). A name already in mapVars is not
						// reported.
						paramArr[i] = paramArr[i].trim();
						if (paramArr[i].equals(""))
							continue;
						
						if(isVarComplete){
							log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Parameter name(s) should be first argument in Index File parameter at line - "+ (lineNum + 1)+ ", Line = " + line);
							registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Index File parameter at line - "+ (lineNum + 1)+ ".");
							regSpecErrorsLineList.add(lineNum);
							return false;	
						}
						
						if (varName.equals(""))
							varName = paramArr[i];
						else
							varName = varName + "," + paramArr[i];
						if (!mapVars.containsKey(paramArr[i]))
						{
							mapVars.put(paramArr[i], "Index File Parameter");
						}

					}
				}
				// Runs inside the try, before the IndexVar check. A header line at or after the
				// first data line is recorded and reset to 0 and 1.
				if (scriptIndexFileVarData.getHeaderLine() >= scriptIndexFileVarData.getFirstDataLine()) {
					log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType + " file.Header line cannot be equal OR more than first data line in Index File Parameter at line - "+ (lineNum + 1) + ", so setting it to default value.");
					registrationsSpecErrMsg.add("Header line cannot be equal OR more than First Data line in Index File parameter at line - "+ (lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);
					scriptIndexFileVarData.setHeaderLine(0);
					scriptIndexFileVarData.setFirstDataLine(1);
				}				
				
				// IndexVar is mandatory. Its absence fails the line before the name and FILE
				// checks below.
				if(!checkIndexVar){
					log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Missing 'Index variable' (IndexVar) argument in Index File parameter at line - "+ (lineNum + 1));
					registrationsSpecErrMsg.add("Missing 'Index variable' (IndexVar) argument in Index File parameter at line - "+ (lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);
					return false;
				}

			} catch (Exception e) {
				// Runtime failures, such as non-numeric line numbers, end here with a generic
				// message.
				log.error("Exception in scanLineForIndexVar is : {}",e);
				registrationsSpecErrMsg.add("cannot parse " + scriptType+ " file.");
				return false;
			}
			if (varName.equals(""))
			{
				log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Missing parameter name in Index File parameter at line - "+ (lineNum + 1) + ", line = " + line);
				registrationsSpecErrMsg.add("Missing parameter name in Index File parameter at line - "+ (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return (false);
			}
			if (!checkFile)
			{
				log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Missing 'File Name' (FILE) argument in Index File parameter at line - "+ (lineNum + 1));
				registrationsSpecErrMsg.add("Missing 'File Name' (FILE) argument in Index File parameter at line - "+ (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return (false);
			}

			
			scriptIndexFileVarData.setVarName(varName);
			if (!varValue.equals(""))

			{
				// maxVarNum is the number of comma-separated names, which bounds the F indexes in
				// VAR_VALUE.
				int maxVarNum = rptUtilsBean.strToArrayData(scriptIndexFileVarData
						.getVarName(), ",").length;

				if ((varValue = isValidVarValue(varValue, maxVarNum, lineNum))==null)
				{

					return (false);
				}
				scriptIndexFileVarData.setVarValue(varValue);

			}
			// Stored only for INDEX_FILE_VAR and INFO scans.
			if(isForIndex){
				paramLinesArr.add(line);
				arrIndexFileParametersDataObj.add(scriptIndexFileVarData);
				methodList.add(scriptIndexFileVarData);
			}
		}

		return true;
	}

   /**
    * Parses nsl_date_var lines. They take one name, a quoted Format and a Refresh (both required),
    * plus optional Unique, DayType, Offset and a MinDays/MaxDays pair. The format is applied to
    * the current time to give a sample string for display.
    */
   private boolean scanLineForDateTimeVar(String line, int lineNum, boolean isForDateTime, String scriptType)
   {
      String temp = line.trim();

      if (temp.startsWith("nsl_date_var"))
      {
         // Same closing rule as the other scanners.
         int indexForClose = line.lastIndexOf(")");
         if (indexForClose == -1 || indexForClose != ((line.trim().length()) - 2))
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Date Time parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Date Time parameter is not closed at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(lineNum);
            return false;
         }

         String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
         String[] paramArr = null;
         try
         {
            // Arguments come from one CSVReader record. A read failure records both a message and
            // the line index.
            CSVReader reader = new CSVReader(new StringReader(strParam));
            paramArr = reader.readNext();
         }
         catch (Exception e)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in in parsing Date Time parameter api. Line:" + line);
            registrationsSpecErrMsg.add("Syntax error in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(lineNum);
            return false;
         }
         String paramName = "";
         boolean checkFormat = false;
         boolean checkRefresh = false;
         ScriptDateTimeVarData scriptDateTimeVarData = new ScriptDateTimeVarData();
         scriptDateTimeVarData.setLine(lineNum);
         scriptDateTimeVarData.setToSpecification(getParamToSpecificationStr(line));
         // The comparators and rangeFound track the optional MinDays/MaxDays pair, which is
         // checked after the loop.
         int minDayComparator = 0;
         int maxDayComparator = 0;
         int rangeFound = 0;
         int minDay = 0;
         int maxDay = 0;
         try
         {
            boolean isVarComplete = false;
            Vector vecForSplitStr = new Vector();

            for (int i = 0; i < paramArr.length; i++)
            {
               paramArr[i] = paramArr[i].trim();
               String upperCaseVal = paramArr[i].toUpperCase().trim();
               // FORMAT is matched upper-cased. Its value is rejoined across '=' because strftime
               // formats may contain '='.
               if (upperCaseVal.startsWith("FORMAT") && paramArr[i].contains("="))
               {
                  String[] formatArr = paramArr[i].split("=");
                  if (formatArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Format not present in search parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Format' not present in Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }

                  formatArr[1] = formatArr[1].trim();

                  if (formatArr.length > 2)
                  {
                     for (int j = 2; j < formatArr.length; j++)
                     {
                        formatArr[1] = formatArr[1] + "=" + formatArr[j];
                     }
                  }

                  // The format must start with a double quote.
                  if (!formatArr[1].startsWith("\""))
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "can not get Format value at line : {}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Format' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }

                  // A format containing commas is rebuilt until its closing quote. The rebuild
                  // stops at the other date argument names.
                  if (!isEndWithQuotes(formatArr[1], true))
                  {
                     String[] checkArr = new String[]
                           {
                                 "Format",
                                 "Unique",
                                 "DayType",
                                 "Offset",
                                 "Refresh"
                           };
                     formatArr[1] = getStrToMatch(paramArr, checkArr, formatArr[1], i, vecForSplitStr);
                     if (formatArr[1] == null)
                     {
                        log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "can not get RB value at line : {}", (lineNum + 1));
                        registrationsSpecErrMsg.add("'Format' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(lineNum);
                        return false;

                     }
                  }
                  // Quotes removed. The format is stored in its escaped form.
                  formatArr[1] = formatArr[1].substring(1, formatArr[1].length() - 1);

                  scriptDateTimeVarData.setFormatName(formatArr[1]);

                  // The stored format is unescaped and given to Strftime, which formats the
                  // current date. The result is kept as the sample shown to the user.
                  String formatUnEsacped = StringUtils.unEscapeStr(formatArr[1]);
                  Strftime strfTime = new Strftime(formatUnEsacped);
                  String sampleDate = strfTime.format(new Date());
                  scriptDateTimeVarData.setSampleName(sampleDate);

                  checkFormat = true;
                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("UNIQUE")) && paramArr[i].contains("="))
               {
                  // Unique must be YES or NO and is stored as "Yes" or "No". Missing or invalid
                  // values are recorded, and parsing continues.
                  String[] uniqueArr = paramArr[i].split("=");

                  if (uniqueArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'Unique' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Unique' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                  }
                  else
                  {

                     uniqueArr[1] = uniqueArr[1].trim();

                     if (!isValidUnique(uniqueArr[1]))
                     {
                        log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Invalid unique in Date Time parameter at line - " + (lineNum + 1));
                        registrationsSpecErrMsg.add("Invalid unique value in  Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(lineNum);
                     }
                     else
                     {
                        scriptDateTimeVarData.setIsUnique(convertUnique(uniqueArr[1]));
                     }
                  }
                  isVarComplete = true;
               }
               else if ((upperCaseVal.startsWith("DAYTYPE")) && paramArr[i].contains("="))
               {
                  // DayType must be ALL, WORKING or NONWORKING and is stored as its display label.
                  String[] dayTypeArr = paramArr[i].split("=");

                  if (dayTypeArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'DayType' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'DayType' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                  }
                  else
                  {
                     dayTypeArr[1] = dayTypeArr[1].trim();

                     if (!isValidDayType(dayTypeArr[1]))
                     {
                        log.error("Error in scanLineForDateTimeVar is :{}", "Invalid value of Day Type at line : {}", (lineNum + 1));
                        registrationsSpecErrMsg.add("'Day Type' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(lineNum);
                     }
                     else
                     {
                        scriptDateTimeVarData.setDayType(convertToDayType(dayTypeArr[1]));
                     }
                  }

                  isVarComplete = true;
               }
               else if (upperCaseVal.startsWith("OFFSET") && paramArr[i].contains("="))
               {
                  // Offset has the form [sign]days.hh:mm:ss. A leading '-' sets isPrior, and '+'
                  // clears it. The sign is then removed, so "-2.01:00:00" is stored as
                  // "2.01:00:00" with isPrior true.
                  String[] offsetArr = paramArr[i].split("=");
                  if (offsetArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'Offset' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Offset Parameter By' (Offset) not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                  }
                  else if (!isValidOffsetForDateTime(offsetArr[1].trim()))
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Invalid value of Day Type : {}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Offset Parameter By' (Offset) value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                  }
                  else
                  {
                     offsetArr[1] = offsetArr[1].trim();
                     if (offsetArr[1].startsWith("-") || offsetArr[1].startsWith("+"))
                     {
                        char toMatch = offsetArr[1].charAt(0);
                        if (toMatch == '-')
                        {
                           scriptDateTimeVarData.setIsPrior(true);
                        }
                        else
                           scriptDateTimeVarData.setIsPrior(false);
                        offsetArr[1] = offsetArr[1].substring(offsetArr[1].indexOf(toMatch) + 1, offsetArr[1].length());
                     }

                     scriptDateTimeVarData.setOffsetName(offsetArr[1]);
                  }
                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("MINDAYS")) && paramArr[i].contains("="))
               {
                  // MinDays and MaxDays must both be integers from 1 to 365. The value after '='
                  // is parsed without trimming, so "MinDays= 5" fails as non-numeric.
                  rangeFound++;
                  String[] MinDayArr = paramArr[i].split("=");

                  if (MinDayArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'MinDay' value not present in date time parameter at line :{}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'MinDay' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  try
                  {
                     minDayComparator = Integer.parseInt(MinDayArr[1]); // for
                     // comparing
                     // minDay
                     // with
                     // maxDay
                     minDay = Integer.parseInt(MinDayArr[1]);
                  }
                  catch (Exception e)
                  {
                     log.error("Exception in scanLineForDateTimeVar is :{}", "Incorrect value MinDays must be a number at line : {}", (lineNum + 1));
                     registrationsSpecErrMsg.add("Incorrect value MinDays must be a number");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  // The range check only fails the line. The pairing of the two limits is checked
                  // after the loop.
                  if (minDay < 1 || minDay > 365)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Invalid value in " + scriptType + " file." + "'MinDay' invalid in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("Invalid value in " + scriptType + " file." + "\r\n" + "'MinDay' invalid in date time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  scriptDateTimeVarData.setMinDate(minDay);

                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("MAXDAYS")) && paramArr[i].contains("="))
               {
                  rangeFound++;
                  // MaxDays follows the same rules as MinDays.
                  String[] MaxDayArr = paramArr[i].split("=");

                  if (MaxDayArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "'MaxDay' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'MaxDay' not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  try
                  {
                     maxDayComparator = Integer.parseInt(MaxDayArr[1]); // for comparing
                     // maxDay with
                     // minDay
                     maxDay = Integer.parseInt(MaxDayArr[1]);
                  }
                  catch (Exception e)
                  {
                     log.error("Exception in scanLineForDateTimeVar is :{}", e);
                     registrationsSpecErrMsg.add("Incorrect value MaxDays must be a number.");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  if (maxDay < 1 || maxDay > 365)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + " 'MaxDay' invalid in Date Time parameter at line :{}", (lineNum + 1));
                     registrationsSpecErrMsg.add("'MaxDay' invalid in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  scriptDateTimeVarData.setMaxDate(maxDay);

                  isVarComplete = true;

               }
               else if ((upperCaseVal.startsWith("REFRESH")) && paramArr[i].contains("="))
               {
                  // Refresh is mandatory and must be SESSION, USE or ONCE. It is stored before
                  // validation, but an invalid value fails the line.
                  String[] refreshArr = paramArr[i].split("=");
                  if (refreshArr.length < 2)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "'Update Value On' value not present in date time parameter at line : {} ", (lineNum + 1));
                     registrationsSpecErrMsg.add("'Update Value On'(REFRESH) not present in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  else
                  {
                     refreshArr[1] = refreshArr[1].trim();
                     scriptDateTimeVarData.setRefreshName(refreshArr[1]);
                     checkRefresh = isValidRefresh(refreshArr[1]);
                     if (!checkRefresh)
                     {
                        log.error("Invalid value of Update Value On");
                        registrationsSpecErrMsg.add("'Update Value On' value is not valid in Date Time parameter at line - " + (lineNum + 1) + ".");
                        regSpecErrorsLineList.add(lineNum);
                        return false;
                     }
                     else
                     {
                        isVarComplete = true;
                        checkRefresh = true;
                     }

                  }

               }
               else
               {
                  // Name branch. The name is added to mapVars before the single-name check, so a
                  // second name on the line is registered even though the line then fails. The
                  // duplicate message quotes the first argument of the line.
                  paramArr[i] = paramArr[i].trim();

                  if (isVarComplete)
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Parameter name(s) should be first argument in Date Time parameter" + " at line - " + (lineNum + 1) + ", Line = " + line);
                     registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
                  else if (!mapVars.containsKey(paramArr[i]))
                  {
                     mapVars.put(paramArr[i], "DateTime Parameter");
                  }
                  else
                  {
                     log.error("Duplicate Parameter '" + paramArr[0] + "' (DateTime Parameter). found at line - " + (lineNum + 1) + ".");
                     registrationsSpecErrMsg.add("Duplicate Parameter '" + paramArr[0] + "' (DateTime Parameter). found at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                  }
                  if (paramName.equals(""))
                  {
                     paramName = paramArr[i];
                  }
                  else
                  {
                     log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Only one parameter name is allowed in Date Time parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
                     registrationsSpecErrMsg.add("Only one parameter name is allowed in Date Time parameter at line - " + (lineNum + 1) + ".");
                     regSpecErrorsLineList.add(lineNum);
                     return false;
                  }
               }
            }
         }
         catch (Exception e)
         {
            log.error("Exception in scanLineForDateTimeVar is :{}", e);
            registrationsSpecErrMsg.add("Can not parse " + scriptType + " file.");
            return false;
         }

         // The checks after the loop run in this order, and the first failure returns. If any
         // limit is present, MinDays must be below MaxDays. Example: 5 and 3 fail, and 3 and 3
         // fail. If only MinDays=5 is present, max stays 0, so this test passes and the next one
         // reports that both are required.
         if (((minDayComparator > maxDayComparator) && maxDayComparator > 0 || minDayComparator == maxDayComparator) && rangeFound > 0)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Invalid Value in " + scriptType + " file." + "MinDay can not be greater" + " than or equal to MaxDate in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("MinDays can not be greater than or equal to MaxDays in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(lineNum);
            return false;
         }
         else if ((minDayComparator == 0 || maxDayComparator == 0) && rangeFound > 0)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "MinDay and MaxDate both are required in Date Time parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("MinDays and MaxDays both are required in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(lineNum);
            return false;
         }
         else if (paramName.equals(""))
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Missing parameter name in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Missing parameter name in Date Time parameter is not closed at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(lineNum);
            return false;
         }
         else if (!checkFormat)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Missing format in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Missing format in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(lineNum);
            return false;
         }
         else if (!checkRefresh)
         {
            log.error("Error in scanLineForDateTimeVar is :{}", "Syntax error in " + scriptType + " file." + "Missing 'Update Value On' (REFRESH) argument in Date Time parameter at line - " + (lineNum + 1) + ", Line = " + line);
            registrationsSpecErrMsg.add("Missing 'Update Value On' (REFRESH) argument in Date Time parameter at line - " + (lineNum + 1) + ".");
            regSpecErrorsLineList.add(lineNum);
            return false;
         }
         else
         {
            // All checks passed. The name is stored last, just before the object is kept.
            scriptDateTimeVarData.setParamName(paramName);
         }
         if (isForDateTime)
         {
            paramLinesArr.add(line);
            arrDateTimeParametersDataObj.add(scriptDateTimeVarData);
            methodList.add(scriptDateTimeVarData);
         }
      }

      return true;
   }

/**
 * Scans script lines for random string variable declarations, validates their arguments
 * and records them.
 */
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
		// Only nsl_random_string_var lines are parsed. Every other line returns true.
		String temp = line.trim();
		if(temp.startsWith("nsl_random_string_var")) {
			// Same closing rule as the other scanners.
			int indexForClose = line.lastIndexOf(")");
			if(indexForClose == -1 || indexForClose != line.trim().length()-2) {
				log.error("Error in scanLineForRandomStringVar is : {}","Syntax error in " + scriptType+ " file.Random String parameter is not closed at line - "+(lineNum+1)+", Line = "+line);
				registrationsSpecErrMsg.add("Random String parameter is not closed at line - "+(lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);				
				return false;
			}
			String strParam = line.substring(line.indexOf("(")+1, indexForClose);
			// Plain comma split. A quoted CharSet with commas is rebuilt by getStrToMatch.
			String paramArr[] = strParam.split(",");
			  String paramName="";
			  // Max and CharSet are required unless a Class argument is present. Refresh is always
			  // required.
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
					  // Min must be an integer. Non-numeric text throws into the outer catch and
					  // fails the line.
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
						  // Max is first parsed as a long. Values above Integer.MAX_VALUE fail
						  // unless building a description. In description mode, or for non-numeric
						  // text, Integer.parseInt throws, the local catch only logs it, and
						  // checkMax stays false. The line is then rejected later as missing its
						  // maximum.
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
						  // CharSet must start with a quote. If it does not close in this comma
						  // piece, it is rebuilt up to the closing quote.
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
						  // Quotes removed before validation, so "\"a-z0-9\"" is checked as
						  // a-z0-9.
						  charSetArr[1] = charSetArr[1].trim();
						  charSetArr[1] = charSetArr[1].substring(1,charSetArr[1].length() - 1);
						  scriptRandomStringVarData.setCharSet(charSetArr[1]);
						  // isValidCharSet returns -1 for characters outside letters, digits and
						  // '-', and -2 for a malformed range. Either error is recorded, but the
						  // CharSet still counts as present and the line continues.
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
						  // Refresh must be SESSION, USE or ONCE. An invalid value fails the line.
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
						  
						  // Form: Class="namespace::field[;arguments]". Splitting with limit 2
						  // keeps '=' inside the arguments. Example: Class="ns::f;a=1" gives
						  // namespace ns, field f and arguments a=1. Setting checkClass makes Max
						  // and CharSet optional.
						  String classArr[] = paramArr[i].split("=", 2);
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
						  // The text before ';' (or before the closing quote) must contain "::" to
						  // separate the namespace from the field.
						  if(namespaceAndFieldName.indexOf("::") == -1) {
							  log.error("Error in scanLineForRandomStringVar is : {}","Class field name and namespace not in proper format in random string parameter at line : {}",(lineNum + 1));
							  registrationsSpecErrMsg.add("Class field name and namespace not in proper format in random string parameter at line - "+(lineNum + 1) + ".");
							  regSpecErrorsLineList.add(lineNum);				
							  return false;
						  }
						  // Only the first two "::" parts are used, as namespace and field.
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
						  // Name branch: a name after an option fails. A repeated name is reported
						  // but kept. A second name on the line fails.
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
				  // Runtime failures, such as a non-numeric Min, end here with a message and the
				  // line index.
				  log.error("Exception in scanLineForRandomStringVar is : {}",e);
				  registrationsSpecErrMsg.add("Can not parse"+scriptType+" file.");
				  regSpecErrorsLineList.add(lineNum);				
				  return false;
			  }
			  // After the loop the checks run in order: name, then Max unless Class, then CharSet
			  // unless Class, then Refresh.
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
			  // Stored only for RANDOM_STRING_VAR and INFO scans.
			  if(isForRandomString) {
				  paramLinesArr.add(line);
				  arrRandomStringPointsDataObj.add(scriptRandomStringVarData);
				  methodList.add(scriptRandomStringVarData);
			  }			  
		}
		return true;
	}

    /**
     * Parses nsl_random_number_var lines. They take one name, Max, Format and Refresh (all
     * required) and an optional Min that defaults to 0. Max must be greater than Min.
     */
    private boolean scanLineForRandomNumberVar(String line, int lineNum,
                                               boolean isForRandomNumber, String scriptType) {

        String temp = line.trim();
        if (temp.startsWith("nsl_random_number_var")) {
            int i = 0;
            int indexForClose = line.lastIndexOf(")");
            // Same closing rule as the other scanners.
            if (indexForClose == -1 || indexForClose != (line.trim().length() - 2)) {
                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Random Number parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Random Number parameter is not closed at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }

            String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
            // Plain comma split. No argument here is quote-rebuilt.
            String paramArr[] = strParam.split(",");

            String paramName = "";
            int minValue = 0;
            // The defaults let the Max > Min comparison run even when Min is omitted. Max=10 alone
            // passes, since 10 > 0.
            int maxValue = 1;
            boolean checkMax = false;
            boolean checkFormat = false;
            boolean checkRefresh = false;

            ScriptRandomNumberVarData scriptRandomNumberVarData = new ScriptRandomNumberVarData();

            scriptRandomNumberVarData.setLine(lineNum);
            scriptRandomNumberVarData.setToSpecification(getParamToSpecificationStr(line));

            try {
                boolean isVarComplete = false;
                for (i = 0; i < paramArr.length; i++) {
                    paramArr[i] = paramArr[i].trim();
                    String upperCaseVal = paramArr[i].toUpperCase().trim();
                    // Min must be a non-negative integer unless building a description.
                    // Non-numeric text throws into the outer catch.
                    if (upperCaseVal.startsWith("MIN") && paramArr[i].contains("=")) {
                        String[] minArr = paramArr[i].split("=");
                        if (minArr.length < 2) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", "'Min' value not present in random number parameter at line " + (lineNum + 1));
                            registrationsSpecErrMsg.add("'Min' not present in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }

                        minArr[1] = minArr[1].trim();
                        if (Integer.parseInt(minArr[1]) < 0 && !isForDescription) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file.Invalid 'Min' value found in Random Number parameter at line - " + (lineNum + 1)));
                            registrationsSpecErrMsg.add("Invalid 'Min' value found in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }
                        minValue = Integer.parseInt(minArr[1]);
                        scriptRandomNumberVarData.setMinValue(minValue);
                        isVarComplete = true;
                    } else if (upperCaseVal.startsWith("MAX") && paramArr[i].contains("=")) {
                        // Max is handled as in the random string scanner. Above Integer.MAX_VALUE
                        // it fails outside description mode. Parse exceptions are swallowed,
                        // leaving checkMax false and maxValue 1.
                        String maxArr[] = paramArr[i].split("=");
                        if (maxArr.length < 2) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", "'Max' value not present in random number parameter at line " + (lineNum + 1));
                            registrationsSpecErrMsg.add("'Max' not present in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }
                        maxArr[1] = maxArr[1].trim();
                        try {
                            if (Long.parseLong(maxArr[1]) > 2147483647 && !isForDescription) {
                                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Invalid " + "'Max' value found in Random Number parameter at line - " + (lineNum + 1)));
                                registrationsSpecErrMsg.add("Invalid 'Max' value found in Random Number parameter at line - " + (lineNum + 1) + ".");
                                regSpecErrorsLineList.add(lineNum);
                                return false;
                            }
                            maxValue = Integer.parseInt(maxArr[1]);
                            scriptRandomNumberVarData.setMaxValue(maxValue);
                            checkMax = true;
                            isVarComplete = true;
                        } catch (Exception e) {
                            log.error("Exception in scanLineForRandomNumberVar is : {} ", e);
                        }
                    } else if (upperCaseVal.startsWith("FORMAT") && paramArr[i].contains("=")) {
                        // Format is stored trimmed and without validation.
                        String[] formatArr = paramArr[i].split("=");
                        if (formatArr.length < 2) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "'Format' value not present in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("'Format' not present in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }

                        formatArr[1] = formatArr[1].trim();

                        scriptRandomNumberVarData.setFormat(formatArr[1]);
                        checkFormat = true;
                        isVarComplete = true;
                    } else if (upperCaseVal.startsWith("REFRESH") && paramArr[i].contains("=")) {
                        // Refresh must be SESSION, USE or ONCE, otherwise the line fails.
                        String refreshArr[] = paramArr[i].split("=");
                        if (refreshArr.length < 2) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "'Update Value On' value not present in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("'Update Value On'(REFRESH) not present in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }
                        refreshArr[1] = refreshArr[1].trim();
                        scriptRandomNumberVarData.setRefreshName(refreshArr[1]);
                        checkRefresh = isValidRefresh(refreshArr[1]);
                        if (!checkRefresh) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Invalid value of Update Value On at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("'Update Value On' value is not valid in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        } else {
                            checkRefresh = true;
                        }
                        isVarComplete = true;
                    } else {
                        // Name branch: one name, placed before every option. A duplicate is
                        // reported and kept.
                        paramArr[i] = paramArr[i].trim();
                        if (isVarComplete) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Parameter name(s) should be first argument in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }

                        if (!mapVars.containsKey(paramArr[i])) {
                            mapVars.put(paramArr[i], "Random Number Parameter");
                        } else {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", ("Duplicate Parameter '" + paramArr[0] + "' (Random Number Parameter) found at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("Duplicate Parameter '" + paramArr[0] + "' (Random Number Parameter) found at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);

                        }

                        if (!paramName.equals("")) {
                            log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Only one parameter name is allowed in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("Only one parameter name is allowed in Random Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }
                        paramName = paramArr[i];
                    }
                }
            } catch (Exception e) {
                // Runtime failures are printed, logged and recorded with the line index.
                e.printStackTrace();
                log.error("Exception in scanLineForRandomNumberVar is : {} ", e);
                registrationsSpecErrMsg.add("Can not parse " + scriptType + " file.");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }

            // The order of the checks matters. With Min=5 and no Max, maxValue is still 1, so the
            // "Minimum value should be less than Maximum" message is reported before the
            // missing-maximum check is reached.
            if (paramName.equals("")) {
                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Missing parameter name in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Missing parameter name in Random Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            if (maxValue <= minValue) {
                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Minimum value can not equal or greater than Maximum value Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Minimum value should be less than Maximum value in Random Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            if (!checkMax) {
                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Missing offset in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Missing offset in Random Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            if (!checkFormat) {
                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Missing 'Format' (FORMAT) argument in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Missing 'Format' (FORMAT) argument in Random Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            if (!checkRefresh) {
                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Missing 'Update Value On' (REFRESH) argument in Random Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Missing 'Update Value On' (REFRESH) argument in Random Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            scriptRandomNumberVarData.setParamName(paramName);
            // Stored only for RANDOM_NUMBER_VAR and INFO scans.
            if (isForRandomNumber) {
                paramLinesArr.add(line);
                arrRandomNumberPointsDataObj.add(scriptRandomNumberVarData);
                methodList.add(scriptRandomNumberVarData);
            }
        }
        return true;
    }

    /**
     * Parses nsl_unique_number_var lines. They take one name, Format and Refresh, and all three
     * are required.
     */
    private boolean scanLineForUniqueNumberVar(String line, int lineNum, boolean isForUniqueNumber, String scriptType) {
        String temp = line.trim();
        boolean checkRefresh = false;
        if (temp.startsWith("nsl_unique_number_var")) {
            int i = 0;
            int indexForClose = line.lastIndexOf(")");
            // Same closing rule as the other scanners.
            if (indexForClose == -1 || indexForClose != (line.trim().length() - 2)) {
                log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "Unique Number parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Unique Number parameter is not closed at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
            String paramArr[] = strParam.split(",");
            String paramName = "";
            boolean checkFormat = false;
            ScriptUniqueNumberVarData scriptUniqueNumberVarData = new ScriptUniqueNumberVarData();

            scriptUniqueNumberVarData.setLine(lineNum);
            scriptUniqueNumberVarData.setToSpecification(getParamToSpecificationStr(line));

            try {
                boolean isVarComplete = false;
                for (i = 0; i < paramArr.length; i++) {
                    paramArr[i] = paramArr[i].trim();
                    String upperCaseVal = paramArr[i].toUpperCase().trim();
                    // The width is read from after the '%' up to "lu", and formats of width 8 or
                    // less are replaced by "%08lu". Example: "%012lu" reads "012", which is 12 and
                    // kept, while "%05lu" becomes "%08lu". A format without "%0" or "lu" fails to
                    // parse, leaves num at 0, and also becomes "%08lu".
                    if (upperCaseVal.startsWith("FORMAT") && paramArr[i].contains("=")) {
                        String formatArr[] = paramArr[i].split("=");
                        if (formatArr.length < 2) {
                            log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "'Format' not present in Unique Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("'Format' not present in Unique Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }

                        formatArr[1] = formatArr[1].trim();
                        int num = 0;
                        try {
                            num = Integer.parseInt(formatArr[1].substring(formatArr[1].indexOf("%0") + 1, formatArr[1].indexOf("lu")));
                        } catch (Exception ea) {
                            log.error("Exception in parsing Format string, in case smaller than %08lu in scanLineForUniqueNumberVar is :{} ", ea);
                        }
                        if (num > 8)
                            scriptUniqueNumberVarData.setFormat(formatArr[1]);
                        else
                            scriptUniqueNumberVarData.setFormat("%08lu");
                        checkFormat = true;
                        isVarComplete = true;

                    } else if (upperCaseVal.startsWith("REFRESH") && paramArr[i].contains("=")) {
                        // Refresh must be SESSION, USE or ONCE.
                        String refreshArr[] = paramArr[i].split("=");
                        if (refreshArr.length < 2) {
                            log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "'Update Value On' value not present in Unique Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("'Update Value On'(REFRESH) not present in Unique Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }

                        refreshArr[1] = refreshArr[1].trim();
                        scriptUniqueNumberVarData.setRefreshName(refreshArr[1]);
                        checkRefresh = isValidRefresh(refreshArr[1]);
                        if (!checkRefresh) {
                            log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Invalid value of Update Value On at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("'Update Value On' value is not valid in Unique Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }
                        isVarComplete = true;
                        checkRefresh = true;

                    } else {
                        // Name branch: one name, placed before every option. A duplicate is
                        // reported and kept.
                        paramArr[i] = paramArr[i].trim();
                        if (isVarComplete) {
                            log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "Parameter name(s) should be first argument in Unique Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("Parameter name(s) should be first argument in Unique Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }

                        if (!mapVars.containsKey(paramArr[i]))
                            mapVars.put(paramArr[i], "Unique Number Parameter");
                        else {
                            log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Duplicate Parameter " + paramArr[0] + "(Unique Number Parameter). found at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("Duplicate Parameter " + paramArr[0] + "(Unique Number Parameter). found  at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);

                        }

                        if (!paramName.equals("")) {
                            log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "Only one parameter name is allowed in Unique Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                            registrationsSpecErrMsg.add("Only one parameter name is allowed in Unique Number parameter at line - " + (lineNum + 1) + ".");
                            regSpecErrorsLineList.add(lineNum);
                            return false;
                        }
                        paramName = paramArr[i];
                    }
                }
            } catch (Exception e) {
                // Any runtime failure records a generic message without a line index.
                log.error("Exception in parsing capture file in scanLineForUniqueNumberVar : {} ", e);
                registrationsSpecErrMsg.add("Can not parse " + scriptType + "file.");
                return false;
            }

            // After the loop: the name, then Format, then Refresh are required, checked in that
            // order.
            if (paramName.equals("")) {
                log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "Missing parameter name in Unique Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Missing parameter name in Unique Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }

            if (!checkFormat) {
                log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "Missing 'Format' (FORMAT) argument in Unique Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Missing 'Format' (FORMAT) argument in Unique Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            if (!checkRefresh) {
                log.error("Error in scanLineForUniqueNumberVar is :{} ", ("Syntax error in " + scriptType + " file." + "Missing 'Update Value On' (REFRESH) argument in Unique Number parameter at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Missing 'Update Value On' (REFRESH) argument in Unique Number parameter at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }
            scriptUniqueNumberVarData.setParamName(paramName);
            // Stored only for UNIQUE_NUMBER_VAR and INFO scans.
            if (isForUniqueNumber) {
                paramLinesArr.add(line);
                arrUniqueParametersDataObj.add(scriptUniqueNumberVarData);
                methodList.add(scriptUniqueNumberVarData);
            }
        }
        return true;
    }

	/**
	 * Parses nsl_decl_array lines. They take one name, Size and a quoted DefaultValue.
	 */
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
			// Before any splitting, the raw argument text must contain both "Size" and
			// "DefaultValue", case-sensitively and anywhere in the text. Otherwise the line is
			// rejected at once.
			if (!strParam.contains("Size") || !strParam.contains("DefaultValue")) {
				log.error("Error in scanLineForDeclareArrayVar is :{} ","Syntax error in " + scriptType + " file.Declare Array parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
				registrationsSpecErrMsg.add("Declare Array parameter is not closed at line - " + (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			// Plain comma split. The default value therefore cannot contain commas.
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
					// Size is stored as text, trimmed and without a numeric check.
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
						// The default value is taken from the second character up to the last
						// double quote, so DefaultValue="abc" stores abc.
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
						// Name branch: one name, placed before every option. A duplicate is
						// reported and kept.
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
				// Runtime failures, such as an unquoted default value, end here.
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
			// Stored only for DECLARE_ARRAY_VAR and INFO scans.
			if (isForDeclareArray) {
				paramLinesArr.add(line);
				arrDeclareArrayParameterDataObj.add(scriptDeclareArrayVarData);
				methodList.add(scriptDeclareArrayVarData);
			}
		}
		return true;
	}

	/**
	 * Parses nsl_unique_range_var lines. They take one name and quoted values for Format, Refresh,
	 * StartRange, UserBlockSize and ActionOnRangeExceed. The name, Format and Refresh are
	 * required.
	 */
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
			// Plain comma split. No value here may contain a comma.
			String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
			String[] paramArr = strParam.split(",");
			String paramName = "";
			boolean checkFormat = false; 
			boolean checkRefresh = false; 
			boolean checkActionOnRange = false;
			ScriptUniqueRangeVarData scriptUniqueRangeVarData = new ScriptUniqueRangeVarData();
			scriptUniqueRangeVarData.setLine(lineNum);
			scriptUniqueRangeVarData.setToSpecification(getParamToSpecificationStr(line));
			try {
				boolean isVarComplete = false;
				for (int i = 0; i < paramArr.length; i++) {

					paramArr[i] = paramArr[i].trim();
					String upperCaseVal = paramArr[i].toUpperCase().trim();
					// The first and last characters of the value are dropped as its quotes.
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

						// Refresh is quoted here. "\"use\"" is stored as use and validated
						// upper-cased, so this scanner accepts Refresh in any case.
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

						// StartRange must be quoted right after '=', with no space before the
						// quote, and must be a long integer. Non-numeric text throws into the
						// catch.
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
					}
					else if (upperCaseVal.startsWith("USERBLOCKSIZE")&& paramArr[i].contains("=")) {

						// UserBlockSize follows the same quoting and long-integer rules.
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
					}
					else if (upperCaseVal.startsWith("ACTIONONRANGEEXCEED")&& paramArr[i].contains("=")) {
						// The quoted value is stripped and must match one of the
						// isValidActionOnRange keywords exactly.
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
						// Name branch: one name, placed before every option. A duplicate is
						// reported and kept.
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
			// After the loop: the name, then Format, then Refresh are checked, in that order.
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
			// Stored only for UNIQUE_RANGE_VAR and INFO scans.
			if (isForUniqueRange) {
				paramLinesArr.add(line);
				arrUniqueRangeDataObj.add(scriptUniqueRangeVarData);
				methodList.add(scriptUniqueRangeVarData);
			}
		}
		return true;
	}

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
		int indexForClose, i;
		String[] paramArr;
		ScriptSQLParamData scriptSqlParamVarData;

		if (temp.startsWith("nsl_sql_var")) {
			// Same closing rule as the other scanners.
			indexForClose = line.lastIndexOf(")");

			if (indexForClose == -1 || (indexForClose != line.trim().length() - 2)) {
				log.error("Error in scanLineForSQLVar is : {}","Syntax error in " + scriptType + " file."
						+ "sql parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line);
				
				registrationsSpecErrMsg.add("SQL parameter is not closed at line - " + (lineNum + 1) + ".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}

			strParam = line.substring(line.indexOf("(") + 1, indexForClose);
			// a query without quotes is taken from its Query= argument below
			strQuery = (strParam.indexOf("\"") < strParam.lastIndexOf("\"")) ? strParam.substring(strParam.indexOf("\"") + 1, strParam.lastIndexOf("\"")) : null;
			// Plain comma split. The query text is taken from strQuery when quotes are present, so
			// commas inside a quoted query do not matter for it.
			paramArr = strParam.split(",");
			varName = varValue = "";
			scriptSqlParamVarData = new ScriptSQLParamData();
			scriptSqlParamVarData.setLine(lineNum);
			scriptSqlParamVarData.setToSpecification(getParamToSpecificationStr(line));
			Vector<String> vecForSplitStr = new Vector<String>();
			try {
				// Parameter names are accepted only while this is false. Unlike the other
				// scanners, a bare piece after an option is silently ignored rather than failing
				// the line.
				boolean isVarComplete=false;
				for (i = 0; i < paramArr.length; i++) {
					paramArr[i] = paramArr[i].trim(); // trimmed
					String upperCaseVal =paramArr[i].toUpperCase().trim() ; 
					// The connection arguments (Driver, Host, Port, User, Password, Database) are
					// stored trimmed and unvalidated. A missing value fails the line.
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
						// Query fails only when no '=' value follows the key.
						String[] queryArr = paramArr[i].split("=");
						 if (queryArr.length < 2) {
							 log.error("Error in scanLineForSQLVar is : {}","'File' name not present in sql parameter at line - "
								+ (lineNum + 1) + ", Line = " + line);
							 registrationsSpecErrMsg
							   .add("'File' name not present in SQL parameter at line - " + (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						   }
						// The query comes from strQuery when there is one: the text between the
						// first and last double quote of the whole argument list. Otherwise it is
						// the trimmed text after the first '=' of this piece.
						scriptSqlParamVarData.setQuery((strQuery != null) ? strQuery : queryArr[1].trim());
						isVarComplete=true;
						
					}  else if (upperCaseVal.startsWith("REFRESH") && paramArr[i].contains("=")) {
						// Refresh must be SESSION, USE or ONCE.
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
						// Mode must be one of the isValidMode keywords.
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
						// IsSaveIntoFile is stored as written, without validation.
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
						// FILE is stored trimmed. Unlike the static scanner, it is not required
						// here.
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
						isVarComplete=true;

					} else if (upperCaseVal.startsWith("COPYFILETOTR") && paramArr[i].contains("=")) {
						// CopyFileToTR accepts YES or NO in any case. An invalid value is recorded
						// and stored, and a missing value is recorded without stopping.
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
						// A missing EncodeMode fails the line. An invalid one is recorded and
						// stored.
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
						// The same quoted-value handling as in the static scanner.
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
						// FirstDataLine and HeaderLine must be integers. Other text fails the line
						// through the catch.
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
						// An empty column delimiter falls back to ",".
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
						// A missing EncodeSpaceBy fails the line. An invalid one is recorded and
						// stored.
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
						// SaveUseOnceOption is stored unvalidated.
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
						// VAR_VALUE is rejoined across '=' and checked after the loop against the
						// number of names.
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
						// Names are joined with ", ", as in the static scanner. A duplicate is
						// reported but kept.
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
				// Runtime failures, such as non-numeric line numbers, record a generic message.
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

			// Same header and first-data-line rule as the static scanner: a conflict is recorded
			// and both are reset to 0 and 1.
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
				// Null from isValidVarValue rejects the line. Otherwise the normalised value is
				// stored.
				if ((varValue = isValidVarValue(varValue, maxVarNum, lineNum)) != null)
					scriptSqlParamVarData.setVarValue(varValue);
				else
					return false;

			}
			// Stored only for SQL_PARAM and INFO scans.
			if (isForSqlParam) {
				paramLinesArr.add(line);
				arrSQLParamDataObj.add(scriptSqlParamVarData);
				methodList.add(scriptSqlParamVarData);
			}
		}

		return true;
	}

	/**
	 * Decides whether a fragment closes a quoted value. It must end with '"' after trimming, and
	 * that quote must not be escaped: an odd number of backslashes right before it means escaped.
	 * Example: ab\" gives false and ab\\" gives true. On a first parse a fragment shorter than two
	 * characters is rejected, so a lone opening quote is not read as opening and closing at once.
	 */
	boolean isEndWithQuotes(String str, boolean isFirstParse) {
		
		try {
			if (isFirstParse)
				if (str.length() < 2)
					return false;
			if (str.trim().endsWith("\"")) {
				if (str.length() > 1) {
					int i = 2;
					int count = 0;
					// Walks back from the character before the closing quote, counting
					// backslashes. The break keeps the walk away from index 0, which on a first
					// parse is the opening quote.
					while (str.charAt(str.length() - i) == '\\') {
						count++;
						i++;
						if (i >= str.length())
							break;
					}
					if (count % 2 != 0)
						return false;
					else
						return true;
				} else
					return true;
			} else
				return false;
		} catch (Exception e) {
			// Any exception during the check is treated as "not closed".
			return false;
		}
	}

	/**
	 * Rebuilds a quoted value that split(",") broke apart. Starting from firstPart, the piece at
	 * index, it appends each following piece with its comma restored until one ends with an
	 * unescaped quote, and returns the joined text trimmed. It returns null if a following piece
	 * starts (case-insensitively) with a name in toCheck, or if the pieces run out. Every consumed
	 * piece is added to vecForSplitStr so callers do not later read it as a parameter name.
	 */
	private String getStrToMatch(String[] splited, String[] toCheck, String firstPart, int index,Vector vecForSplitStr) {
		String temp = firstPart;
		
		// An empty first part is treated as a lone opening quote, so the rebuild still has a
		// start.
		if (temp.equals(""))
			temp = "\"";
		
		try {
			boolean getDoubleQuotes = false;
			// When index reaches the last piece, the next splited[index] throws. The catch turns
			// running out of pieces into null.
			while (splited.length > index && !getDoubleQuotes) {
				index++;
				String tempStr = splited[index].trim();

				for (int i = 0; i < toCheck.length; i++)
					if (tempStr.toUpperCase().startsWith(toCheck[i].toUpperCase()))
						return null;
				// A piece is recorded before the closing test, so the piece holding the closing
				// quote is marked as consumed too.
				vecForSplitStr.add(splited[index]);
				temp += "," + splited[index];
				if (isEndWithQuotes(splited[index], false))
					getDoubleQuotes = true;
			} // while (splited.length > index && !getDoubleQuotes) {

			if (!getDoubleQuotes)
				return null;
			
		} catch (Exception e) {
			return null;
		}
		return temp.trim();
	}

	/**
	 * Overload that requires the value to be double-quoted. The second argument is the argument's
	 * position in paramArr, not a script line.
	 */
	private String getStringValueForArgument(String[] paramArr, int lineNum, String[] otherArgs, String msg,Vector vecForSplitStr) {
		return getStringValueForArgument(paramArr, lineNum, otherArgs, msg, vecForSplitStr, true);
	}

	/**
	 * Extracts the value of the NAME=value piece at paramArr[lineNum]. Extra '=' pieces are
	 * rejoined. When isInDoubleQuotes is set, a leading quote is required, comma pieces are
	 * rebuilt through getStrToMatch, and the quotes are removed. Example: pieces TEXT="a and b"
	 * give a,b. Null means the value was malformed. A piece with nothing after '=' throws, and the
	 * caller's catch handles that.
	 */
	private String getStringValueForArgument(String[] paramArr, int lineNum, String[] otherArgs, String msg,Vector vecForSplitStr, boolean isInDoubleQuotes) {
		String[] splitArrByEqual = paramArr[lineNum].split("=");
		// Only the first value piece is trimmed. Pieces rejoined after it keep their own spacing.
		splitArrByEqual[1] = splitArrByEqual[1].trim();
		if (splitArrByEqual.length > 2) {
			// the value itself may contain '=', so join the remaining pieces back
			for (int j = 2; j < splitArrByEqual.length; j++)
					splitArrByEqual[1] += "=" + splitArrByEqual[j];
		}

		if (!splitArrByEqual[1].startsWith("\"") && isInDoubleQuotes)
			return null;

		if (!isEndWithQuotes(splitArrByEqual[1], true) && isInDoubleQuotes) {
			splitArrByEqual[1] = getStrToMatch(paramArr, otherArgs, splitArrByEqual[1], lineNum,vecForSplitStr);
			if (splitArrByEqual[1] == null)
				return null;
		}

		if (isInDoubleQuotes)
			splitArrByEqual[1] = splitArrByEqual[1].substring(1,splitArrByEqual[1].length() - 1);

		return splitArrByEqual[1];
	}

	/**
	 * Builds "-s project/subProject/scripts/script -w workspace/profile", runs it as command type
	 * 2 through CommonsServiceImpl.runCmd, and returns the command's status. On failure the output
	 * vector is formatted into errMsg by Scenario, and errMsg stays local to this method. Any
	 * exception gives false.
	 */
	private boolean setPageVec() {

		String scriptName = req.getScriptName();
		String projectName = req.getProject();
		String subProjectName = req.getSubProject();
		String profileName = this.req.getWp().getP();
		String workSpacePath = req.getWp().getW() + "/" + profileName;

		String args = "-s " + projectName + "/" + subProjectName + "/" + "scripts" + "/" + scriptName + " -w " + workSpacePath;

		StringBuffer errMsg = new StringBuffer("");
		try {
			CommonsServiceImpl impl = new CommonsServiceImpl();
			ScriptCommonRequestDTO req = new ScriptCommonRequestDTO(args, 2);
			ScriptCommonResponseDTO resp = impl.runCmd(req);
			Vector vecPage = null;
			vecPage = (Vector) resp.getOutput();
			if (resp.isStatus()) {
				return true;
			}else{
				Scenario scen = new Scenario();
				errMsg = scen.getFormattedTestRunMsg(vecPage, "script");
			}
				return false;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * Checks that a path is a run of <name> tags with nothing between or around them. Every
	 * character must lie inside a tag, each '>' must close an open '<', and names may hold only
	 * letters, digits and '_'. With checkEmpty an empty "<>" fails. Examples: "<a><b_1>" is true,
	 * "<a>x" is false, and "<>" is true only when checkEmpty is false.
	 */
	public boolean isValidNode(String nodePath, boolean checkEmpty) {
		nodePath = nodePath.trim();
		// This early exit needs both ends to be wrong. Every other malformed form is caught by the
		// character loop below.
		if (!nodePath.startsWith("<") && !nodePath.endsWith(">"))
			return false;
		boolean isStart = false;
		int startIndex = -1;
		for (int i = 0; i < nodePath.length(); i++) {
			if (nodePath.charAt(i) == '<') {
				startIndex = i;
				isStart = true;
			} else if (nodePath.charAt(i) == '>') {
				if (!isStart)
					return false;
				if (checkEmpty) {
					if (i == startIndex + 1)
						return false;
				}
				isStart = false;
			}
			else if (!isStart)
				return false;
			else if (!Character.isLetterOrDigit(nodePath.charAt(i))
					&& nodePath.charAt(i) != '_')
				return false;
		}
		// A tag still open at the end, such as "<a", fails.
		if (isStart)
			return false;
		return true;
	}

	/**
	 * Returns the text from the second character up to the first '>', which is the first tag's
	 * name: "<id><x>" gives id and "<>" gives "". The string must start with '<', as isValidNode
	 * ensures.
	 */
	public String getNodeStr(String node) {
		return node.substring(1, node.indexOf(">"));
	} // public String getNodeStr(String node){

	private boolean isValidORDValue(String ordValue) {
		// check here for out of bound the value is not checked here
		if (ordValue.equals("ALL"))
			return true;
		if (ordValue.equals("ANY"))
			return true;
		if (ordValue.equals("ANY_NONEMPTY"))
			return true;
		if (ordValue.equals("LAST"))
			return true;
		// Besides the four keywords, any integer of at least 1 is accepted, with no upper bound.
		// "0", "-1" and "first" are rejected.
		try {
			int ord = Integer.parseInt(ordValue);
			if (ord < 1)
				return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	} // private boolean isValidORDValue(String ordValue){

	/**
	 * Case-insensitive match against the nine conversion names. These must stay in step with
	 * getIntValueOfConvert, because the scanners call both for the same value.
	 */
	public boolean isValidConvert(String value) {
		if (value.toUpperCase().equals("HTMLTOURL"))
			return true;
		if (value.toUpperCase().equals("HTMLTOTEXT"))
			return true;
		if (value.toUpperCase().equals("TEXTTOURL"))
			return true;
		if (value.toUpperCase().equals("URLTOTEXT"))
			return true;
		if (value.toUpperCase().equals("URLTOHTML"))
			return true;
		if (value.toUpperCase().equals("TEXTTOHTML"))
			return true;
		if (value.toUpperCase().equals("TEXTTOBASE64"))
			return true;
		if (value.toUpperCase().equals("BASE64TOTEXT"))
			return true;
		if (value.toUpperCase().equals("TEXTTOHEX"))
			return true;
		return false;
	} // public boolean isValidConvert(String value){

	/**
	 * 0 gives All Days, 1 Working Days, and every other number Non Working Days.
	 */
	public String valueToDayType(int i) {
		if (i == 0)
			return "All Days";
		if (i == 1)
			return "Working Days";
		return "Non Working Days";
	}

	/**
	 * Accepts LAST or ALL in any case, or a ';' list of distinct integers from 1 to 32 with
	 * optional spaces around ';'. Examples: "1; 3;5" is true, while "1;1" (repeated) and "33" (out
	 * of range) are false.
	 */
	public boolean isValidRedirectionDepth(String value) {
		if (value.toUpperCase().equals("LAST"))
			return true;
		if (value.toUpperCase().equals("ALL"))
			return true;

		Pattern tempPattern = Pattern.compile("^([0-9]+[ ]*[;]{1}[ ]*)*[0-9]+$");
		Matcher m = tempPattern.matcher(value);
		boolean matchFound = m.matches();

		if (matchFound) {
			String[] strArr = value.split(";");
			Vector vecCheckDuplicacy = new Vector();
			for (int i = 0; i < strArr.length; i++) {
				String tempValue = strArr[i].trim();
				// Repeats are compared as trimmed strings, in the order written.
				if (vecCheckDuplicacy.contains(tempValue))
					return false;
				int tknValue = Integer.parseInt(tempValue);
				if (tknValue < 1 || tknValue > 32)
					return false;

				vecCheckDuplicacy.add(tempValue);
			}
			return true;
		} // if(matchFound){
		// Values the pattern rejects fall back to a plain integer parse, with the same 1 to 32
		// range.
		try {
			int redirectionDepth = Integer.parseInt(value);
			if (redirectionDepth < 1 || redirectionDepth > 32)
				return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	} // public boolean isValidRedirectionDepth(String value){

	/**
	 * FIRST or CLOSEST in any case, or any integer, including 0 and negative numbers.
	 */
	public boolean isValidLBMatch(String value) {
		if (value.toUpperCase().equals("FIRST"))
			return true;
		if (value.toUpperCase().equals("CLOSEST"))
			return true;
		try{
			Integer.parseInt(value);
		}catch(Exception e){
			return false;
		}
		return true;
	} // public boolean isValidLBMatch(String value){

	/**
	 * Only ERROR or WARNING, in any case.
	 */
	public boolean isValidActionOnNotFound(String value){
		if(value.toUpperCase().equals("ERROR"))
			return true;
		if(value.toUpperCase().equals("WARNING"))
			return true;
		return false;
	} // public boolean isValidActionOnNotFound(String value){

	/**
	 * BODY, VARIABLE, HEADER or ALL, in any case. getIntValueOfSearchIn maps the same four names.
	 */
	public boolean isValidSearchIn(String value){
		if(value.toUpperCase().equals("BODY"))
			return true;
		if(value.toUpperCase().equals("VARIABLE"))
			return true;
		if(value.toUpperCase().equals("HEADER"))
			return true;
		if(value.toUpperCase().equals("ALL"))
			return true;
		return false;
	} // public boolean isValidSearchIn(String value){

	/**
	 * The quotes are part of the comparison: "\"yes\"" is accepted in any case, but a bare YES is
	 * rejected. createSearchVarData relies on the stored value keeping these quotes.
	 */
	public boolean isValidRetainPreValue(String value){
		if(!value.toUpperCase().equals("\"YES\"") && !value.toUpperCase().equals("\"NO\""))
			return false;
		return true;
	} // public boolean isValidRetainPreValue(String value){

	/**
	 * Turns a conversion code back into its display name, and "-" for NONE or any unknown code.
	 * Parsing is case-insensitive, so each display name maps back to the same code.
	 */
	public String getStrValueOfConvert(int value) {
		if (value == HTML_TO_URL)
			return "HTMLToURL";
		if (value == HTML_TO_TEXT)
			return "HTMLToText";
		if (value == TEXT_TO_URL)
			return "TextToUrl";
		if (value == URL_TO_TEXT)
			return "UrlToText";
		if (value == URL_TO_HTML)
			return "UrlToHtml";
		if (value == TEXT_TO_HTML)
			return "TextToHtml";
		if (value == TEXT_TO_BASE64)
			return "TextToBase64";
		if (value == BASE64_TO_TEXT)
			return "Base64ToText";
		if (value == TEXT_TO_HEX)
			return "TextToHex";
		return "-";
	} // public String getStrValueOfConvert(int value) {

	/**
	 * Display text for the action codes. Any other code, including the -1 used for unknown values,
	 * shows as "-".
	 */
	public String getStrValueOfActionOnNotFound(int value){
		if(value==ERROR_ON_NOT_FOUND)
			return "Error";
		if(value==WARNING_ON_NOT_FOUND)
			return "Warning";
		return "-";
	} // public String getStrValueOfActionOnNotFound(int value){

		/**
		 * Code for a conversion name in any case. Unknown names give NONE, so callers validate
		 * with isValidConvert first.
		 */
		public int getIntValueOfConvert(String value) {
		if (value.toUpperCase().equals("HTMLTOURL"))
			return HTML_TO_URL;
		if (value.toUpperCase().equals("HTMLTOTEXT"))
			return HTML_TO_TEXT;
		if (value.toUpperCase().equals("TEXTTOURL"))
			return TEXT_TO_URL;
		if (value.toUpperCase().equals("URLTOTEXT"))
			return URL_TO_TEXT;
		if (value.toUpperCase().equals("URLTOHTML"))
			return URL_TO_HTML;
		if (value.toUpperCase().equals("TEXTTOHTML"))
			return TEXT_TO_HTML;
		if (value.toUpperCase().equals("TEXTTOBASE64"))
			return TEXT_TO_BASE64;
		if (value.toUpperCase().equals("BASE64TOTEXT"))
			return BASE64_TO_TEXT;
		if (value.toUpperCase().equals("TEXTTOHEX"))
			return TEXT_TO_HEX;
		return NONE;
	} // public int getIntValueOfConvert(String value) {

	/**
	 * -1 for anything other than ERROR or WARNING.
	 */
	public int getIntValueOfActionOnNotFound(String value) {
		if (value.toUpperCase().equals("ERROR"))
			return ERROR_ON_NOT_FOUND;
		if (value.toUpperCase().equals("WARNING"))
			return WARNING_ON_NOT_FOUND;
	
		return -1;
	} // public int getIntValueOfActionOnNotFound(String value) {

	/**
	 * -1 for unknown names. createSearchVarData shows every code other than VARIABLE, HEADER and
	 * ALL as Body.
	 */
	public int getIntValueOfSearchIn(String value) {
		if (value.toUpperCase().equals("BODY"))
			return BODY_SEARCH_IN;
		if (value.toUpperCase().equals("VARIABLE"))
			return VARIABLE_SEARCH_IN;
		if (value.toUpperCase().equals("HEADER"))
			return HEADER_SEARCH_IN;
		if (value.toUpperCase().equals("ALL"))
			return ALL_SEARCH_IN;
		
		return -1;
	} // public int getIntValueOfSearchIn(String value) {

	// Runs every variable scanner on the line; the scanner chosen by the operation
	// gets the "true" flag and its result is returned.
	private boolean scanLine(String Line, int LineNum, int operation, String type) {
		// Stays false for an operation code that matches no branch.
		boolean checkScan = false;
		log.debug("Line , LineNum , Operation in scanLine method are {} , {} , {} :", Line, LineNum, operation);

		// Each line matches at most one scanner prefix, so only one call in each branch does real
		// work. Calling every scanner means lines of other types are still validated, have their
		// errors recorded and have their names registered in mapVars, while only the selected
		// type's objects are stored. The JSON and web-find scanners are not in these lists.
		if (operation == STATIC_VAR) {
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForStaticVar(Line, LineNum, true, type);

		} else if (operation == SEARCH_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForSearchVar(Line, LineNum, true, type);

		} else if (operation == JSON_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForJsonVar(Line, LineNum, true, type);

		} else if (operation == DECLARE_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForDeclareVar(Line, LineNum, true, type);

		} else if (operation == XML_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForXmlVar(Line, LineNum, true, type);

		} else if (operation == INDEX_FILE_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForIndexVar(Line, LineNum, true, type);

		} else if (operation == DATE_TIME_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForDateTimeVar(Line, LineNum, true, type);

		} else if (operation == RANDOM_STRING_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForRandomStringVar(Line, LineNum, true, type);

		} else if (operation == RANDOM_NUMBER_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForRandomNumberVar(Line, LineNum, true, type);

		} else if (operation == UNIQUE_NUMBER_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForUniqueNumberVar(Line, LineNum, true, type);

		} else if (operation == UNIQUE_RANGE_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForUniqueRangeVar(Line, LineNum, true, type);

		} else if (operation == DECLARE_ARRAY_VAR) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			scanLineForSQLVar(Line, LineNum, false, type);
			checkScan = scanLineForDeclareArrayVar(Line, LineNum, true, type);

		} else if (operation == SQL_PARAM) {
			scanLineForStaticVar(Line, LineNum, false, type);
			scanLineForSearchVar(Line, LineNum, false, type);
			scanLineForDeclareVar(Line, LineNum, false, type);
			scanLineForXmlVar(Line, LineNum, false, type);
			scanLineForIndexVar(Line, LineNum, false, type);
			scanLineForDateTimeVar(Line, LineNum, false, type);
			scanLineForRandomStringVar(Line, LineNum, false, type);
			scanLineForRandomNumberVar(Line, LineNum, false, type);
			scanLineForUniqueNumberVar(Line, LineNum, false, type);
			scanLineForDeclareArrayVar(Line, LineNum, false, type);
			scanLineForUniqueRangeVar(Line, LineNum, false, type);
			checkScan = scanLineForSQLVar(Line, LineNum, true, type);

		} else if (operation == INFO) {
			// INFO stores every type, including web-find and JSON. Once a scanner returns false,
			// the rest are skipped for this line. Scanners that do not match the line return true,
			// so the chain normally reaches the one that does, and its result becomes the result
			// for the line.
			checkScan = scanLineForStaticVar(Line, LineNum, true, type);
			if (checkScan) {
				checkScan = scanLineForSearchVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForDeclareVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForXmlVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForIndexVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForDateTimeVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForRandomStringVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForRandomNumberVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForUniqueNumberVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForDeclareArrayVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForWebFindVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForJsonVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForUniqueRangeVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			if (checkScan) {
				checkScan = scanLineForSQLVar(Line, LineNum, true, type);
			} else {
				checkScan = false;
			}
			return checkScan;

		} else if (operation == WEB_FIND_VAR) {
			// Only the web-find scanner runs, so in this mode other types' names are not
			// registered and their errors are not collected.
			checkScan = scanLineForWebFindVar(Line, LineNum, true, type);
		}
		return checkScan;
	}

	/**
	 * Returns the live list that setObjArrInArray fills, not a copy.
	 */
	public ArrayList getAllParamDataObjArr() {
		return allParamDataObjArr;
	}

	/**
	 * Replaces the list that isDuplicateVar walks.
	 */
	public void setAllParamDataObjArr(ArrayList allParamDataObjArr) {
		this.allParamDataObjArr = allParamDataObjArr;
	}

	/**
	 * Null until getData runs. Afterwards it maps each declared name to its parameter-type label.
	 */
	public HashMap getMapVars() {
		return mapVars;
	}

	/**
	 * Reads the registration spec for the request's script. ScriptFlowUtils resolves the
	 * workspace/profile path and the script. The file text is stored on the flow data and also
	 * split on "\n" into arrAllParameterOfRegFile, the in-memory copy that
	 * writeMemoryFileInRegisFile later writes back. For C, JAVA and JS scripts it then scans that
	 * text and returns the {"success"} marker. For any other type it returns null without
	 * scanning.
	 */
	public String[][] getData() {
		String scriptName = req.getScriptName();
		String projName = req.getProject();
		String subProjectName = req.getSubProject();
		req.getWp().getP();
		req.getWp().getW();
		// errMsg is handed to ScriptFlowUtils for its messages and is not read here.
		StringBuffer errMsg = new StringBuffer();
		ScriptFlowUtils flowUtils = new ScriptFlowUtils(FileUtils.getPathStr(req.getWp().getW(), req.getWp().getP()),
				projName, subProjectName, scriptName, errMsg);
		ScriptFlowData flowData = flowUtils.getScriptFlowData();
		StringBuffer regisFileDataBuffer = new StringBuffer();
		// The file is read twice: once for the flow data that is scanned, and once below for the
		// editable line list.
		flowData.setRegistrationsSpecFile(regisFileDataBuffer.append(ScriptFlowUtils.getContents(flowUtils.getFilePath())));
		ArrayList tempArr = new ArrayList();
		String regisFileData = ScriptFlowUtils.getContents(flowUtils.getFilePath());
		// Splitting only on "\n" leaves a trailing "\r" on each line of a CRLF file.
		Collections.addAll(tempArr, regisFileData.split("\n"));
		setArrAllParameterOfRegFile(tempArr);
		String type = flowUtils.getScriptType();
		setType(type);

		// The type check is case-sensitive. Only these three script types are scanned.
		if (type.equals("C") || type.equals("JAVA") || type.equals("JS")) {
			return getData(flowData.getRegistrationsSpecFile().toString(), true, false);
		}

		else
			return null;
	}

	/**
	 * Adds the fourteen typed lists as references, in a fixed order: file, search, declare,
	 * checkpoint, XML, index file, date-time, random number, random string, unique number, declare
	 * array, JSON, unique range, SQL. Each call appends them again, and isDuplicateVar walks
	 * whatever is present.
	 */
	public void setObjArrInArray() {
		allParamDataObjArr.add(arrFileParametersDataObj);
		allParamDataObjArr.add(arrSearchParametersDataObj);
		allParamDataObjArr.add(arrDeclarePointsDataObj);
		allParamDataObjArr.add(arrCheckPointsDataObj);
		allParamDataObjArr.add(arrXmlParametersDataObj);
		allParamDataObjArr.add(arrIndexFileParametersDataObj);
		allParamDataObjArr.add(arrDateTimeParametersDataObj);
		allParamDataObjArr.add(arrRandomNumberPointsDataObj);
		allParamDataObjArr.add(arrRandomStringPointsDataObj);
		allParamDataObjArr.add(arrUniqueParametersDataObj);
		allParamDataObjArr.add(arrDeclareArrayParameterDataObj);
		allParamDataObjArr.add(arrJsonParameterDataObj);
		allParamDataObjArr.add(arrUniqueRangeDataObj);
		allParamDataObjArr.add(arrSQLParamDataObj);
	}

	/**
	 * Without a parameter-file name, C-type messages name registrations.spec as the source.
	 */
	public String[][] getData(String buffer, boolean forCType, boolean isForDescription) {
		return getData(buffer, forCType, isForDescription, null);
	}

    /**
     * Main entry. It creates new paramLinesArr and mapVars, so only names seen in this buffer
     * count as duplicates, and splits the buffer on "\n". methodList and the typed lists are not
     * cleared, so a second call appends to the first call's objects. C-type input scans every
     * non-comment line and returns a 1x1 {"success"} array. Other input scans only the lines from
     * a "//Define" marker through the next "//End" and then builds the table for the operation.
     */
    public String[][] getData(String buffer, boolean forCType,
            boolean isForDescription, String paramFile) {

        paramLinesArr = new ArrayList();
        mapVars = new HashMap();

        lines = buffer.split("\n");

        int length = lines.length;
        int index = 0;
        // The typed lists are registered in allParamDataObjArr only when not building a
        // description, so isDuplicateVar sees nothing in description mode.
        if (!isForDescription) {
            setObjArrInArray();
        }
        if (forCType) {
            // The argument overrides the value given to the constructor for the rest of this
            // instance's life.
            this.isForDescription = isForDescription;
            for (index = 0; index < length; index++) {

                //Do not scan comment lines and empty lines
                if ((!lines[index].startsWith("//")) && (!lines[index].equals(""))) {

                    // Lines of length 1, such as a lone "\r" from CRLF endings or a single brace,
                    // are also skipped.
                    if ((lines[index].length() != 1) && (!lines[index].equals(""))) {

                        // The file name is used only in error messages.
                        scanLine(lines[index], index, operation,
                                (paramFile == null) ? "registrations.spec" : paramFile);

                    }//if lines[index].length() != 1
                }//if //
            }//for
            // The scanned objects are read through the getters and the typed lists. The returned
            // array is only a success marker.
            String[][] tmpArr = new String[1][1];
            tmpArr[0][0] = "success";
            return tmpArr;
        }//if forCType

        boolean checkStart = false;
        boolean checkEnd = false;

        for (index = 0; index < length; index++) {

            // Lines before the "//Define" marker are ignored. startLine keeps the marker's index
            // for getStartLine.
            if (lines[index].startsWith("//Define")) {
                startLine = index;
                checkStart = true;
            } else if (checkStart) {

                if (!lines[index].equals("")) {
                    try {
                        // Each line inside the block is scanned with "script.capture" as the
                        // source name. The "//End" line itself is scanned too, but it matches no
                        // scanner prefix.
                        scanLine(lines[index], index, operation, "script.capture");
                    } catch (Exception exp) {
                        // A failure on one line is printed, and the loop continues with the next.
                        exp.printStackTrace();
                    }//catch
                }

                if (lines[index].startsWith("//End")) {
                    // endLine is the marker's own index. getEndLine reports one less, the last
                    // line inside the block.
                    endLine = index;
                    checkEnd = true;
                    break;
                }//if
            }//else
        }//for

        if (checkEnd && checkStart) {
            if (operation == INDEX_FILE_VAR) {
                // For index-file scans, null is returned when no name of any type was declared in
                // the block.
                if (getMapVars().keySet().size() <= 0) {
                    return null;
                }//if
            }//if
            // Dispatch on the operation. Codes without a table builder, such as INFO and JSON_VAR,
            // fall through to the final null.
            if (operation == STATIC_VAR) {
                return createStaticVarData();
            }//if
            if (operation == SEARCH_VAR) {
                return createSearchVarData();
            }//if
            if (operation == DECLARE_VAR) {
                return createDeclareVarData();
            }//if
            if (operation == WEB_FIND_VAR) {
                return createWebFindVarData();
            }//if
            if (operation == XML_VAR) {
                return createXmlVarData();
            }//if
            if (operation == INDEX_FILE_VAR) {
                return createIndexFileVarData();
            }//if
            if (operation == DATE_TIME_VAR) {
                return createDateTimeVarData();
            }//if
            if (operation == RANDOM_STRING_VAR) {
                return createRandomStringVarData();
            }//if
            if (operation == RANDOM_NUMBER_VAR) {
                return createRandomNumberVarData();
            }//if
            if (operation == UNIQUE_NUMBER_VAR) {
                return createUniqueNumberVarData();
            }//if
            if (operation == DECLARE_ARRAY_VAR) {
                return createDeclareArrayVarData();
            }//if
            if (operation == UNIQUE_RANGE_VAR) {
                return createUniqueRangeVarData();
            }//if
            if (operation == SQL_PARAM) {
                return createSQLParamData();
            }//if
        }//if
        else {
            // A block missing either marker returns null.
            return null;
        }//else

        return null;
    }

    /**
     * One row per methodList entry, with seven columns: names with "(file)" markers, file name,
     * mode label, refresh label, header line, first data line and delimiter. Each entry is cast to
     * ScriptStaticVarData, so methodList must hold only file parameters, as it does after a
     * STATIC_VAR scan.
     */
    private String[][] createStaticVarData() {
        String[][] data = new String[methodList.size()][7];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptStaticVarData scriptStaticVarData = (ScriptStaticVarData) methodList.get(i);
            // Example: names "a, b" with VAR_VALUE F2=file give "a, b(file)".
            data[i][0] = getVarWithVarValue(scriptStaticVarData.getVarName(), scriptStaticVarData.getVarValue());
            data[i][1] = scriptStaticVarData.getFileName();
            // An unknown mode shows as Sequential, and an unknown refresh as Session.
            data[i][2] = getModeStrToGui(scriptStaticVarData.getModeName());
            data[i][3] = getRefreshStrToGui(scriptStaticVarData.getRefreshName());

            data[i][4] = scriptStaticVarData.getHeaderLine() + "";
            data[i][5] = scriptStaticVarData.getFirstDataLine() + "";
            data[i][6] = scriptStaticVarData.getColumnDelimiter();
        }
        return data;

    }

    /**
     * Twelve columns per search parameter: name, LB, RB, pages, ORD, offset, length, conversion,
     * redirection depth, action, search-in and retain flag.
     */
    private String[][] createSearchVarData() {
        String[][] data = new String[methodList.size()][12];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptSearchVarData scriptSearchVarData = (ScriptSearchVarData) methodList.get(i);

            data[i][0] = scriptSearchVarData.getVarName();

            //left and right boundaries are shown as they are, only quotes are unescaped
            data[i][1] = StringUtils.unEscapeQuotes(scriptSearchVarData.getLBName());
            data[i][2] = StringUtils.unEscapeQuotes(scriptSearchVarData.getRBName());

            //get page name from search obj
            String pageName = scriptSearchVarData.getPageName().trim();

            // "*" for the pages is shown as "All Pages".
            if (pageName.equals("*")) {

                data[i][3] = "All Pages";
            } else {
                data[i][3] = pageName;
            }

            //get ORDNAME
            String ordValue = scriptSearchVarData.getORDName();
            // The three ORD keywords are turned into phrases. LAST and numeric occurrences are
            // shown as written.
            if (ordValue.equals("ALL")) {
                ordValue = "All occurrences";
            } else if (ordValue.equals("ANY")) {
                ordValue = "Any one occurrence";
            } else if (ordValue.equals("ANY_NONEMPTY")) {
                ordValue = "ANY NONEMPTY occurrence";
            }
            data[i][4] = ordValue;

            int saveOffSet = scriptSearchVarData.getSaveoffSet();
            // An offset of -1 is shown as NA, and so is a length of -1 on the next line.
            if (saveOffSet == -1) {
                data[i][5] = "NA";
            } else {
                data[i][5] = saveOffSet + "";
            }

            data[i][6] = scriptSearchVarData.getSaveLength() == -1 ? "NA" : scriptSearchVarData.getSaveLength() + "";

            // A stored conversion code is shown by name, and NONE is shown as "-".
            String strValue = getStrValueOfConvert((scriptSearchVarData.getConvertValue()));
                data[i][7] = strValue;

            data[i][8] = scriptSearchVarData.getRedirectionDepth();

            int actionOnNotFound		= scriptSearchVarData.getActionOnNotFound();
            String strActionOnNotFound	= getStrValueOfActionOnNotFound(actionOnNotFound);
            data[i][9] = strActionOnNotFound;

            
            // VARIABLE also shows the variable name, for example "Variable(resp)". Any code other
            // than VARIABLE, HEADER and ALL, including -1, shows as Body.
            if (scriptSearchVarData.getSearchIn() == VARIABLE_SEARCH_IN){
            data[i][10] = "Variable("+scriptSearchVarData.getVariableNameForSearchIn()+")";
            }else if (scriptSearchVarData.getSearchIn() == HEADER_SEARCH_IN){
             data[i][10] = "Header";
        }else if (scriptSearchVarData.getSearchIn() == ALL_SEARCH_IN){
             data[i][10] = "All";
        }else{
             data[i][10] = "Body";
        }
            
             {
            // The retain value is stored with its quotes, so it is compared with the quoted form.
            // Anything else shows as NO.
            String tmp = scriptSearchVarData.getVariableRetainPreValue();
            if(tmp.equalsIgnoreCase("\"YES\"")) {
                    
            data[i][11] = "YES";
            }else{
            data[i][11] ="NO";
        }}
        }
        
	return data;
    }

    /**
     * A single column holding each declared variable's name.
     */
    private String[][] createDeclareVarData() {
        String[][] data = new String[methodList.size()][1];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptDeclareVarData scriptDeclareVarData = (ScriptDeclareVarData) methodList.get(i);

            data[i][0] = scriptDeclareVarData.getVarName();
        }
        return data;
    }

    /**
     * Eight columns per checkpoint. The match style is chosen by precedence: text match, compare
     * file, checksum, cookie checksum, and otherwise prefix plus suffix, which is the only style
     * that fills column 2. Columns 4, 5 and 7 stay empty unless a FAIL argument was given.
     */
    private String[][] createWebFindVarData() {

        String[][] data = new String[methodList.size()][8];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptWebFindVarData tempData = (ScriptWebFindVarData) methodList.get(i);

            //initilise the col2 string to blank
            String col2Str = "";
            String col0Str = "";
            String col1Str = "";

            boolean isTextMatch = tempData.getIsTextMatch();
            boolean isCompareFile = tempData.getIsCompareFile();
            boolean isCompareChecksum = tempData.getIsCompareChecksum();
            boolean isCompareChecksumHTTP = tempData.getIsCompareChecksumHTTPCookie();

            if (isTextMatch) {
                col0Str = "Specific Text";
                col1Str = StringUtils.unEscapeQuotes(tempData.getMatchTextValue());
                col2Str = "";
            } else if (isCompareFile) {
                col0Str = "Compare File";
                col1Str = StringUtils.unEscapeQuotes(tempData.getCompareFileValue());
                col2Str = "";
            } else if (isCompareChecksum) {

                col0Str = "Checksum";
                col1Str = StringUtils.unEscapeQuotes(tempData.getCompareChecksumValue());
                col2Str = "";
            } else if (isCompareChecksumHTTP) {
                col0Str = "Cookie Name";
                col1Str = StringUtils.unEscapeQuotes(tempData.getCompareChecksumCookieValue());
                col2Str = "";
            } else {
                col0Str = "Match Prefix&Sufix";
                col1Str = StringUtils.unEscapeQuotes(tempData.getPrefixValue());
                col2Str = StringUtils.unEscapeQuotes(tempData.getSuffixValue());
            }

            data[i][0] = col0Str;
            data[i][1] = col1Str;
            data[i][2] = col2Str;

            //get page name from search obj
            String pageName = tempData.getPageName().trim();

            if (pageName.equals("*")) {

                data[i][3] = "All Pages";
            } else {
                data[i][3] = pageName;
            }

            //boolean check failon values
            boolean chkFailOn = tempData.getChkFailOn();

            // FAIL=NOTFOUND shows "Not found", and any other FAIL value shows "Found".
            String tempFailOnStr = tempData.getFailOn().trim().equals("NOTFOUND") ? "Not found" : "Found";

            data[i][4] = chkFailOn ? tempFailOnStr : "";
            data[i][5] = chkFailOn ? StringUtils.unEscapeQuotes(tempData.getIDValue()) : "";

            //count
            boolean isCountVarNameEnabled = tempData.getIsCountVarNameEnabled();
            String tempCountVarName = isCountVarNameEnabled ? tempData.getSaveCountVarName() : "";
            data[i][6] = tempCountVarName;

            //Action OnFailure Parameter
            String strActionOnFail = tempData.getActionOnFail() == 1 ? "Continue" : "Stop";
            data[i][7] = chkFailOn ? strActionOnFail : "";


        }
        return data;
    }

    /**
     * Nine columns per XML parameter: name, pages, node path, value kind, WHERE conditions, ORD,
     * conversion, redirection depth and action.
     */
    private String[][] createXmlVarData() {

        String[][] data = new String[methodList.size()][9];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptXmlVarData scriptXmlVarData = (ScriptXmlVarData) methodList.get(i);
            data[i][0] = scriptXmlVarData.getVarName();

            //get page name from obj
            String pageName = scriptXmlVarData.getPageName().trim();

            if (pageName.equals("*")) {
                data[i][1] = "All Pages";
            } else {
                data[i][1] = pageName;
            }
            data[i][2] = scriptXmlVarData.getNodePath();
            // An empty attribute name means the node's own value, and any other value is shown as
            // that attribute.
            data[i][3] = getValueStrForXml(scriptXmlVarData.getValue());

            //Where Container
            String whereData = "NA";
            // NA unless at least one WHERE condition was parsed.
            if (scriptXmlVarData.getCheckWhere()) {
                whereData = getWhereStrForXmlToGui(scriptXmlVarData.getVecWhere());
            }
            data[i][4] = whereData;
            
            //get ORDNAME
            String ordValue = scriptXmlVarData.getOrdValue();
            if (ordValue.equals("ALL")) {
                ordValue = "All occurrences";
            } else if (ordValue.equals("ANY")) {
                ordValue = "Any one occurrence";
            } else if (ordValue.equals("ANY_NONEMPTY")) {
                ordValue = "ANY NONEMPTY occurrence";
            }
            data[i][5] = ordValue;

            String strValue = getStrValueOfConvert(scriptXmlVarData.getConvertValue());
                data[i][6] = strValue;

            // Shown as stored. The scanner blanks it when the line never mentions
            // RedirectionDepth.
            data[i][7] = scriptXmlVarData.getRedirectionDepth();

            int actionOnNotFound		= scriptXmlVarData.getActionOnNotFound();
            String strActionOnNotFound	= getStrValueOfActionOnNotFound(actionOnNotFound);
            data[i][8] = strActionOnNotFound;
            
        }
        return data;
    }

    /**
     * Six columns per index-file parameter. Column 3, the first data line, is filled only when the
     * index variable is not itself a declared name in mapVars and the operation is not -1.
     * Otherwise that cell stays null.
     */
    private String[][] createIndexFileVarData() {
        String[][] data = new String[methodList.size()][6];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptIndexFileVarData scriptIndexFileVarData = (ScriptIndexFileVarData) methodList.get(i);
            data[i][0] = getVarWithVarValue(scriptIndexFileVarData.getVarName(), scriptIndexFileVarData.getVarValue());
            data[i][1] = scriptIndexFileVarData.getFileName();
            data[i][2] = scriptIndexFileVarData.getIndexParameter();
            if ((!mapVars.containsKey(scriptIndexFileVarData.getIndexParameter())) && (operation != -1)) {
                data[i][3] = scriptIndexFileVarData.getFirstDataLine() + "";
            }
            data[i][4] = scriptIndexFileVarData.getColumnDelimiter();
            data[i][5] = scriptIndexFileVarData.getHeaderLine() + "";
        }
        return data;
    }

    /**
     * Six columns per date parameter: name, unescaped format, day type, offset text, refresh label
     * and unique flag.
     */
    private String[][] createDateTimeVarData() {
        String prior = "(Prior to date)";
        String[][] data = new String[methodList.size()][6];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptDateTimeVarData scriptDateTimeVarData = (ScriptDateTimeVarData) methodList.get(i);
            data[i][0] = scriptDateTimeVarData.getParamName();
            data[i][1] = StringUtils.unEscapeStr(scriptDateTimeVarData.getFormatName());
            data[i][2] = scriptDateTimeVarData.getDayType();

            // The offset "days.hh:mm:ss" gets a space appended and is split on '.'. Each time part
            // is passed through StringUtils.getTwoDigitFmt. Example: "2.1:30:0" is shown as "2
            // days and " followed by the formatted hours, minutes and seconds, then "(HH:MM:SS)",
            // plus "(Prior to date)" when isPrior is set.
            String[] strData = rptUtilsBean.strToArrayData(scriptDateTimeVarData.getOffsetName() + " ", ".");
            String days = strData[0];
            String[] dataTime = strData[1].split(":");
            String dataH = dataTime[0];
            String dataM = dataTime[1];
            String dataS = dataTime[2];
            dataH = StringUtils.getTwoDigitFmt(dataH);
            dataM = StringUtils.getTwoDigitFmt(dataM);
            dataS = StringUtils.getTwoDigitFmt(dataS);
            if (scriptDateTimeVarData.getIsPrior()) {
                data[i][3] = days + " days and " + dataH + ":" + dataM + ":" + dataS + "(HH:MM:SS)" + prior;
            } else {
                data[i][3] = days + " days and " + dataH + ":" + dataM + ":" + dataS + "(HH:MM:SS)";
            }



            data[i][4] = getRefreshStrToGui(scriptDateTimeVarData.getRefreshName());
            data[i][5] = scriptDateTimeVarData.getIsUnique();
        }
        return data;
    }

    /**
     * Five columns per random string parameter. Min and max carry a trailing space from the string
     * concatenation.
     */
    private String[][] createRandomStringVarData() {
        String[][] data = new String[methodList.size()][5];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptRandomStringVarData scriptRandomStringVarData = (ScriptRandomStringVarData) methodList.get(i);
            data[i][0] = scriptRandomStringVarData.getParamName();
            data[i][1] = scriptRandomStringVarData.getMinValue() + " ";
            data[i][2] = scriptRandomStringVarData.getMaxValue() + " ";
            data[i][3] = scriptRandomStringVarData.getCharSet();
            data[i][4] = getRefreshStrToGui(scriptRandomStringVarData.getRefreshName());
        }
        return data;
    }

    /**
     * Five columns per random number parameter: name, min, max, format and refresh label.
     */
    private String[][] createRandomNumberVarData() {
        String[][] data = new String[methodList.size()][5];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptRandomNumberVarData scriptRandomNumberVarData = (ScriptRandomNumberVarData) methodList.get(i);
            data[i][0] = scriptRandomNumberVarData.getParamName();
            data[i][1] = scriptRandomNumberVarData.getMinValue() + " ";
            data[i][2] = scriptRandomNumberVarData.getMaxValue() + " ";
            data[i][3] = scriptRandomNumberVarData.getFormat();
            data[i][4] = getRefreshStrToGui(scriptRandomNumberVarData.getRefreshName());
        }
        return data;
    }

    /**
     * Three columns per unique number parameter: name, normalised format and refresh label.
     */
    private String[][] createUniqueNumberVarData() {
        String[][] data = new String[methodList.size()][3];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptUniqueNumberVarData scriptUniqueNumberVarData = (ScriptUniqueNumberVarData) methodList.get(i);
            data[i][0] = scriptUniqueNumberVarData.getParamName();
            data[i][1] = scriptUniqueNumberVarData.getFormat();
            data[i][2] = getRefreshStrToGui(scriptUniqueNumberVarData.getRefreshName());
        }
        return data;
    }

    /**
     * Three columns: name, size text and default value without quotes.
     */
    private String[][] createDeclareArrayVarData() {
        String[][] data = new String[methodList.size()][3];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptDeclareArrayVarData scriptDeclareArrayVarData = (ScriptDeclareArrayVarData) methodList.get(i);

            data[i][0] = scriptDeclareArrayVarData.getVarName();
            data[i][1] = scriptDeclareArrayVarData.getSize();

            data[i][2] = scriptDeclareArrayVarData.getDefaultValue();
        }
        return data;
    }

    /**
     * Seven columns are allocated, but only 0 to 5 are filled, so column 6 stays null in every
     * row.
     */
    private String[][] createUniqueRangeVarData() {
        String[][] data = new String[methodList.size()][7];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptUniqueRangeVarData scriptUniqueRangeVarData = (ScriptUniqueRangeVarData) methodList.get(i);

            data[i][0] = scriptUniqueRangeVarData.getParamName();
            data[i][1] = scriptUniqueRangeVarData.getStartRange() + "";
            data[i][2] = scriptUniqueRangeVarData.getUserBlockSize() + "";
            data[i][3] = scriptUniqueRangeVarData.getFormat();
            data[i][4] = scriptUniqueRangeVarData.getUpdateValueOn();
            data[i][5] = scriptUniqueRangeVarData.getActionOnRange();

        }
        return data;
    }

    /**
     * Sixteen columns. The first seven match the file-parameter table, followed by host, port,
     * user, password, database, driver, query, save-into-file flag and copy-to-test-run.
     */
    private String[][] createSQLParamData() {
        String[][] data = new String[methodList.size()][16];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptSQLParamData scriptSQLParamData = (ScriptSQLParamData) methodList.get(i);
            data[i][0] = scriptSQLParamData.getVarName();
            data[i][1] = scriptSQLParamData.getFileName();
            data[i][2] = getModeStrToGui(scriptSQLParamData.getModeName());
            data[i][3] = getRefreshStrToGui(scriptSQLParamData.getRefreshName());

            data[i][4] = scriptSQLParamData.getHeaderLine() + "";
            data[i][5] = scriptSQLParamData.getFirstDataLine() + "";
            data[i][6] = scriptSQLParamData.getColumnDelimiter();

            data[i][7] = scriptSQLParamData.getHostName();
            data[i][8] = scriptSQLParamData.getPort();
            data[i][9] = scriptSQLParamData.getUserName();
            data[i][10] = scriptSQLParamData.getPassword();
            data[i][11] = scriptSQLParamData.getDataBase();
            data[i][12] = scriptSQLParamData.getDrivers();
            data[i][13] = scriptSQLParamData.getQuery();
            data[i][14] = scriptSQLParamData.getIsSaveInToFile();
            data[i][15] = scriptSQLParamData.getCopyToTestRun() + "";


        }
        return data;
    }

    /**
     * Display label for a file-stored mode. Unknown values show as Sequential.
     */
    public String getModeStrToGui(String value) {
        if (value.equals("SEQUENTIAL")) {
            value = "Sequential";
        } else if (value.equals("RANDOM")) {
            value = "Random";
        } else if (value.equals("WEIGHTED_RANDOM")) {
            value = "Weighted Random";
        } else if (value.equals("UNIQUE")) {
            value = "Unique";
        } else if (value.equals("USE_ONCE")) {
            value = "Use Once";
        } else {
            value = "Sequential";
        }//else

        return value;

    }

    /**
     * Inverse of getModeStrToGui. The five labels round-trip, and anything else is written as
     * SEQUENTIAL.
     */
    public String getModeStrToFile(String value) {


        if (value.equals("Sequential")) {
            value = "SEQUENTIAL";
        } else if (value.equals("Random")) {
            value = "RANDOM";
        } else if (value.equals("Weighted Random")) {
            value = "WEIGHTED_RANDOM";
        } else if (value.equals("Unique")) {
            value = "UNIQUE";
        } else if (value.equals("Use Once")) {
            value = "USE_ONCE";
        } else {
            value = "SEQUENTIAL";
        }//else

        return value;
    }

    /**
     * Only "Every" is translated, to EVERY_USE. Other values pass through unchanged.
     */
    public String getSaveUseOnceOptionStrToFile(String value) {


        if (value.equals("Every")) {
            value = "EVERY_USE";
        }

        return value;
    }

    /**
     * Inverse of getSaveUseOnceOptionStrToFile: EVERY_USE becomes "Every", and the rest pass
     * through.
     */
    public String getSaveUseOnceOptionStrToGui(String value) {
        if (value.equals("EVERY_USE")) {
            value = "Every";
        }
        return value;
    }

    /**
     * ONCE is shown as "New VUser". Unknown values show as Session.
     */
    public String getRefreshStrToGui(String value) {
        if (value.equals("SESSION")) {
            value = "Session";
        } else if (value.equals("USE")) {
            value = "Use";
        } else if (value.equals("ONCE")) {
            value = "New VUser";
        } else {
            value = "Session";
        }//else


        return value;

    }

    /**
     * Inverse of getRefreshStrToGui. "New VUser" is written as ONCE, and unknown labels as
     * SESSION.
     */
    public String getRefreshStrToFile(String value) {

        if (value.equals("Session")) {
            value = "SESSION";
        } else if (value.equals("Use")) {
            value = "USE";
        } else if (value.equals("New VUser")) {
            value = "ONCE";
        } else {
            value = "SESSION";
        }//else

        return value;
    }

    /**
     * Uses the ALL_DAYS family of keywords and the "NonWorking Days" spelling, while
     * convertToDayType uses ALL, WORKING and NONWORKING with "Non Working Days". The two label
     * sets are not interchangeable.
     */
    public String getDayTypeStrToGui(String value) {
        if (value.equals("ALL_DAYS")) {
            value = "All Days";
        } else if (value.equals("WORKING_DAYS")) {
            value = "Working Days";
        } else if (value.equals("NONWORKING_DAYS")) {
            value = "NonWorking Days";
        } else {
            value = "All Days";
        }//else

        return value;
    }

    /**
     * Inverse of getDayTypeStrToGui. Unknown labels become ALL_DAYS.
     */
    public String getDayTypeStrToFile(String value) {
        if (value.equals("All Days")) {
            value = "ALL_DAYS";
        } else if (value.equals("Working Days")) {
            value = "WORKING_DAYS";
        } else if (value.equals("NonWorking Days")) {
            value = "NONWORKING_DAYS";
        } else {
            value = "ALL_DAYS";
        }//else

        return value;
    }

    /**
     * An empty value means the node's own value. Otherwise it names the attribute whose value is
     * extracted.
     */
    public String getValueStrForXml(String value) {
        if (value.equals("")) {
            value = "Node Value";
        } else {
            value = "Attribute '" + value + "' value";
        }

        return value;


    }

	/**
	 * Joins WHERE conditions with ", ". Node conditions read "Node Value = v" and attribute
	 * conditions "Attribute 'a' = v", with values unescaped. Example: two conditions give
	 * "Attribute 'id' = 7, Node Value = x". An empty vector gives "NA".
	 */
	public String getWhereStrForXmlToGui(Vector vecWhereData) {
		
		String str = "NA";
		
		for (int i = 0; i < vecWhereData.size(); i++) {
			
			ScriptXmlVarData.WhereData whereData = (ScriptXmlVarData.WhereData) vecWhereData.get(i);
			
			if(whereData.getIsNode()) {
				// "NA" doubles as the empty marker. Any rendered condition starts with a label, so
				// it can never equal "NA".
				if(str.equals("NA"))
					str =  "Node Value = " + StringUtils.unEscapeStr(whereData.getValue());
				else
					str = str + ", Node Value = " + StringUtils.unEscapeStr(whereData.getValue());
			}else {
				if(str.equals("NA"))
					str = "Attribute '"+whereData.getAttributeName()+"' = " + StringUtils.unEscapeStr(whereData.getValue());
				else
					str = str + ", Attribute '"+whereData.getAttributeName()+"' = " + StringUtils.unEscapeStr(whereData.getValue());
			}
		}
		
		return str;
	}

	public int getOffSetOfLine(int lineNum) {
		int i = 0;
		for (int line = 0; line < lineNum; line++) {
			i = i + lines[line].length() + 1;
		}
		return i;
	}

	/**
	 * Trims, then requires at least two characters. The first may be anything except '-', '_' or
	 * '.', the middle may hold letters, digits, '-', '_' or '.', and the last must be a letter or
	 * digit. Example: "ab" and "my-var1" pass, while "a", "_x" and "x." fail. The component and
	 * related name are not read.
	 */
	public boolean isValidName(Component txtVarName, String transName,
			String releatedName) {

		transName = transName.trim();
		Pattern tempPattern = Pattern.compile("^[^-_.][a-zA-Z0-9-_.]*[a-zA-Z0-9]+$");
		Matcher m = tempPattern.matcher(transName);
		boolean matchFound = m.matches();

		if (!matchFound) {
			return false;
		}

		return true;
	}

	/**
	 * Walks allParamDataObjArr, which setObjArrInArray fills, looking for paramVarName among ten
	 * parameter types. The comparison is exact and case-sensitive against the stored name string,
	 * which for multi-name file and index lines is the joined list. ii is the position within each
	 * type's list, so with isAdd false the entry at indexOfUpdateValue is skipped in every list.
	 * On a match, the type label is recorded through setDuplicateVar and true is returned.
	 */
	public boolean isDuplicateVar(String paramVarName, boolean isAdd,int indexOfUpdateValue) {

		ArrayList tempArr = getAllParamDataObjArr();
		
		for (int i = 0; i <= tempArr.size() - 1; i++) {

			ArrayList paramObjArr = (ArrayList) tempArr.get(i);
			
			for (int ii = 0; ii <= paramObjArr.size() - 1; ii++) {

				Object tmpObj = paramObjArr.get(ii);

				if (tmpObj instanceof ScriptStaticVarData) {

					ScriptStaticVarData tempStaticVar = (ScriptStaticVarData)tmpObj;

					String varName = tempStaticVar.getVarName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {

							setDuplicateVar("File Parameter");
							return true;

						}

					}

				} else if (tmpObj instanceof ScriptSearchVarData) {

					ScriptSearchVarData tempSearchVar = (ScriptSearchVarData) tmpObj;
					
					String varName = tempSearchVar.getVarName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {

							setDuplicateVar("Search Parameter");
							return true;

						}

					}

				} else if (tmpObj instanceof ScriptDeclareVarData) {

					ScriptDeclareVarData tempDeclareVar = (ScriptDeclareVarData) tmpObj;
					
					String varName = tempDeclareVar.getVarName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							setDuplicateVar("Declare Parameter");
							return true;
						}

					}

				} else if (tmpObj instanceof ScriptDeclareArrayVarData) {

					ScriptDeclareArrayVarData tempDeclareArrayVar = (ScriptDeclareArrayVarData) tmpObj;
					
					String varName = tempDeclareArrayVar.getVarName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							
							setDuplicateVar("Declare Array Parameter");
							return true;
						}

					}

				} else if (tmpObj instanceof ScriptXmlVarData) {

					ScriptXmlVarData tempXmlVar = (ScriptXmlVarData) tmpObj;
					
					String varName = tempXmlVar.getVarName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							
							setDuplicateVar("Xml Parameter");
							return true;
						}

					}

				} else if (tmpObj instanceof ScriptIndexFileVarData) {

					ScriptIndexFileVarData tempIndexFileVar = (ScriptIndexFileVarData) tmpObj;
					
					String varName = tempIndexFileVar.getVarName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							setDuplicateVar("Index File Parameter");
							return true;
						}

					}

				} else if (tmpObj instanceof ScriptDateTimeVarData) {

					ScriptDateTimeVarData tempDateTimeVar = (ScriptDateTimeVarData) tmpObj;
					
					String varName = tempDateTimeVar.getParamName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							setDuplicateVar("Date Time Parameter");
							return true;
						}

					}

				} else if (tmpObj instanceof ScriptRandomStringVarData) {

					ScriptRandomStringVarData tempRandomStringVar = (ScriptRandomStringVarData) tmpObj;
					
					String varName = tempRandomStringVar.getParamName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							setDuplicateVar("Random String Parameter");
							return true;
						}

					}

				} else if (tmpObj instanceof ScriptRandomNumberVarData) {
					ScriptRandomNumberVarData tempRandomNumberVar = (ScriptRandomNumberVarData) tmpObj;
					
					String varName = tempRandomNumberVar.getParamName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							setDuplicateVar("Random Number Parameter");
							return true;
						}

					}
				} else if (tmpObj instanceof ScriptUniqueNumberVarData) {
					ScriptUniqueNumberVarData tempUniqueNumberVar = (ScriptUniqueNumberVarData) tmpObj;
					
					String varName = tempUniqueNumberVar.getParamName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							setDuplicateVar("Unique Number Parameter");
							return true;
						}

					}
				}else if (tmpObj instanceof ScriptUniqueRangeVarData) {
					ScriptUniqueRangeVarData tempUniqueRangeVar = (ScriptUniqueRangeVarData) tmpObj;
					
					String varName = tempUniqueRangeVar.getParamName();

					if (varName.equals(paramVarName)) {

						if (isAdd || ii != indexOfUpdateValue) {
							setDuplicateVar("Unique Range Parameter");
							return true;
						}

					}
				}
			}
		}
		
		return false;
	}

	/**
	 * Joins the in-memory registration lines, adding "\n" after each one, including the last. A
	 * file read without a final newline therefore gains one when written back.
	 */
	public String addArrayListDataInStringBuffer() {

		ArrayList tempArr = arrAllParameterOfRegFile;

		StringBuffer allRegFileData = new StringBuffer();

		for (int i = 0; i < tempArr.size(); i++) {

			allRegFileData.append(tempArr.get(i).toString() + "\n");

		}

		return allRegFileData.toString();

	}

	// Returns 0 when valid, -1 for characters outside [a-zA-Z0-9-], -2 for a bad range.
	public int isValidCharSet(String charSet) {

		// Only letters, digits and '-' may appear. Anything else gives -1 before the range checks.
		Pattern tempPattern = Pattern.compile("^[a-zA-Z0-9-]*$");
		Matcher m = tempPattern.matcher(charSet);
		boolean matchFound = m.matches();

		if (!matchFound) {
			return -1;
		}

		boolean isValidRange;
		int index = 0;
		int toIndex = 0;

		// Checks each '-' from left to right. It must have a character on both sides, both ends
		// must be lower-case letters, upper-case letters or digits of the same class, and the
		// start must be below the end. toIndex then jumps past the range. Examples: "a-z0-9" gives
		// 0, while "z-a", "a-", "-a" and "a-Z" give -2.
		while (true) {

			index = charSet.indexOf("-", toIndex);

			if (index == -1) {
				return 0;
			}

			// Once the search position has passed the end, no further ranges remain to check.
			if (toIndex >= charSet.length()) {
				return 0;
			}

			// A '-' with no character before it cannot start a range
			if (index == 0) {
				return -2;
			}

			isValidRange = false;

			toIndex = index + 2;

			if (toIndex > charSet.length()) {
				return -2;
			}

			String resultStr = charSet.substring(index - 1, toIndex);

			int first = (int) charSet.charAt(index - 1);

			int last = (int) charSet.charAt(toIndex - 1);

			Pattern tempPatternRanStr = Pattern.compile("^[a-z][-][a-z]$");
			Matcher mr = tempPatternRanStr.matcher(resultStr);
			boolean matchFoundStr = mr.matches();

			if (matchFoundStr) {

				// The ascent is strict, so a single-character range such as "a-a" is rejected.
				if (first < last) {
					isValidRange = true;
				}
			}

			Pattern tempPatternRanStr2 = Pattern.compile("^[A-Z][-][A-Z]$");
			Matcher mr2 = tempPatternRanStr2.matcher(resultStr);
			boolean matchFoundStr2 = mr2.matches();

			if (matchFoundStr2) {

				if (first < last) {
					isValidRange = true;
				}
			}

			Pattern tempPatternRanStr3 = Pattern.compile("^[0-9][-][0-9]$");
			Matcher mr3 = tempPatternRanStr3.matcher(resultStr);
			boolean matchFoundStr3 = mr3.matches();

			if (matchFoundStr3) {

				if (first < last) {
					isValidRange = true;
				}
			}

			if (isValidRange) {
				continue;
			} else {

				return -2;
			}

		}

	}

	/**
	 * The objects stored by the selected scanner, in line order. The create*Data methods cast
	 * these entries to one type.
	 */
	public ArrayList getMethodList() {
		return methodList;
	}

	public String[] getLinesArr() {
		return lines;
	}

	public void setMethodList(ArrayList methodList) {
		this.methodList = methodList;
	}

	public int getStartLine() {
		return startLine;
	}

	/**
	 * One less than the "//End" marker index, which is the last line inside the block.
	 */
	public int getEndLine() {
		return endLine - 1;
	}

	/**
	 * Lets getOffSetOfLine work on lines supplied from outside, without calling getData.
	 */
	public void setLinesArr(String[] arr) {
		lines = arr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList getParamLinesArr() {
		return paramLinesArr;
	}

	public void setParamLinesArr(ArrayList paramLinesArr) {
		this.paramLinesArr = paramLinesArr;
	}

	public ArrayList<ScriptStaticVarData> getArrFileParametersDataObj() {
		return arrFileParametersDataObj;
	}

	public ArrayList getArrAllParameterOfRegFile() {
		return arrAllParameterOfRegFile;
	}

	public void setArrAllParameterOfRegFile(ArrayList arrAllParameterOfRegFile) {
		this.arrAllParameterOfRegFile = arrAllParameterOfRegFile;
	}

	public ArrayList getArrAllParameterOfScriptCaptureFile() {
		return arrAllParameterOfScriptCaptureFile;
	}

	public void setArrAllParameterOfScriptCaptureFile(ArrayList arrAllParameterOfScriptCaptureFile) {
		this.arrAllParameterOfScriptCaptureFile = arrAllParameterOfScriptCaptureFile;
	}

	public void setArrFileParametersDataObj(
			ArrayList<ScriptStaticVarData> arrFileParametersDataObj) {
		this.arrFileParametersDataObj = arrFileParametersDataObj;
	}

	public ArrayList<ScriptSearchVarData> getArrSearchParametersDataObj() {
		return arrSearchParametersDataObj;
	}

	public void setArrSearchParametersDataObj(
			ArrayList<ScriptSearchVarData> arrSearchParametersDataObj) {
		this.arrSearchParametersDataObj = arrSearchParametersDataObj;
	}

	public ArrayList<ScriptIndexFileVarData> getArrIndexFileParametersDataObj() {
		return arrIndexFileParametersDataObj;
	}

	public ArrayList<ScriptWebFindVarData> getArrCheckPointsDataObj() {
		return arrCheckPointsDataObj;
	}

	public void setArrCheckPointsDataObj(
			ArrayList<ScriptWebFindVarData> arrCheckPointsDataObj) {
		this.arrCheckPointsDataObj = arrCheckPointsDataObj;
	}

	public void setArrIndexFileParametersDataObj(
			ArrayList<ScriptIndexFileVarData> arrIndexFileParametersDataObj) {
		this.arrIndexFileParametersDataObj = arrIndexFileParametersDataObj;
	}

	public ArrayList<ScriptXmlVarData> getArrXmlParametersDataObj() {
		return arrXmlParametersDataObj;
	}

	public void setArrXmlParametersDataObj(
			ArrayList<ScriptXmlVarData> arrXmlParametersDataObj) {
		this.arrXmlParametersDataObj = arrXmlParametersDataObj;
	}

	public ArrayList<ScriptDeclareVarData> getArrDeclarePointsDataObj() {
		return arrDeclarePointsDataObj;
	}

	public void setArrDeclarePointsDataObj(
			ArrayList<ScriptDeclareVarData> arrDeclarePointsDataObj) {
		this.arrDeclarePointsDataObj = arrDeclarePointsDataObj;
	}

	public ArrayList<ScriptDeclareArrayVarData> getArrDeclareArrayVarDataObj() {
		return arrDeclareArrayParameterDataObj;
	}

	public void setArrDeclareArrayVarDataObj(
			ArrayList<ScriptDeclareArrayVarData> arrDeclareArrayDataObj) {
		this.arrDeclareArrayParameterDataObj = arrDeclareArrayDataObj;
	}

	public ArrayList<ScriptDateTimeVarData> getArrDateTimeParametersDataObj() {
		return arrDateTimeParametersDataObj;
	}

	public void setArrDateTimeParametersDataObj(
			ArrayList<ScriptDateTimeVarData> arrDateTimeParametersDataObj) {
		this.arrDateTimeParametersDataObj = arrDateTimeParametersDataObj;
	}

	public ArrayList<ScriptRandomStringVarData> getArrRandomStringPointsDataObj() {
		return arrRandomStringPointsDataObj;
	}

	public void setArrRandomStringPointsDataObj(
			ArrayList<ScriptRandomStringVarData> arrRandomStringPointsDataObj) {
		this.arrRandomStringPointsDataObj = arrRandomStringPointsDataObj;
	}

	public ArrayList<ScriptRandomNumberVarData> getArrRandomNumberPointsDataObj() {
		return arrRandomNumberPointsDataObj;
	}

	public void setArrRandomNumberPointsDataObj(
			ArrayList<ScriptRandomNumberVarData> arrRandomNumberPointsDataObj) {
		this.arrRandomNumberPointsDataObj = arrRandomNumberPointsDataObj;
	}

	public ArrayList<ScriptUniqueNumberVarData> getArrUniqueParametersDataObj() {
		return arrUniqueParametersDataObj;
	}

	public void setArrUniqueParametersDataObj(
			ArrayList<ScriptUniqueNumberVarData> arrUniqueParametersDataObj) {
		this.arrUniqueParametersDataObj = arrUniqueParametersDataObj;
	}

	public ArrayList<ScriptJsonVarData> getArrJsonParametersDataObj() {
		return arrJsonParameterDataObj;
	}

	public void setArrJsonParametersDataObj(
			ArrayList<ScriptJsonVarData> arrJsonParameterDataObj) {
		this.arrJsonParameterDataObj = arrJsonParameterDataObj;
	}

	public void setArrUniqueRangeDataObj(ArrayList<ScriptUniqueRangeVarData> arrUniqueRangeDataObj) {
		this.arrUniqueRangeDataObj=arrUniqueRangeDataObj;
		
	}

	public ArrayList<ScriptUniqueRangeVarData> getArrUniqueRangeVarDataObj() {
		return arrUniqueRangeDataObj;
	}

	public void setArrSQLParamDataObj(ArrayList<ScriptSQLParamData> arrSQLParamDataObj) {
		this.arrSQLParamDataObj=arrSQLParamDataObj;
		
	}

	public ArrayList<ScriptSQLParamData> getArrSQLParamDataObj() {
		return arrSQLParamDataObj;
	}

	public String getDuplicateVar() {
		return duplicateVar;
	}

	public void setDuplicateVar(String duplicateVar) {
		this.duplicateVar = duplicateVar;
	}

	/**
	 * Delegates deletion of table rows to ParameterOperations, passing this instance so that it
	 * can use the in-memory file and the write-back.
	 */
	public boolean deleteParameter(ArrayList arrtableParamType,ArrayList arrtableParamName,boolean isFromTable)
	{
		ParameterOperations obj =new ParameterOperations();
		boolean result= obj.eventDeleteAllParamForCtype(arrtableParamType,arrtableParamName,isFromTable,this);
		
		return result;
	}

	public void deleteParameter(int line[])
	{
		for (int i = line.length-1; i >=0; i--)
		{
			arrAllParameterOfRegFile.remove(line[i]);
		}
		
		writeMemoryFileInRegisFile();
		
	}

	/**
	 * With isAdd, the line is appended at the end. Otherwise the line at that index is removed and
	 * str is inserted in its place, so a null str just deletes it. The file is rewritten in both
	 * cases.
	 */
	public void addParameter(String str, int line,boolean isAdd)
	{
		if(isAdd)
			line = arrAllParameterOfRegFile.size();
		else
			arrAllParameterOfRegFile.remove(line);
		
		if(str != null)
			arrAllParameterOfRegFile.add(line,str);
		
		writeMemoryFileInRegisFile();
	}

	/**
	 * Rewrites registration.spec under <asset path>scripts/<script>/ from the in-memory lines.
	 * Nothing is written unless project and subproject are single path segments and the canonical
	 * file path stays inside the scripts directory.
	 */
	public void writeMemoryFileInRegisFile()
	{
		String buffer = addArrayListDataInStringBuffer();
		String projectName = req.getProject();
		String subProjectName =   req.getSubProject();
		String scriptName = req.getScriptName();
		req.getWp().getP();
		
		// The asset path from TestAssetUtility is used as a prefix directly, so it is expected to
		// end with a separator.
		String scriptsDirPath = TestAssetUtility.getTAPath(req.getWp().getW(), req.getWp().getP(), projectName, subProjectName) + "scripts/";
		String regFilePath = scriptsDirPath + scriptName + "/registrations.spec";
		
		// scriptName is not checked by isPathSegment. The canonical-path containment check covers
		// it instead.
		if (!isPathSegment(projectName) || !isPathSegment(subProjectName)
				|| !isWithinDir(new File(scriptsDirPath), new File(regFilePath))) {
			log.error("Invalid registration file path {} ", regFilePath);
			return;
		}
		
		/* Last modified date set */
		try {
			File scriptPathModifiedDate = new File(regFilePath); 
			// Touches the script folder's modification time before writing. A failure here is only
			// logged, and the write still happens.
			scriptPathModifiedDate.getParentFile().setLastModified(new Date().getTime());
		}catch (Exception e) {
			log.error("Error while set last modified date time {} ",e);
		}
			
		FileUtils.writeControlFlowFile(regFilePath, buffer.getBytes());
	}

	/**
	 * A null name is allowed. ".", "..", and names containing '/' or '\' are rejected, so a
	 * project name cannot step out of or into other directories.
	 */
	private static boolean isPathSegment(String name)
	{
		if (name == null)
			return true;
		return !name.equals(".") && !name.equals("..") && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
	}

	/**
	 * Canonical paths resolve ".." and links. Adding the separator stops a sibling such as
	 * ".../scripts2" from passing as inside ".../scripts". An IOException counts as outside.
	 */
	private static boolean isWithinDir(File baseDir, File file)
	{
		try {
			String basePath = baseDir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			return filePath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	public void updateParameter(Object parameterData)
	{
		
	}

	/**
	 * Manual harness. It builds a request from a sample JSON string with Gson, runs getData(),
	 * which reads the registration file from the request's workspace paths, and prints the
	 * in-memory registration lines as JSON. Exceptions are printed.
	 */
	public static void main(String[] args) 
	{
		try
		{
			
			Gson gson = new Gson();
			String reqJson = "{\"operation\":9,\"project\":\"default\",\"subProject\":\"default\",\"scriptName\":\"sample_script\",\"scriptType\":\"C\",\"wp\":{\"w\":\"admin\",\"p\":\"system\"},\"parameterData\":{\"format\":\"%08lu\",\"line\":2,\"paramName\":\"flow\",\"refreshName\":\"USE\"}}";
			
			ScriptParamterReq req = gson.fromJson(reqJson, ScriptParamterReq.class);
			
			ParameterList paramList = new ParameterList(req.getOperation(),false,req);
			paramList.getData();
			
			ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
			resp.setOutput(paramList.allParamDataObjArr);
			resp.setStatus(true);
			System.out.println(gson.toJson(paramList.arrAllParameterOfRegFile));
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
