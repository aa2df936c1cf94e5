package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptXmlVarData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParameterList implements ParameterConstant {
	private static final Logger log = LogManager.getLogger(ParameterList.class);
	//common member for parameters	
	private ArrayList methodList = new ArrayList();
	private HashMap mapVars = null;
	/*array list to have all the xml var lines*/
	public ArrayList paramLinesArr;
	
	//member for xml var parameters
	/*array of all xml var parameters * */ 
	ArrayList<ScriptXmlVarData> arrXmlParamtersDataObj = new ArrayList();
	
	//common for xml var parameters and other params	
	public ArrayList<String> registrationsSpecErrMsg = new ArrayList();
	public ArrayList<Integer> regSpecErrorsLineList = new ArrayList();
	
	//xmlvar parameter parsing methods
	/*method to scan a line to check nsl_xml_var method and if exist then add it to array*/
	private boolean scanLineForXmlVar(String line, int lineNum, boolean isForXML, String scriptType){
		String temp = line.trim();
		if(!temp.startsWith("nsl_xml_var"))//if line is not start with nsl_xml_var then return true
			return true;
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
					if (whereArr.length > 3) {
						for (int j = 3; j < whereArr.length; j++) {
							whereArr[2] = whereArr[2] + "=" + whereArr[j];
						}
					}
					if (!whereArr[2].startsWith("\"")) {
						log.error("Error in scanLineForXmlVar :{} ", "can not get WHERE value, not start with whereArr[2] = "
								+ whereArr[2] );
						registrationsSpecErrMsg.add("'Node selection creteria' (WHERE) value is not valid in XML parameter at line - " + (lineNum+1) + ".");
						regSpecErrorsLineList.add(lineNum);
						return false;
					}
					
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
					String whereStr = whereArr[2].substring(1,whereArr[2].length() - 1);
					whereData.setValue(whereStr);				
					scriptXmlVarData.getVecWhere().add(whereData);
					scriptXmlVarData.setCheckWhere(true);
					checkWhereData = true;
					isVarComplete = true;
				}else if(paramArr[i].startsWith("ORD") && paramArr[i].contains("=")){//start with ORD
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
					if (CharsToEncodeArr[1].startsWith("\"") == false ) {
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
					if(!mapVars.containsKey(varName)){
						mapVars.put(varName,"XML Parameter");
					}
					scriptXmlVarData.setVarName(varName);	
				}
			}// end of for loop
			if (!temp.contains("RedirectionDepth")) {
				scriptXmlVarData.setRedirectionDepth("");
			}
		}catch (Exception e) {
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
		if(!checkPage){
			scriptXmlVarData.setPageName("*");
		} else {
			scriptXmlVarData.setPageName(pageName);
		}
		if(!checkWhereData ){
			scriptXmlVarData.setCheckWhere(false);							
		}
		
		if(isForXML){
			paramLinesArr.add(line);
			arrXmlParamtersDataObj.add(scriptXmlVarData);
			methodList.add(scriptXmlVarData);  // Add XML var object to method list
		}
		
		return true;
	}
	
}
