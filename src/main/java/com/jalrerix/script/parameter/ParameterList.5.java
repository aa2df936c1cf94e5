package com.jalrerix.script.parameter;

import com.jalrerix.script.constants.ParameterConstant;
import com.jalrerix.script.parameter.dto.ScriptWebFindVarData;
import java.util.ArrayList;
import java.util.Vector;

public class ParameterList implements ParameterConstant {

    public ArrayList paramLinesArr;

    ArrayList<ScriptWebFindVarData> arrCheckPointsDataObj = new ArrayList<ScriptWebFindVarData>();
    private ArrayList methodList = new ArrayList();

    private boolean scanLineForWebFindVar(String line, int lineNum, boolean isForWebFind, String scriptType) {
        String temp = line.trim();
        if (temp.startsWith("nsl_web_find")) {
            int indexForClose = line.lastIndexOf(")");

            if ((indexForClose == -1) || (indexForClose != (line.trim().length() - 2))) {
                return false;
            }
            String strParam = line.substring(line.indexOf("(") + 1, indexForClose);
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
                        if (checkPrefix == true || checkSuffix) {
                            return false;
                        }
                        String[] otherArgs = {"PAGE", "FAIL", "ID", "SaveCount", "ActionOnFail", "TextPfx", "TextSfx"};
                        String msg = "'Match Text' (TEXT) value is not valid in checkpoint parameter";
                        String txtTokenName = paramArr[i].split("=")[0];
                        String textStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (textStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setSearch_Type(0);
                        scriptWebFindVarData.setMatchTextValue(textStr);
                        txtTokenName = txtTokenName.trim();
                        //Here "TEXT" token name will always be 4 length, so passing 4 as lengthOfTkn
                        if (setRegulerExpAndIgnoreCase(scriptWebFindVarData, txtTokenName, msg, 4, i) == false) {
                            return false;
                        }
                        checkMatchText = true;
                        scriptWebFindVarData.setIsTextMatch(true);
                    } else if (paramArr[i].startsWith("CompareFile") && paramArr[i].contains("=")) {
                        // Here, compareFile can have multiple file values
                        // e.g CompareFile="file1,file2,file3", so passing last argument as boolean.
                        paramArr[i] = paramArr[i].trim();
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
                        String[] otherArgs = {"PAGE", "FAIL", "TextSfx", "ID", "SaveCount", "ActionOnFail", "TEXT", "TextSfx"};
                        String msg = "'Match Text'(Prefix) value is not valid in checkpoint parameter";
                        String txtPrefixStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (txtPrefixStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setPrefixValue(txtPrefixStr);
                        String txtPrefixTknName = paramArr[i].split("=")[0];
                        if (setRegulerExpAndIgnoreCase(scriptWebFindVarData, txtPrefixTknName, msg, 7, i) == false) {
                            return false;
                        }
                        checkPrefix = true;
                        scriptWebFindVarData.setIsTextMatch(false);
                    } else if (paramArr[i].toUpperCase().startsWith("TEXTSFX") && paramArr[i].contains("=")) {
                        // this is to make sure that both TEXT and TEXTSFX is not given simultaneously
                        if (checkMatchText) {
                            return false;
                        }
                        String[] otherArgs = {"PAGE", "FAIL", "TextPfx", "ID", "SaveCount", "ActionOnFail", "TextPfx", "TEXT"};
                        String msg = "'Match Text'(Suffix) value is not valid in checkpoint parameter";
                        String txtSuffixStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (txtSuffixStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setSuffixValue(txtSuffixStr);
                        String strSfxTknName = paramArr[i].split("=")[0];
                        if (setRegulerExpAndIgnoreCase(scriptWebFindVarData, strSfxTknName, msg, 7, i) == false) {
                            return false;
                        }
                        checkSuffix = true;
                    } else if (paramArr[i].startsWith("PAGE") && paramArr[i].contains("=")) {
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
                        String[] failArr = paramArr[i].split("=");
                        if (failArr.length >= 2) {
                            failArr[1] = failArr[1].trim();
                            scriptWebFindVarData.setFailOn(failArr[1]);
                            scriptWebFindVarData.setChkFailOn(true);
                        }
                    } else if (paramArr[i].startsWith("ID") && paramArr[i].contains("=")) {
                        String[] otherArgs = {"PAGE", "FAIL", "TEXT", "TextPfx", "TextSfx", "SaveCount", "ActionOnFail", "TextPfx", "TextSfx"};
                        String msg = "'Message on failure' (ID) value is not valid in checkpoint parameter";
                        String idStr = getStringValueForArgument(paramArr, i, otherArgs, msg, vecForSplitStr);
                        if (idStr == null) {
                            return false;
                        }
                        scriptWebFindVarData.setIDValue(idStr);
                        checkId = true;
                    } else if (paramArr[i].toUpperCase().startsWith("SAVECOUNT") && paramArr[i].contains("=")) {
                        String[] saveCountArr = paramArr[i].split("=");
                        if (saveCountArr.length >= 2) {
                            saveCountArr[1] = saveCountArr[1].trim();
                            scriptWebFindVarData.setSaveCountVarName(saveCountArr[1]);
                            scriptWebFindVarData.setIsCountVarNameEnabled(true);
                        }
                    } else if (paramArr[i].toUpperCase().startsWith("ACTIONONFAIL") && paramArr[i].contains("=")) {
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
                        if ((checkPrefix == true) && (checkSuffix == true)) {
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
                    if (paramArr[i].toUpperCase().startsWith("TARGET") && paramArr[i].contains("=")) {
                        String[] targetArr = paramArr[i].split("=");
                        targetArr[1] = targetArr[1].trim();
                        scriptWebFindVarData.setTarget(targetArr[1]);
                    }
                    if (paramArr[i].toUpperCase().startsWith("INLINEPATTERN") && paramArr[i].contains("=")) {
                        String[] patternArr = paramArr[i].split("=");
                        patternArr[1] = patternArr[1].trim();
                        scriptWebFindVarData.setPattern(patternArr[1]);
                    }

                } // end of forloop

            } catch (Exception e) {
                return false;
            }
            if (checkId == false) {
                scriptWebFindVarData.setIDValue("");
            }
            if (checkPage == false) {
                return false;
            }

            scriptWebFindVarData.setPageName(pageName);

            if (isForWebFind) {
                paramLinesArr.add(line);
                arrCheckPointsDataObj.add(scriptWebFindVarData);
                methodList.add(scriptWebFindVarData);
            }

        } // end of if
        return true;
    }


}
