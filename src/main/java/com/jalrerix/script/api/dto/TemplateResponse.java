/*
 * Response holding one template list for each of three languages, added to the shared BaseResponse
 * fields.
 */
package com.jalrerix.script.api.dto;

import com.jalrerix.script.dto.BaseResponse;

import java.util.ArrayList;

public class TemplateResponse extends BaseResponse {
  
  /**
   * Each list starts as an empty ArrayList. The getters therefore return non-null unless a setter
   * has stored null.
   */
  ArrayList<TemplateList> c =new ArrayList<TemplateList>();
  ArrayList<TemplateList> java =new ArrayList<TemplateList>();
  ArrayList<TemplateList> js =new ArrayList<TemplateList>();
  
  public ArrayList<TemplateList> getC() {
    return c;
  }
  public void setC(ArrayList<TemplateList> c) {
    this.c = c;
  }
  public ArrayList<TemplateList> getJava() {
    return java;
  }
  public void setJava(ArrayList<TemplateList> java) {
    this.java = java;
  }
  public ArrayList<TemplateList> getJs() {
    return js;
  }
  public void setJs(ArrayList<TemplateList> js) {
    this.js = js;
  }
}
