/*
 * Wraps a list of TablePrefObject entries; the list is null until setData is called.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class TablePreferencesRespDTO extends BaseResponse{
    
    private ArrayList<TablePrefObject> data;

    public ArrayList<TablePrefObject> getData() {
        return data;
    }

    public void setData(ArrayList<TablePrefObject> data) {
        this.data = data;
    }
    
}
