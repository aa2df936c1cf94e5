/*
 * Integer codes for the kinds of node in the script tree. They run from the all-scripts root
 * through projects, scripts, flows and files to run-logic and data directories.
 */
package com.jalrerix.script.constants;

public interface ScriptNodeType {
		
	final static int ALL_SCRIPTS = 0;
	final static int PRJ = 1;
	final static int SUB_PRJ = 2;
	final static int SCRIPT = 3;                   //Script
	final static int FLOW = 4;                     //Flow
	final static int FILE = 5;                     //File
	final static int DIR = 6;                      //Directory
	final static int RUNLOGIC_DIR = 7;             //RunLogic Dir
	final static int RUNLOGIC = 8;                 //RunLogic
	final static int DEFAULT_RUNLOGIC = 9; 
	
	/**
	 * The data-directory codes start at 100, away from the script-tree codes below it.
	 */
	final static int ALL_DATA_DIR = 100;
	final static int DATA_DIR = 101;
	final static int TR_SCRIPT = 9;
	final static int VERSION_DIFF = 10;
	
}
