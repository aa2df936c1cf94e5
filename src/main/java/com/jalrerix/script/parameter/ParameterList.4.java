package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptDeclareVarData;
import com.jalrerix.script.parameter.dto.ScriptJsonVarData;
import com.jalrerix.script.util.CSVReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParameterList implements ParameterConstant {

	private static final Logger log = LogManager.getLogger(ParameterList.class);
	private ArrayList methodList = new ArrayList();

	ArrayList<ScriptDeclareVarData> arrDeclarePointsDataObj = new ArrayList<ScriptDeclareVarData>();
	ArrayList<ScriptJsonVarData> arrJsonParameterDataObj = new ArrayList<ScriptJsonVarData>();

	private HashMap mapVars = null;

	public ArrayList paramLinesArr;

	public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
	public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();


	private boolean scanLineForJsonVar(String line, int lineNum, boolean isForSearch, String scriptType) {
	    
		String temp = line.trim();
		
		if (!temp.startsWith("nsl_json_var")) {
		    return true;
		}
		    
		int indexForClose = line.lastIndexOf(")");
		if (indexForClose == -1 || indexForClose != (line.trim().length() - 2)) {
		   return false;
		}

		String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
	    String[] paramArr = strParam.split(",");
	    String varName = "";
	    boolean checkLB = false;
	    boolean checkRB = false;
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
		if (varName.equals(""))
		    return false;
		
		scriptJsonVarData.setIsLb(checkLB);

		if (!checkPage)
		    return false;

		scriptJsonVarData.setPageName(pageName);
		scriptJsonVarData.setVarName(varName);
		
		if (!mapVars.containsKey(varName)) {
		    mapVars.put(varName, "Search Parameter");
		}

		if (isForSearch) {
			paramLinesArr.add(line);
			arrJsonParameterDataObj.add(scriptJsonVarData);

			methodList.add(scriptJsonVarData);
		}

		return true;
	}

	private boolean scanLineForDeclareVar(String line, int lineNum, boolean isForDeclare, String scriptType) {

		String temp = line.trim();
		if (!temp.startsWith("nsl_decl_var")) {
			return true;
		}

		int indexForClose = line.lastIndexOf(")");
		if (indexForClose == -1 || indexForClose != (line.trim().length() - 2)) {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Syntax error in " + scriptType + " file." + 
					"Declare parameter is not closed at line - " + (lineNum + 1) + ", " + "Line = " + line);

			registrationsSpecErrMsg.add("Declare parameter is not closed at line - " + (lineNum + 1) + ".");
			regSpecErrorsLineList.add(lineNum);

			return false;
		}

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
			if (upperCase.trim().startsWith("RETAINPREVALUE") && upperCase.contains("=")) {  	
				String[] data = apiArg.split("=", 2);
				if (data.length == 2) {
					data[1] = data[1].substring(1, data[1].length() - 1); 
					scriptDeclareVarData.setRetainPrevValue(
							(data[1].trim().equalsIgnoreCase("yes")) ? true : false);
				}
			} else if (upperCase.trim().startsWith("DEFAULTVALUE") && upperCase.contains("=")) {
		     
				String[] data = apiArg.split("=", 2);
				if (data.length == 2) {
					data[1] = data[1].substring(1, data[1].length() - 1);
					scriptDeclareVarData.setDefaultValue(data[1]);
				}
			} else {	
				scriptDeclareVarData.setVarName(apiArg);	
			}
		}

		if (scriptDeclareVarData.getVarName() == null 
				|| scriptDeclareVarData.getVarName().equals("")) {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Missing parameter name" + " in declare parameter at line - " + (lineNum + 1) + ".");
			registrationsSpecErrMsg.add("Missing parameter name" + " in declare parameter at line - " + (lineNum + 1) + ".");
			regSpecErrorsLineList.add(lineNum);
			return false;
		}

		String varName = scriptDeclareVarData.getVarName();
		if (!mapVars.containsKey(varName)) {
			mapVars.put(varName, "Declare Parameter");
		} else {
			log.error("Error in scanLineForStaticVar is {}: ", 
					"Duplicate Parameter '" + varName + "' " + "(Declare Parameter). found at line - " + (lineNum + 1) + ".");
			registrationsSpecErrMsg.add("Duplicate Parameter '" + varName + "' " + "(Declare Parameter). found at line - " + (lineNum + 1) + ".");
			regSpecErrorsLineList.add(lineNum);
		}

		if (isForDeclare) {
            paramLinesArr.add(line);
			arrDeclarePointsDataObj.add(scriptDeclareVarData);

			methodList.add(scriptDeclareVarData);
		}

		return true;
	}

}
