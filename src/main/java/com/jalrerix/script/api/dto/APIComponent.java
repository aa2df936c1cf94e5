/*
 * Settings of one input control tied to an API argument by argIndex. The class has no accessors.
 * validate and quotes start non-null, with quotes set to true.
 */
package com.jalrerix.script.api.dto;

import java.util.ArrayList;

public class APIComponent {
  
  String id;
  String type;
  String label;
  String value;
  String css;
  String options;
  String title;
  String placeHolder;
  String style;
  String isDisabled;
  ArrayList<DropDown> list;
  String labelVarCheckbox;
  int argIndex;
  String prefix;
  String suffix;
  Validation validate = new Validation();
  Boolean quotes = true;
}
