/*
 * Declares the script service: creating, compiling, reading, deleting and downloading scripts,
 * running commands, file and test-asset locks, external libraries, breakpoints, test-data
 * templates and table preferences. It also holds a table that maps integer command ids to
 * command-name strings. Most methods take one request DTO and return a matching response DTO.
 */
package com.jalrerix.script.service;

import com.jalrerix.script.dto.FileLockRepDTO;
import com.jalrerix.script.dto.FileLockReqDTO;
import com.jalrerix.script.dto.FileReadRepDTO;
import com.jalrerix.script.dto.FileReadReqDTO;
import com.jalrerix.script.dto.SaveBreakpointsRep;
import com.jalrerix.script.dto.SaveBreakpointsReq;
import com.jalrerix.script.dto.SaveExtLibReq;
import com.jalrerix.script.dto.SaveExtLibResp;
import com.jalrerix.script.dto.ScriptCommonRequestDTO;
import com.jalrerix.script.dto.ScriptCommonResponseDTO;
import com.jalrerix.script.dto.ScriptDownloadRepDTO;
import com.jalrerix.script.dto.ScriptDownloadReqDTO;
import com.jalrerix.script.dto.TablePreferencesReqDTO;
import com.jalrerix.script.dto.TablePreferencesRespDTO;
import com.jalrerix.script.dto.TestAssetLockRep;
import com.jalrerix.script.dto.TestAssetLockReq;
import com.jalrerix.script.dto.TestDataGenReq;

import java.util.HashMap;
import java.util.Map;

public interface CommonsService {

    ScriptCommonResponseDTO createScript(
            ScriptCommonRequestDTO scriptRequestDTO);

    ScriptCommonResponseDTO compile(
            ScriptCommonRequestDTO scriptCommonRequestDTO);

    FileReadRepDTO read(FileReadReqDTO fileReadReqDTO);

    ScriptCommonResponseDTO deleteScript(
            ScriptCommonRequestDTO deleteRequestDTO);

    ScriptCommonResponseDTO runCmd(ScriptCommonRequestDTO scriptCommonRequestDTO);

    /**
     * The lock action comes in the separate operation string rather than in the request DTO.
     */
    FileLockRepDTO fileLockOperations(
            FileLockReqDTO fileLockReqDTO, String operation);

    SaveExtLibResp saveExtLib(
            SaveExtLibReq saveExtLibReq);

    TestAssetLockRep testAssetLockOperations(
            TestAssetLockReq testAssetLockReq, String operation);

    SaveBreakpointsRep saveBreakpoints(
            SaveBreakpointsReq saveBreakpointsReq);

    ScriptDownloadRepDTO downloadFile(
            ScriptDownloadReqDTO scriptDownloadReqDTO);

    /**
     * Command ids 1 to 13 are the keys of SCRIPT_CMD_MAP; interface fields are implicitly public
     * static final, so these modifiers add nothing.
     */
    public static final int NSU_GET_ERRORS_ID=1;
    public static final int NSU_GET_PAGE_ID=2;
    public static final int NSU_COPY_SCRIPT_ID=3;
    public static final int NSU_COPY_FLOW_ID=4;
    public static final int NSU_ENCRYPT_ID=5;
    public static final int NSU_CHANGE_PAGE_NAME=6;
    public static final int NSU_GET_PAGE=7;
    public static final int NSU_SPLIT_PAGE_ID=8;
    public static final int NSU_SCRIPT_TOOL=9;
    public static final int NSU_MERGE_PAGE_ID=10;
    public static final int NSU_DELETE_PAGE_ID=11;
    public static final int NSU_SPLIT_FLOW=12;
    /**
     * Unlike the others, this id uses the "NSI" prefix and maps to "nsi_faker_tool".
     */
    public static final int NSI_FAKER_TOOL=13;

    /**
     * Filled by double-brace initialization, an anonymous HashMap subclass whose instance
     * initializer runs the put calls when the interface is initialized.
     */
    public static final Map<Integer, String> SCRIPT_CMD_MAP= new HashMap<Integer, String>() {{
        put(NSU_GET_ERRORS_ID, "nsu_get_errors");
        // Ids 2 and 7 both map to "nsu_get_page", so looking up an id by its command name does not
        // give a single answer.
        put(NSU_GET_PAGE_ID, "nsu_get_page");
        put(NSU_COPY_SCRIPT_ID, "nsu_copy_script");
        put(NSU_COPY_FLOW_ID, "nsu_copy_flow");
        put(NSU_ENCRYPT_ID, "nsu_encrypt");
        put(NSU_CHANGE_PAGE_NAME, "nsu_change_page_name");
        put(NSU_GET_PAGE, "nsu_get_page");
        put(NSU_SPLIT_PAGE_ID, "nsu_split_page");
        put(NSU_SCRIPT_TOOL, "nsu_script_tool");
        put(NSU_MERGE_PAGE_ID, "nsu_merge_page");
        put(NSU_DELETE_PAGE_ID, "nsu_delete_page");
        put(NSU_SPLIT_FLOW, "nsu_split_flow");
        put(NSI_FAKER_TOOL, "nsi_faker_tool");
    }};

    /**
     * The cctx string is passed next to the request DTO rather than inside it.
     */
    public ScriptCommonResponseDTO getScriptDetails(String cctx,
                                                    ScriptCommonRequestDTO scriptCommonRequestDTO);

    /**
     * Path, data and action are passed as plain strings rather than a DTO.
     */
    public ScriptCommonResponseDTO saveTemplateForAutoTestDataGen(
            String path, String data, String action);

    public ScriptCommonResponseDTO getTestDataFromFakerLib(TestDataGenReq testDataGenReq);

    TablePreferencesRespDTO getTablePrefDetails(
            TablePreferencesReqDTO tablePreferencesReqDTO);

}
