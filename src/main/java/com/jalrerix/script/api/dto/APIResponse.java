/*
 * Response that adds three things to the shared BaseResponse fields: API lists in a three-level
 * map, per-API details keyed by string, and a last-modified time.
 */
package com.jalrerix.script.api.dto;

import com.jalrerix.script.dto.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class APIResponse extends BaseResponse {
  
  HashMap<String,HashMap<String,ArrayList<String>>> data;
  HashMap<String,API_Info> apiAutoComp;
  /**
   * Stays 0 until setLastModified is called.
   */
  long lastModified;
  
  
    /**
     * Both map getters create an empty map when the field is null, so callers can add entries
     * without a null check. A setter given null resets this, and the next get builds a new map.
     */
    public HashMap<String, HashMap<String,ArrayList<String>>> getData() {
    if(data == null) data = new HashMap<String, HashMap<String,ArrayList<String>>>();
    return data;
  }
  public void setData(HashMap<String, HashMap<String,ArrayList<String>>> data) {
    this.data = data;
  }
  public HashMap<String, API_Info> getApiAutoComp() {
    if(apiAutoComp == null) apiAutoComp = new HashMap<String, API_Info>();
    return apiAutoComp;
  }
  public void setApiAutoComp(HashMap<String, API_Info> apiAutoComp) {
    this.apiAutoComp = apiAutoComp;
  }
  public long getLastModified() {
    return lastModified;
  }
  public void setLastModified(long lastModified) {
    this.lastModified = lastModified;
  }
}
