/*
 * Groups LogFileInfo lists under string keys, and the public constants give the key names. getLogs
 * creates an empty list for a key the first time it is asked for, so a caller can add to the
 * returned list without checking for null.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;
import java.util.HashMap;

public class LogResponse extends BaseResponse{
    HashMap<String,ArrayList<LogFileInfo>> logs;

    {
       // An instance initializer runs before any constructor body, so the map is never null on a
       // new object.
       logs = new HashMap<String,ArrayList<LogFileInfo>>();
    }

    public static final String DEBUG_LOGS="debug_Logs";
    public static final String ERROR_LOGS="error_Logs";
    public static final String START_UP_DEBUG_LOGS="start_Up_Debug_Logs";
    public static final String START_UP_ERROR_LOGS="start_Up_Error_Logs";
    public static final String RTC_DEBUG_LOGS="rTC_Debug_Logs";
    public static final String RTC_ERROR_LOGS="rTC_Error_Logs";
    public static final String SETUP_DEBUG_LOGS="setUp_Debug_Logs";
    public static final String SETUP_ERROR_LOGS="setUp_Error_Logs";
    public static final String ACCESS_LOGS="access_Logs";
    public static final String OTHERS="others";

    public ArrayList<LogFileInfo> getLogs(String key) {
        // For example, getLogs(DEBUG_LOGS) on a fresh object stores and returns a new empty list.
        // A second call finds the key present and returns that same list, so entries added through
        // it stay in the map.
        logs.putIfAbsent(key, new ArrayList<LogFileInfo>());
        return logs.get(key);
    }
}
