/*
 * Holds one table's preference state: a global search keyword, local search keywords keyed by
 * string, and a list of default columns.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;
import java.util.HashMap;

public class TablePrefObject {
    private String globalSearchKeyword;
    private HashMap<String, String> localSearchKeywords;
    private ArrayList defaultColumns;
    
    {
        // Gives every new instance an empty keyword, an empty map and an empty list, so the
        // getters return non-null values unless a setter later stores null.
        globalSearchKeyword="";
        localSearchKeywords=new HashMap<String, String>();
        defaultColumns=new ArrayList();
    }
    
    public String getGlobalSearchKeyword() {
        return globalSearchKeyword;
    }

    public void setGlobalSearchKeyword(String globalSearchKeyword) {
        this.globalSearchKeyword = globalSearchKeyword;
    }
    public HashMap getLocalSearchKeywords()
    {
    // Returns the stored map itself, so changes made through it affect this object.
    return localSearchKeywords;
    }
    
    public void setLocalSearchKeywords(HashMap localSearchKeywords)
    {
    // Accepts a raw HashMap, so the compiler does not check its key and value types.
    this.localSearchKeywords=localSearchKeywords;
    }
     
     public ArrayList getDefaultColumns()
    {
    return defaultColumns;
    }
    
    public void setDefaultColumns(ArrayList defaultColumns)
    {
    this.defaultColumns=defaultColumns;
    }
}
