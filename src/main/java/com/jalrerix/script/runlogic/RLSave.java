/*
 * Turns a runlogic tree sent in an RLSaveReq into saved files: a serialized RLTreeNode tree, a
 * generated main program in C, Java or JavaScript written twice as main and mirror files, and a
 * tree path file that numbers the nodes under the first top-level node together with their pages.
 * saveTree drives the work: fillRunlogicObj rebuilds the tree, saveRunlogicObj serializes it, init
 * assigns block and flow ids, looks up page lists and builds code fragments into instance fields,
 * getFinalStringNew joins those fragments, and getIdForEachNode writes the numbered paths. Body
 * generation recurses over sequence, count, percent, weight, while, do-while, if, switch,
 * condition and abandon blocks, with flow leaves turned into calls. Fragments, counters and caches
 * are shared fields, so init has to run before getFinalStringNew and getIdForEachNode, and
 * getIdForEachNode reuses the page lists gathered during init.
 */
package com.jalrerix.script.runlogic;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.runlogic.dto.RLNode;
import com.jalrerix.script.runlogic.dto.RLSaveRep;
import com.jalrerix.script.runlogic.dto.RLSaveReq;
import com.jalrerix.script.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pac1.Bean.ScriptFlowUtils;

import pacRunlogic.RLTreeNode;
import pacRunlogic.RLValidation;

/**
 * Implementing ScriptConstant gives unqualified access to the CTRLBLOCK_* numbers, the RUNLOGIC_*
 * file kinds and NS_WDIR used throughout.
 */
public class RLSave implements ScriptConstant{
	
	private static final Logger log = LogManager.getLogger(RLSave.class);
	/**
	 * Request supplying the runlogic path, script type, node tree, workspace parts and optional
	 * pages per flow; read throughout generation.
	 */
	RLSaveReq req;
	/**
	 * Holds the status set by saveTree.
	 */
	RLSaveRep rep;
  /**
   * Rebuilt by getFinalStringNew: flow declarations for C, or flow object fields for Java and JS,
   * followed by the opening of the generated function or execute method.
   */
  private String strExternList = "";
  /**
   * Distinct flow names in first-seen depth-first order; a flow's index here is its id, and the
   * list drives extern declarations, object fields, JS imports and page lookups.
   */
  private Vector<String> vecUsedFlowNames;
  /**
   * Prologue that logs and calls init_script, filled by genControlLogicNew.
   */
  private String ControlLogicNew; 
	/**
	 * Body of the generated program, appended to by every code-emitting helper while
	 * genRunRunLogicBlockCCode recurses.
	 */
	private String RunLogicBlockCCode; 
  /**
   * Epilogue that ends the session and closes the braces opened at the end of strExternList.
   */
  private String ControlLogicFinalNew;
  
  /**
   * Step of one nesting level in the generated code; appendIndent also adds it once as a base, so
   * appendIndent(n) yields 4 + n spaces.
   */
  private int indent = 4;
  private String scriptName;
  
  /**
   * Text of the ctrlBlock[] table built by traverseForGenLogicBlockCtrl, one row per block in
   * pre-order.
   */
  private Object LogicBlockCtrl;
  /**
   * Text of the elementsCtrBlock_<id> arrays, one per block, listing each child's node type, index
   * and property.
   */
  private String LogicBlockElement;
  /**
   * Text holding numCtrlBlocks and switchBlockDefaultValue, set by genControlLogic.
   */
  private Object ControlLogic;
  /**
   * Running number for entries of the tree path file; reset in init and advanced once per child
   * node and once per page.
   */
  private int nodeCount;
  /**
   * Number written into each UPDATE_USER_FLOW_COUNT call; it advances by one per C debug line
   * starting with "Executing" and by the page count of each C flow call.
   */
  private int counterIdForEachNode;
  /**
   * Tree path file text, one "number:path" line per node and per page, built by getIdForEachNode.
   */
  public String idWithTreePath;
  /**
   * genRunRunLogicBlockCCode has a parameter of the same name that shadows this field; the field
   * only supplies the empty starting value at the top-level call.
   */
  private String str = ""; // this string will contain token that because of that we have to change the debug statement.
  /**
   * For a count block named C1 it holds text that ends the quoted debug message and adds C1Count
   * and C1Loop as arguments, so a nested header prints the selected count and current iteration;
   * it is cleared at the end of every genRunRunLogicBlockCCode call.
   */
  private String varCount = ""; // this string will contain token that because of that we have to change the debug statement for Count typed block.
  /**
   * Cache from flow name to its page list; filled in init for used flows whose lookup is not null,
   * extended lazily by incrementFlowForPage and createIdForEachNode, and not cleared by init.
   */
  HashMap<String,Vector<String>> pageNameBasedOnFlow = new HashMap<String,Vector<String>>();

  /**
   * Number of block nodes found by traverseForAssignId.
   */
  private int totalBlocks;
  /**
   * True when the runlogic path has exactly four '/'-separated parts; passed to the file-name
   * lookup and used to choose the package line.
   */
  private boolean isOldScript;
  private boolean isTypeC;
  
  /**
   * Next id to hand to a block node; starts at 1 in traverseForAssignId.
   */
  private int blockId;
  /**
   * Flow name to flow id, that is, its index in vecUsedFlowNames.
   */
  private HashMap hashMapFlowId = new HashMap();
  /**
   * Block nodes in the order they received ids; rebuilt by resetArrayListNode at each traversal.
   */
  private ArrayList arrayListNode;
  
  /**
   * Parts 1 and 0 of the runlogic path, passed to ScriptFlowUtils for page lookups.
   */
  private String subProject;
  private String project;
  
	private static final String strIncludeLine = "\n#include \"../../include/runlogic.h\"\n\n";
	public static final String LINE_SEPARATOR = "\n";
	/**
	 * C prologue: UPDATE_USER_FLOW_COUNT expands to an update_user_flow_count call with its own
	 * semicolon only when ENABLE_RUNLOGIC_PROGRESS is defined, which is why the generated calls
	 * carry no semicolon; FlowReturn is the return type used by the extern flow declarations.
	 */
	private static final String strIncludeLineNew = "#include <stdio.h>\n"+
			"#include <stdlib.h>\n"+
			"#include <string.h>\n"+
			"#include \"ns_string.h\"\n"+
        "#ifdef ENABLE_RUNLOGIC_PROGRESS\n" +
        "  #define UPDATE_USER_FLOW_COUNT(count) update_user_flow_count(count);\n" +
        "#else\n" +
        "  #define UPDATE_USER_FLOW_COUNT(count)\n" +
        "#endif\n\n\n" +
  
			"extern int init_script();\n"+
			"extern int exit_script();\n\n" +
			"typedef void FlowReturn;";

	/*input data to import Nsapi*/
	private static final String importStrJS = "import {NSApi} from '"+System.getenv("NS_WDIR")+"/libs/node_modules/jsnvm/bundle.js';\n"+
			"import { init_script } from '../init_script.js';\n";

	/*input data to import every flow file for the runlogic*/
	private static final String	importFlowStrJS = "import { %s } from '../%s.js';\n";
	/**
	 * Carries its own trailing space; callers that also add a space produce a double space, which
	 * the target languages accept.
	 */
	public static final String AWAIT = "await ";
  
	/**
	 * Built once at class load from the NS_WDIR environment variable.
	 */
	public static String IMPORT_HEADER_FOR_Js = "import {NsFlow, NS_AUTO_STATUS} from '" + System.getenv("NS_WDIR") +
			"/libs/node_modules/jsnvm/bundle.js';" + LINE_SEPARATOR + LINE_SEPARATOR;
  
	/**
	 * Derives layout facts from the runlogic path split on '/': part 0 is the project, part 1 the
	 * sub project and part 3 the script name, so the path needs at least four parts or the
	 * constructor throws ArrayIndexOutOfBoundsException. For "p/s/x/myScript" the script is
	 * myScript and isOldScript is true; any fifth part makes it false.
	 */
	public RLSave(RLSaveReq req) {
		this.req = req;
		
		isOldScript = (this.req.getRlPath().split("/").length == 4);
    /*isTypeC is true for C scripts*/
		isTypeC = this.req.getScriptType().equalsIgnoreCase("c");
		String[] out =  this.req.getRlPath().split("/"); // Splitting the runlogic path into its parts
		scriptName = out[3]; //storing script name
		subProject = out[1]; //storing sub project
		project = out[0];// storing project
    /*List to store name of used flows*/
		vecUsedFlowNames = new Vector<String>();
		 
		log.debug("RLSaveReq object : {}", req);
	}
	
	/**
	 * Runs the generation passes in a fixed order and leaves their results in fields; saveTree
	 * then calls getFinalStringNew and getIdForEachNode to use them.
	 */
	public void init(RLTreeNode rootNode) {  //Calling through saveTree() of RLSave.java
		// Resets every text fragment and counter so output reflects this tree only; the flow list,
		// flow id map and page cache are not reset here.
		LogicBlockElement = "";
		LogicBlockCtrl = "";
		ControlLogic = "";
		ControlLogicFinalNew = "";
    strExternList = "";
		RunLogicBlockCCode = ""; 
		ControlLogicNew = "";
    nodeCount = 0;
    // Must start at 0 so the UPDATE_USER_FLOW_COUNT numbers for this tree begin from zero.
    counterIdForEachNode = 0;
    idWithTreePath = "";
		/** For making ControlLogic, of vecUsedFlowNames is needed.
		    For assign id ,vecUsedFlowNames is also needed.
		    So, first ,we forcefully calling it.
		**/
		traverseForAssignId(rootNode); //Calling for every node including root node find  flow name and assign id to leaf node . Condition is based on flow script type and count total block

		/*get page list from all the used flows from the runlogic*/
	  getPageslistBasedOnUsedFlow(); //Calling for marking all flows and pages are used
	  // Needs totalBlocks, which traverseForAssignId has just set.
	  genControlLogic(); //Generating parameter like numCtrlBlocks and switchBlockDefaultValue
		
		// Other script types get no prologue or epilogue, and getFinalStringNew returns null for
		// them.
		if(req.getScriptType().equalsIgnoreCase("C") || req.getScriptType().equalsIgnoreCase("JAVA") || req.getScriptType().equalsIgnoreCase("JS")){
			genControlLogicNew(); //Generating initiation data for runlogic
			genControlLogicFinalNew();
		}
		// Last because flow ids, the used-flow list and the page cache must be ready before tables
		// and code are emitted.
		traverseForGenLogicBlockCtrl(rootNode); //Generating logic for each block
	}

  /**
   * Flows whose lookup returns null are not cached, so later callers look them up again; an empty
   * list is cached.
   */
  private void getPageslistBasedOnUsedFlow() {
    for (String flowName : vecUsedFlowNames) {
      Vector<String> pageListVec = getPageListVectorForFlow(flowName);
      if(pageListVec != null)
        pageNameBasedOnFlow.put(flowName,pageListVec);
    }  
  
  }
	
	/**
	 * Builds the ctrlBlock[] table and the generated body starting from the root's first child
	 * only; further top-level children are not visited.
	 */
	private void traverseForGenLogicBlockCtrl(RLTreeNode root) { //Calling from init() of RLSave.java
		log.debug("Method Starts");
		int childCount = root.getChildCount();
		try {
			// An empty tree leaves both the table and the body empty.
			if (childCount == 0)  return;
			if (root != null) {
				RLTreeNode topNode = (RLTreeNode) root.getChildAt(0); //topNode is first child that is first block children
				if (topNode != null) {
					LogicBlockCtrl = "\nLogicBlockCtrl ctrlBlock[] = {";
					// Table generation runs before body generation; it rewrites if, while and
					// do-while variable names lacking ':' into "name:0:>", which the condition
					// builders rely on when they split on ':'.
					genLogicBlockCtrl(root, topNode); //Generating logic for each block and creating array index/key
					LogicBlockCtrl = LogicBlockCtrl + "\n};\n";
				}
				
				if(topNode != null && (req.getScriptType().equalsIgnoreCase("C") || req.getScriptType().equalsIgnoreCase("JAVA") ||req.getScriptType().equalsIgnoreCase("JS"))){
				// genRunRunLogicBlockCCode is used for common code for JAVA,C & JS.
				genRunRunLogicBlockCCode(root, topNode, 0, str); //Generating the run logic code for the tree
				}
			} else  log.error("Tree is empty." );
		} catch (Exception e) {
			// Logged and rethrown; saveTree catches it and reports a false status.
			log.error("Exception - {}", e);
			throw e;
		}
	}
	
	/* Generates the run logic code (C, JAVA or JS) for the given node and its children.
	   Generated code will call respective flows in the run node. 
	*/
	
	/*
	*root - tree root pointer
	*curNode - current node to be processed
	*offset - offset to manage the final code indentation
	* str - if any token is there which is because of what we have to change the debug statement
	* varCount -  if any token is there which is because of what we have to change the debug statement & only for Count blocktype
	*/
	private void genRunRunLogicBlockCCode(RLTreeNode root, RLTreeNode curNode, int offset, String str) {
		log.debug("Method Starts");
		// caseVal receives each switch child's case number; arrValueCumm is filled only for
		// percent and weight blocks.
		int caseVal = -1;
		String strBlockType = "";
		int childCount = curNode.getChildCount();
		float arrValueCumm[] = null;
		// An unrecognised type string maps to -1: the switch below only logs it, yet the child
		// loop still emits the block's children.
		int blockTypeNum = getBlockTypeNum(curNode.getBlockType());
		// First phase: emit the block's header, a debug log plus, per type, the opening construct;
		// the child loop and the closing steps follow.
		switch(blockTypeNum) {
			case CTRLBLOCK_SEQUENCE: // sequence
        // varCount is non-empty under a count block; its text closes the quoted message and
        // appends the counters, so under count block C1 the C line becomes NSDL2_RUNLOGIC(NULL,
        // NULL, "Executing sequence block - B, SelectedCount = %d, Iteration = %d",C1Count,
        // C1Loop);
        if(varCount != ""){
          if(req.getScriptType().equalsIgnoreCase("C"))
            appendDebugLogCCode(offset, true, "\"Executing sequence block - "+curNode.getName()+str+varCount);
          else if(req.getScriptType().equalsIgnoreCase("JAVA")||req.getScriptType().equalsIgnoreCase("JS"))
            appendDebugLogCCode(offset+indent, false, "Executing sequence block - "+curNode.getName()+str+varCount);
          else
          log.debug("Invalid script type");
          
        }else{ 
          // Without varCount the closing quote is added here; Java and JS get the message as a
          // comment one level deeper.
          if(req.getScriptType().equalsIgnoreCase("C"))
            appendDebugLogCCode(offset, true, "\"Executing sequence block - "+curNode.getName()+str+"\"");
          else if(req.getScriptType().equalsIgnoreCase("JAVA")||req.getScriptType().equalsIgnoreCase("JS"))
            appendDebugLogCCode(offset+indent, false, "Executing sequence block - "+curNode.getName()+str);
          else
          log.debug("Invalid script type");
        }
				break;
			case CTRLBLOCK_COUNT: // count
        // Opens a loop that runs a random number of times between the block's min and max.
        appendStartBlockForCount(offset, curNode,varCount, str);
				break;
			case CTRLBLOCK_PERCENT: // percent
			case CTRLBLOCK_WEIGHT: // weight
        // The word also names the generated random variable, so block P1 gets P1percent.
        strBlockType = blockTypeNum == CTRLBLOCK_PERCENT?"percent":"weight";
        // Returns the cumulative child values used below as branch thresholds.
        arrValueCumm = appendStartBlockForPctWt(root,offset, curNode,strBlockType, varCount, str );
        break;
			case CTRLBLOCK_DOWHILE: // dowhile
			case CTRLBLOCK_WHILE: // while
			case CTRLBLOCK_SWITCH: // switch
			case CTRLBLOCK_IF: // if
        strBlockType = blockTypeNum == CTRLBLOCK_DOWHILE?"dowhile":blockTypeNum == CTRLBLOCK_WHILE?"while":blockTypeNum == CTRLBLOCK_SWITCH?"switch":"if";
        appendStartBlockForNsVarType(offset, curNode, strBlockType, varCount , str);
				break;
			case CTRLBLOCK_CONDITION: // condition
        appendStartBlockForNsVarType(offset, curNode, "condition", varCount , str);
			default:
				log.debug("Invalid block type - " + blockTypeNum );
				break;
		}
		// Second phase: for each child, open the construct the parent type needs, emit the child,
		// then close what was opened.
		for (int child_id = 0; child_id < childCount; child_id++) {
			RLTreeNode childNode = (RLTreeNode)curNode.getChildAt(child_id); //fetching child node
			if (blockTypeNum == CTRLBLOCK_SWITCH || blockTypeNum == CTRLBLOCK_WEIGHT  || blockTypeNum == CTRLBLOCK_PERCENT) {
				 // Here str is the method parameter, which shadows the field; it becomes the
				 // child's property text, such as " (pct value = 30.0%)", and goes into the
				 // child's debug lines.
				 str = genPropCCode(curNode, childNode, blockTypeNum);
			}
			
			if (blockTypeNum == CTRLBLOCK_SWITCH ) { 
				// The case number comes from the child's property for the switch block type,
				// truncated to int.
				caseVal = (int)childNode.getProperty(curNode.getBlockType());
				// Offset is raised before the label and again after it, so the label sits one
				// level in and the body two; both are undone by offset - 2 * indent once the child
				// is emitted.
				offset = offset + indent;  // indent = 4
        if(RLTreeNode.isCaseDefault(childNode.getCaseValue())){ // if default node name will default
          appendRunLogicCCode(offset+indent, "default:");
        }else{
          appendRunLogicCCode(offset+indent, "case "+caseVal+":");
        }
        offset = offset + indent;	
			}
			
      if (blockTypeNum == CTRLBLOCK_CONDITION) {
        // Yields "else" alone or the child's condition keyword followed by a parenthesised test;
        // the brace opened next is closed after the child.
        String apiStr = getConditionStatementToAdd(childNode);
        appendRunLogicCCode(offset+indent, apiStr);
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset+indent)+"{";
        offset+=indent;
      }
      
      if (blockTypeNum == CTRLBLOCK_COUNT) { //count block
        // Set before the child is emitted so the child's header prints this count block's selected
        // count and current iteration.
        varCount = ", SelectedCount = %d, Iteration = %d\"" +","+ curNode.getName()+"Count, "+curNode.getName()+"Loop";
				offset = offset + indent;	
			}
			
			// The body of these loops and of the if sits one level deeper; the closing brace is
			// written after the child loop.
			if (blockTypeNum == CTRLBLOCK_DOWHILE || blockTypeNum == CTRLBLOCK_WHILE || blockTypeNum == CTRLBLOCK_IF ) { //dowhile, while, if
				offset = offset + indent;	
			}

			
			if (blockTypeNum == CTRLBLOCK_PERCENT || blockTypeNum == CTRLBLOCK_WEIGHT) { // percent/weight: select the branch by the cumulative value
				if (blockTypeNum == CTRLBLOCK_PERCENT) {
          strBlockType = "percent";
          if(child_id == 0){
            // Thresholds are cumulative values times 100, truncated: children of 30 and 70 percent
            // give if(P1percent <= 3000) and else if(P1percent <= 10000) against a random number
            // from 1 to 10000.
            appendRunLogicCCode(offset+indent, "if("+curNode.getName()+strBlockType+" <= "+(int)(arrValueCumm[child_id] * 100));
            RunLogicBlockCCode+=")"+LINE_SEPARATOR+appendIndent(offset+indent)+"{"; 
          }else{
            appendRunLogicCCode(offset+indent, "else if("+curNode.getName()+strBlockType+" <= "+(int)(arrValueCumm[child_id] * 100));
            RunLogicBlockCCode+=")"+LINE_SEPARATOR+appendIndent(offset+indent)+"{"; 
          }
        } else {
           strBlockType = "weight";
           if(child_id == 0){
             // Weights use the cumulative value directly: weights 1 and 3 give if(W1weight <= 1)
             // and else if(W1weight <= 4) against a random 1 to 4, choosing them one time in four
             // and three times in four.
             appendRunLogicCCode(offset+indent, "if("+curNode.getName()+strBlockType+" <= "+(int)(arrValueCumm[child_id]));
             RunLogicBlockCCode+=")"+ LINE_SEPARATOR+appendIndent(offset+indent)+"{"; 
           }else{
            appendRunLogicCCode(offset+indent, "else if("+curNode.getName()+strBlockType+" <= "+(int)(arrValueCumm[child_id]));
            RunLogicBlockCCode+=")"+ LINE_SEPARATOR+appendIndent(offset+indent)+"{"; 
           }
        }
				// Lowered again after the child, together with the closing brace.
				offset = offset + indent;
			}
			
			if (childNode.getNodeType() == 1) { //Checking that node is a block
				// An abandon child ends the session in place instead of recursing, so it emits no
				// block header of its own.
				if(getBlockTypeNum(childNode.getBlockType()) == 10){ // If block is of type abandon.
          if(isTypeC){
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset+indent)+"NSDL2_RUNLOGIC(NULL, NULL, \"Executing Abandon block - "+childNode.getName()+"\");";
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset + indent)+"{";
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset + indent*2)+"ns_exit_session();";
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset + indent)+"}";
          }else if(req.getScriptType().equalsIgnoreCase("JAVA")){
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset + indent)+"//executing abandon block - "+childNode.getName();
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset + indent)+"nsApi.ns_end_session();";
          }else if(req.getScriptType().equalsIgnoreCase("JS")){
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset + indent)+"//executing abandon block - "+childNode.getName();
            RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset+indent)+AWAIT+" nsApi.ns_end_session();";
          }
				}else{
					// Nested block one level deeper; str carries this child's property text into
					// its header.
					genRunRunLogicBlockCCode(root, childNode, offset + indent, str);
				}
				
				if (blockTypeNum == CTRLBLOCK_SWITCH ) {
						// The break and the offset reset pair with the case label opened above.
						appendRunLogicCCode(offset+indent, "break;");
            offset = offset - (2 * indent);
				}
				
				if (blockTypeNum == CTRLBLOCK_PERCENT || blockTypeNum == CTRLBLOCK_WEIGHT || blockTypeNum == CTRLBLOCK_CONDITION) {
					offset = offset - indent; 
					appendRunLogicCCode(offset+indent, "}");
				}
			} else { 
					if (blockTypeNum == CTRLBLOCK_SWITCH || blockTypeNum == CTRLBLOCK_WEIGHT || blockTypeNum == CTRLBLOCK_PERCENT ) {
						if(isTypeC){
							// C flows log the message with the property text, then emit
							// UPDATE_USER_FLOW_COUNT and advance the counter by one plus the
							// flow's page count, reserving a number for each page.
							appendRunLogicCCode(offset+indent, "NSDL2_RUNLOGIC(NULL, NULL, \"Executing flow - "+childNode.getName()+ str + "\");");
              addUpdate_user_flow_count(offset+indent, false, "\"Executing flow - "+childNode.getName());
              incrementFlowForPage(childNode.getName());
						}else{
              appendRunLogicCCode(offset+indent, "//Executing flow - "+childNode.getName()+ str + "\");");
            }
					} else { 
						if(isTypeC){
              appendRunLogicCCode(offset+indent, "NSDL2_RUNLOGIC(NULL, NULL, \"Executing flow - "+childNode.getName()+"\");");
              addUpdate_user_flow_count(offset+indent, false, "\"Executing flow - "+childNode.getName());
              incrementFlowForPage(childNode.getName());

            }else if(req.getScriptType().equalsIgnoreCase("JAVA") ||req.getScriptType().equalsIgnoreCase("JS")){
              appendRunLogicCCode(offset+indent,"//Executing flow - "+childNode.getName());
            }else{
              log.debug("Method Starts");
            }
					}
          // The call form differs per language: a plain C function, the Java field <flow>Obj
          // declared in getFinalStringNew, or this.<flow>Obj awaited in JS.
          if(isTypeC){
            appendRunLogicCCode(offset+indent, childNode.getName()+"();");
          }else if(req.getScriptType().equalsIgnoreCase("JAVA")){
            appendRunLogicCCode(offset+indent, childNode.getName()+"Obj.execute(nsApi);");
          }else if(req.getScriptType().equalsIgnoreCase("JS")){
            appendRunLogicCCode(offset+indent,AWAIT+" this."+childNode.getName()+"Obj.execute(nsApi);");
          }
          if (blockTypeNum == CTRLBLOCK_SWITCH ) {
            appendRunLogicCCode(offset+indent, "break;");
            offset = offset - (2 * indent);
          }
          if (blockTypeNum == CTRLBLOCK_PERCENT || blockTypeNum == CTRLBLOCK_WEIGHT || blockTypeNum == CTRLBLOCK_CONDITION) {
						offset = offset - indent; 
						appendRunLogicCCode(offset+indent, "}");
					}
			}
		}
		
    // Closes the brace opened by the count loop, while or if header.
    if (blockTypeNum == CTRLBLOCK_COUNT || blockTypeNum == CTRLBLOCK_WHILE || blockTypeNum == CTRLBLOCK_IF) {
			offset = offset - indent;
			appendRunLogicCCode(offset + indent, "}");
		}
		
		// Do-while ends with the condition after the closing brace, such as
		// }while(ns_get_int_val("n") > 0); built by passing "}while" as the block word.
		if (blockTypeNum == CTRLBLOCK_DOWHILE) {
			offset = offset - indent;
      if(isTypeC){
        setConditionCType("}while", curNode, offset+indent);
        RunLogicBlockCCode+=";"+LINE_SEPARATOR;
      }else if(req.getScriptType().equalsIgnoreCase("JAVA") || req.getScriptType().equalsIgnoreCase("JS")){
        setConditionJavaType("}while", curNode, offset+indent);
        RunLogicBlockCCode+=";"+LINE_SEPARATOR;
      }
		}
		
		// Closes the switch body opened in appendStartBlockForNsVarType.
		if (blockTypeNum == CTRLBLOCK_SWITCH) {
			appendRunLogicCCode(offset + indent, "}");
		}
		// C only: closes the scope brace opened with the header debug line, so locals such as
		// C1Count stay local to the block.
		if(isTypeC){
      appendRunLogicCCode(offset, "}");
    }
    // add closing brace
		varCount = ""; //varCount is set null because appending for next flow should not effect the previous one.
		str = ""; // it is used to check whether str is changing any token,for which we have to change the debug statement
	}
	
	/**
	 * Builds the property text shown after a flow or block name: percent gives " (pct value =
	 * 30.0%)" from the uncast value, weight " (wt value = 3)" and any other type " (case value =
	 * 2)"; the sign is added only for percent.
	 */
	private String genPropCCode(RLTreeNode curNode, RLTreeNode childNode, int blockTypeNum) {
		String strProperty = "";
		String sign = "";
		String type = "";

		if (blockTypeNum == CTRLBLOCK_PERCENT) {
			sign = "%";
			type = "pct";
			strProperty = strProperty + " (" + type + " value = " + childNode.getProperty(curNode.getBlockType()) + sign + ")";
		} else if ( blockTypeNum == CTRLBLOCK_WEIGHT) {
			type = "wt";
			strProperty = strProperty + " (" + type + " value = " + (int)childNode.getProperty(curNode.getBlockType()) + sign + ")";
		} else {
			type = "case";
			strProperty = strProperty + " (" + type + " value = " + (int)childNode.getProperty(curNode.getBlockType()) + sign + ")";	
		}
		
		return strProperty;
	}

  /**
   * Emits the header of an if, while, do-while, switch or condition block: a debug line naming the
   * block, a line showing the variable's value, and the opening construct. For if, while and
   * do-while the variable name has the form name:value:operator, with a fourth compare part for
   * strings; for switch it is the bare variable.
   */
  public void appendStartBlockForNsVarType(int offset, RLTreeNode curNode, String strBlockType, String varCount, String str){
  	String NsVariableName = curNode.getVariableName();
    // C: the header debug line also opens a scope brace closed at the end of
    // genRunRunLogicBlockCCode.
    if(isTypeC){
      if(varCount != ""){ 
        appendDebugLogCCode(offset, true, "\"Executing "+strBlockType+" block - "+curNode.getName()+". NS Variable = "+NsVariableName+str+varCount);
      }else{
        // Condition and abandon blocks leave the variable out of the message.
        if(strBlockType.equalsIgnoreCase("Condition")){
          appendDebugLogCCode(offset, true, "\"Executing "+strBlockType+" block - "+curNode.getName()+"\"");
        }else if (strBlockType.equalsIgnoreCase("abandon")){
        appendDebugLogCCode(offset, true, "\"Executing "+strBlockType+" block - "+curNode.getName()+"\"");
        }else{
          appendDebugLogCCode(offset, true, "\"Executing "+strBlockType+" block - "+curNode.getName()+". NS Variable = "+NsVariableName+str+"\"");
        }
      }
      // The value dump and the construct sit one level inside the header.
      offset += indent;
      if(strBlockType == "if" || strBlockType == "while" || strBlockType == "dowhile"){
        // Only the part before the first ':' is the variable to print.
        String nsVariableName = NsVariableName.split(":")[0];
        if(curNode.getIfBlockVariableType().equals("String")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = %s\", ns_eval_string(\"{"+nsVariableName+"}\")");
        }else if(curNode.getIfBlockVariableType().equals("Integer")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = %d\", ns_get_int_val(\""+nsVariableName+"\")");
        }else if(curNode.getIfBlockVariableType().equals("Double")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = %f\", ns_get_double_val(\""+nsVariableName+"\")");
        }else{
          log.debug("Invalid user defind variable type in if block"); 
        }
      }else if(!strBlockType.equalsIgnoreCase("Condition")){
        if(strBlockType.equalsIgnoreCase("abandon")){
          RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"ns_exit_session();";
        }else{
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = %d\", ns_get_int_val(\""+NsVariableName+"\")");
        }
      }
      
      // Gives switch(ns_get_int_val("choice")) followed by an opening brace; case labels come from
      // the child loop.
      if(strBlockType == "switch"){
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+strBlockType+"(ns_get_int_val(\""+curNode.getVariableName()+"\"))"+LINE_SEPARATOR+appendIndent(offset)+"{"; 
      }
      if(strBlockType == "while"){
        setConditionCType(strBlockType, curNode, offset);
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
      }
      // Do-while opens with do and gets its condition only when the block closes.
      if(strBlockType == "dowhile"){
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"do"+LINE_SEPARATOR+appendIndent(offset)+"{";
      }
      if(strBlockType == "if"){
        setConditionCType(strBlockType, curNode, offset);
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
      }
    }else if(req.getScriptType().equalsIgnoreCase("JAVA")){
      if(varCount != ""){ 
        appendDebugLogCCode(offset+indent, false,"\"Executing "+strBlockType+" block - "+curNode.getName()+". NS Variable = "+NsVariableName+str+varCount);
      }else{
        appendDebugLogCCode(offset+indent, false,"\"Executing "+strBlockType+" block - "+curNode.getName()+". NS Variable = "+NsVariableName+str+"\"");
      }
      offset += indent;
      if(strBlockType == "if" || strBlockType == "while" || strBlockType == "dowhile"){
        String nsVariableName = NsVariableName.split(":")[0];
        if(curNode.getIfBlockVariableType().equals("String")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = nsApi.ns_eval_string(\"{"+nsVariableName+"}\")");
        }else if(curNode.getIfBlockVariableType().equals("Integer")){
				  appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = nsApi.ns_get_int_val(\""+nsVariableName+"\")");
        }else if(curNode.getIfBlockVariableType().equals("Double")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = nsApi.ns_get_double_val(\""+nsVariableName+"\")");
        }else{
          log.debug("Invalid user defind variable type in if block"); 
        }
      }else{
        appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = nsApi.ns_get_int_val(\""+NsVariableName+"\")");
      }
      if(strBlockType == "switch"){
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+strBlockType+"(nsApi.ns_get_int_val(\""+curNode.getVariableName()+"\"))"+LINE_SEPARATOR+appendIndent(offset)+"{"; 
      }
      if(strBlockType == "while"){
        setConditionJavaType(strBlockType, curNode, offset);
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
      }
      if(strBlockType == "dowhile"){
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"do"+LINE_SEPARATOR+appendIndent(offset)+"{";
      }
      if(strBlockType == "if"){
        setConditionJavaType(strBlockType, curNode, offset);
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
      }
    }else if(req.getScriptType().equalsIgnoreCase("JS")){
      if(varCount != ""){ 
        appendDebugLogCCode(offset+indent, false,"\"Executing "+strBlockType+" block - "+curNode.getName()+". NS Variable = "+NsVariableName+str+varCount);
      }else{
        appendDebugLogCCode(offset+indent, false,"\"Executing "+strBlockType+" block - "+curNode.getName()+". NS Variable = "+NsVariableName+str+"\"");
      }
      offset += indent;
      if(strBlockType == "if" || strBlockType == "while" || strBlockType == "dowhile"){        
        String nsVariableName = NsVariableName.split(":")[0];
        if(curNode.getIfBlockVariableType().equals("String")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = "+AWAIT+" nsApi.ns_eval_string(\"{"+nsVariableName+"}\")");
				}else if(curNode.getIfBlockVariableType().equals("Integer")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = "+AWAIT+" nsApi.ns_get_int_val(\""+nsVariableName+"\")");
        }else if(curNode.getIfBlockVariableType().equals("Double")){
          appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = "+AWAIT+" nsApi.ns_get_double_val(\""+nsVariableName+"\")");
        }
      }else{
        appendDebugLogCCode(offset, false, "\"NS Variable value for block - "+curNode.getName()+ " = "+AWAIT+" nsApi.ns_get_int_val(\""+NsVariableName+"\")");
      }
      if(strBlockType == "switch"){
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+strBlockType+" ("+AWAIT+" nsApi.ns_get_int_val(\""+curNode.getVariableName()+"\"))"+LINE_SEPARATOR+appendIndent(offset)+"{"; 
      }
      if(strBlockType == "while"){
        setConditionJavaType(strBlockType, curNode, offset);
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
      }
      if(strBlockType == "dowhile"){
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"do"+LINE_SEPARATOR+appendIndent(offset)+"{";
      }
      if(strBlockType == "if"){
        setConditionJavaType(strBlockType, curNode, offset);
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
      }
    }
  }
  
  /**
   * Appends a Java or JS test for if, while or "}while" from the node's
   * name:value:operator[:compare] variable string; fewer than three parts throw
   * ArrayIndexOutOfBoundsException, and a String test needs four.
   */
  private void setConditionJavaType(String strBlockType, RLTreeNode curNode, int offset){
    log.debug("method called.");
    String ifBlockValueType = curNode.getIfBlockVariableType();
    String[] arrOfVariableValues = curNode.getVariableName().split(":");
		String nsVariable = arrOfVariableValues[0];
    String value = arrOfVariableValues[1];
    String operator = arrOfVariableValues[2];
    // JS awaits each API call; for strings the await is parenthesised so compareTo applies to the
    // awaited result.
    boolean isForJs = req.getScriptType().equalsIgnoreCase("JS");
    
    if(ifBlockValueType.equals("String")){
				// The fourth part is the operator applied to the compare result against 0.
				String compareOperator =arrOfVariableValues[3];
				 //The condition value is URL encoded, decode it to generate the correct code.
          try{
            // URL decoding also turns '+' into a space, so a literal plus must arrive as %2B;
            // UTF-8 is always supported, so the catch is not reached for this charset.
            value = URLDecoder.decode(value, "UTF-8");
          }catch(UnsupportedEncodingException uEE){
            log.error("Exception- {}",uEE);
          }
				// Escapes quotes and backslashes so the value fits inside the generated string
				// literal.
				String specialCharChangedValue = getSpecialChangedChar(value);
				// "ic" in the operator slot selects a case-insensitive compare:
				// city:New%20York:ic:== gives if ((await
				// nsApi.ns_eval_string("{city}")).compareToIgnoreCase("New York")==0) in JS, and
				// the same without await and the extra parentheses in Java.
				if(operator.equals("ic")){
          RunLogicBlockCCode += "\n" + appendIndent(offset) + strBlockType +" ("+(isForJs?"("+AWAIT:"")+"nsApi.ns_eval_string(\"{" + nsVariable + "}\")"+(isForJs?")":"")+".compareToIgnoreCase"+
					"(\"" + specialCharChangedValue + "\")" + compareOperator + "0)";
				}else{
          RunLogicBlockCCode += "\n" + appendIndent(offset) + strBlockType +" ("+(isForJs?"("+AWAIT:"")+"nsApi.ns_eval_string(\"{" + nsVariable + "}\")"+(isForJs?")":"")+".compareTo"+
					"(\"" + specialCharChangedValue + "\")" + compareOperator + "0)";
				}
      }else if(ifBlockValueType.equals("Integer")){
        // count:5:> gives if (nsApi.ns_get_int_val("count") > 5), with await before the call for
        // JS.
        RunLogicBlockCCode+= "\n"+appendIndent(offset)+strBlockType + " ("+(isForJs?AWAIT:"")+"nsApi.ns_get_int_val(\""+nsVariable+"\") "+operator+" "+value+")";
			}else if(ifBlockValueType.equals("Double")){
      RunLogicBlockCCode+= "\n"+appendIndent(offset)+strBlockType + " ("+(isForJs?AWAIT:"")+"nsApi.ns_get_double_val(\""+nsVariable+"\") "+operator+" "+value+")";
			}else{
      log.debug("Invalid user defind variable type in if block"); 
			}
  
  }
  /**
   * C: writes a blank line and NSDL2_RUNLOGIC(NULL, NULL, text), where text must already hold the
   * opening quote and any arguments; it optionally opens a scope brace, then may add a progress
   * counter call. Java and JS get the text as a comment.
   */
  private void appendDebugLogCCode(int offset,Boolean appendCurlyBraces, String CDebugcode){
    if(isTypeC){
      RunLogicBlockCCode+= LINE_SEPARATOR+LINE_SEPARATOR+appendIndent(offset)+"NSDL2_RUNLOGIC(NULL, NULL, "+CDebugcode+");";
      if(appendCurlyBraces){
        RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
      }
      // Placed after the brace so the counter call lands inside the new scope.
      addUpdate_user_flow_count(offset,appendCurlyBraces,CDebugcode);
    }else if(req.getScriptType().equalsIgnoreCase("JAVA") || req.getScriptType().equalsIgnoreCase("JS")){
      RunLogicBlockCCode+= LINE_SEPARATOR+LINE_SEPARATOR+appendIndent(offset)+"//"+CDebugcode;
    }  
  }
  
  /**
   * Only text starting with a quote then "Executing " counts, so value dumps and the percentage
   * line add no counter; with a brace just opened, the call is indented one level further.
   */
  private void addUpdate_user_flow_count(int offset, Boolean appendCurlyBraces, String CDebugcode){
   if(CDebugcode.trim().startsWith("\"Executing ")){
     if(appendCurlyBraces){
       RunLogicBlockCCode += LINE_SEPARATOR + appendIndent(offset + 4) + "UPDATE_USER_FLOW_COUNT(" + counterIdForEachNode + ")";
     }else {
       RunLogicBlockCCode += LINE_SEPARATOR + appendIndent(offset) + "UPDATE_USER_FLOW_COUNT(" + counterIdForEachNode + ")";
     }
     // Each counted line takes the next number.
     counterIdForEachNode++;
   }
  }
  /**
   * Emits a count block header: debug line, a random count between min and max, and a for loop
   * from 1 to that count. Block C1 with min 2 and max 5 declares C1Count =
   * ns_get_random_number_int(2, 5) and loops C1Loop from 1 to C1Count, so the block name must be a
   * valid identifier in the target language.
   */
  public void appendStartBlockForCount(int offset, RLTreeNode curNode,String varCount, String str){
  
 if(isTypeC){
      if(varCount != ""){ 
        appendDebugLogCCode(offset, true, "\"Executing count block - "+curNode.getName()+". Min = "+ curNode.getMin() + ", Max = " + curNode.getMax() + str + varCount);
      }else{
        appendDebugLogCCode(offset, true, "\"Executing count block - "+curNode.getName()+". Min = "+ curNode.getMin() + ", Max = " + curNode.getMax() + str + "\"");
      }
      offset += indent;
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"int "+curNode.getName()+"Count = ns_get_random_number_int("+curNode.getMin()+", "+curNode.getMax()+");";
      // C declares the loop variable before the for statement; Java and JS declare it in the for
      // header.
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"int "+curNode.getName()+"Loop;";
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+" for("+curNode.getName()+"Loop = 1; "+curNode.getName()+"Loop <= "+curNode.getName()+"Count; "+curNode.getName()+"Loop++)";
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
    }else if(req.getScriptType().equalsIgnoreCase("JAVA")){
      if(varCount != ""){ 
        appendDebugLogCCode(offset+indent, false,"\"Executing count block - "+curNode.getName()+". Min = "+ curNode.getMin() + ", Max = " + curNode.getMax() + str + varCount);
      }else{
        appendDebugLogCCode(offset+indent, false,"\"Executing count block - "+curNode.getName()+". Min = "+ curNode.getMin() + ", Max = " + curNode.getMax() + str + "\"");
      }
      offset += indent;
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"int "+curNode.getName()+"Count = nsApi.ns_get_random_number_int("+curNode.getMin()+", "+curNode.getMax()+");";
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"for(int "+curNode.getName()+"Loop = 1; "+curNode.getName()+"Loop <= "+curNode.getName()+"Count; "+curNode.getName()+"Loop++)";
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
    }else if(req.getScriptType().equalsIgnoreCase("JS")){
      if(varCount != ""){ 
        appendDebugLogCCode(offset+indent, false,"\"Executing count block - "+curNode.getName()+". Min = "+ curNode.getMin() + ", Max = " + curNode.getMax() + str + varCount);
      }else{
        appendDebugLogCCode(offset+indent, false,"\"Executing count block - "+curNode.getName()+". Min = "+ curNode.getMin() + ", Max = " + curNode.getMax() + str + "\"");
      }
      offset += indent;
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"let "+curNode.getName()+"Count = "+AWAIT+" nsApi.ns_get_random_number_int("+curNode.getMin()+", "+curNode.getMax()+");";
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"for(let "+curNode.getName()+"Loop = 1; "+curNode.getName()+"Loop <= "+curNode.getName()+"Count; "+curNode.getName()+"Loop++)";
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+"{";
    }
  }


  /**
   * Maps the NS_CTRLBLOCK_* string to its constant; anything else gives -1, and a null string
   * throws NullPointerException.
   */
  public int getBlockTypeNum(String blockStr) {
		int blockTypeNum = -1; 
		if (blockStr.equals("NS_CTRLBLOCK_SEQUENCE")) {
			blockTypeNum = CTRLBLOCK_SEQUENCE;
		} else if (blockStr.equals("NS_CTRLBLOCK_COUNT")) {
			blockTypeNum = CTRLBLOCK_COUNT;
		} else if (blockStr.equals("NS_CTRLBLOCK_PERCENT")) {
			blockTypeNum = CTRLBLOCK_PERCENT;
		} else if (blockStr.equals("NS_CTRLBLOCK_WEIGHT")) {
			blockTypeNum = CTRLBLOCK_WEIGHT;
		} else if (blockStr.equals("NS_CTRLBLOCK_DOWHILE")) {
			blockTypeNum = CTRLBLOCK_DOWHILE;
		} else if (blockStr.equals("NS_CTRLBLOCK_WHILE")) {
			blockTypeNum = CTRLBLOCK_WHILE;
		} else if (blockStr.equals("NS_CTRLBLOCK_SWITCH")) {
			blockTypeNum = CTRLBLOCK_SWITCH;	
		} else if (blockStr.equals("NS_CTRLBLOCK_IF")) {
			blockTypeNum = CTRLBLOCK_IF;
		} else if (blockStr.equals("NS_CTRLBLOCK_CONDITION")) {
			blockTypeNum = CTRLBLOCK_CONDITION;
		} else if (blockStr.equals("NS_CTRLBLOCK_ABANDON")) {
			blockTypeNum = CTRLBLOCK_ABANDON;
		}
		return blockTypeNum;
	}
	
	/**
	 * Appends this block's row to the ctrlBlock[] table and its element array, then recurses into
	 * the children, so rows come out in pre-order; non-block nodes add nothing.
	 */
	private void genLogicBlockCtrl(RLTreeNode root, RLTreeNode curNode) {//Calling from traverseForGenLogicBlockCtrl() of RLSave for each block and creating array index/key
		log.debug("Method Starts");
		int childCount = curNode.getChildCount();
		if (curNode.getNodeType() != 1) return;
		
		// Count rows carry min in the third field, max in the fifth and the child count last;
		// other rows carry the child count third and 0 fifth.
		if (curNode.getBlockType().equals("NS_CTRLBLOCK_COUNT")){
			LogicBlockCtrl = LogicBlockCtrl + "\n\t{ \"" + curNode.getName() + "\", " + curNode.getBlockType() + ", " + curNode.getMin() + ", elementsCtrBlock_" + 
				curNode.getId() + ", " + curNode.getMax() + ", \"\", "+childCount+"},";
		} else if(curNode.getBlockType().equals("NS_CTRLBLOCK_IF") || curNode.getBlockType().equals("NS_CTRLBLOCK_WHILE") || curNode.getBlockType().equals("NS_CTRLBLOCK_DOWHILE")){
			 if(!curNode.getVariableName().contains(":")){ // means user InVariable name instead of selecting NS Variable. so appending "0" and ">" for that;
         if(!isTypeC){
           curNode.setVariableName(curNode.getVariableName()+":0:>");
         }else{
           curNode.setVariableName(curNode.getVariableName()+":0:>");
         }
         // The node is changed in place, so body generation later sees name:0:> with type Integer
         // and emits a test of the variable being greater than 0.
         curNode.setIfBlockVariableType("Integer");
       }
      // Only if, while and do-while rows add the variable type as a seventh field.
      LogicBlockCtrl = LogicBlockCtrl + "\n\t{ \"" + curNode.getName() + "\", " + curNode.getBlockType() + ", " + childCount + ", elementsCtrBlock_" + 
				curNode.getId() + ", 0, \""+curNode.getVariableName()+"\", "+curNode.getIfBlockVariableType()+"},";
		} else{
			LogicBlockCtrl = LogicBlockCtrl + "\n\t{ \"" + curNode.getName() + "\", " + curNode.getBlockType() + ", " + childCount + ", elementsCtrBlock_" + 
				curNode.getId() + ", 0, \""+ curNode.getVariableName()+"\"},";	
		}
		
		// Named by the block id from assignId, matching the elementsCtrBlock_ reference in the
		// block's row.
		LogicBlockElement += "\nLogicBlockElement elementsCtrBlock_" + curNode.getId() + " [] = {";
		for (int child_id = 0; child_id < childCount; child_id++) {
			RLTreeNode childNode = (RLTreeNode)curNode.getChildAt(child_id);
			int objIndex = childNode.getNumId();
			if (childNode.getNodeType() == 1) {
				objIndex--;
			}
			// Percent values keep their fraction; weights and case values are truncated to int.
			if (curNode.getBlockType().equals("NS_CTRLBLOCK_PERCENT")) { 
        LogicBlockElement += "\n\t{" + childNode.getNodeType() + ", " + objIndex + ", " + childNode.getProperty(curNode.getBlockType()) + "},";
		} else {
        LogicBlockElement += "\n\t{" + childNode.getNodeType() + ", " + objIndex + ", " + (int)childNode.getProperty(curNode.getBlockType()) + "},";
			}
		}
		LogicBlockElement += "\n};\n";
		
		for (int child_id = 0; child_id < childCount; child_id++) {
			RLTreeNode childNode = (RLTreeNode)curNode.getChildAt(child_id);
			genLogicBlockCtrl(root, childNode);
		}
	}
	
	/**
	 * Called at the start of each id assignment so nodes from an earlier run do not remain.
	 */
	public void resetArrayListNode(){
	  arrayListNode = new ArrayList();
	}
	
	private void assignId(RLTreeNode curNode) { //Calling from traverseForAssignId of RLSave for every node: collects used flow names, assigns ids to blocks and flows
	  log.debug("Method Starts");
	  // Visits children depth-first: each block child gets the next block id before its own
	  // children, so ids follow pre-order, for example top block 1, its first nested block 2, a
	  // later sibling block 3.
	  int childCount = curNode.getChildCount();
		for (int child_id = 0; child_id < childCount; child_id++) {
      RLTreeNode childNode = (RLTreeNode)curNode.getChildAt(child_id);
			if (childNode.getNodeType() == 1){
        childNode.setId(blockId); //block node
        arrayListNode.add(childNode);
        blockId++;
      } 
				
			// Leaves that are flows get a flow id; a leaf block, one with no children, keeps only
			// its block id.
			if (childNode.isLeaf()) {
         // Flow ids are assigned only for the C, JAVA and JS script types.
         if((req.getScriptType().equalsIgnoreCase("C") || req.getScriptType().equalsIgnoreCase("JAVA") ||req.getScriptType().equalsIgnoreCase("JS")) ){
          if(childNode.getNodeType() != 1){ //flow node
          int objIndex = updateUsedFlowList(childNode.getName()); //If flow name does not exist, then size of vector acts a id to the flow and if exist then that flow index will be the id to the flow
           childNode.setId(objIndex);           
          }
				}
				childNode.printValues();
			} else {
				childNode.printValues();
				assignId(childNode); // recursively we digging node till last child
			}
		}
	}
	
	/**
	 * Returns the flow's index in vecUsedFlowNames, adding it on first sight; flows A, B, A get
	 * ids 0, 1, 0.
	 */
	private int updateUsedFlowList(String flowName) {
		if (!vecUsedFlowNames.contains(flowName)) {
			vecUsedFlowNames.add(flowName);
			setFlowId(flowName, vecUsedFlowNames.size() - 1);
			return getFlowId(flowName);
		} else {
			return getFlowId(flowName); //Id of flow is index of flow in vecUsedFlowNames
		}
	}
	
	private void setFlowId(String flow, int flowId) {
		hashMapFlowId.put(flow, flowId);
	}
	
	/**
	 * Read back through toString and parsed; updateUsedFlowList always stores the name before
	 * looking it up.
	 */
	private int getFlowId(String flow) {        
		return Integer.parseInt(hashMapFlowId.get(flow).toString());
	}
	
  private void traverseForAssignId(RLTreeNode root) {  //Calling from init() of RLSave for every node including root node find  flow name and assign id to leaf node . Condition is based on flow script type and count total block 
		log.debug("Method Starts");
		resetArrayListNode(); //each time we are resetting the array of block nodes
		// Block ids start at 1; the root itself gets none, so three blocks leave blockId at 4 and
		// totalBlocks at 3.
		blockId = 1;
		if (root != null) {
			root.printValues();
			assignId(root);
		} else {
			log.debug("Tree is empty." );
		}
		totalBlocks = (blockId - 1); //block ids start from 1, so this is the number of block nodes found
	}
	
	private void genControlLogic() {  //Generating parameter like numCtrlBlocks and switchBlockDefaultValue
		log.debug("Method Starts");
		ControlLogic = "\nint numCtrlBlocks = " + totalBlocks + ";\n";
		// switchBlockDefaultValue comes from a static field of RLValidation at the time of the
		// call.
		ControlLogic = ControlLogic + "\nint switchBlockDefaultValue = "+RLValidation.switchBlockDefaultValue+";\n";
	}

	/*this method will create logic for control flow*/
	private void genControlLogicNew() {
		log.debug("Method Starts");
		// C code sits directly in the generated function, so it uses the base indent; Java and JS
		// sit in an execute method inside a class and are indented one more level.
		if(req.getScriptType().equalsIgnoreCase("C")){
      ControlLogicNew = LINE_SEPARATOR+appendIndent()+"NSDL2_RUNLOGIC(NULL, NULL, \"Executing init_script()\");"+LINE_SEPARATOR+LINE_SEPARATOR+appendIndent()+"init_script();";
		}else if(req.getScriptType().equalsIgnoreCase("JAVA")){
			// Java and JS store the init_script result in initStatus.
			ControlLogicNew = LINE_SEPARATOR+appendIndent(4)+"//Logging"+LINE_SEPARATOR+appendIndent(4)+
				"int initStatus = init_script.execute(nsApi);";
		}else if(req.getScriptType().equalsIgnoreCase("JS")){
			ControlLogicNew = LINE_SEPARATOR+appendIndent(4)+"//Logging"+LINE_SEPARATOR+appendIndent(4)+
				"const initStatus = "+AWAIT+" init_script.execute(nsApi);";
    } else { 
			log.error("Unknown type of script");
		}
	}
		
	/**
	 * Writes the end of the generated program: session end, then the closing braces for the C
	 * function, or for the execute method and the class in Java and JS, matching the braces opened
	 * at the end of strExternList.
	 */
	private void genControlLogicFinalNew() {
		log.debug("Method Starts");
		if(req.getScriptType().equalsIgnoreCase("C")){		  
      ControlLogicFinalNew = LINE_SEPARATOR+LINE_SEPARATOR+
      appendIndent()+"NSDL2_RUNLOGIC(NULL, NULL, \"Executing ns_exit_session()\");"+LINE_SEPARATOR+
      appendIndent()+"ns_exit_session();" +LINE_SEPARATOR+"}" + LINE_SEPARATOR;
		}else if(req.getScriptType().equalsIgnoreCase("JAVA")){
			ControlLogicFinalNew = LINE_SEPARATOR+LINE_SEPARATOR+appendIndent(4)+"//logging"+LINE_SEPARATOR+appendIndent(4)+
				"nsApi.ns_end_session();"+LINE_SEPARATOR+appendIndent()+"}"+LINE_SEPARATOR+LINE_SEPARATOR+"}"+LINE_SEPARATOR;
    }else if (req.getScriptType().equalsIgnoreCase("JS")){
      ControlLogicFinalNew = LINE_SEPARATOR+LINE_SEPARATOR+appendIndent(4)+"//logging"+LINE_SEPARATOR+appendIndent(4)+
                  AWAIT+" nsApi.ns_end_session();"+LINE_SEPARATOR+appendIndent()+"}"+LINE_SEPARATOR+LINE_SEPARATOR+"}"+LINE_SEPARATOR;
      
		}else{
			log.error("Unknown type of script");
		}
	  }
	
	/**This method is for saving Runlogic Tree**/
	
	public RLSaveRep saveTree() {   //Calling through main SaveRunlogic class
    // A new reply per call; exceptions and failed writes of the three generated files set its
    // status false.
    rep = new RLSaveRep();
		try {
			String fileType = "";
      /*If script type of runlogic is C */
			if(req.getScriptType().equalsIgnoreCase("C")){
				fileType = "c";
			}else if(req.getScriptType().equalsIgnoreCase("JAVA")){/*If script type of runlogic is JAVA */
				fileType = "java";
			}else if(req.getScriptType().equalsIgnoreCase("JS")){/*If script type of runlogic is JS */
				fileType = "js";
			}
			
			// Four names from one runlogic name: the serialized tree, the mirror and main copies
			// of the generated code, and the tree path listing.
			String objFileName = RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_OBJ, fileType, isOldScript);
			String mirrorFileName =  RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_MIRROR, fileType, isOldScript);
			String mainFileName = RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_MAIN, fileType, isOldScript);
			String treePathFileName = RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_TREE_PATH, fileType, isOldScript);
			
			log.debug("runlogic objFileName : {}, mirrorFileName : {}, mainFileName : {}, treePathFileName : {}", 
			objFileName,mirrorFileName, mainFileName, treePathFileName);
			
			// Files live in the runlogic directory of the request's workspace, under NS_WDIR.
			String fullPath = FileUtils.getPathStr(NS_WDIR,"workspace",req.getWp().getW(),req.getWp().getP(), "cavisson", req.getRlPath(), objFileName);
			
		  List<RLNode> rlNodeList = req.getTree();
			
			// The first list entry wraps the tree and its children are the real top-level nodes;
			// an empty list throws here and the catch reports false.
			RLNode rootNodeInJson = rlNodeList.get(0);
			
			// Synthetic root; only its first child is used by generation and by the tree path
			// listing.
			RLTreeNode rootNode = new RLTreeNode("Root Node", "", 0 , "");
			fillRunlogicObj(rootNodeInJson.getChildren(), rootNode); 
			// Serialized before init, so the object file holds the ids parsed from the request and
			// if or while variable names as received, not the values assigned or rewritten by
			// init.
			saveRunlogicObj(rootNode, fullPath); //saving runlogic object file
			
			init(rootNode); //It calls all step like building/generating logic for every node and creating array ,etc.
					
      //main runlogic file(<runlogic_name>.c/.java/.js) contents	
        String strDataNew = getFinalStringNew(req.getRlName(), isOldScript);
	
	      // Runs after init so the page cache filled there is reused; for an unknown script type
	      // strDataNew is null, the getBytes below throws and the catch reports false.
	      getIdForEachNode(rootNode);	  
	      /*save runlogic mirror file contents*/
        fullPath = FileUtils.getPathStr(NS_WDIR,"workspace",req.getWp().getW(),req.getWp().getP(), "cavisson", req.getRlPath(), mirrorFileName);
			
        // Mirror and main files receive the same bytes, encoded with the platform default charset.
        boolean isWritten = writeControlFlowFile(fullPath, strDataNew.getBytes());

        fullPath = FileUtils.getPathStr(NS_WDIR,"workspace",req.getWp().getW(),req.getWp().getP(), "cavisson", req.getRlPath(), mainFileName);
        // The write is placed before && isWritten so every file is attempted even after an earlier
        // failure; the status is true only when all three writes succeed.
        isWritten = writeControlFlowFile(fullPath, strDataNew.getBytes()) && isWritten;
        fullPath = FileUtils.getPathStr(NS_WDIR,"workspace",req.getWp().getW(),req.getWp().getP(), "cavisson", req.getRlPath(), treePathFileName);
        isWritten = writeControlFlowFile(fullPath, idWithTreePath.getBytes()) && isWritten;
        log.debug("strDataNew = {}",strDataNew);
        rep.setStatus(isWritten);
			
			log.debug("runlogic obj file name: {} and  path: {}",objFileName, fullPath);
		} catch (Exception e) {
			log.error("Exception - {}",e);
      e.printStackTrace();
      rep.setStatus(false);
	   }
	  return rep;
	}
  


  /*this method will write Id of node according to the page*/
  public void getIdForEachNode(RLTreeNode rootNode){ 
    // Numbering starts at the first top-level child with nodeCount as left by init, normally 0.
    if(rootNode.getChildCount() > 0)
    createIdForEachNode((RLTreeNode)rootNode.getChildAt(0));
  }
  /**
   * Appends a numbered line for this node and, for a leaf, one per page of the flow it names, then
   * recurses into children, incrementing before each child. A block B with flows F1 (pages p1, p2)
   * and F2 (page p3) yields 0:B, 1:B|F1, 2:B|F1|p1, 3:B|F1|p2, 4:B|F2, 5:B|F2|p3.
   */
  private void createIdForEachNode(RLTreeNode node)
  {
    int childCount = node.getChildCount();
    // The path runs from the tree root down to this node; getFullPathOfNode drops the root entry.
    Object[] arr = node.getUserObjectPath();
    String fullPath = getFullPathOfNode(arr);
    idWithTreePath += nodeCount+":" +fullPath+LINE_SEPARATOR;

		// Leaves are looked up as flows, reusing the page cache; a leaf with no page list keeps
		// only its node line.
		if (childCount == 0){
      if(pageNameBasedOnFlow.containsKey(node.getName().trim())){
        createIdForEachPage(pageNameBasedOnFlow.get(node.getName().trim()),fullPath);
      }else{
        String flowName = node.getName().trim();
        Vector pageListPerFlow = getPageListVectorForFlow(flowName);
        if(pageListPerFlow == null)
          return;
        pageNameBasedOnFlow.put(flowName,pageListPerFlow);
        createIdForEachPage(pageListPerFlow,fullPath);
      }
    }
		for (int child_id = 0; child_id < childCount; child_id++) {
      nodeCount++;
			RLTreeNode childNode = (RLTreeNode) node.getChildAt(child_id);
			createIdForEachNode(childNode);
		}
  }


  /**
   * Each page takes the next number and the node's path with the page name appended after '|'.
   */
  private void createIdForEachPage(Vector pageNameVecForFlow,String nodePath){
    if(pageNameVecForFlow == null)
      return;


    for(int i = 0; i < pageNameVecForFlow.size(); i++){
      nodeCount++;   
      idWithTreePath += nodeCount+":"+nodePath+"|"+ pageNameVecForFlow.get(i).toString()+LINE_SEPARATOR;
		}
  }
  /**
   * Joins every path element after the first with '|', replacing spaces with '_': [root, Main
   * Block, Login] gives Main_Block|Login. An exception is printed and the text built so far is
   * returned.
   */
  private String getFullPathOfNode(Object[] arr) {
	  String finalStr = "";
	  try {
      for(int i = 1; i < arr.length; i++) {
       if(i == 1) {
        finalStr += arr[i].toString().replace(" ","_");
       }
       else {
        finalStr +="|" + arr[i].toString().replace(" ", "_");	
       }
      } 
    }catch( Exception e){
	    e.printStackTrace();
    }
	return finalStr;
  }
	
	/**
	Serializes the runlogic tree object and writes it to the given file.
	*/
	public boolean saveRunlogicObj(RLTreeNode rootNode, String fullPath) {
		ByteArrayOutputStream bos = null;
		byte[] rlTreeByteArr = new byte[0];
		try {
			bos = new ByteArrayOutputStream();
			ObjectOutput out = null;
			try {
				out = new ObjectOutputStream(bos);   
				// Java serialization of the whole tree below rootNode; every node object reached
				// must be Serializable, otherwise writeObject throws NotSerializableException and
				// the method returns false.
				out.writeObject(rootNode);
				rlTreeByteArr = bos.toByteArray(); //setting object data of runlogic in a byte array
				log.debug("The byte array size - {}",rlTreeByteArr.length);
				// Returns the file write status; the finally block still closes both streams,
				// ignoring close errors.
				return writeControlFlowFile(fullPath,rlTreeByteArr);
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (IOException ex) {
				}
				try {
					bos.close();
				} catch (IOException ex) {
				}
			}
		}
		catch(Exception exp)
		{
			log.error("Exception - {}",exp);    
		}
		return false;
	}
  	
				
	/*
	 * This method will save the data to file
	 * 
	 * @para fullFilePath : file path where file is to be store
	 * @para strDataFile : content of the file to be stored
	 * 
	 * @return - boolean : returns true if operation is successful else return false
	 */
	public boolean writeControlFlowFile(String fullPathName, byte[] strDataFile) {
		log.debug("Method Starts. The fullFilePath - {}", fullPathName);
    try{
      // Before writing, marks the script directory as modified: for a path containing /runlogic/
      // that is the directory above the file's own directory, otherwise the file's own directory.
      // A failure here is logged and the write still goes ahead.
      File scriptPathModifiedDate = new File(fullPathName);
		  /*here, fullPathName varial is absolute path of file */
			if(fullPathName.indexOf("/runlogic/") != -1){
				scriptPathModifiedDate.getParentFile().getParentFile().setLastModified(new Date().getTime());/*updating last modified time of the directory containing /runlogic */
      }else{
          scriptPathModifiedDate.getParentFile().setLastModified(new Date().getTime()); // <script>/
      }
    }catch(Exception e){
      log.error("Exception - {}",e);
      }
	    
	  try {
      try{
        // Creates missing parent directories; if they still do not exist, the write below throws
        // and the method logs it and returns false.
        new File(fullPathName).getParentFile().mkdirs();
      }catch(Exception ex) {
        //if directory is already there then just ignore the exception
      }	    
		  FileOutputStream fos = new FileOutputStream(fullPathName, false); //off flag so that data is overwritten, not appended
		  fos.write(strDataFile);
		  fos.close();
		  return true;
    } catch (Exception exp) {
		  log.error("Exception - {}", exp);
		  return false;
    }
	}
	
	
	/**
	 * Copies each request node into an RLTreeNode under rootNode, with its label as user object
	 * and all block, condition and weight settings, and recurses into children so the shape is
	 * kept. A non-numeric id becomes -1. An exception stops only the remaining siblings at that
	 * level, since each recursion level has its own try.
	 */
	private static void fillRunlogicObj(List<RLNode> childrenInJSON, RLTreeNode rootNode) {
		try{
			for (RLNode node: childrenInJSON) {
				RLTreeNode objNode = new RLTreeNode(node.getName(), node.getNodeType(), 0, "");
				objNode.setUserObject(node.getLabel());
				try {
					objNode.setId(Integer.parseInt(node.getId()));
				} catch(Exception ee) {
					objNode.setId(-1);
				}
				objNode.setBlockType(node.getBlockType());
				objNode.setMinMax(node.getMin(), node.getMax());
				objNode.setVariableName(node.getVarName());
				objNode.setIfBlockVariableType(node.getIfBlockVariableType());
				objNode.setLoopCount(node.getLoopCount());
				objNode.setConditionWeightVal(node.getConditionWeightVal());
				objNode.setCaseValue(node.getCaseValue());
				objNode.setPct(node.getPct());
				objNode.setWeight(node.getWeight());
				objNode.setCondition(node.getCondition());
				objNode.setParamName(node.getParamName());
				objNode.setConditionOp(node.getConditionOp());
				objNode.setConditionType(node.getConditionType());
				objNode.setConditionValue(node.getConditionValue());
				objNode.setConditionIgnoreCase(node.isConditionIgnoreCase());
				rootNode.add(objNode);
				if (node.getChildren() != null && node.getChildren().size() > 0) {
					fillRunlogicObj(node.getChildren(), objNode);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Joins the final program text in order: header, flow declarations with the function or method
	 * opening, prologue, body, epilogue. Returns null for any script type other than C, JAVA or
	 * JS.
	 */
	public String getFinalStringNew(String runlogicName, boolean isOldScriptType) {
		if (req.getScriptType().equalsIgnoreCase("C")) {
			// C lists each used flow as an extern, such as extern FlowReturn Login();, then opens
			// void <runlogic>() for the prologue to follow.
			strExternList = "\n\n// Note: Following extern declaration is used to find the list of used flows. Do not delete/edit it"+
			"\n// Start - List of used flows in the runlogic";
			if(vecUsedFlowNames.size() != 0){
				for (int i = 0; i < vecUsedFlowNames.size(); i++){
					strExternList = strExternList + "\nextern FlowReturn "+vecUsedFlowNames.get(i)+"();";
				}
			}
			strExternList = strExternList +"\n// End - List of used flows in the runlogic\n\n"+
			"\nvoid " + runlogicName + "()" + LINE_SEPARATOR + "{";
      return strIncludeLineNew + strExternList + ControlLogicNew + RunLogicBlockCCode  + ControlLogicFinalNew;
		}
		if (req.getScriptType().equalsIgnoreCase("JAVA")) {
			// Java wraps the runlogic in a public class whose fields hold one instance per flow,
			// such as Login LoginObj = new Login();, the objects the body calls from execute.
			strExternList ="\npublic class " + runlogicName +
			"\n{\n\n"+
			appendIndent() + "// Note: Following extern declaration is used to find the list of used flows. Do not delete/edit it"+
			LINE_SEPARATOR + appendIndent() + "//Start - List of used flows in the runlogic";
			if(vecUsedFlowNames.size() != 0){
				for (int i = 0; i < vecUsedFlowNames.size(); i++){
					strExternList += LINE_SEPARATOR+ appendIndent() + "//Initialise the " + vecUsedFlowNames.get(i)+ " class";
          
					strExternList += LINE_SEPARATOR+ appendIndent() +vecUsedFlowNames.get(i)+" "+vecUsedFlowNames.get(i)+"Obj = new "+vecUsedFlowNames.get(i)+"();";
        }
			}
			
			strExternList +=LINE_SEPARATOR + appendIndent() + "//End - List of used flows in the runlogic"+LINE_SEPARATOR +LINE_SEPARATOR+
			appendIndent()+"public void execute(NSApi nsApi) throws Exception"+LINE_SEPARATOR+
			appendIndent()+"{";
      // Java uses its own banner and package header rather than getImportHeader.
      return getHeaderForRunLogicInJavaTypeScript(isOldScriptType) + strExternList + ControlLogicNew + RunLogicBlockCCode  + ControlLogicFinalNew;
		}
		if (req.getScriptType().equalsIgnoreCase("JS")) {
			// JS exports a class with one flow object field per used flow and an async execute
			// method, which allows the awaited calls in the body.
			strExternList ="\nexport class " + runlogicName +
			"\n{\n\n"+
			appendIndent() + "// Note: Following extern declaration is used to find the list of used flows. Do not delete/edit it"+
			LINE_SEPARATOR + appendIndent() + "//Start - List of used flows in the runlogic";
			if(vecUsedFlowNames.size() != 0){
				for (int i = 0; i < vecUsedFlowNames.size(); i++){
					strExternList += LINE_SEPARATOR+ appendIndent() + "//Initialise the " + vecUsedFlowNames.get(i)+ " class";
					strExternList += LINE_SEPARATOR+ appendIndent() +vecUsedFlowNames.get(i)+"Obj = new "+vecUsedFlowNames.get(i)+"();";
        }
			}
	
			strExternList +=LINE_SEPARATOR + appendIndent() + "//End - List of used flows in the runlogic"+LINE_SEPARATOR +LINE_SEPARATOR+
			appendIndent()+"async execute(nsApi)"+LINE_SEPARATOR+
			appendIndent()+"{";
			// JS starts with imports of the API bundle, init_script and one module per used flow.
			return getImportHeader(isOldScriptType) + strExternList + ControlLogicNew + RunLogicBlockCCode + ControlLogicFinalNew;
		}
		log.error("unknown type of script : {}",req.getScriptType());
	  return null;
	}
	
	/*method for appending header for script*/
	private String getHeaderForRunLogic(){
    // Banner comment alone; getHeaderForRunLogicInJavaTypeScript writes the same banner followed
    // by the package lines.
    log.debug("uploadingServer Method Starts- getHeaderForRunLogic{}");
    StringBuffer runlogicHeaders = new StringBuffer();
	  runlogicHeaders.append("/*-----------------------------------------------------------------------------\n");
	  runlogicHeaders.append(appendIndent());
	  runlogicHeaders.append("Name: runlogic \n");
	  runlogicHeaders.append(appendIndent());
	  runlogicHeaders.append("runlogic details:\n");
	  runlogicHeaders.append(appendIndent());
	  runlogicHeaders.append("Modification History:\n");
    runlogicHeaders.append("-----------------------------------------------------------------------------*/\n\n");
    return runlogicHeaders.toString();
	 }

  
  /*returning initial string based on script type*/
	private String getImportHeader(boolean isForDefaultRl){
		// Called for JS from getFinalStringNew; the C and Java branches produce the include block
		// and a package header.
		if(req.getScriptType().equalsIgnoreCase("C")){
			return strIncludeLineNew;
    }else if(req.getScriptType().equalsIgnoreCase("JAVA")){
			StringBuffer sb = new StringBuffer();
      // With isForDefaultRl false the package is <script>.runlogic and the script package is
      // imported so flow classes resolve by simple name.
      sb.append("package "+ (isForDefaultRl ? "com.cavisson.scripts." : "")+ scriptName + (isForDefaultRl ? "" : ".runlogic") +";"+LINE_SEPARATOR);
			if(!isForDefaultRl){
				sb.append(LINE_SEPARATOR+"import "+scriptName+".*;"+LINE_SEPARATOR);
			}
			sb.append(LINE_SEPARATOR+"import pacJnvmApi.NSApi;"+LINE_SEPARATOR);
			return sb.toString();
		}else if(req.getScriptType().equalsIgnoreCase("JS")){
			StringBuffer sb = new StringBuffer();
			sb.append(importStrJS);
			for(String flow : vecUsedFlowNames) {
				// Each flow is imported by name from a same-named module one directory up, such as
				// import { Login } from '../Login.js';
				sb.append(String.format(importFlowStrJS, flow, flow));
        }
			return sb.toString();
    }
    
    return "";  
  }
	
	/*method for appending header for Java & TypeScript in run logic*/
	private String getHeaderForRunLogicInJavaTypeScript(boolean isOldScriptType){
	  log.debug("method starts ");
	  StringBuffer runlogicHeaders = new StringBuffer();
	  runlogicHeaders.append("/*-----------------------------------------------------------------------------\n");
	  runlogicHeaders.append(appendIndent());
	  runlogicHeaders.append("Name: runlogic \n");
	  runlogicHeaders.append(appendIndent());
	  runlogicHeaders.append("runlogic details:\n");
	  runlogicHeaders.append(appendIndent());
	  runlogicHeaders.append("Modification History:\n");
	  runlogicHeaders.append("-----------------------------------------------------------------------------*/\n\n");
	  // Old-layout scripts put the runlogic class in the script's own package under a fixed
	  // prefix; others use <script>.runlogic and import the script package so flow classes resolve
	  // by simple name.
	  runlogicHeaders.append("package "+(isOldScriptType ? "com.cavisson.scripts." : "")+ scriptName + (isOldScriptType ? "" : ".runlogic") +";\n");
		if(!isOldScriptType){
			runlogicHeaders.append("\nimport "+scriptName+".*;\n");
		}
		runlogicHeaders.append("\nimport pacJnvmApi.NSApi;\n");
		
	  return runlogicHeaders.toString();
	}
	

  private String appendIndent() {  
    return appendIndent(0);  
  } 


  /**
   * Returns indent + indentVal spaces: appendIndent(8) gives 12 and appendIndent() gives 4; a
   * total of zero or less gives an empty string.
   */
  private String appendIndent(int indentVal) {                                                                                                                                                                                                                                          
    String xmlStr = "";
    for(int i = 0; i < indent + indentVal; i++) {
       xmlStr += " ";
    }   
    return xmlStr;
  }
   
  /**
   * C counterpart of setConditionJavaType with the same name:value:operator[:compare] input.
   * Strings compare with strcmp, or strcasecmp for "ic", against 0: city:New%20York:ic:== gives
   * if(strcasecmp(ns_eval_string("{city}"), "New York") == 0). Numbers compare directly:
   * count:5:>= gives while(ns_get_int_val("count") >= 5).
   */
  private void setConditionCType(String strBlockType, RLTreeNode curNode, int offset){
    log.debug("method called.");
    String ifBlockValueType = curNode.getIfBlockVariableType();
    String[] arrOfVariableValues = curNode.getVariableName().split(":");
		String nsVariable = arrOfVariableValues[0];
    String value = arrOfVariableValues[1];
    // For strings this slot is only tested for "ic"; the operator then comes from the fourth part.
    String operatorOrIgnoreCase = arrOfVariableValues[2];
    if(ifBlockValueType.equals("String")){
      try{
        value = URLDecoder.decode(value, "UTF-8");
      }catch(UnsupportedEncodingException e){
        log.error("Exception- {}",e);
      }

     String specialChangeValue = getSpecialChangedChar(value);
     if(operatorOrIgnoreCase.equals("ic")){
		RunLogicBlockCCode += LINE_SEPARATOR + appendIndent(offset)+strBlockType +"(strcasecmp(ns_eval_string(\"{" + nsVariable + "}\"), \"" + specialChangeValue + "\") "+
			arrOfVariableValues[3] +" 0)";
		}else{
		RunLogicBlockCCode += LINE_SEPARATOR + appendIndent(offset)+strBlockType +"(strcmp(ns_eval_string(\"{" + nsVariable + "}\"), \"" + specialChangeValue + "\") "+
		arrOfVariableValues[3] +" 0)";
		}
    }else if(ifBlockValueType.equals("Integer")){
		RunLogicBlockCCode+=LINE_SEPARATOR+appendIndent(offset)+strBlockType + "(ns_get_int_val(\""+nsVariable+"\") "+operatorOrIgnoreCase+" "+value+")";
    }else if(ifBlockValueType.equals("Double")){
      RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+strBlockType + "(ns_get_double_val(\""+nsVariable+"\") "+operatorOrIgnoreCase+" "+value+")";
    }else{
      log.debug("Invalid user defind variable type in if block"); 
    }
  }

	/**
	 * Escapes double quotes and backslashes for a string literal, so a"b\c becomes a\"b\\c; other
	 * characters, newlines included, pass unchanged.
	 */
	private String getSpecialChangedChar(String value){
	  StringBuffer stringBuffer = new StringBuffer();
	  char[] characterArray = value.toCharArray();
	  for(int i = 0; i < characterArray.length; i++){
	     if(characterArray[i] == '"'){
	      stringBuffer.append("\\\"");
	    }else if(characterArray[i] == '\\'){
	      stringBuffer.append("\\\\");
	    }else{
	      stringBuffer.append(characterArray[i]);
	    }
	  }
	  return stringBuffer.toString();
	}
  private void appendRunLogicCCode(int offset, String Ccode){
    RunLogicBlockCCode+= LINE_SEPARATOR+appendIndent(offset)+Ccode;
  }
  /**
   * Advances the counter by the flow's page count so each page gets its own number after the
   * flow's; the page list is cached, and a flow with no pages adds nothing and is looked up again
   * next time. For block B with flows F1 (two pages) and F2 (one page), C output numbers B 0, F1
   * 1, F1's pages 2 and 3, F2 4 and its page 5, matching the tree path numbers for that tree.
   */
  private void incrementFlowForPage(String flowName){
    if(pageNameBasedOnFlow.containsKey(flowName)){
      counterIdForEachNode = counterIdForEachNode+ (pageNameBasedOnFlow.get(flowName)).size();
      return;
    }
    
    Vector data = getPageListVectorForFlow(flowName);
    if(data != null){
      pageNameBasedOnFlow.put(flowName,data);
      counterIdForEachNode = counterIdForEachNode + data.size();
    }
  } 
  /**
   * Asks ScriptFlowUtils for the flow's pages using the workspace parts, project, sub project and
   * script name; when that gives none, falls back to the request's pages for the flow. Returns
   * null or an empty vector when neither has pages.
   */
  private Vector getPageListVectorForFlow(String flowName){
    StringBuffer errBuff = new StringBuffer();
    ScriptFlowUtils scriptFlowUtils = new ScriptFlowUtils(req.getWp().getW()+"/"+req.getWp().getP(),project,subProject,scriptName, flowName,"","",errBuff,false);
    Vector pages = scriptFlowUtils.getPageListFromFlow(flowName);
    if(pages == null || pages.size() == 0) {
      if (req.getPagesByFlow() != null && req.getPagesByFlow().containsKey(flowName)) {
        List pageList = req.getPagesByFlow().get(flowName);
        pages = new Vector(pageList);
      } else {
        log.error("No pages found for flow: {}", flowName);
      }
    }
    return pages;
  } 
  
  /**
   * Builds one branch of a condition block: "else" alone, or the child's condition keyword with a
   * parenthesised test. Integer and double values are parsed, so a non-numeric value throws
   * NumberFormatException and a missing one NullPointerException, which end saveTree with a false
   * status.
   */
  private String getConditionStatementToAdd(RLTreeNode rlTreeNode){
    String conditionStr = rlTreeNode.getCondition();
		String conditionType = rlTreeNode.getConditionType();
		String conditionOp = rlTreeNode.getConditionOp();
		String paramName = rlTreeNode.getParamName();
		// the value goes into a string literal of the generated code
		String value = (rlTreeNode.getConditionValue() == null) ? null : getSpecialChangedChar(rlTreeNode.getConditionValue());
		boolean chkIgnoreCase = rlTreeNode.isConditionIgnoreCase();
		String finalStr = "";
		String apiStr = "";

		if(conditionStr.equalsIgnoreCase("else"))
			return "else";
    // C also accepts "int" for integers; keyword if, type Integer, parameter n, operator > and
    // value 3 give if(ns_get_int_val("n") > 3).
    if(isTypeC){
      if(conditionType.equalsIgnoreCase("String")){
				apiStr = ( chkIgnoreCase ? ("strcasecmp(ns_eval_string(\"{"+paramName+"}\"), \"" + value + "\") "+conditionOp+" 0") : 
				("strcmp(ns_eval_string(\"{"+paramName+"}\"), \"" + value + "\") "+conditionOp+"0")   ) ;
			}else if(conditionType.equalsIgnoreCase("Integer") || conditionType.equalsIgnoreCase("int")){
				apiStr = "ns_get_int_val(\""+paramName+"\") "+conditionOp+" "+Integer.parseInt(value.trim());
			}else if(conditionType.equalsIgnoreCase("double")){
				apiStr = "ns_get_double_val(\""+paramName+"\") "+conditionOp+" "+Double.parseDouble(value.trim());
      }
    }else if(req.getScriptType().equalsIgnoreCase("JS")){
      if(conditionType.equalsIgnoreCase("String")){
          apiStr = chkIgnoreCase?"("+AWAIT+""+" nsApi.ns_eval_string(\"{"+paramName+"}\")).compareToIgnoreCase(\""+value+"\") "+conditionOp+" 0": 
          "("+AWAIT+ " nsApi.ns_eval_string(\"{"+paramName+"}\")).compareTo(\""+value+"\") "+conditionOp+" 0";
      }else if(conditionType.equalsIgnoreCase("integer")){
				apiStr = AWAIT+""+" nsApi.ns_get_int_val(\""+paramName+"\") "+conditionOp+" "+Integer.parseInt(value.trim());
			}else if(conditionType.equalsIgnoreCase("double")){
				apiStr = AWAIT+""+" nsApi.ns_get_double_val(\""+paramName+"\") "+conditionOp+" "+Double.parseDouble(value.trim());
      }
    }else if(conditionType.equalsIgnoreCase("String")){
        apiStr = chkIgnoreCase?"nsApi.ns_eval_string(\"{"+paramName+"}\").compareToIgnoreCase(\""+value+"\") "+conditionOp+" 0": 
      "nsApi.ns_eval_string(\"{"+paramName+"}\").compareTo(\""+value+"\") "+conditionOp+" 0";
    }else if(conditionType.equalsIgnoreCase("integer")){
			apiStr = "nsApi.ns_get_int_val(\""+paramName+"\") "+conditionOp+" "+Integer.parseInt(value.trim());
		}else if(conditionType.equalsIgnoreCase("double")){
			apiStr = "nsApi.ns_get_double_val(\""+paramName+"\") "+conditionOp+" "+Double.parseDouble(value.trim());
    }
		finalStr = conditionStr.trim()+"("+apiStr+")";
		return finalStr;
  }  
  
	/*This method base on block name,determining how much upper and lower limit of random number can be genereted.
	 * To know[Percent or weight] is crucial to determine the lower and upper limit of random number, pls see the method body*/
	
	private float[] appendStartBlockForPctWt(RLTreeNode root, int offset,RLTreeNode curNode,String strBlockType , String varCount, String str ){

		// Running sums of the children's values: percents 30 and 70 give [30, 100] and weights 1
		// and 3 give [1, 4]; the last sum sets the range of the random draw.
		int cc = curNode.getChildCount();
		float cumValue[] = new float[cc];
		float totalCumValue = 0;
		for (int child_id = 0; child_id < cc; child_id++) {
			RLTreeNode childNode = (RLTreeNode)curNode.getChildAt(child_id);
			if(child_id == 0){
				cumValue[child_id] = childNode.getProperty(curNode.getBlockType());
			}else{
				cumValue[child_id] = cumValue[child_id-1] + childNode.getProperty(curNode.getBlockType());
			}
		}
    // With no children the total stays 0.
    if(cc > 0)
		  totalCumValue =  cumValue[cc-1];
		
		if(varCount != ""){	
			if(isTypeC)	{
				appendDebugLogCCode(offset, true, "\"Executing "+strBlockType+" block - "+curNode.getName() +str +varCount);
			}else if(req.getScriptType().equalsIgnoreCase("JAVA") || req.getScriptType().equalsIgnoreCase("JS")){
        appendDebugLogCCode(offset+indent, false, "Executing "+strBlockType+" block - "+curNode.getName() +str +varCount);
      }
		}else{
			if(isTypeC){ 
				appendDebugLogCCode(offset, true, "\"Executing "+strBlockType+" block - "+curNode.getName() +str+"\"");
			}else if(req.getScriptType().equalsIgnoreCase("JAVA") || req.getScriptType().equalsIgnoreCase("JS")){
        appendDebugLogCCode(offset+indent, false, "Executing "+strBlockType+" block - "+curNode.getName() +str);
			}
		}
	
		// Percent draws from 1 to total times 100 so values are compared in hundredths; weight
		// draws from 1 to the total; both are truncated to int.
		if(isTypeC)	{
			if(strBlockType.equals("percent")){
				RunLogicBlockCCode += LINE_SEPARATOR+appendIndent(offset+indent)+"int "+curNode.getName()+strBlockType+" = ns_get_random_number_int(1, " +(int)(totalCumValue * 100)+");"; 
			}else{	
				RunLogicBlockCCode += LINE_SEPARATOR+appendIndent(offset+indent)+"int "+curNode.getName()+strBlockType+" = ns_get_random_number_int(1, " +(int)(totalCumValue)+");"; 
			}
		}else if(req.getScriptType().equalsIgnoreCase("JAVA")){
			if(strBlockType.equals("percent")){
				RunLogicBlockCCode += LINE_SEPARATOR+appendIndent(offset+indent)+"int "+curNode.getName()+strBlockType+" = nsApi.ns_get_random_number_int(1, " +(int)(totalCumValue * 100)+");"; 
			}else{	
				RunLogicBlockCCode += LINE_SEPARATOR+appendIndent(offset+indent)+"int "+curNode.getName()+strBlockType+" = nsApi.ns_get_random_number_int(1, " +(int)(totalCumValue)+");"; 
			}
		}else if(req.getScriptType().equalsIgnoreCase("JS")){
			if(strBlockType.equals("percent")){
				RunLogicBlockCCode += LINE_SEPARATOR+appendIndent(offset+indent)+"let "+curNode.getName()+strBlockType+" = "+AWAIT+" nsApi.ns_get_random_number_int(1, " +(int)(totalCumValue * 100)+");"; 
			}else{	
				RunLogicBlockCCode += LINE_SEPARATOR+appendIndent(offset+indent)+"let "+curNode.getName()+strBlockType+" = "+AWAIT+" nsApi.ns_get_random_number_int(1, " +(int)(totalCumValue)+");"; 
			}
		}
		// Logs the drawn number; weight blocks use this line too.
		appendDebugLogCCode(offset+indent, false, "\"Percentage random number for block - "+curNode.getName()+ " = %d\", "+curNode.getName()+strBlockType);
		RunLogicBlockCCode += LINE_SEPARATOR;
		// The sums become the branch thresholds in genRunRunLogicBlockCCode.
		return cumValue;
	}
 
}
