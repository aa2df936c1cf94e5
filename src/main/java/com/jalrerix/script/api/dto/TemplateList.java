/*
 * A label and value pair, set only through the constructor.
 */
package com.jalrerix.script.api.dto;

public class TemplateList {
  String label;
  String value;

  public TemplateList(String label, String value) {
    this.label = label;
    this.value = value;
  }
}
