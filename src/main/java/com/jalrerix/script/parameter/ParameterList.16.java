package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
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
import com.jalrerix.script.util.FileUtils;
import com.jalrerix.script.util.StringUtils;
import com.google.gson.Gson;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.TestAssetUtility;

public class ParameterList implements ParameterConstant{
	private static final Logger log = LogManager.getLogger(ParameterList.class);
	
	ArrayList arrAllParameterOfRegFile = new ArrayList();
	
	ArrayList arrAllParameterOfScriptCaptureFile = new ArrayList();

	private ArrayList methodList = new ArrayList();
	private String[] lines = null;

	private String type = null;

	private int startLine;

	private int endLine;

	private String duplicateVar = null;

	public ArrayList allParamDataObjArr = new ArrayList();
	
	public ScriptParamterReq req;
	
	public String getWhereStrForXmlToGui(Vector vecWhereData) {
		
		String str = "NA";
		
		for (int i = 0; i < vecWhereData.size(); i++) {
			
			ScriptXmlVarData.WhereData whereData = (ScriptXmlVarData.WhereData) vecWhereData.get(i);
			
			if(whereData.getIsNode()) {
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
				}else if (tmpObj instanceof ScriptWebFindVarData) {
					ScriptWebFindVarData data = (ScriptWebFindVarData) tmpObj;
				}
			}
		}
		
		return false;
	}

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

		Pattern tempPattern = Pattern.compile("^[a-zA-Z0-9-]*$");
		Matcher m = tempPattern.matcher(charSet);
		boolean matchFound = m.matches();

		if (!matchFound) {
			return -1;
		}

		boolean isValidRange;
		int index = 0;
		int toIndex = 0;

		while (true) {

			index = charSet.indexOf("-", toIndex);

			if (index == -1) {
				return 0;
			}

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

	public int getEndLine() {
		return endLine - 1;
	}

	public void setLinesArr(String[] arr) {
		lines = arr;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList paramLinesArr;

	public ArrayList getParamLinesArr() {
		return paramLinesArr;
	}

	public void setParamLinesArr(ArrayList paramLinesArr) {
		this.paramLinesArr = paramLinesArr;
	}

	ArrayList<ScriptStaticVarData> arrFileParametersDataObj = new ArrayList<ScriptStaticVarData>();

	ArrayList<ScriptSearchVarData> arrSearchParamtersDataObj = new ArrayList<ScriptSearchVarData>();

	ArrayList<ScriptWebFindVarData> arrCheckPointsDataObj = new ArrayList<ScriptWebFindVarData>();

	ArrayList<ScriptIndexFileVarData> arrIndexFileParamtersDataObj = new ArrayList<ScriptIndexFileVarData>();

	ArrayList<ScriptXmlVarData> arrXmlParamtersDataObj = new ArrayList<ScriptXmlVarData>();

	ArrayList<ScriptDeclareVarData> arrDeclarePointsDataObj = new ArrayList<ScriptDeclareVarData>();

	ArrayList<ScriptDateTimeVarData> arrDateTimeParamtersDataObj = new ArrayList<ScriptDateTimeVarData>();

	ArrayList<ScriptRandomStringVarData> arrRandomStringPointsDataObj = new ArrayList<ScriptRandomStringVarData>();

	ArrayList<ScriptRandomNumberVarData> arrRandomNumberPointsDataObj = new ArrayList<ScriptRandomNumberVarData>();

	ArrayList<ScriptUniqueNumberVarData> arrUniquParamtersDataObj = new ArrayList<ScriptUniqueNumberVarData>();

	ArrayList<ScriptDeclareArrayVarData> arrDeclareArrayParameterDataObj = new ArrayList<ScriptDeclareArrayVarData>();
	
	ArrayList<ScriptJsonVarData> arrJsonParameterDataObj = new ArrayList<ScriptJsonVarData>();
	
	ArrayList<ScriptUniqueRangeVarData> arrUniqueRangeDataObj = new ArrayList<ScriptUniqueRangeVarData>();
	
	ArrayList<ScriptSQLParamData> arrSQLParamDataObj = new ArrayList<ScriptSQLParamData>();
	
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

	public ArrayList<ScriptSearchVarData> getArrSearchParamtersDataObj() {
		return arrSearchParamtersDataObj;
	}

	public void setArrSearchParamtersDataObj(
			ArrayList<ScriptSearchVarData> arrSearchParamtersDataObj) {
		this.arrSearchParamtersDataObj = arrSearchParamtersDataObj;
	}

	public ArrayList<ScriptIndexFileVarData> getArrIndexFileParamtersDataObj() {
		return arrIndexFileParamtersDataObj;
	}

	public ArrayList<ScriptWebFindVarData> getArrCheckPointsDataObj() {
		return arrCheckPointsDataObj;
	}

	public void setArrCheckPointsDataObj(
			ArrayList<ScriptWebFindVarData> arrCheckPointsDataObj) {
		this.arrCheckPointsDataObj = arrCheckPointsDataObj;
	}

	public void setArrIndexFileParamtersDataObj(
			ArrayList<ScriptIndexFileVarData> arrIndexFileParamtersDataObj) {
		this.arrIndexFileParamtersDataObj = arrIndexFileParamtersDataObj;
	}

	public ArrayList<ScriptXmlVarData> getArrXmlParamtersDataObj() {
		return arrXmlParamtersDataObj;
	}

	public void setArrXmlParamtersDataObj(
			ArrayList<ScriptXmlVarData> arrXmlParamtersDataObj) {
		this.arrXmlParamtersDataObj = arrXmlParamtersDataObj;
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
	
	public ArrayList<ScriptDateTimeVarData> getArrDateTimeParamtersDataObj() {
		return arrDateTimeParamtersDataObj;
	}

	public void setArrDateTimeParamtersDataObj(
			ArrayList<ScriptDateTimeVarData> arrDateTimeParamtersDataObj) {
		this.arrDateTimeParamtersDataObj = arrDateTimeParamtersDataObj;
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

	public ArrayList<ScriptUniqueNumberVarData> getArrUniquParamtersDataObj() {
		return arrUniquParamtersDataObj;
	}

	public void setArrUniquParamtersDataObj(
			ArrayList<ScriptUniqueNumberVarData> arrUniquParamtersDataObj) {
		this.arrUniquParamtersDataObj = arrUniquParamtersDataObj;
	}

	public ArrayList<ScriptJsonVarData> getArrJsonParamtersDataObj() {
		return arrJsonParameterDataObj;
	}

	public void setArrJsonParamtersDataObj(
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
	
	public void writeMemoryFileInRegisFile()
	{
		String buffer = addArrayListDataInStringBuffer();
		String projectName = req.getProject();
		String subProjectName =   req.getSubProject();
		String scriptName = req.getScriptName();
		req.getWp().getP();
		
		String scriptsDirPath = TestAssetUtility.getTAPath(req.getWp().getW(), req.getWp().getP(), projectName, subProjectName) + "scripts/";
		String regFilePath = scriptsDirPath + scriptName + "/registrations.spec";
		
		if (!isPathSegment(projectName) || !isPathSegment(subProjectName)
				|| !isWithinDir(new File(scriptsDirPath), new File(regFilePath))) {
			log.error("Invalid registration file path {} ", regFilePath);
			return;
		}
		
		/* Last modified date set */
		try {
			File scriptPathModifiedDate = new File(regFilePath); 
			scriptPathModifiedDate.getParentFile().setLastModified(new Date().getTime());
		}catch (Exception e) {
			log.error("Error while set last modified date time {} ",e);
		}
			
		FileUtils.writeControlFlowFile(regFilePath, buffer.getBytes());
	}
	
	private static boolean isPathSegment(String name)
	{
		if (name == null)
			return true;
		return !name.equals(".") && !name.equals("..") && name.indexOf('/') < 0 && name.indexOf('\\') < 0;
	}
	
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
