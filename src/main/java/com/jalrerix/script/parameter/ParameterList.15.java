package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptDateTimeVarData;
import com.jalrerix.script.parameter.dto.ScriptDeclareArrayVarData;
import com.jalrerix.script.parameter.dto.ScriptDeclareVarData;
import com.jalrerix.script.parameter.dto.ScriptIndexFileVarData;
import com.jalrerix.script.parameter.dto.ScriptRandomNumberVarData;
import com.jalrerix.script.parameter.dto.ScriptRandomStringVarData;
import com.jalrerix.script.parameter.dto.ScriptSQLParamData;
import com.jalrerix.script.parameter.dto.ScriptSearchVarData;
import com.jalrerix.script.parameter.dto.ScriptStaticVarData;
import com.jalrerix.script.parameter.dto.ScriptUniqueNumberVarData;
import com.jalrerix.script.parameter.dto.ScriptUniqueRangeVarData;
import com.jalrerix.script.parameter.dto.ScriptWebFindVarData;
import com.jalrerix.script.parameter.dto.ScriptXmlVarData;
import com.jalrerix.script.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import pac1.Bean.rptUtilsBean;

public class ParameterList implements ParameterConstant {

    private boolean isForDescription;
    private ArrayList methodList = new ArrayList();
    private HashMap mapVars = null;
    private int operation;
    private String[] lines = null;
    private int startLine;
    private int endLine;

    public ArrayList paramLinesArr;

    public String[][] getData(String buffer, boolean forCType,
            boolean isForDescription, String paramFile) {

        paramLinesArr = new ArrayList();
        mapVars = new HashMap();

        lines = buffer.split("\n");

        int length = lines.length;
        int index = 0;
        boolean checkScan = false;
        if (isForDescription == false) {
            setObjArrInArray();
        }
        if (forCType == true) {
            this.isForDescription = isForDescription;
            for (index = 0; index < length; index++) {

                //Do not scan comment lines and empty lines
                if ((!lines[index].startsWith("//")) && (!lines[index].equals(""))) {

                    if ((lines[index].length() != 1) && (!lines[index].equals(""))) {

                        checkScan = scanLine(lines[index], index, operation,
                                (paramFile == null) ? "registrations.spec" : paramFile);

                    }//if lines[index].length() != 1
                }//if //
            }//for
            String[][] tmpArr = new String[1][1];
            tmpArr[0][0] = "success";
            return tmpArr;
        }//if forCType

        boolean checkStart = false;
        boolean checkEnd = false;

        for (index = 0; index < length; index++) {

            if (lines[index].startsWith("//Define")) {
                startLine = index;
                checkStart = true;
            } else if (checkStart) {

                if (!lines[index].equals("")) {
                    try {
                        scanLine(lines[index], index, operation, "script.capture");
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }//catch
                }

                if (lines[index].startsWith("//End")) {
                    endLine = index;
                    checkEnd = true;
                    break;
                }//if
            }//else
        }//for

        if (checkEnd && checkStart) {
            if (operation == 5) {
                if (getMapVars().keySet().size() <= 0) {
                    return null;
                }//if
            }//if
            if (operation == 0) {
                return createStaticVarData();
            }//if
            if (operation == 1) {
                return createSearchVarData();
            }//if
            if (operation == 2) {
                return createDeclareVarData();
            }//if
            if (operation == 3) {
                return createWebFindVarData();
            }//if
            if (operation == 4) {
                return createXmlVarData();
            }//if
            if (operation == 5) {
                return createIndexFileVarData();
            }//if
            if (operation == 6) {
                return createDateTimeVarData();
            }//if
            if (operation == 8) {
                return createRandomStringVarData();
            }//if
            if (operation == 7) {
                return createRandomNumberVarData();
            }//if
            if (operation == 9) {
                return createUniqueNumberVarData();
            }//if
            if (operation == 10) {
                return createDeclareArrayVarData();
            }//if
            if (operation == 12) {
                return createUniqueRangeVarData();
            }//if
            if (operation == 13) {
                return createSQLParamData();
            }//if
        }//if
        else {
            return null;
        }//else

        return null;
    }

    private String[][] createStaticVarData() {
        String[][] data = new String[methodList.size()][7];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptStaticVarData scriptStaticVarData = (ScriptStaticVarData) methodList.get(i);
            data[i][0] = getVarWithVarValue(scriptStaticVarData.getVarName(), scriptStaticVarData.getVarValue());
            data[i][1] = scriptStaticVarData.getFileName();
            data[i][2] = getModeStrToGui(scriptStaticVarData.getModeName());
            data[i][3] = getRefreshStrToGui(scriptStaticVarData.getRefreshName());

            data[i][4] = scriptStaticVarData.getHeaderLine() + "";
            data[i][5] = scriptStaticVarData.getFirstDataLine() + "";
            data[i][6] = scriptStaticVarData.getColumnDelimiter();
        }
        return data;

    }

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

            if (pageName.equals("*")) {

                data[i][3] = "All Pages";
            } else {
                data[i][3] = pageName;
            }

            //get ORDNAME
            String ordValue = scriptSearchVarData.getORDName();
            if (ordValue.equals("ALL")) {
                ordValue = "All occurrences";
            } else if (ordValue.equals("ANY")) {
                ordValue = "Any one occurrence";
            } else if (ordValue.equals("ANY_NONEMPTY")) {
                ordValue = "ANY NONEMPTY occurrence";
            }
            data[i][4] = ordValue;

            int saveOffSet = scriptSearchVarData.getSaveoffSet();
            if (saveOffSet == -1) {
                data[i][5] = "NA";
            } else {
                data[i][5] = saveOffSet + "";
            }

            data[i][6] = scriptSearchVarData.getSaveLength() == -1 ? "NA" : scriptSearchVarData.getSaveLength() + "";

            String strValue = getStrValueOfConvert((scriptSearchVarData.getConvertValue()));
                data[i][7] = strValue;

            data[i][8] = scriptSearchVarData.getRedirectionDepth();

            int actionOnNotFound		= scriptSearchVarData.getActionOnNotFound();
            String strActionOnNotFound	= getStrValueOfActionOnNotFound(actionOnNotFound);
            data[i][9] = strActionOnNotFound;

            
            if (scriptSearchVarData.getSearchIn() == 3){
            data[i][10] = "Variable("+scriptSearchVarData.getVariableNameForSearchIn()+")";
            }else if (scriptSearchVarData.getSearchIn() == 1){
             data[i][10] = "Header";
        }else if (scriptSearchVarData.getSearchIn() == 2){
             data[i][10] = "All";
        }else{
             data[i][10] = "Body";
        }
            
             {
            String tmp = scriptSearchVarData.getVariableRetainPreValue();
            if(tmp.equals("\"YES\"")) {
                    
            data[i][11] = "YES";
            }else{
            data[i][11] ="NO";
        }}
        }
        
	return data;
    }

    private String[][] createDeclareVarData() {
        String[][] data = new String[methodList.size()][1];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptDeclareVarData scriptDeclareVarData = (ScriptDeclareVarData) methodList.get(i);

            data[i][0] = scriptDeclareVarData.getVarName();
        }
        return data;
    }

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

            if (isTextMatch == true) {
                col0Str = "Specific Text";
                col1Str = StringUtils.unEscapeQuotes(tempData.getMatchTextValue());
                col2Str = "";
            } else if (isCompareFile == true) {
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
            data[i][3] = getValueStrForXml(scriptXmlVarData.getValue());

            //Where Container
            String whereData = "NA";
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

            data[i][7] = scriptXmlVarData.getRedirectionDepth();

            int actionOnNotFound		= scriptXmlVarData.getActionOnNotFound();
            String strActionOnNotFound	= getStrValueOfActionOnNotFound(actionOnNotFound);
            data[i][8] = strActionOnNotFound;
            
        }
        return data;
    }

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

    private String[][] createDateTimeVarData() {
        String prior = "(Prior to date)";
        String[][] data = new String[methodList.size()][6];
        for (int i = 0; i < methodList.size(); i++) {
            ScriptDateTimeVarData scriptDateTimeVarData = (ScriptDateTimeVarData) methodList.get(i);
            data[i][0] = scriptDateTimeVarData.getParamName();
            data[i][1] = StringUtils.unEscapeStr(scriptDateTimeVarData.getFormatName());
            data[i][2] = scriptDateTimeVarData.getDayType();

            String[] strData = rptUtilsBean.strToArrayData(scriptDateTimeVarData.getOffsetName() + " ", ".");
            String days = strData[0];
            String[] dataTime = strData[1].split(":");
            String dataH = dataTime[0];
            String dataM = dataTime[1];
            String dataS = dataTime[2];
            dataH = StringUtils.getTwoDigitFmt(dataH);
            dataM = StringUtils.getTwoDigitFmt(dataM);
            dataS = StringUtils.getTwoDigitFmt(dataS);
            if (scriptDateTimeVarData.getIsPrior() == true) {
                data[i][3] = days + " days and " + dataH + ":" + dataM + ":" + dataS + "(HH:MM:SS)" + prior;
            } else {
                data[i][3] = days + " days and " + dataH + ":" + dataM + ":" + dataS + "(HH:MM:SS)";
            }



            data[i][4] = getRefreshStrToGui(scriptDateTimeVarData.getRefreshName());
            data[i][5] = scriptDateTimeVarData.getIsUnique();
        }
        return data;
    }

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

    public String getSaveUseOnceOptionStrToFile(String value) {


        if (value.equals("Every")) {
            value = "EVERY_USE";
        }

        return value;
    }

    public String getSaveUseOnceOptionStrToGui(String value) {
        if (value.equals("EVERY_USE")) {
            value = "Every";
        }
        return value;
    }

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

    public String getValueStrForXml(String value) {
        if (value.equals("")) {
            value = "Node Value";
        } else {
            value = "Attribute '" + value + "' value";
        }

        return value;


    }
}//class
