package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptStaticVarData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.rptUtilsBean;

public class ParameterList  implements ParameterConstant {
	  private static final Logger log = LogManager.getLogger(ParameterList.class);	
	  
	  private ArrayList methodList = new ArrayList();
	  
	  public 	ArrayList paramLinesArr;
	  public 	ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
	  public    ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();
	  
	  ArrayList<ScriptStaticVarData> arrFileParametersDataObj = new ArrayList<ScriptStaticVarData>();	
	  
	  private HashMap mapVars	= null;
	  
	  /************************************************************************
	   * DESCRIPTION	:	Parses an nsl_static_var (File parameter) line into a
	   * 							ScriptStaticVarData object, collecting syntax errors.
	   ************************************************************************/
	  private boolean scanLineForStaticVar(String line, int lineNum, 
	                                              boolean isForStatic, String scriptType)	{
		 
		    
		    String temp = line.trim();
			
			if(!temp.startsWith("nsl_static_var"))	{
				return true;
			}
			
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
				 String strParam = line.substring(indexForOpen+1, indexForClose);
				 
				
				 String paramArr[] = strParam.split(",");
				 
				 String varName  	= "";
				 String varValue 	= "";
				 boolean checkFile	= false;
                 ScriptStaticVarData scriptStaticVarData	= new ScriptStaticVarData();
				 scriptStaticVarData.setLine(lineNum);
				 //preserve the to specification to write back.
				 scriptStaticVarData.setToSpecification(getParamToSpecificationStr(line));
				 Vector vecForSplitStr = new Vector();
				 
				 try	{
					 	String columnDelimiterArr[];
					 	boolean isVarComplete   = false;
					 	for(int i=0;i<paramArr.length;i++)	{
					 		paramArr[i] = paramArr[i].trim();
					 		String upperCaseVal = paramArr[i].toUpperCase().trim();
					 		if(upperCaseVal.startsWith("FILE") && paramArr[i].contains("="))   {
					 			String fileArr[] = paramArr[i].split("=");
							 	if(fileArr.length < 2)	{
							 		    log.error("Error in scanLineForStaticVar is :{}", "'File' name not present in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 			registrationsSpecErrMsg.add("'File' name not present in File parameter at line - "+(lineNum+1)+".");
							 			return false;
							 	}
							 	fileArr[1] = fileArr[1].trim();
							 	
							 	//set the file name to data object..
							 	scriptStaticVarData.setFileName(fileArr[1]);

							 	checkFile = true;
							 	
							 	isVarComplete = true;
					 		}else if(upperCaseVal.startsWith("MODE") && paramArr[i].contains("="))   {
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
					 			String refreshArr[] = paramArr[i].split("=");
							 	
							 	scriptStaticVarData.setDataDir(refreshArr[1]);
					 		}else if(upperCaseVal.startsWith("REFRESH") && paramArr[i].contains("="))   {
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
					 			columnDelimiterArr = paramArr[i].split("=");
					 			
					 			if(columnDelimiterArr.length > 1 &&  !columnDelimiterArr[1].trim().equals(""))
					 				{
					 				columnDelimiterArr[1] = columnDelimiterArr[1].trim();
					 				
					 				scriptStaticVarData.setColumnDelimiter(columnDelimiterArr[1]);
					 				}
							 	else{scriptStaticVarData.setColumnDelimiter(",");}
							 	isVarComplete   = true; 
					 		}else if(upperCaseVal.startsWith("HEADERLINE") && paramArr[i].contains("="))   {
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
							 				 	
							 	if(!CharsToEncodeArr[1].startsWith("\""))	 {
							 		log.error("Error in scanLineForStaticVar is :{}", "'characters to encode' (CharToEncode) value is not valid in File parameter at line - "+(lineNum+1)+", Line = "+line);
							 		registrationsSpecErrMsg.add("'characters to encode' (CharToEncode) value is not valid in File parameter at line - "+(lineNum+1)+".");
							 		regSpecErrorsLineList.add(lineNum);
							 		return false;
							 	} 
							 	 
							 	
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
							 	
							 	CharsToEncodeArr[1] = CharsToEncodeArr[1].substring(1, CharsToEncodeArr[1].length()-1);
							 	scriptStaticVarData.setCharToEncode(CharsToEncodeArr[1]);
							 	
							 	isVarComplete   = true;    
							}else if(upperCaseVal.startsWith("ENCODEMODE") && paramArr[i].contains("="))   {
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
					  			String json = paramArr[i].split("=", 2)[1];
					  			scriptStaticVarData.setConfig(json);
					  			isVarComplete   = true; 
					  		}
							else {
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
								    
								    if(!mapVars.containsKey(paramArr[i]))	{
									    mapVars.put(paramArr[i], "File Parameter");
								    } else {
									    log.error("Error in scanLineForStaticVar is :{}", "Duplicate Parameter '"+varName+"' (File Parameter). found at line - "+
												(lineNum+1)+".");
									    
									    registrationsSpecErrMsg.add("Duplicate Parameter '"+varName+"' (File Parameter). found at line - "+(lineNum+1)+".");
									    regSpecErrorsLineList.add(lineNum);
								     }
							    }
							}
					 	}
					 	
					 	
					 	
				 }catch(Exception e)	{
					 	log.error("Exception in scanLineForStaticVar is :{}", e);
					 	registrationsSpecErrMsg.add("Can not parse "+scriptType+" file.");
					 	
					 	return false;
				 }
				 
				 
				 if(varName.equals(""))	{
					 log.error("Error in scanLineForStaticVar is :{}", "Syntax error in "+scriptType+" file."+
					  		                                   "Missing parameter name in File parameter at line - "+(lineNum+1)+", Line = "+line);
				 	registrationsSpecErrMsg.add("Missing parameter name in File parameter at line - "+(lineNum+1)+".");
				 	regSpecErrorsLineList.add(lineNum);
				 	
				 	return false;
				 }
				 
				 if(!checkFile)	{
					 log.error("Error in scanLineForStaticVar is :{}", "Syntax error in "+scriptType+" file."+
					   "Missing 'File Name' (FILE) argument in File parameter at line - "+(lineNum+1)+", Line = "+line);
				 	registrationsSpecErrMsg.add("Missing 'File Name' (FILE) argument in File parameter at line - "+(lineNum+1)+".");
				 	regSpecErrorsLineList.add(lineNum);
				 	
				 	return false;
				 }
				 
				if(scriptStaticVarData.getHeaderLine()>=scriptStaticVarData.getFirstDataLine())	{
					log.error("Error in scanLineForStaticVar is :{}", "Header line cannot be equal OR more than First Data line in File parameter at line - "+(lineNum+1)+", Line = "+line);
				 	registrationsSpecErrMsg.add("Header line cannot be equal OR more than First Data line in File parameter at line - "+(lineNum+1)+".");
				 	regSpecErrorsLineList.add(lineNum);
				 	
				 	//fall back to defaults
				 	scriptStaticVarData.setHeaderLine(0);
				 	scriptStaticVarData.setFirstDataLine(1);
				}				 	
				 
				scriptStaticVarData.setVarName(varName);
				 
				if(!varValue.equals(""))	{
						
					//check valid number of values present in value list
				   	int maxVarNum = rptUtilsBean.strToArrayData(scriptStaticVarData.getVarName(),",").length;
				   	
				   	varValue = isValidVarValue(varValue, maxVarNum, lineNum);
				   	if(varValue == null)    {
				   		return false;
				   	}
				   	
				   	scriptStaticVarData.setVarValue(varValue);
				}
				 
				if(isForStatic)	{
			       paramLinesArr.add(line);
			       arrFileParametersDataObj.add(scriptStaticVarData);

       				methodList.add(scriptStaticVarData);
			     }
			}
		 
		 return true;
	 
		}

		

}
