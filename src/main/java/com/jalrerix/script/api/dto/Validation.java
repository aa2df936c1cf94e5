/*
 * Input rules for one APIComponent. inputType defaults to "text", the flags to false and min and
 * max to 0.
 */
package com.jalrerix.script.api.dto;

class Validation {
  String inputType = "text";
  boolean disabled;
  String pattern;
  boolean required;
  int min;
  int max;
  String method;
}
