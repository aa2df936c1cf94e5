package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptRandomNumberVarData;
import com.jalrerix.script.parameter.dto.ScriptUniqueNumberVarData;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ParameterList implements ParameterConstant {

    private static final Logger log = LogManager.getLogger(ParameterList.class);
    private boolean isForDescription;
    private ArrayList methodList = new ArrayList();
    ArrayList<ScriptRandomNumberVarData> arrRandomNumberPointsDataObj = new ArrayList<ScriptRandomNumberVarData>();
    ArrayList<ScriptUniqueNumberVarData> arrUniquParamtersDataObj = new ArrayList<ScriptUniqueNumberVarData>();
    private HashMap mapVars = null;
    public ArrayList paramLinesArr;
    public ArrayList<String> registrationsSpecErrMsg = new ArrayList<String>();
    public ArrayList<Integer> regSpecErrorsLineList = new ArrayList<Integer>();


    private boolean scanLineForRandomNumberVar(String line, int lineNum,
                                               boolean isForRandomNumber, String scriptType) {

        String temp = line.trim();
        if (temp.startsWith("nsl_random_number_var")) {
            int i = 0;
            int indexForClose = line.lastIndexOf(")");
            if (indexForClose == -1 || indexForClose != (line.trim().length() - 2)) {
                log.error("Error in scanLineForRandomNumberVar is : {} ", ("Syntax error in " + scriptType + " file." + "Random Number parameter is not closed at line - " + (lineNum + 1) + ", Line = " + line));
                registrationsSpecErrMsg.add("Random Number parameter is not closed at line - " + (lineNum + 1) + ".");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }

            String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
            String paramArr[] = strParam.split(",");

            String paramName = "";
            int minValue = 0;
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
                e.printStackTrace();
                log.error("Exception in scanLineForRandomNumberVar is : {} ", e);
                registrationsSpecErrMsg.add("Can not parse " + scriptType + " file.");
                regSpecErrorsLineList.add(lineNum);
                return false;
            }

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
            if (isForRandomNumber) {
                paramLinesArr.add(line);
                arrRandomNumberPointsDataObj.add(scriptRandomNumberVarData);
                methodList.add(scriptRandomNumberVarData);
            }
        }
        return true;
    }

    private boolean scanLineForUniqueNumberVar(String line, int lineNum, boolean isForUniqueNumber, String scriptType) {
        String temp = line.trim();
        boolean checkRefresh = false;
        if (temp.startsWith("nsl_unique_number_var")) {
            int i = 0;
            int indexForClose = line.lastIndexOf(")");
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
                log.error("Exception in parsing capture file in scanLineForUniqueNumberVar : {} ", e);
                registrationsSpecErrMsg.add("Can not parse " + scriptType + "file.");
                return false;
            }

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
            if (isForUniqueNumber) {
                paramLinesArr.add(line);
                arrUniquParamtersDataObj.add(scriptUniqueNumberVarData);
                methodList.add(scriptUniqueNumberVarData);
            }
        }
        return true;
    }

}
