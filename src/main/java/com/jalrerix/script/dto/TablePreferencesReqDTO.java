/*
 * Table names and a user name read from the request JSON, with no setters.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class TablePreferencesReqDTO extends BaseRequest {
    private ArrayList<String> tableNames;
    private String userName;

    public ArrayList<String> getTableNames() {
        return tableNames;
    }

    public String getUserName() {
        return userName;
    }
}
