package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptIndexFileVarData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.rptUtilsBean;

public class ParameterList implements ParameterConstant {

	private static final Logger log = LogManager.getLogger(ParameterList.class);

	private ArrayList methodList = new ArrayList();

	ArrayList<ScriptIndexFileVarData> arrIndexFileParamtersDataObj = new ArrayList<ScriptIndexFileVarData>();

	private HashMap mapVars = null;

	public ArrayList paramLinesArr;

	public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
	public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();

	private boolean scanLineForIndexVar(String line, int lineNum,boolean isForIndex, String scriptType) {
		String temp;
		String[] paramArr, fileArr, refreshArr, indexvarArr, firstdatalineArr, headerlineArr, varValueArr, columnDelimiterArr, CharsToEncodeArr, encodeArr, encodeSpaceByArr;
		String varName, strParam, upperCaseVal, varValue;
		int indexForClose;
		boolean checkFile, checkIndexVar, checkFirstDataLine, checkCoulmnDelimiter, checkHeaderLine;
		Vector vecForSplitStr = new Vector();
		ScriptIndexFileVarData scriptIndexFileVarData = null;
		
		temp = line.trim();
		if (temp.startsWith("nsl_index_file_var"))
		{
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
			paramArr = strParam.split(",");
			varName = "";
			varValue = "";
			checkFile = false;
			checkIndexVar = false;
			checkFirstDataLine = false;
			checkCoulmnDelimiter = false;
			checkHeaderLine = false;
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
						refreshArr = paramArr[i].split("=");
						scriptIndexFileVarData.setDataDir(refreshArr[1]);
						
					}
					else if (upperCaseVal.startsWith("INDEXVAR") && paramArr[i].contains("="))
					{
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
						headerlineArr = paramArr[i].split("=");
						if(headerlineArr.length < 2){
							log.error("Error in scanLineForIndexVar is : {}","'Header Line' value not present in index file parameter at line :{}", (lineNum + 1));
							registrationsSpecErrMsg.add("'Header Line' not present in Index File parameter at line - "+ (lineNum + 1) + ".");
							regSpecErrorsLineList.add(lineNum);
							return false;
						}
						headerlineArr[1] = headerlineArr[1].trim();
						scriptIndexFileVarData.setHeaderLine(Integer.parseInt(headerlineArr[1]));
						checkHeaderLine = true;
						isVarComplete = true;						
								
					}else if (upperCaseVal.startsWith("ENCODESPACEBY") && paramArr[i].contains("="))
					{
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
				if (scriptIndexFileVarData.getHeaderLine() >= scriptIndexFileVarData.getFirstDataLine()) {
					log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType + " file.Header line cannot be equal OR more than first data line in Index File Parameter at line - "+ (lineNum + 1) + ", so setting it to default value.");
					registrationsSpecErrMsg.add("Header line cannot be equal OR more than First Data line in Index File parameter at line - "+ (lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);
					scriptIndexFileVarData.setHeaderLine(0);
					scriptIndexFileVarData.setFirstDataLine(1);
				}				
				
				if(!checkIndexVar){
					log.error("Error in scanLineForIndexVar is : {}","Syntax error in " + scriptType+ " file.Missing 'Index variable' (IndexVar) argument in Index File parameter at line - "+ (lineNum + 1));
					registrationsSpecErrMsg.add("Missing 'Index variable' (IndexVar) argument in Index File parameter at line - "+ (lineNum + 1) + ".");
					regSpecErrorsLineList.add(lineNum);
					return false;
				}

			} catch (Exception e) {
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
				int maxVarNum = rptUtilsBean.strToArrayData(scriptIndexFileVarData
						.getVarName(), ",").length;

				if ((varValue = isValidVarValue(varValue, maxVarNum, lineNum))==null)
				{

					return (false);
				}
				scriptIndexFileVarData.setVarValue(varValue);

			}
			if(isForIndex){
				paramLinesArr.add(line);
				arrIndexFileParamtersDataObj.add(scriptIndexFileVarData);
				methodList.add(scriptIndexFileVarData);
			}
		}

		return true;
	}

}
