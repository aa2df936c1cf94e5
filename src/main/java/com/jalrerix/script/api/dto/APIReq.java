/*
 * Request settings for fetching API metadata: a group and API filter, an opcode, a cache flag and
 * a module. Each field keeps its default when it is never set.
 */
package com.jalrerix.script.api.dto;

public class APIReq {
  
  /**
   * group and api default to "*" and module defaults to "script". opcode defaults to 0 and cache
   * to true.
   */
  private String group = "*";
  private String api = "*";
  private int opcode;
  private boolean cache = true;
  private String module = "script";
  
  public String getGroup() {
    return group;
  }
  public void setGroup(String group) {
    this.group = group;
  }
  public String getApi() {
    return api;
  }
  public void setApi(String api) {
    this.api = api;
  }
  public int getOpcode() {
    return opcode;
  }
  public void setOpcode(int opcode) {
    this.opcode = opcode;
  }
  public boolean isCache() {
    return cache;
  }
  public void setCache(boolean cache) {
    this.cache = cache;
  }
  public String getModule() {
    return module;
  }
  public void setModule(String module) {
    this.module = module;
  }
}
