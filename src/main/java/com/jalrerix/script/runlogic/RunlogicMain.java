/*
 * Manages the saved run logic trees of a script in a workspace: it turns the serialized tree file
 * into a DTO tree for display, renames, deletes and moves run logics into a runlogic subfolder,
 * marks one as the default in the .script.type file, and exports a tree as an XML file. Each
 * constructor fills one request/response pair, and only the methods reading that pair are meant to
 * be called on that instance. The files for a run logic R sit under
 * NS_WDIR/workspace/<w>/<p>/<fixed folder>/<rlPath> as R.<script type in lower case>, .R.obj,
 * .R.tree.path and .mirror.R. XML export walks the tree depth first into one shared buffer, with
 * the indentation kept by a running counter.
 */
package com.jalrerix.script.runlogic;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.runlogic.dto.RLCommonRep;
import com.jalrerix.script.runlogic.dto.RLCommonReq;
import com.jalrerix.script.runlogic.dto.RLDownloadRep;
import com.jalrerix.script.runlogic.dto.RLDownloadReq;
import com.jalrerix.script.runlogic.dto.RLNode;
import com.jalrerix.script.runlogic.dto.RLRepDTO;
import com.jalrerix.script.runlogic.dto.RLReqDTO;
import com.jalrerix.script.runlogic.dto.RLSaveReq;
import com.jalrerix.script.util.FileUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pac1.Bean.ScriptFlowUtils;

import pacRunlogic.RLConstants;
import pacRunlogic.RLTreeNode;

public class RunlogicMain implements ScriptConstant{

  /**
   * Request and response for getTree; set only by the RLReqDTO constructor.
   */
  private RLReqDTO req;
  private RLRepDTO resp;
  
  /**
   * Request and response for migrate, rename, setAsDefault and delete; set only by the RLCommonReq
   * constructor.
   */
  private RLCommonReq commonReq;
  private RLCommonRep commonResp;
  
  /**
   * Request and response for download and the XML export helpers; set only by the RLDownloadReq
   * constructor.
   */
  private RLDownloadReq downloadReq;
  private RLDownloadRep downloadResp;
  
  static final Logger log = LogManager.getLogger(RunlogicMain.class);
  /**
   * XML text built by traverseToXML; the constructor does not create it, and traverseToXML
   * replaces it on each call.
   */
  private StringBuffer xmlDataForRunlogicTree;
  /**
   * Current indentation prefix, always a string of indentCounter spaces as produced by the last
   * getSpace call.
   */
  private String indentAppend = "";
  /**
   * Maps single punctuation characters to XML numeric character references; it is filled only by
   * the download constructor, so getEncodedXMLSpecialCharacter has entries to use only on a
   * download instance.
   */
  HashMap<String, String> hashMapForSpecialChars = new HashMap<String, String>();
  /**
   * path keeps the XML file path written by download, and fullPath is the same value as set by
   * saveXmlFile.
   */
  String path; 
  String fullPath; 
  
 
  /**
   * Instance for getTree; the response starts empty, and getTree adds its top nodes to the
   * response's tree list.
   */
  public RunlogicMain(RLReqDTO req)
  {
    this.req = req;
    this.resp = new RLRepDTO();
  }
  
  /**
   * Instance for the file operations (migrate, rename, setAsDefault, delete), which all write into
   * the one shared commonResp.
   */
  public RunlogicMain(RLCommonReq req)
  {
    this.commonReq = req;
    this.commonResp = new RLCommonRep();
  }
  /**
   * Instance for XML download; fills the escape table used when conditions are written into the
   * XML.
   */
  public RunlogicMain(RLDownloadReq req)
  {
    this.downloadReq = req;
    this.downloadResp = new RLDownloadRep();
    // Each entry turns a character into its decimal code, so an operator "<=" is written as
    // "&#60;&#61;". Letters, digits, spaces and '.' have no entry and pass through unchanged.
    hashMapForSpecialChars.put("!", "&#33;");
    hashMapForSpecialChars.put("\"", "&#34;");
    hashMapForSpecialChars.put("#", "&#35;");
    hashMapForSpecialChars.put("$", "&#36;");
    hashMapForSpecialChars.put("%", "&#37;");
    hashMapForSpecialChars.put("&", "&#38;");
    hashMapForSpecialChars.put("'", "&#39;");
    hashMapForSpecialChars.put("(", "&#40;");
    hashMapForSpecialChars.put(")", "&#41;");
    hashMapForSpecialChars.put("*", "&#42;");
    hashMapForSpecialChars.put("+", "&#43;");
    hashMapForSpecialChars.put(",", "&#44;");
    hashMapForSpecialChars.put("-", "&#45;");
    hashMapForSpecialChars.put("/", "&#47;");
    hashMapForSpecialChars.put(":", "&#58;");
    hashMapForSpecialChars.put(";", "&#59;");
    hashMapForSpecialChars.put("<", "&#60;");
    hashMapForSpecialChars.put("=", "&#61;");
    hashMapForSpecialChars.put(">", "&#62;");
    hashMapForSpecialChars.put("?", "&#63;");
    hashMapForSpecialChars.put("@", "&#64;");
    hashMapForSpecialChars.put("[", "&#91;");
    hashMapForSpecialChars.put("\\", "&#92;");
    hashMapForSpecialChars.put("]", "&#93;");
    hashMapForSpecialChars.put("^", "&#94;");
    hashMapForSpecialChars.put("`", "&#96;");
    hashMapForSpecialChars.put("_", "&#95;");
    hashMapForSpecialChars.put("{", "&#123;");
    hashMapForSpecialChars.put("|", "&#124;");
    hashMapForSpecialChars.put("}", "&#125;");
    hashMapForSpecialChars.put("~", "&#126;");
  }

  
  /**
   * Moves the files of run logic src from rlPath into its runlogic subfolder, then appends a
   * RUNLOGIC=src line to rlPath's .script.type so src becomes the default. des is not read. If the
   * request gives no script type, it is read from the script at rlPath.
   */
  public RLCommonRep migrate(String src, String des)
  {
    // File names for src, e.g. src "main" gives ".main.obj", ".main.tree.path" and ".mirror.main".
    String objFileName = "."+src+".obj";
    String treeFileName = "."+src+".tree.path";
    String mirrorFileName = ".mirror."+src;
    String runFileName;

    if (commonReq.getScriptType() != null && !commonReq.getScriptType().equals("")) {
      runFileName =  src + "." + commonReq.getScriptType().toLowerCase();
    } else {
      StringBuffer errBuff = new StringBuffer();
      ScriptFlowUtils utils = new ScriptFlowUtils(commonReq.getWp().getW() + "/" + commonReq.getWp().getP(), commonReq.getRlPath(), errBuff);
      runFileName = src + "." + utils.getScriptType().toLowerCase();
    }  
    String objfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(), objFileName);
    String treefullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(), treeFileName);
    String mirrorfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(), mirrorFileName);
    String runfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(), runFileName);
  
    File runFile = new File(runfullPath);
    File objFile = new File(objfullPath);
    File treeFile = new File(treefullPath);
    File mirrorFile = new File(mirrorfullPath);
    
    String runDirPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(), "runlogic");
    File runlogicDir = new File(runDirPath);
    // Creates the subfolder only one level deep; mkdir does not create missing parent folders.
    if (!runlogicDir.exists())
      runlogicDir.mkdir();
    
    String desobjfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),"runlogic", objFileName);
    String destreefullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),"runlogic", treeFileName);
    String desmirrorfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),"runlogic", mirrorFileName);
    String desrunfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),"runlogic", runFileName);
  
    File destRunFile = new File(desrunfullPath);
    File desobjFile = new File(desobjfullPath);
    File destreeFile = new File(destreefullPath);
    File desmirrorFile = new File(desmirrorfullPath);
    // Only the run file is checked up front. A missing obj or mirror file makes Files.copy throw,
    // and the error is reported through the catch below.
    if(!runFile.exists()) {
      commonResp.setStatus(false);
      commonResp.setMsg("Runlogic does not exist");
    }
    else {
      try {
        // Files.copy without options throws FileAlreadyExistsException when the destination
        // exists, so migrating onto existing files fails here and is reported as an error.
        Files.copy(runFile.toPath(), destRunFile.toPath());
        Files.copy(objFile.toPath(), desobjFile.toPath());
        Files.copy(mirrorFile.toPath(), desmirrorFile.toPath());
        // The tree path file is optional and is copied only when it exists.
        if (treeFile.exists())
          Files.copy(treeFile.toPath(), destreeFile.toPath());
        String fileName = ".script.type";
        String typePath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),fileName);
        File typeFile = new File(typePath);
        // Opens in append mode; println after the leading "\n" puts RUNLOGIC=src on its own line
        // even when the file does not end in a newline.
        FileWriter fw = new FileWriter(typeFile,true);
        String defaultRunlogic = "\nRUNLOGIC="+src;
        PrintWriter printWriter = new PrintWriter(fw);

        printWriter.println(defaultRunlogic);
        printWriter.close();
        // The originals are deleted only after every copy and the .script.type update have
        // succeeded; a failure earlier leaves the sources in place.
        runFile.delete();
        objFile.delete();
        treeFile.delete();
        mirrorFile.delete();
      }catch (Exception e) {
        e.printStackTrace();
        commonResp.setStatus(false);
        commonResp.setMsg("Error in migrating runlogic " + src + ": " + e);
        return commonResp;
      }
      commonResp.setStatus(true);
    }
    return commonResp;
  }
  
  /**
   * Renames by reloading src's tree through getTree, saving it under des with RLSave, and then
   * deleting src's files. If src was the script's default run logic, the default is moved to des.
   */
  public RLCommonRep rename(String src, String des)
  {
    RLReqDTO treeReq = new RLReqDTO(commonReq.getRlPath(), src);
    treeReq.setWp(commonReq.getWp());
    RLRepDTO treeResp = new RunlogicMain(treeReq).getTree();
    // An empty tree list, even with a success status, is treated as "does not exist"; a failed
    // load passes on getTree's own message.
    if(!treeResp.isStatus() || treeResp.getTree().size() == 0) {
      commonResp.setStatus(false);
      commonResp.setMsg(treeResp.isStatus() ? "Runlogic does not exist" : treeResp.getMsg());
      return commonResp;
    }
    // Script folder is the part of rlPath before "/runlogic", e.g. "A/B/C/S/runlogic" gives
    // "A/B/C/S"; a path without "/runlogic" is kept whole.
    String scriptPath = commonReq.getRlPath().split("/runlogic")[0];
    ScriptFlowUtils utils = new ScriptFlowUtils(commonReq.getWp().getW() + "/" + commonReq.getWp().getP(), scriptPath, new StringBuffer());
    RLSaveReq saveReq = new RLSaveReq();
    saveReq.setWp(commonReq.getWp());
    saveReq.setRlPath(commonReq.getRlPath());
    saveReq.setRlName(des);
    saveReq.setTree(treeResp.getTree());
    // A script type given in the request wins; otherwise it is taken from the script's own
    // metadata.
    saveReq.setScriptType((commonReq.getScriptType() != null && !commonReq.getScriptType().equals("")) ? commonReq.getScriptType() : utils.getScriptType());
    if(!new RLSave(saveReq).saveTree().isStatus()) {
      commonResp.setStatus(false);
      commonResp.setMsg("Error in saving runlogic "+des);
      return commonResp;
    }
    // delete(src) runs while commonReq still holds the run logic folder, so it must stay before
    // the rlPath change below.
    delete(src);
    if(src.equals(utils.getScriptTypeInfo().getProperty("RUNLOGIC"))) {
      // setAsDefault writes the .script.type in commonReq's rlPath, so it is switched to the
      // script folder first. The change stays on this instance for any later call.
      commonReq.setRlPath(scriptPath);
      setAsDefault(des);
    }
    commonResp.setStatus(true);
    commonResp.setMsg("Runlogic "+src+" renamed to "+des);
    return commonResp;
  }
  
  /**
   * Sets src as the default run logic by rewriting the .script.type file in rlPath. Every existing
   * RUNLOGIC= line is replaced with RUNLOGIC=src, and all other lines are kept in order.
   */
  public RLCommonRep setAsDefault(String src)
  {
    String fileName = ".script.type";
    String fullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),fileName);
    File typeFile = new File(fullPath);

    if(!typeFile.exists()) {
      commonResp.setStatus(false);
      commonResp.setMsg("Runlogic "+commonReq.getSrcRL()+"Metadata file does not exist");
    }
    else {
      try {
        FileReader fr = new FileReader(typeFile); 
        String totalStr = "";
        try (BufferedReader br = new BufferedReader(fr)) {
          boolean isRlFound = false;
          // Rebuilds the whole file in memory, ending each line with the platform separator, e.g.
          // "A=1" and "RUNLOGIC=old" become "A=1<sep>RUNLOGIC=src<sep>".
          for(String s;(s=br.readLine())!=null;) {
            if(s.startsWith("RUNLOGIC=")) {
              isRlFound = true;
              totalStr += "RUNLOGIC="+ src + System.getProperty("line.separator");
            }
            else {
              totalStr += s+ System.getProperty("line.separator");
            }
          }
          
          // When no RUNLOGIC= line exists, one is appended at the end without a trailing
          // separator.
          if(!isRlFound) {
            totalStr += "RUNLOGIC="+ src;
          }
          // Opened without append, so the file is overwritten with the rebuilt text; the write
          // happens inside the reader's try block, after the whole file has been read.
          FileWriter fw=new FileWriter(typeFile); 
          fw.append(totalStr);    
          fw.close();
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        commonResp.setStatus(false);
        commonResp.setMsg("Error in setting runlogic " + src + " as default: " + e);
        return commonResp;
      }
      commonResp.setStatus(true);
    }
    return commonResp;
  }
  
  /**
   * Deletes the four files of run logic src from rlPath. Only the run file has to exist;
   * File.delete on the obj, tree path or mirror file simply returns false when that file is
   * absent.
   */
  public RLCommonRep delete(String src)
  {
    String objFileName = "."+src+".obj";
    String treeFileName = "."+src+".tree.path";
    String mirrorFileName = ".mirror."+src;
    String runFileName;    
    // The script type is looked up from the script folder (rlPath before "/runlogic") when the
    // request gives none.
    String scriptPath = commonReq.getRlPath().split("/runlogic")[0];
    if (commonReq.getScriptType() != null && !commonReq.getScriptType().equals("")) {
      runFileName =  src + "." + commonReq.getScriptType().toLowerCase();
    } else {
      StringBuffer errBuff = new StringBuffer();
      ScriptFlowUtils utils = new ScriptFlowUtils(commonReq.getWp().getW() + "/" + commonReq.getWp().getP(), scriptPath, errBuff);
      runFileName = src + "." + utils.getScriptType().toLowerCase();
    }

    String objfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),objFileName);
    String treefullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),treeFileName);
    String mirrorfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),mirrorFileName);
    String runfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", commonReq.getWp().getW(), commonReq.getWp().getP(), "cavisson", commonReq.getRlPath(),runFileName);
  
    File runFile = new File(runfullPath);
    File objFile = new File(objfullPath);
    File treeFile = new File(treefullPath);
    File mirrorFile = new File(mirrorfullPath);
    
    if(!runFile.exists()) {
      commonResp.setStatus(false);
      commonResp.setMsg("Runlogic does not exist");
    }
    else {
      runFile.delete();
      objFile.delete();
      treeFile.delete();
      mirrorFile.delete();
      commonResp.setStatus(true);
      commonResp.setMsg("Runlogic deleted successfully");
    }
    return commonResp;
  }
  
  
  /**
   * Deserializes the .<rlName>.obj tree from scriptPath, turns it into XML and writes it to a temp
   * file whose path is kept in the path field. Any failure, including the IllegalStateException
   * from saveXmlFile, becomes a false status with the exception message.
   */
  public RLDownloadRep download() {

    try {
      String objFileName = "."+downloadReq.getRlName()+".obj";
      String fullPath = FileUtils.getPathStr(NS_WDIR, "workspace", downloadReq.getWp().getW(), downloadReq.getWp().getP(), "cavisson", downloadReq.getScriptPath(),objFileName);
      log.debug("runlogic obj file name: {} and  path: {}", objFileName, fullPath);
      
      File rlObjFile = new File(fullPath);
      if(!rlObjFile.exists()) {
        downloadResp.setStatus(false);
        downloadResp.setMsg("Error in downloading "+downloadReq.getRlName()+" file because the ."+downloadReq.getRlName()+".obj file is missing.");
        return downloadResp;
      }
      
      FileInputStream fis = new FileInputStream(rlObjFile);
      ObjectInputStream ois = new ObjectInputStream(fis);
      // The file must hold a serialized RLTreeNode; any other object makes this cast throw
      // ClassCastException, which is caught below.
      RLTreeNode object  = (RLTreeNode) ois.readObject();
      log.debug("runlogic obj after deserialize {}", object);
      String tree = traverseForDownload(object);
      path = saveXmlFile(tree);

    } catch(Exception e) {
      log.error("ERROR: exception message {} with trace = ", e.getMessage(), e);
      downloadResp.setStatus(false);
      downloadResp.setMsg("Error in downloading "+downloadReq.getRlName()+": "+e.getMessage());
      return downloadResp;
    }
    downloadResp.setStatus(true);
    downloadResp.setMsg("Runlogic "+downloadReq.getRlName()+" downloaded successfully");
    return downloadResp;
  }
  
  /**
   * Writes the XML to NS_WDIR's temp folder as <scriptname>.runlogic.xml, overwriting any earlier
   * export of the same script. The name is the fourth "/" segment of scriptPath, e.g.
   * "A/B/C/S/runlogic" gives "S.runlogic.xml". Errors are logged and rethrown as
   * IllegalStateException.
   */
  public String saveXmlFile(String runlogicTree)
  {
    try {
      
      String scriptPath = downloadReq.getScriptPath();
      String[] arr = scriptPath.split("/"); 
      String scriptname = arr[3];
      fullPath = NS_WDIR + "/webapps/netstorm/temp/" + scriptname + ".runlogic.xml";
      File f = new File(fullPath);
      f.getParentFile().mkdirs();
      FileWriter fw = new FileWriter(f);
      fw.write(runlogicTree);
      fw.close();

    } catch(Exception e) {
      log.error("ERROR: exception message {} with trace = ", e.getMessage(), e);
      throw new IllegalStateException("Error in saving " + fullPath + ": " + e, e);
    }
    return fullPath;
  } 
  
  /**
   * The root is expected to have exactly one child, the top block. XML is built only in that case;
   * zero or several children are just logged.
   */
  public String traverseForDownload(RLTreeNode root) {

    int runlogicNodeCount = root.getChildCount();
    if(runlogicNodeCount == 0) {
      log.debug("runlogicNodeCount is 0.");
    } else if(runlogicNodeCount > 1) {
      log.debug("runlogicNodeCount is greater than 1.");
    } else {
      traverseToXML(root);
    }
    return xmlDataForRunlogicTree.toString();
  }

  /**
   * Writes the <runlogic> header (script folder and the current local time as dd/MM/yyyy HH:mm:ss)
   * and the top block's fields, then the rest of the tree. The indentation counter rises by 2 for
   * the <node> and by 2 for its content, and falls by the same amounts at the end, so it returns
   * to its starting value. From 0, the <node> tags come out at 2 spaces, the block's fields at 4,
   * and </runlogic> at 0.
   */
  private void traverseToXML(RLTreeNode root) {
    xmlDataForRunlogicTree = new StringBuffer();
    String scriptPath;
    if(downloadReq.getScriptPath().contains("runlogic")) {
      scriptPath = (downloadReq.getScriptPath().split("/runlogic"))[0];
    } else {
      scriptPath = downloadReq.getScriptPath();
    }

    RLTreeNode runlogicNode = (RLTreeNode)root.getChildAt(0);
    log.debug("runLogicNode: {}", runlogicNode);
     
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    Calendar cal = Calendar.getInstance();
    xmlDataForRunlogicTree.append("<runlogic>\n");
    xmlDataForRunlogicTree.append("<scriptName>" + scriptPath + "</scriptName>\n");
    xmlDataForRunlogicTree.append("<downloadDateAndTime>"+ dateFormat.format(cal.getTime())+"</downloadDateAndTime>\n");

    indentAppend = getSpace(2);
    addStartTag(0);

    indentAppend = getSpace(2);
    String blockType = runlogicNode.getBlockType();
    xmlDataForRunlogicTree.append(indentAppend + "<name>"  + runlogicNode.getName() + "</name>\n");
    xmlDataForRunlogicTree.append(indentAppend + "<type>Block</type>\n");
    xmlDataForRunlogicTree.append(indentAppend + "<Blocktype>" + RLConstants.getBlockDisplayName(runlogicNode.getBlockType()) + "</Blocktype>\n");

    // Block-specific fields: iteration range for count blocks, the parameter for switch blocks,
    // the summed child weight for weight blocks, and a condition for if and loop blocks.
    if(blockType.equals("NS_CTRLBLOCK_COUNT")) {
      xmlDataForRunlogicTree.append(indentAppend + "<minIteration>" + runlogicNode.getMin() + "</minIteration>\n");
      xmlDataForRunlogicTree.append(indentAppend + "<maxIteration>" + runlogicNode.getMax() + "</maxIteration>\n");
    } else if(blockType.equals("NS_CTRLBLOCK_SWITCH")) {
      xmlDataForRunlogicTree.append(indentAppend + "<netstormParameter>" + runlogicNode.getVariableName() + "</netstormParameter>\n");
    } else if(blockType.equals("NS_CTRLBLOCK_WEIGHT")) {
      int totalWeight = 0;

      // Sums the weights of the direct children, e.g. child weights 30 and 70 give
      // <totalweight>100</totalweight>.
      if(runlogicNode.getChildCount() >= 0) {
        Enumeration e = runlogicNode.children();
        while(e.hasMoreElements()) {
          RLTreeNode n = (RLTreeNode)e.nextElement();
          totalWeight = totalWeight + n.getWeight();
        }
      }
      xmlDataForRunlogicTree.append(indentAppend + "<totalweight>" + totalWeight + "</totalweight>\n");
    } else if((blockType.equals("NS_CTRLBLOCK_IF")) || (blockType.equals("NS_CTRLBLOCK_DOWHILE")) || blockType.equals("NS_CTRLBLOCK_WHILE")) {

      // A variable name without ':' is a bare parameter test, written as NSParam(name).
      if(!runlogicNode.getVariableName().contains(":")) {
        xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam("+runlogicNode.getVariableName()+")</condition>\n");
      } else {
        // A name with ':' is split into parts. Part 0 is always the parameter and part 1 the
        // value. For "String" variables part 3 is the operator and the URL-decoded value is
        // escaped and quoted; otherwise part 2 is the operator and the value is written as is.
        // Example: "p1:abc:x:==" as a String gives NSParam(p1) &#61;&#61; "abc".
        String[] variable = runlogicNode.getVariableName().split(":");
        if(runlogicNode.getIfBlockVariableType().equals("String")) {
          String signString = getEncodedXMLSpecialCharacter(variable[3]);
          String compareValue = null;
          try {
            compareValue = getEncodedXMLSpecialCharacter(URLDecoder.decode(variable[1], "UTF-8"));
          } catch(UnsupportedEncodingException e) {
            log.debug("Exception in decoding the compare value", e);
          }
          xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam(" + variable[0] + ") " + signString + " \"" + compareValue + "\"</condition>\n");
        } else {
          String signCharacter = getEncodedXMLSpecialCharacter(variable[2]);
          xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam(" + variable[0] + ") " + signCharacter + " " + variable[1] + "</condition>\n");
        }
      }
    }
    // Children of the top block start at alignSpace 2, and each deeper block level adds 2.
    traverseNodeTillDepth(runlogicNode,2);
    addEndTag(2);
    indentAppend = getSpace(-2);
    xmlDataForRunlogicTree.append(indentAppend + "</runlogic>\n");
  }

  /**
   * Replaces each character found in the escape table with its numeric reference and copies the
   * rest, e.g. "a<b" gives "a&#60;b".
   */
  private String getEncodedXMLSpecialCharacter(String characterString) {
    StringBuffer stringBuffer = new StringBuffer();
    char[] characterArray = characterString.toCharArray();

    for(int i = 0; i < characterArray.length; i++) {
      if(hashMapForSpecialChars.containsKey(Character.toString(characterArray[i]))) {
        stringBuffer.append(hashMapForSpecialChars.get(Character.toString(characterArray[i])));
      } else {
        stringBuffer.append(characterArray[i]);
      }
    }
    return stringBuffer.toString();
  }

  /**
   * Depth-first walk of curNode's children. Any child whose type is not "Flow" or "Page" is
   * treated as a nested block: its <node> is opened, its fields written, its children walked with
   * 2 more spaces, and the node closed. Flow and Page children become one-level <node> entries.
   * curNode's block type is passed along so each child carries the field its parent needs.
   */
  private void traverseNodeTillDepth(RLTreeNode curNode, int alignSpace) {
    log.debug("method called");
    try { 
      String blockType = curNode.getBlockType();
      Enumeration childNodes = curNode.children();
      while (childNodes.hasMoreElements()) {
        RLTreeNode childNode = (RLTreeNode)childNodes.nextElement();

        if((!childNode.getType().equals("Flow")) && (!childNode.getType().equals("Page"))) {
          addStartTag(alignSpace) ;
          addNodeInXMLBuffer(childNode, blockType, alignSpace, false);
          traverseNodeTillDepth(childNode, alignSpace+2);
          addEndTag(alignSpace);
        } else {
          addNodeInXMLBuffer(childNode, blockType, alignSpace, true);
        }
      }
    } catch (NullPointerException npe) {
      log.error("Exception", npe);
      throw npe;
    } catch (ArrayIndexOutOfBoundsException aie) {
      log.error("Exception", aie);
      throw aie;
    }
  }

  /**
   * flowOrBlock true writes a complete leaf <node> for a Flow or Page child. False writes the
   * fields of a nested block whose <node> tag the caller has already opened; in that branch
   * getSpace(alignSpace) raises the shared counter, which the caller's addEndTag(alignSpace) must
   * lower by the same amount.
   */
  private void addNodeInXMLBuffer(RLTreeNode childNode, String blockType, int alignSpace, boolean flowOrBlock) {
    log.debug("method called.");
    try {
      if(flowOrBlock) {
        xmlDataForRunlogicTree.append(indentAppend + "<node>\n");
        xmlDataForRunlogicTree.append(indentAppend + "<name>" + childNode.getName() + "</name>\n");
        xmlDataForRunlogicTree.append(indentAppend + "<type>" + childNode.getType() + "</type>\n");
        // The parent's block type decides the extra field: percentage under a percent block,
        // weight under a weight block, case value under a switch block, none otherwise.
        if(blockType.equals("NS_CTRLBLOCK_PERCENT")) {
          xmlDataForRunlogicTree.append(indentAppend + "<percentage>" + childNode.getPct() + "</percentage>\n");
        } else if(blockType.equals("NS_CTRLBLOCK_WEIGHT")) {
          xmlDataForRunlogicTree.append(indentAppend + "<weight>" + childNode.getWeight() + "</weight>\n");
        } else if(blockType.equals("NS_CTRLBLOCK_SWITCH")) {
          xmlDataForRunlogicTree.append(indentAppend + "<casevalue>" + childNode.getCaseValue() + "</casevalue>\n");
        }
        xmlDataForRunlogicTree.append(indentAppend + "</node>\n");
      } else {
        String newBlockType = childNode.getBlockType();
        indentAppend = getSpace(alignSpace);
        xmlDataForRunlogicTree.append(indentAppend + "<name>" + childNode.getName() + "</name>\n");
        xmlDataForRunlogicTree.append(indentAppend + "<type>Block</type>\n");
        xmlDataForRunlogicTree.append(indentAppend + "<blocktype>" + RLConstants.getBlockDisplayName(newBlockType) + "</blocktype>\n");
        if(newBlockType.equals("NS_CTRLBLOCK_COUNT")) {
          xmlDataForRunlogicTree.append(indentAppend + "<minIteration>" + childNode.getMin() + "</minIteration>\n");
          xmlDataForRunlogicTree.append(indentAppend + "<maxIteration>" + childNode.getMax() + "</maxIteration>\n");
        } else if(newBlockType.equals("NS_CTRLBLOCK_SWITCH")) {
          xmlDataForRunlogicTree.append(indentAppend + "<netstormParameter>" + childNode.getVariableName() + "</netstormParameter>\n");
        } else if(newBlockType.equals("NS_CTRLBLOCK_WEIGHT")) {
          int totalWeight = 0;
          if(childNode.getChildCount() >= 0) {
            Enumeration e = childNode.children();
            while(e.hasMoreElements()) {
              RLTreeNode n = (RLTreeNode)e.nextElement();
              totalWeight = totalWeight + n.getWeight();
            }
          }
          xmlDataForRunlogicTree.append(indentAppend + "<totalweight>" + totalWeight + "</totalweight>\n");
        } else if((newBlockType.equals("NS_CTRLBLOCK_IF")) || (newBlockType.equals("NS_CTRLBLOCK_DOWHILE")) || (newBlockType.equals("NS_CTRLBLOCK_WHILE"))) {
          if(!childNode.getVariableName().contains(":")) {
            xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam("+childNode.getVariableName()+")</condition>\n");
          } else {
            String[] variable = childNode.getVariableName().split(":");
            if(childNode.getIfBlockVariableType().equals("String")) {
              String signString = getEncodedXMLSpecialCharacter(variable[3]);
              String compareValue = getEncodedXMLSpecialCharacter(URLDecoder.decode(variable[1], "UTF-8"));
              xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam(" + variable[0] + ") " + signString + " \"" + compareValue + "\"</condition>\n");
            } else {
              String signCharacter = getEncodedXMLSpecialCharacter(variable[2]);
              xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam(" + variable[0] + ") " + signCharacter + " " + variable[1] + "</condition>\n");
            }
          }
        }
        if(blockType.equals("NS_CTRLBLOCK_PERCENT")) {
          xmlDataForRunlogicTree.append(indentAppend + "<percentage>" + childNode.getPct() + "</percentage>\n");
        } else if(blockType.equals("NS_CTRLBLOCK_WEIGHT")) {
          xmlDataForRunlogicTree.append(indentAppend + "<weight>" + childNode.getWeight() + "</weight>\n");
        } else if(blockType.equals("NS_CTRLBLOCK_SWITCH")) {
          xmlDataForRunlogicTree.append(indentAppend + "<casevalue>" + childNode.getCaseValue() + "</casevalue>\n");
        }
      }
    } catch(UnsupportedEncodingException e) {
      log.error("Exception- ", e);
    }
  }
  
  /**
   * Lowers the counter by alignSpace before writing, so the closing tag lines up with the matching
   * opening tag.
   */
  private void addEndTag(int alignSpace)
  {
    indentAppend = getSpace(-alignSpace);
    xmlDataForRunlogicTree.append(indentAppend + "</node>\n");
  }

  /**
   * Writes at the current indent without changing the counter; alignSpace is not read.
   */
  private void addStartTag(int alignSpace)
  {
    xmlDataForRunlogicTree.append(indentAppend + "<node>\n");
  }
  
  private int indentCounter;
  

  /**
   * Adds spaceCount (which may be negative) to the running counter and returns that many spaces,
   * so calls must be paired to keep the counter balanced. A counter at 0 or below gives an empty
   * string.
   */
  private String getSpace(int spaceCount) {
    String returnSpace = "";
    indentCounter = indentCounter + spaceCount;
    for(int i=0; i < indentCounter; i++) {
      returnSpace = returnSpace + " ";
    }
    return returnSpace;
  }

  /**
   * Loads the run logic tree for the GUI into resp. With createRLIfModified set, it rebuilds a
   * default tree from the script's flows, saves it under the same name and returns it. Otherwise a
   * run logic flagged as modified is refused with status code 500, and any other gets its .obj
   * file deserialized. Exceptions are only logged, and resp is returned as it stands.
   */
  public RLRepDTO getTree() {

    try {
      String objFileName = "."+req.getRlName()+".obj";
      String fullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req.getWp().getW(), req.getWp().getP(), "cavisson", req.getRlPath(),objFileName);
      log.debug("runlogic obj file name: {} and  path: {}", objFileName, fullPath);
      
      File rlObjFile = new File(fullPath);
      // rlPath segments: 0 is the project, 1 the subproject, 3 the script, and segment 2 is
      // skipped. A path like "A/B/C/S/runlogic" has 5 segments, so pathParts.length < 5 is false
      // for it and true for "A/B/C/S".
      String []pathParts = req.getRlPath().split("/");
      String proj = pathParts[0];
      String subProj = pathParts[1];
      String scriptName = pathParts[3];
      StringBuffer errMsg = new StringBuffer();
      ScriptFlowUtils obj = new ScriptFlowUtils(FileUtils.getPathStr(req.getWp().getW(), req.getWp().getP()), proj, subProj, scriptName, errMsg);
      if(req.getCreateRLIfModified()) {
        
       RLTreeNode rootNode = createDefaultTree(obj);
       createTreeFromObj(rootNode);
       RLSaveReq rlSaveReq = new RLSaveReq();
       rlSaveReq.setRlName(req.getRlName());
       rlSaveReq.setRlPath(req.getRlPath());
       // resp's tree was just filled by createTreeFromObj from the default tree, so the tree that
       // is saved and the one returned are the same.
       rlSaveReq.setTree(resp.getTree());
       rlSaveReq.setWp(req.getWp());
       rlSaveReq.setScriptType(obj.getScriptType());
       RLSave runlogic= new RLSave(rlSaveReq);
       runlogic.saveTree();
        return resp;
      }
     boolean isRunlogicModified = obj.isRunLogicModified(req.getRlName(), pathParts.length < 5); 
      
      // runlogic edited by hand cannot be shown in the GUI
      if(isRunlogicModified) {
        resp.setStatus(false);
        resp.setStatusCode(500);
        resp.setMsg("Runlogic for this script is manually edited and cannot be viewed using Runlogic GUI.<br> Using Runlogic GUI will remove all the changes done manually.<br> It will show previously saved Runlogic.<br> <b> Do you want to continue and revert back to previously saved Runlogic?<b>");
       return resp; 
      }
      FileInputStream fis = new FileInputStream(rlObjFile);
      ObjectInputStream ois = new ObjectInputStream(fis);
      RLTreeNode object  = (RLTreeNode) ois.readObject();
      log.debug("runlogic obj after deserialize {}", object);
      createTreeFromObj(object);

    } catch(Exception e) {
      log.error("ERROR: exception message {} with trace = ", e.getMessage(), e);
    }
    return resp;
  }

  /**
   * Starts the conversion at the root with no parent, so the root's node goes into resp's
   * top-level list.
   */
  private void createTreeFromObj(RLTreeNode objNode)
  {
    createTreeFromObj(objNode,null);
  }
  
  /**
   * Converts objNode into an RLNode and attaches it to node, or to resp's top list when node is
   * null, then recurses over its children in order. The result mirrors the source tree's shape,
   * root included.
   */
  private void createTreeFromObj(RLTreeNode objNode, RLNode node)
  {
    String name = (String)objNode.getUserObject();
    String nodeType = objNode.getType();
    
    // a block type of "Flow" is cleared to empty
    if (objNode.getBlockType().equals("Flow")) {
      objNode.setBlockType("");
    }
    RLNode localnode = null;
    if(node == null) {
      localnode = addNode(name, nodeType, objNode);
      resp.getTree().add(localnode);
    } else {
      localnode = addNode(name, nodeType, objNode);
      node.getChildren().add(localnode);
    }
    for (int i = 0; i < objNode.getChildCount(); i++)
    {
      createTreeFromObj((RLTreeNode) objNode.getChildAt(i), localnode);
    }
  }
  
   /**
    * Builds Root Node -> Start (a sequence block) -> one "Flow" node per flow name. It uses the
    * flows the script uses, or all of its flows when that list is null or empty. Each flow gets
    * the loop counter as its third constructor argument, e.g. flows [f1, f2] get 0 and 1.
    */
   public RLTreeNode createDefaultTree(ScriptFlowUtils obj) {
    RLTreeNode rootNode = new RLTreeNode("Root Node", "", 0, "");
    
    RLTreeNode startNode = new RLTreeNode("Start", "NS_CTRLBLOCK_SEQUENCE", 0, "");

    // Add start node to root
    rootNode.add(startNode);

    Vector<String> flowList = obj.getFlowListUsed();
    if(flowList == null || flowList.size() == 0)
      flowList = obj.getAllFlowList();
    int index = 0;
    for (String flowName : flowList)
    {
      RLTreeNode flowNode = new RLTreeNode(flowName, "Flow", index, "");
      startNode.add(flowNode);
      index++;
    }
    return rootNode;
  }
  
  /**
   * Copies every field of objNode into a new RLNode. If a getter throws, the stack trace is
   * printed and the node is returned with only the fields copied so far.
   */
  private RLNode addNode(String label, String level, RLTreeNode objNode)
  {
    RLNode node = new RLNode(label, level);
    try {
      node.setName(objNode.getName());
      node.setId(objNode.getId());
      node.setBlockType(objNode.getBlockType());
      node.setMin(objNode.getMin());
      node.setMax(objNode.getMax());
      node.setVarName(objNode.getVariableName());
      node.setIfBlockVariableType(objNode.getIfBlockVariableType());
      node.setLoopCount(objNode.getLoopCount());
      node.setConditionWeightVal(objNode.getConditionWeightVal());
      node.setCaseValue(objNode.getCaseValue());
      node.setPct(objNode.getPct());
      node.setWeight(objNode.getWeight());
      node.setCondition(objNode.getCondition());
      node.setParamName(objNode.getParamName());
      node.setConditionOp(objNode.getConditionOp());
      node.setConditionType(objNode.getConditionType());
      node.setConditionValue(objNode.getConditionValue());
      node.setConditionIgnoreCase(objNode.isConditionIgnoreCase());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return node;
  }
  
  /**
   * Manual check: loads the tree of run logic "newRunlogic" from a local directory and prints the
   * response as JSON with Gson.
   */
  public static void main(String[] args) {
    RLReqDTO req = new RLReqDTO("C:\\Users\\example.user\\Desktop\\", "newRunlogic");
    
    RunlogicMain main = new RunlogicMain(req);
    RLRepDTO resp = main.getTree();
    
    Gson gson = new Gson();

    String json = gson.toJson(resp);
    System.out.println (json);
    
  }
}
