package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptSearchVarData;
import com.jalrerix.script.util.CSVReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParameterList implements ParameterConstant{

	private static final Logger log = LogManager.getLogger(ParameterList.class);

	private ArrayList methodList = new ArrayList();

	ArrayList<ScriptSearchVarData> arrSearchParamtersDataObj = new ArrayList<ScriptSearchVarData>();

	private HashMap mapVars = null;

	public ArrayList paramLinesArr;

	public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
	
	public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();

	/*
	 * Parses one nsl_search_var line: checks each argument, stores the valid values in a
	 * ScriptSearchVarData object, and records any error messages and line numbers.
	 */
	private boolean scanLineForSearchVar(String line, int lineNum, boolean isForSearch , String scriptType) {

		String temp = line.trim();
		if (temp.startsWith("nsl_search_var")) {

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

			scriptSearchVarData.setToSpecification(getParamToSpecificationStr(line));

			String pageName = "";			// holds the page name.

			try {
				boolean isVarComplete = false;
				Vector vecForSplitStr = new Vector();

				for (int i = 0; i < paramArr.length; i++) {
					String trimmedParamStr = paramArr[i].trim();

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
						String LBArr [] = paramArr[i].split("=", 2);
						String LBArrBinRE []=LBArr[0].split("/");

						if(LBArrBinRE.length==3){
							log.error("Error in scanLineForSearchVar method is {}: ","LB/BINARY/RE\r\n" +
									"String\"");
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

							scriptSearchVarData.setInputModeOptionForLB(0);
							scriptSearchVarData.setInputModeOptionForRB(0);

							if(LBArr.length<2){
								log.error("LB not present\r\n" +
										"in search parameter at line- "+(lineNum+1));
								registrationsSpecErrMsg.add("'Left boundary' (LB) not present in search parameter at line - "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}

							if (!LBArr[1].startsWith("\"")) {
								log.error("Error in scanLineForSearchVar method is {}: ","can not get TEXT value");
								registrationsSpecErrMsg.add("'Left boundary' (LB) value is not valid in search parameter at line- "+(lineNum+1)+".");
								regSpecErrorsLineList.add(lineNum);
								return false;
							}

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
						LBArr[1]=LBArr[1].substring(1,LBArr[1].length()-1);
						scriptSearchVarData.setLBName(LBArr[1]);
						checkLB = true;
						isVarComplete = true;

					} else if(trimmedParamStr.startsWith("RB") && paramArr [i].contains("=")){
						String RBArr [] = paramArr[i].split("=", 2);
						if(RBArr.length<2){
							log.error("RB not present\r\n" +
									"in search parameter at line");
							registrationsSpecErrMsg.add("'Right boundary' (RB) not present in search parameter at line - "+(lineNum+1)+".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						RBArr[1]=RBArr[1].trim();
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
						RBArr[1] = RBArr[1].substring(1, RBArr[1].length()
								- 1);
						scriptSearchVarData.setRBName(RBArr[1]);
						checkRB = true;
						isVarComplete = true;

					} else if(trimmedParamStr.toUpperCase().startsWith("RETAINPREVALUE") && paramArr[i].contains("=")){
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
							checkLB = true;
							checkRB = true;

						}

					} else if(trimmedParamStr.startsWith("GROUP") && paramArr[i].contains("=")){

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
				log.error("Exception in scanLineForSearchVar method while parsing capture file is {}:",e);
				registrationsSpecErrMsg.add("Can not parse "+scriptType+" file.");
				return false;
			}

			if (varName.equals("")) {
				log.error("Error in scanLineForSearchVar method is {}: ","Syntax error in "+scriptType+" file.Missing parameter name in search parameter at line {}: " + (lineNum + 1)
						+ ", Line = " + line);
				registrationsSpecErrMsg.add("Missing parameter name in search parameter at line - "+(lineNum+1)+".");
				regSpecErrorsLineList.add(lineNum);
				return false;
			}
			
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

			if (!mapVars.containsKey(varName)) {
				mapVars.put(varName, "Search Parameter");
			} else {
				log.error("Error in scanLineForSearchVar method is {}: ","Duplicate Parameter '" + varName
						+ "' (Search Parameter). found at line - \"" + (lineNum + 1));
				registrationsSpecErrMsg.add("Duplicate Parameter '\""+varName+"\"' (Search Parameter). found at line - "+(lineNum+1)+".");
				regSpecErrorsLineList.add(lineNum);
			}

			if(isForSearch){
				paramLinesArr.add(line);
				arrSearchParamtersDataObj.add(scriptSearchVarData);

				// adding scriptSearchVarData to method list
				methodList.add(scriptSearchVarData);
			}
			
		}
		return true;
	}
}
