/*
 * Holds two string constants naming commands, for shared use.
 */
package com.jalrerix.script.constants;

public class CMDConstant {
  public static final String NSU_SHOW_SCRIPTS = "nsu_show_scripts";
  public static final String NSU_SHOW_PROJECTS = "nsu_show_projects";
}
