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
import com.jalrerix.script.util.FileUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import pac1.Bean.ScriptFlowData;
import pac1.Bean.ScriptFlowUtils;

public class ParameterList implements ParameterConstant {
	private static final Logger log = LogManager.getLogger(ParameterList.class);
	public ArrayList allParamDataObjArr = new ArrayList();
	ArrayList<ScriptStaticVarData> arrFileParametersDataObj = new ArrayList<>();
	ArrayList<ScriptSearchVarData> arrSearchParamtersDataObj = new ArrayList<>();
	ArrayList<ScriptWebFindVarData> arrCheckPointsDataObj = new ArrayList<>();
	ArrayList<ScriptIndexFileVarData> arrIndexFileParamtersDataObj = new ArrayList<>();
	ArrayList<ScriptXmlVarData> arrXmlParamtersDataObj = new ArrayList<>();
	ArrayList<ScriptDeclareVarData> arrDeclarePointsDataObj = new ArrayList<>();
	ArrayList<ScriptDateTimeVarData> arrDateTimeParamtersDataObj = new ArrayList<>();
	ArrayList<ScriptRandomStringVarData> arrRandomStringPointsDataObj = new ArrayList<>();
	ArrayList<ScriptRandomNumberVarData> arrRandomNumberPointsDataObj = new ArrayList<>();
	ArrayList<ScriptUniqueNumberVarData> arrUniquParamtersDataObj = new ArrayList<>();
	ArrayList<ScriptDeclareArrayVarData> arrDeclareArrayParameterDataObj = new ArrayList<>();
	ArrayList<ScriptJsonVarData> arrJsonParameterDataObj = new ArrayList<>();
	ArrayList<ScriptUniqueRangeVarData> arrUniqueRangeDataObj = new ArrayList<>();
	ArrayList<ScriptSQLParamData> arrSQLParamDataObj = new ArrayList<>();
	private HashMap mapVars = null;
	public ScriptParamterReq req;

	// Runs every variable scanner on the line; the scanner chosen by the operation
	// gets the "true" flag and its result is returned.
	private boolean scanLine(String Line, int LineNum, int operation, String type) {
		boolean checkScan = false;
		log.debug("Line , LineNum , Operation in scanLine method are {} , {} , {} :", Line, LineNum, operation);

		if (operation == 0) {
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

		} else if (operation == 1) {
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

		} else if (operation == 11) {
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

		} else if (operation == 2) {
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

		} else if (operation == 4) {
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

		} else if (operation == 5) {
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

		} else if (operation == 6) {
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

		} else if (operation == 8) {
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

		} else if (operation == 7) {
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

		} else if (operation == 9) {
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

		} else if (operation == 12) {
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

		} else if (operation == 10) {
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

		} else if (operation == 13) {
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

		} else if (operation == -1) {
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

		} else if (operation == 3) {
			checkScan = scanLineForWebFindVar(Line, LineNum, true, type);
		}
		return checkScan;
	}

	public ArrayList getAllParamDataObjArr() {
		return allParamDataObjArr;
	}

	public void setAllParamDataObjArr(ArrayList allParamDataObjArr) {
		this.allParamDataObjArr = allParamDataObjArr;
	}

	public HashMap getMapVars() {
		return mapVars;
	}

	public String[][] getData() {
		String scriptName = req.getScriptName();
		String projName = req.getProject();
		String subProjectName = req.getSubProject();
		req.getWp().getP();
		req.getWp().getW();
		StringBuffer errMsg = new StringBuffer();
		ScriptFlowUtils flowUtils = new ScriptFlowUtils(FileUtils.getPathStr(req.getWp().getW(), req.getWp().getP()),
				projName, subProjectName, scriptName, errMsg);
		ScriptFlowData flowData = flowUtils.getScriptFlowData();
		StringBuffer regisFileDataBuffer = new StringBuffer();
		flowData.setRegistrationsSpecFile(regisFileDataBuffer.append(ScriptFlowUtils.getContents(flowUtils.getFilePath())));
		ArrayList tempArr = new ArrayList();
		String regisFileData = ScriptFlowUtils.getContents(flowUtils.getFilePath());
		Collections.addAll(tempArr, regisFileData.split("\n"));
		setArrAllParameterOfRegFile(tempArr);
		String type = flowUtils.getScriptType();
		setType(type);

		if (type.equals("C") || type.equals("JAVA") || type.equals("JS")) {
			return getData(flowData.getRegistrationsSpecFile().toString(), true, false);
		}

		else
			return null;
	}

	public void setObjArrInArray() {
		allParamDataObjArr.add(arrFileParametersDataObj);
		allParamDataObjArr.add(arrSearchParamtersDataObj);
		allParamDataObjArr.add(arrDeclarePointsDataObj);
		allParamDataObjArr.add(arrCheckPointsDataObj);
		allParamDataObjArr.add(arrXmlParamtersDataObj);
		allParamDataObjArr.add(arrIndexFileParamtersDataObj);
		allParamDataObjArr.add(arrDateTimeParamtersDataObj);
		allParamDataObjArr.add(arrRandomNumberPointsDataObj);
		allParamDataObjArr.add(arrRandomStringPointsDataObj);
		allParamDataObjArr.add(arrUniquParamtersDataObj);
		allParamDataObjArr.add(arrDeclareArrayParameterDataObj);
		allParamDataObjArr.add(arrJsonParameterDataObj);
		allParamDataObjArr.add(arrUniqueRangeDataObj);
		allParamDataObjArr.add(arrSQLParamDataObj);
	}

	public String[][] getData(String buffer, boolean forCType, boolean isForDescription) {
		return getData(buffer, forCType, isForDescription, null);
	}

}
