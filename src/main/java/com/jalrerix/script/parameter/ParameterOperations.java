/*
 * Deletes script parameters chosen in a table and saves the result to the script's
 * registrations.spec file. The caller passes two parallel lists, one of type labels and one of
 * names, plus the ParameterList that holds the in-memory data. Each type label is mapped to a
 * data-object class name, which picks the ParameterList collection to search. When a match is
 * found, its registration line and data object are removed, the line numbers above it are shifted
 * down, and its names leave the variable map. The paramObj field links these steps, and the file
 * is rewritten once at the end from paramObj's serialized contents.
 */
package com.jalrerix.script.parameter;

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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import pac1.Bean.TestAssetUtility;

public class ParameterOperations {
    /**
     * The ParameterList being edited, assigned at the start of eventDeleteAllParamForCtype;
     * reSetLineNumInParamDataObj and writeMemoryFileInRegisFile read it, so it must be set before
     * either runs.
     */
    ParameterList paramObj;
    /**
     * Maps a table type label such as "Index File" to the simple class name of its data object; it
     * is rebuilt on every delete call and read when choosing a branch.
     */
    public HashMap paramMapWithItsDataObj;

    /**
     * Element i of arrtableParamType is the type label for element i of arrtableParamName, so both
     * lists are walked by the same index. Returns true once the file is rewritten, and false if
     * any step throws, because the catch below turns the exception into false.
     */
    public boolean eventDeleteAllParamForCtype(ArrayList arrtableParamType, ArrayList arrtableParamName, boolean isFromTable, ParameterList obj) {
        paramObj = obj;
        String parameter = "";
        String temp = null;
        // The type map has to exist before the lookup in the loop below, so it is rebuilt here on
        // every call.
        matchedParamTypesWithItsDataObj();
        try {
            String varName = null;
            // Each name entry may hold several comma-separated parts like "A:x, B:y"; the part
            // before each colon is trimmed, quoted and joined, so those two parts give "'A', 'B',
            // " before the trailing comma and space are cut.
            for (int k = 0; k < arrtableParamName.size(); k++) {
                temp = arrtableParamName.get(k).toString();
                String st[] = temp.split(",");
                for (int m = 0; m < st.length; m++) {
                    parameter = parameter + "'" + st[m].trim().split(":")[0] + "', ";
                }
            }
            // If arrtableParamName is empty, parameter is still "" and substring(0, -2) throws, so
            // the method returns false without changing anything.
            parameter = parameter.substring(0, parameter.length() - 2);
            for (int i = 0; i < arrtableParamType.size(); i++) {
                String getKeyName = arrtableParamType.get(i).toString();
                // The table label "Date Time" has its space removed so it matches the "DateTime"
                // key; the other labels with spaces, such as "Index File", are stored with the
                // space.
                if (getKeyName.equals("Date Time")) {
                    getKeyName = getKeyName.replace(" ", "");
                }

                // If a label has no map entry, get returns null and toString throws, which is
                // caught below and gives false.
                String tmpObj = paramMapWithItsDataObj.get(getKeyName).toString();
                if (tmpObj.equals("ScriptStaticVarData")) {
                    ArrayList tempArr = obj.getArrFileParametersDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptStaticVarData tempStaticVar = (ScriptStaticVarData) tempArr.get(ii);
                        // File parameters compare names with getChangeParamName on both sides,
                        // which drops each ":suffix", so "P1:a, P2:b" matches a stored "P1,P2".
                        if (getChangeParamName(arrtableParamName.get(i).toString()).equals(getChangeParamName(tempStaticVar.getVarName()))) {
                            int lineNum = tempStaticVar.getLine();
                            // The data object's line number is used as the position of its entry
                            // in arrAllParameterOfRegFile, so the data objects' line numbers and
                            // that collection must stay in step.
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrFileParametersDataObj(tempArr);
                            // Runs straight after the removal so that every object stored above
                            // the removed line, including ones matched later in this call, has a
                            // line number that points at the shortened collection.
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptSearchVarData")) {
                    // From here on, apart from the SQL branch, the raw table name is compared with
                    // equals to the stored name, with no suffix stripping.
                    ArrayList tempArr = obj.getArrSearchParametersDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptSearchVarData tempSearchVarData = (ScriptSearchVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempSearchVarData.getVarName())) {
                            int lineNum = tempSearchVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrSearchParametersDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptDeclareVarData")) {
                    ArrayList tempArr = obj.getArrDeclarePointsDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptDeclareVarData tempDeclareVarData = (ScriptDeclareVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempDeclareVarData.getVarName())) {
                            int lineNum = tempDeclareVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrDeclarePointsDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptXmlVarData")) {
                    ArrayList tempArr = obj.getArrXmlParametersDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptXmlVarData tempXmlVarData = (ScriptXmlVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempXmlVarData.getVarName())) {
                            int lineNum = tempXmlVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrXmlParametersDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptIndexFileVarData")) {
                    ArrayList tempArr = obj.getArrIndexFileParametersDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptIndexFileVarData tempIndexFileVarData = (ScriptIndexFileVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempIndexFileVarData.getVarName())) {
                            int lineNum = tempIndexFileVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrIndexFileParametersDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptDateTimeVarData")) {
                    ArrayList tempArr = obj.getArrDateTimeParametersDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptDateTimeVarData tempDateTimeVarData = (ScriptDateTimeVarData) tempArr.get(ii);
                        // Date-time, random, unique-number and unique-range data objects expose
                        // their name through getParamName instead of getVarName.
                        if (arrtableParamName.get(i).equals(tempDateTimeVarData.getParamName())) {
                            int lineNum = tempDateTimeVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrDateTimeParametersDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptRandomStringVarData")) {
                    ArrayList tempArr = obj.getArrRandomStringPointsDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptRandomStringVarData tempRandomStringVarData = (ScriptRandomStringVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempRandomStringVarData.getParamName())) {
                            int lineNum = tempRandomStringVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrRandomStringPointsDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptRandomNumberVarData")) {
                    ArrayList tempArr = obj.getArrRandomNumberPointsDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptRandomNumberVarData tempRandomNumberVarData = (ScriptRandomNumberVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempRandomNumberVarData.getParamName())) {
                            int lineNum = tempRandomNumberVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrRandomNumberPointsDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptUniqueNumberVarData")) {
                    ArrayList tempArr = obj.getArrUniqueParametersDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptUniqueNumberVarData tempUniqueNumberVarData = (ScriptUniqueNumberVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempUniqueNumberVarData.getParamName())) {
                            int lineNum = tempUniqueNumberVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrUniqueParametersDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptDeclareArrayVarData")) {
                    ArrayList tempArr = obj.getArrDeclareArrayVarDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptDeclareArrayVarData tempDeclareArrayVarData = (ScriptDeclareArrayVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempDeclareArrayVarData.getVarName())) {
                            int lineNum = tempDeclareArrayVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrDeclareArrayVarDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptJsonVarData")) {
                    ArrayList tempArr = obj.getArrJsonParametersDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptJsonVarData tempJsonVarData = (ScriptJsonVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempJsonVarData.getVarName())) {
                            int lineNum = tempJsonVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrJsonParametersDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptUniqueRangeVarData")) {
                    ArrayList tempArr = obj.getArrUniqueRangeVarDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptUniqueRangeVarData tempUniqueRangeData = (ScriptUniqueRangeVarData) tempArr.get(ii);
                        if (arrtableParamName.get(i).equals(tempUniqueRangeData.getParamName())) {
                            int lineNum = tempUniqueRangeData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrUniqueRangeDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                } else if (tmpObj.equals("ScriptSQLParamData")) {
                    ArrayList tempArr = obj.getArrSQLParamDataObj();
                    for (int ii = 0; ii < tempArr.size(); ii++) {
                        ScriptSQLParamData tempSQLVarData = (ScriptSQLParamData) tempArr.get(ii);
                        // Dataset-using-query parameters are matched like file parameters, with
                        // colon suffixes stripped from both names before they are compared.
                        if (getChangeParamName(arrtableParamName.get(i).toString()).equals(getChangeParamName(tempSQLVarData.getVarName()))) {
                            int lineNum = tempSQLVarData.getLine();
                            obj.arrAllParameterOfRegFile.remove(lineNum);
                            tempArr.remove(ii);
                            obj.setArrSQLParamDataObj(tempArr);
                            reSetLineNumInParamDataObj(lineNum);
                        }
                    }
                }
                /**
                 * Removes the deleted parameter names from the variable map.
                 */
                varName = arrtableParamName.get(i).toString();
                // A name with a colon is treated as a comma list, and each trimmed part is removed
                // from the variable map exactly as written, suffix included; a name without a
                // colon is removed whole.
                if (varName.contains(":")) {
                    String[] strForFileParam = varName.split(",");
                    for (int ii = 0; ii < strForFileParam.length; ii++) {
                        obj.getMapVars().remove(strForFileParam[ii].trim());
                    }
                } else {
                    obj.getMapVars().remove(varName);
                }

            }
            // Runs only after every listed parameter has been handled, so the file is written once
            // and reflects all the deletions together.
            writeMemoryFileInRegisFile();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Keeps the part before the first colon in each comma-separated piece, trims it, and rejoins
     * the pieces with bare commas: " A:1, B:2 " becomes "A,B" and "X:foo" becomes "X". A null
     * argument throws inside the try, so null is returned.
     */
    private String getChangeParamName(String paramName) {
        String result = "";
        try {
            if (paramName.contains(",")) {
                String[] ar = paramName.split(",");
                for (int x = 0; x < ar.length; x++) {
                    String[] arr = ar[x].split(":");
                    // The last piece is added without a trailing comma, so one comma sits between
                    // pieces and none at the end.
                    result = x == ar.length - 1 ? (result + arr[0].trim()) : (result + arr[0].trim() + ",");
                }
                return result;
            } else {
                // With no comma there is a single piece; a name without a colon comes back trimmed
                // and otherwise as it was.
                String[] ar = paramName.split(":");
                return ar[0].toString().trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void reSetLineNumInParamDataObj(int lineNum) {
        // allParamDataObjArr is a list of per-type lists, so both levels are walked and each
        // object's type is checked with instanceof.
        ArrayList tempArr = paramObj.allParamDataObjArr;
        for (int i = 0; i < tempArr.size(); i++) {
            ArrayList tmpArr = (ArrayList) tempArr.get(i);
            for (int ii = 0; ii < tmpArr.size(); ii++) {
                Object tmpObj = tmpArr.get(ii);
                if (tmpObj instanceof ScriptStaticVarData) {
                    ScriptStaticVarData tempStaticVar = (ScriptStaticVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempStaticVar.getLine();
                    // The strict less-than leaves an object with the removed line number
                    // unchanged; only lines above lineNum are shifted.
                    if (lineNum < lineNoOfVarInRegFile) tempStaticVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptSearchVarData) {
                    ScriptSearchVarData tempSearchVar = (ScriptSearchVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempSearchVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempSearchVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptDeclareVarData) {
                    ScriptDeclareVarData tempDeclareVar = (ScriptDeclareVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempDeclareVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempDeclareVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptXmlVarData) {
                    ScriptXmlVarData tempXmlVar = (ScriptXmlVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempXmlVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempXmlVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptIndexFileVarData) {
                    ScriptIndexFileVarData tempIndexFileVar = (ScriptIndexFileVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempIndexFileVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempIndexFileVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptDateTimeVarData) {
                    ScriptDateTimeVarData tempDateTimeVar = (ScriptDateTimeVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempDateTimeVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempDateTimeVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptRandomStringVarData) {
                    ScriptRandomStringVarData tempRandomStringVar = (ScriptRandomStringVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempRandomStringVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempRandomStringVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptRandomNumberVarData) {
                    ScriptRandomNumberVarData tempRandomNumberVar = (ScriptRandomNumberVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempRandomNumberVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempRandomNumberVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptUniqueNumberVarData) {
                    ScriptUniqueNumberVarData tempUniqueNumberVar = (ScriptUniqueNumberVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempUniqueNumberVar.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempUniqueNumberVar.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptWebFindVarData) {
                    ScriptWebFindVarData tempWebFindVarData = (ScriptWebFindVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempWebFindVarData.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempWebFindVarData.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptDeclareArrayVarData) {
                    ScriptDeclareArrayVarData tempDeclareArrayVarData = (ScriptDeclareArrayVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempDeclareArrayVarData.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempDeclareArrayVarData.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptJsonVarData) {
                    ScriptJsonVarData tempJsonVarData = (ScriptJsonVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempJsonVarData.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempJsonVarData.setLine(lineNoOfVarInRegFile - 1);
                }else if (tmpObj instanceof ScriptUniqueRangeVarData) {
                    ScriptUniqueRangeVarData tempUniqueRangeArrayVarData = (ScriptUniqueRangeVarData) tmpObj;
                    int lineNoOfVarInRegFile = tempUniqueRangeArrayVarData.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempUniqueRangeArrayVarData.setLine(lineNoOfVarInRegFile - 1);
                } else if (tmpObj instanceof ScriptSQLParamData) {
                    ScriptSQLParamData tempSQLVarData = (ScriptSQLParamData) tmpObj;
                    int lineNoOfVarInRegFile = tempSQLVarData.getLine();
                    if (lineNum < lineNoOfVarInRegFile) tempSQLVarData.setLine(lineNoOfVarInRegFile - 1);
                }
            }
        }
    }
    /**
     * Its values are the exact strings compared against in eventDeleteAllParamForCtype, so a new
     * parameter type needs both a key here and a matching branch there.
     */
    public void matchedParamTypesWithItsDataObj() {
        paramMapWithItsDataObj = new HashMap();
        paramMapWithItsDataObj.put("File", "ScriptStaticVarData");
        paramMapWithItsDataObj.put("Search", "ScriptSearchVarData");
        paramMapWithItsDataObj.put("Scratch", "ScriptDeclareVarData");
        paramMapWithItsDataObj.put("XML", "ScriptXmlVarData");
        paramMapWithItsDataObj.put("Index File", "ScriptIndexFileVarData");
        paramMapWithItsDataObj.put("DateTime", "ScriptDateTimeVarData");
        paramMapWithItsDataObj.put("Random String", "ScriptRandomStringVarData");
        paramMapWithItsDataObj.put("Random Number", "ScriptRandomNumberVarData");
        paramMapWithItsDataObj.put("Unique Number", "ScriptUniqueNumberVarData");
        paramMapWithItsDataObj.put("Scratch Array", "ScriptDeclareArrayVarData");
        paramMapWithItsDataObj.put("Json", "ScriptJsonVarData");
        paramMapWithItsDataObj.put("Unique Range", "ScriptUniqueRangeVarData");
        paramMapWithItsDataObj.put("Dataset using Query", "ScriptSQLParamData");

    }
    /**
     * Needs paramObj to be set first; it serializes the current in-memory parameter data and
     * overwrites the script's registrations.spec with it.
     */
    public void writeMemoryFileInRegisFile() {
        String buffer = paramObj.addArrayListDataInStringBuffer();
        String projectName = paramObj.req.getProject();
        String subProjectName = paramObj.req.getSubProject();
        String scriptName = paramObj.req.getScriptName();
        // The scripts directory is the test-asset path for the workspace, project and sub-project,
        // plus "scripts/", and the script name supplies the next folder level.
        String scriptsDirPath = TestAssetUtility.getTAPath(paramObj.req.getWp().getW(), paramObj.req.getWp().getP(), projectName, subProjectName) + "scripts/";
        String regFilePath = scriptsDirPath + scriptName + "/registrations.spec";
        // The script name comes from the request, so a value such as "../other" could resolve
        // outside the scripts directory; such a path throws IllegalArgumentException before
        // anything is written.
        if (!isInsideFolder(new File(scriptsDirPath), new File(regFilePath))) {
            throw new IllegalArgumentException("Invalid script name: " + scriptName);
        }
        // getBytes() with no argument encodes the text in the platform's default charset.
        FileUtils.writeControlFlowFile(regFilePath, buffer.getBytes());
    }

    /**
     * Returns true only when target resolves to a path below base. getCanonicalPath resolves ".."
     * segments and symbolic links before the prefix test.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            // A separator is appended to the base before the prefix test, so "/ta/scripts" does
            // not count "/ta/scripts2/x" as inside it, while "/ta/scripts/s1/registrations.spec"
            // passes.
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            // When a path cannot be resolved, it is treated as outside the folder, so the caller
            // refuses to write.
            return false;
        }
    }
}
