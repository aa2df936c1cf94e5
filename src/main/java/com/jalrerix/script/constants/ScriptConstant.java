/*
 * Shared names and codes for script handling: directory names used to build workspace paths,
 * run-logic indices, control-block type codes, an error code and file suffixes.
 */
package com.jalrerix.script.constants;

public interface ScriptConstant {

	public final static String RUNLOGIC = "runlogic";
  /**
   * Read once from the environment when the interface is first initialized. System.getenv returns
   * null if the variable is unset, and that null then reaches every path built from it.
   */
  public final static String NS_WDIR = System.getenv("NS_WDIR");
  public final static String WORKSPACE = "workspace";
  public final static String DATA = "data";
  public final static String CAVISSON = "cavisson";
  public final static String SCRIPTS = "scripts";
  
  public final static int RUNLOGIC_OBJ = 0;
  public final static int RUNLOGIC_MAIN = 1;
  public final static int RUNLOGIC_TREE_PATH = 2;
  public final static int RUNLOGIC_MIRROR = 3;
  
  /**
   * Interface fields are implicitly public static final. These codes and the two strings below are
   * therefore public even without the modifier.
   */
  final static int CTRLBLOCK_SEQUENCE = 1;
  final static int CTRLBLOCK_COUNT = 2;		/*Count of Loop Block(bye count, looping the logic) */
  final static int CTRLBLOCK_PERCENT = 3;	/*Percentage of Loop Block*/
  final static int CTRLBLOCK_WEIGHT = 4;
  final static int CTRLBLOCK_DOWHILE = 5;
  final static int CTRLBLOCK_WHILE = 6;
  final static int CTRLBLOCK_SWITCH = 7;
  final static int CTRLBLOCK_IF = 8;
  final static int CTRLBLOCK_CONDITION = 9;
  final static int CTRLBLOCK_ABANDON = 10;
  
  public final static byte ERROR = -1;
  
  String LOCK_EXTENSION = ".lock";
  String MODE_FILE = ".mode";
  
}
