/*
 * Holds the shared fields of one script API entry: a name, a description and, for each of three
 * languages, a syntax string, an example and an insert string. It offers only plain getters and
 * setters with no checks.
 */
package com.jalrerix.script.api.dto;

public class APIBase {

  /**
   * Fields are package-private, so API_Info and the other classes in this package can read them
   * without the accessors. Each one is null until it is set.
   */
  String name;
  /**
   * The unprefixed syntax field is paired with cEx and insertStrC. Java and JS each have their own
   * prefixed syntax field.
   */
  String syntax; 
  String javaSyntax;
  String jsEx;
  String cEx;
  String javaEx;
  String jsSyntax;
  String insertStrC;
  String insertStrJava;
  String insertStrJs;
  String description;
  
  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public String getSyntax() {
    return syntax;
  }
  public void setSyntax(String syntax) {
    this.syntax = syntax;
  }
  public String getJavaSyntax() {
    return javaSyntax;
  }
  public void setJavaSyntax(String javaSyntax) {
    this.javaSyntax = javaSyntax;
  }
  public String getcEx() {
    return cEx;
  }
  public void setcEx(String cEx) {
    this.cEx = cEx;
  }
  public String getJavaEx() {
    return javaEx;
  }
  public void setJavaEx(String javaEx) {
    this.javaEx = javaEx;
  }
  public String getInsertStrC() {
    return insertStrC;
  }
  public void setInsertStrC(String insertStrC) {
    this.insertStrC = insertStrC;
  }
  public String getInsertStrJava() {
    return insertStrJava;
  }
  public void setInsertStrJava(String insertStrJava) {
    this.insertStrJava = insertStrJava;
  }
  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    this.description = description;
  }
  public String getJsEx() {
    return jsEx;
  }
  public void setJsEx(String jsEx) {
    this.jsEx = jsEx;
  }
  public String getJsSyntax() {
    return jsSyntax;
  }
  public void setJsSyntax(String jsSyntax) {
    this.jsSyntax = jsSyntax;
  }
  public String getInsertStrJs() {
    return insertStrJs;
  }
  public void setInsertStrJs(String insertStrJs) {
    this.insertStrJs = insertStrJs;
  }
  
}
