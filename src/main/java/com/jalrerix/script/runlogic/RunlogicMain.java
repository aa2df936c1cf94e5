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

  private RLReqDTO req;
  private RLRepDTO resp;
  
  private RLCommonReq req1;
  private RLCommonRep resp1;
  
  private RLDownloadReq req2;
  private RLDownloadRep resp2;
  
  static final Logger log = LogManager.getLogger(RunlogicMain.class);
  private StringBuffer xmlDataForRunlogicTree;
  private String indentAppend = "";
  HashMap<String, String> hashMapForSpecialChars = new HashMap<String, String>();
  String path; 
  String fullPath; 
  
 
  public RunlogicMain(RLReqDTO req)
  {
    this.req = req;
    this.resp = new RLRepDTO();
  }
  
  public RunlogicMain(RLCommonReq req)
  {
    this.req1 = req;
    this.resp1 = new RLCommonRep();
  }
  public RunlogicMain(RLDownloadReq req)
  {
    this.req2 = req;
    this.resp2 = new RLDownloadRep();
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

  
  public RLCommonRep migrate(String src, String des)
  {
    String objFileName = "."+src+".obj";
    String treeFileName = "."+src+".tree.path";
    String mirrorFileName = ".mirror."+src;
    String runFileName;

    if (req1.getScriptType() != null && !req1.getScriptType().equals("")) {
      runFileName =  src + "." + req1.getScriptType().toLowerCase();
    } else {
      StringBuffer errBuff = new StringBuffer();
      ScriptFlowUtils utils = new ScriptFlowUtils(req1.getWp().getW() + "/" + req1.getWp().getP(), req1.getRlPath(), errBuff);
      runFileName = src + "." + utils.getScriptType().toLowerCase();
    }  
    String objfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(), objFileName);
    String treefullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(), treeFileName);
    String mirrorfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(), mirrorFileName);
    String runfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(), runFileName);
  
    File runFile = new File(runfullPath);
    File objFile = new File(objfullPath);
    File treeFile = new File(treefullPath);
    File mirrorFile = new File(mirrorfullPath);
    
    String runDirPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(), "runlogic");
    File runlogicDir = new File(runDirPath);
    if (!runlogicDir.exists())
      runlogicDir.mkdir();
    
    String desobjfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),"runlogic", objFileName);
    String destreefullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),"runlogic", treeFileName);
    String desmirrorfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),"runlogic", mirrorFileName);
    String desrunfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),"runlogic", runFileName);
  
    File destRunFile = new File(desrunfullPath);
    File desobjFile = new File(desobjfullPath);
    File destreeFile = new File(destreefullPath);
    File desmirrorFile = new File(desmirrorfullPath);
    if(!runFile.exists()) {
      resp1.setStatus(false);
      resp1.setMsg("Runlogic does not exist");
    }
    else {
      try {
        Files.copy(runFile.toPath(), destRunFile.toPath());
        Files.copy(objFile.toPath(), desobjFile.toPath());
        Files.copy(mirrorFile.toPath(), desmirrorFile.toPath());
        if (treeFile.exists())
          Files.copy(treeFile.toPath(), destreeFile.toPath());
        String fileName = ".script.type";
        String typePath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),fileName);
        File typeFile = new File(typePath);
        FileWriter fw = new FileWriter(typeFile,true);
        String defaultRunlogic = "\nRUNLOGIC="+src;
        PrintWriter printWriter = new PrintWriter(fw);

        printWriter.println(defaultRunlogic);
        printWriter.close();
        runFile.delete();
        objFile.delete();
        treeFile.delete();
        mirrorFile.delete();
      }catch (Exception e) {
        e.printStackTrace();
        resp1.setStatus(false);
        resp1.setMsg("Error in migrating runlogic " + src + ": " + e);
        return resp1;
      }
      resp1.setStatus(true);
    }
    return resp1;
  }
  
  public RLCommonRep rename(String src, String des)
  {
    RLReqDTO treeReq = new RLReqDTO(req1.getRlPath(), src);
    treeReq.setWp(req1.getWp());
    RLRepDTO treeResp = new RunlogicMain(treeReq).getTree();
    if(!treeResp.isStatus() || treeResp.getTree().size() == 0) {
      resp1.setStatus(false);
      resp1.setMsg(treeResp.isStatus() ? "Runlogic does not exist" : treeResp.getMsg());
      return resp1;
    }
    String scriptPath = req1.getRlPath().split("/runlogic")[0];
    ScriptFlowUtils utils = new ScriptFlowUtils(req1.getWp().getW() + "/" + req1.getWp().getP(), scriptPath, new StringBuffer());
    RLSaveReq saveReq = new RLSaveReq();
    saveReq.setWp(req1.getWp());
    saveReq.setRlPath(req1.getRlPath());
    saveReq.setRlName(des);
    saveReq.setTree(treeResp.getTree());
    saveReq.setScriptType((req1.getScriptType() != null && !req1.getScriptType().equals("")) ? req1.getScriptType() : utils.getScriptType());
    if(!new RLSave(saveReq).saveTree().isStatus()) {
      resp1.setStatus(false);
      resp1.setMsg("Error in saving runlogic "+des);
      return resp1;
    }
    delete(src);
    if(src.equals(utils.getScriptTypeInfo().getProperty("RUNLOGIC"))) {
      req1.setRlPath(scriptPath);
      setAsDefault(des);
    }
    resp1.setStatus(true);
    resp1.setMsg("Runlogic "+src+" renamed to "+des);
    return resp1;
  }
  
  public RLCommonRep setAsDefault(String src)
  {
    String fileName = ".script.type";
    String fullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),fileName);
    File log = new File(fullPath);
   
    String search = "RUNLOGIC=";
    String replace = src;

    if(!log.exists()) {
      resp1.setStatus(false);
      resp1.setMsg("Runlogic "+req1.getSrcRL()+"Metadata file does not exist");
    }
    else {
      try {
        FileReader fr = new FileReader(log); 
        String totalStr = "";
        try (BufferedReader br = new BufferedReader(fr)) {
          boolean isRlFound = false;
          for(String s;(s=br.readLine())!=null;) {
            if(s.startsWith("RUNLOGIC=")) {
              isRlFound = true;
              totalStr += "RUNLOGIC="+ replace + System.getProperty("line.separator");
            }
            else {
              totalStr += s+ System.getProperty("line.separator");
            }
          }
          
          if(!isRlFound) {
            totalStr += "RUNLOGIC="+ replace;
          }
          FileWriter fw=new FileWriter(log); 
          fw.append(totalStr);    
          fw.close();
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        resp1.setStatus(false);
        resp1.setMsg("Error in setting runlogic " + src + " as default: " + e);
        return resp1;
      }
      resp1.setStatus(true);
    }
    return resp1;
  }
  
  public RLCommonRep delete(String src)
  {
    String objFileName = "."+src+".obj";
    String treeFileName = "."+src+".tree.path";
    String mirrorFileName = ".mirror."+src;
    String runFileName;    
    String scriptPath = req1.getRlPath().split("/runlogic")[0];
    if (req1.getScriptType() != null && !req1.getScriptType().equals("")) {
      runFileName =  src + "." + req1.getScriptType().toLowerCase();
    } else {
      StringBuffer errBuff = new StringBuffer();
      ScriptFlowUtils utils = new ScriptFlowUtils(req1.getWp().getW() + "/" + req1.getWp().getP(), scriptPath, errBuff);
      runFileName = src + "." + utils.getScriptType().toLowerCase();
    }

    String objfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),objFileName);
    String treefullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),treeFileName);
    String mirrorfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),mirrorFileName);
    String runfullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req1.getWp().getW(), req1.getWp().getP(), "cavisson", req1.getRlPath(),runFileName);
  
    File runFile = new File(runfullPath);
    File objFile = new File(objfullPath);
    File treeFile = new File(treefullPath);
    File mirrorFile = new File(mirrorfullPath);
    
    if(!runFile.exists()) {
      resp1.setStatus(false);
      resp1.setMsg("Runlogic does not exist");
    }
    else {
      runFile.delete();
      objFile.delete();
      treeFile.delete();
      mirrorFile.delete();
      resp1.setStatus(true);
      resp1.setMsg("Runlogic deleted successfully");
    }
    return resp1;
  }
  
  
  public RLDownloadRep download() {

    try {
      String objFileName = "."+req2.getRlName()+".obj";
      String fullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req2.getWp().getW(), req2.getWp().getP(), "cavisson", req2.getScriptPath(),objFileName);
      log.debug("runlogic obj file name: {} and  path: {}", objFileName, fullPath);
      
      File rlObjFIle = new File(fullPath);
      if(!rlObjFIle.exists()) {
        resp2.setStatus(false);
        resp2.setMsg("Error in downloading "+req2.getRlName()+" file because the ."+req2.getRlName()+".obj file is missing.");
        return resp2;
      }
      
      FileInputStream fis = new FileInputStream(rlObjFIle);
      ObjectInputStream ois = new ObjectInputStream(fis);
      RLTreeNode object  = (RLTreeNode) ois.readObject();
      log.debug("runlogic obj after deserialize", object);
      String tree = traverseForDownload(object);
      path = saveXmlFile(tree);

    } catch(Exception e) {
      log.error("ERROR: exception message {} with trace = ", e.getMessage(), e);
      resp2.setStatus(false);
      resp2.setMsg("Error in downloading "+req2.getRlName()+": "+e.getMessage());
      return resp2;
    }
    resp2.setStatus(true);
    resp2.setMsg("Runlogic "+req2.getRlName()+" downloaded successfully");
    return resp2;
  }
  
  public String saveXmlFile(String runlogicTree)
  {
    try {
      
      String scriptPath = req2.getScriptPath();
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
  
  public String traverseForDownload(RLTreeNode root) {

    int runlogicNodeCount = root.getChildCount();
    if(runlogicNodeCount == 0) {
      log.debug("traverseForDownload", "", "", "runlogicNodeCount is 0.");
    } else if(runlogicNodeCount > 1) {
      log.debug("traverseForDownload", "", "", "runlogicNodeCount is greater than 1.");
    } else {
      traverseToXML(root);
    }
    return xmlDataForRunlogicTree.toString();
  }

  private void traverseToXML(RLTreeNode root) {
    xmlDataForRunlogicTree = new StringBuffer();
    String scriptPath;
    if(req2.getScriptPath().contains("runlogic")) {
      scriptPath = (req2.getScriptPath().split("/runlogic"))[0];
    } else {
      scriptPath = req2.getScriptPath();
    }

    RLTreeNode runlogicNode = (RLTreeNode)root.getChildAt(0);
    log.debug("traverseForOutput", "", "", "runLogicNode: " + runlogicNode);
     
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

    if(blockType.equals("NS_CTRLBLOCK_COUNT")) {
      xmlDataForRunlogicTree.append(indentAppend + "<minIteration>" + runlogicNode.getMin() + "</minIteration>\n");
      xmlDataForRunlogicTree.append(indentAppend + "<maxIteration>" + runlogicNode.getMax() + "</maxIteration>\n");
    } else if(blockType.equals("NS_CTRLBLOCK_SWITCH")) {
      xmlDataForRunlogicTree.append(indentAppend + "<netstormParameter>" + runlogicNode.getVariableName() + "</netstormParameter>\n");
    } else if(blockType.equals("NS_CTRLBLOCK_WEIGHT")) {
      int totalWeight = 0;

      if(runlogicNode.getChildCount() >= 0) {
        Enumeration e = runlogicNode.children();
        while(e.hasMoreElements()) {
          RLTreeNode n = (RLTreeNode)e.nextElement();
          totalWeight = totalWeight + n.getWeight();
        }
      }
      xmlDataForRunlogicTree.append(indentAppend + "<totalweight>" + totalWeight + "</totalweight>\n");
    } else if((blockType.equals("NS_CTRLBLOCK_IF")) || (blockType.equals("NS_CTRLBLOCK_DOWHILE")) || blockType.equals("NS_CTRLBLOCK_WHILE")) {

      if(!runlogicNode.getVariableName().contains(":")) {
        xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam("+runlogicNode.getVariableName()+")</condition>\n");
      } else {
        String[] variable = runlogicNode.getVariableName().split(":");
        if(runlogicNode.getIfBlockVariableType().equals("String")) {
          String signString = getEncodedXMLSpecialCharacter(variable[3]);
          String compareValue = null;
          try {
            compareValue = getEncodedXMLSpecialCharacter(URLDecoder.decode(variable[1], "UTF-8"));
          } catch(UnsupportedEncodingException uSE) {
            log.debug("traverseForXmlDownload", "", "", "Exception-", uSE);
          }
          xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam(" + variable[0] + ") " + signString + " \"" + compareValue + "\"</condition>\n");
        } else {
          String signCharacter = getEncodedXMLSpecialCharacter(variable[2]);
          xmlDataForRunlogicTree.append(indentAppend + "<condition>NSParam(" + variable[0] + ") " + signCharacter + " " + variable[1] + "</condition>\n");
        }
      }
    }
    traverseNodeTillDepth(runlogicNode,2);
    addEndTag(2);
    indentAppend = getSpace(-2);
    xmlDataForRunlogicTree.append(indentAppend + "</runlogic>\n");
  }

  private String getEncodedXMLSpecialCharacter(String characterString) {
    StringBuffer stringBuffer = new StringBuffer();
    char[] chracterArray = characterString.toCharArray();

    for(int i = 0; i < chracterArray.length; i++) {
      if(hashMapForSpecialChars.containsKey(Character.toString(chracterArray[i]))) {
        stringBuffer.append(hashMapForSpecialChars.get(Character.toString(chracterArray[i])));
      } else {
        stringBuffer.append(chracterArray[i]);
      }
    }
    return stringBuffer.toString();
  }

  private void traverseNodeTillDepth(RLTreeNode curNode, int alignSpace) {
    log.debug("traverseNodeTillDepth", "", "", "methd called");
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
      log.error("traverseNodeTillDepth", "", "", "Exceiption", npe);
      throw npe;
    } catch (ArrayIndexOutOfBoundsException aie) {
      log.error("traverseNodeTillDepth", "", "", "Exceiption", aie);
      throw aie;
    }
  }

  private void addNodeInXMLBuffer(RLTreeNode childNode, String blockType, int alignSpace, boolean flowOrBlock) {
    log.debug("addNodeInXMLBuffer", "", "", "method called.");
    try {
      if(flowOrBlock) {
        xmlDataForRunlogicTree.append(indentAppend + "<node>\n");
        xmlDataForRunlogicTree.append(indentAppend + "<name>" + childNode.getName() + "</name>\n");
        xmlDataForRunlogicTree.append(indentAppend + "<type>" + childNode.getType() + "</type>\n");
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
      log.error("addNodeInXMLBuffer", "", "", "Exception- ", e);
    }
  }
  
  private void addEndTag(int alignSpace)
  {
    indentAppend = getSpace(-alignSpace);
    xmlDataForRunlogicTree.append(indentAppend + "</node>\n");
  }

  private void addStartTag(int alignSpace)
  {
    xmlDataForRunlogicTree.append(indentAppend + "<node>\n");
  }
  
  private int indentCounter;
  

  private String getSpace(int spaceCount) {
    String returnSpace = "";
    indentCounter = indentCounter + spaceCount;
    for(int i=0; i < indentCounter; i++) {
      returnSpace = returnSpace + " ";
    }
    return returnSpace;
  }

  public RLRepDTO getTree() {

    try {
      String objFileName = "."+req.getRlName()+".obj";
      String fullPath = FileUtils.getPathStr(NS_WDIR, "workspace", req.getWp().getW(), req.getWp().getP(), "cavisson", req.getRlPath(),objFileName);
      log.debug("runlogic obj file name: {} and  path: {}", objFileName, fullPath);
      
      File rlObjFIle = new File(fullPath);
      String []temp = req.getRlPath().split("/");
      String proj = temp[0];
      String subProj = temp[1];
      String scriptName = temp[3];
      StringBuffer errMsg = new StringBuffer();
      ScriptFlowUtils obj = new ScriptFlowUtils(FileUtils.getPathStr(req.getWp().getW(), req.getWp().getP()), proj, subProj, scriptName, errMsg);
      boolean isRunlogicModified = false;
      if(req.getCreateRLIfModified()) {
        
       RLTreeNode rootNode = createDefaultTree(obj);
       createTreeFromObj(rootNode);
       RLSaveReq rlSaveReq = new RLSaveReq();
       rlSaveReq.setRlName(req.getRlName());
       rlSaveReq.setRlPath(req.getRlPath());
       rlSaveReq.setTree(resp.getTree());
       rlSaveReq.setWp(req.getWp());
       rlSaveReq.setScriptType(obj.getScriptType());
       RLSave runlogic= new RLSave(rlSaveReq);
       runlogic.saveTree();
        return resp;
      }
     isRunlogicModified = obj.isRunLogicModified(req.getRlName(), temp.length < 5 ? true : false); 
      
      // runlogic edited by hand cannot be shown in the GUI
      if(isRunlogicModified) {
        resp.setStatus(false);
        resp.setStatusCode(500);
        resp.setMsg("Runlogic for this script is manually edited and cannot be viewed using Runlogic GUI.<br> Using Runlogic GUI will remove all the changes done manually.<br> It will show previously saved Runlogic.<br> <b> Do you want to continue and revert back to previously saved Runlogic?<b>");
       return resp; 
      }
      FileInputStream fis = new FileInputStream(rlObjFIle);
      ObjectInputStream ois = new ObjectInputStream(fis);
      RLTreeNode object  = (RLTreeNode) ois.readObject();
      log.debug("runlogic obj after deserialize", object);
      createTreeFromObj(object);

    } catch(Exception e) {
      log.error("ERROR: exception message {} with trace = ", e.getMessage(), e);
    }
    return resp;
  }

  private void createTreeFromObj(RLTreeNode objNode)
  {
    createTreeFromObj(objNode,null);
  }
  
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
  
   public RLTreeNode createDefaultTree(ScriptFlowUtils obj) {
    RLTreeNode rootNode = new RLTreeNode("Root Node", "", 0, "");
    
    RLTreeNode startNode = new RLTreeNode("Start", "NS_CTRLBLOCK_SEQUENCE", 0, "");

    // Add start node to root
    rootNode.add(startNode);

    Vector<String> flowList = null; 
    flowList = obj.getFlowListUsed();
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
  
  public static void main(String[] args) {
    RLReqDTO req = new RLReqDTO("C:\\Users\\example.user\\Desktop\\", "newRunlogic");
    
    RunlogicMain main = new RunlogicMain(req);
    RLRepDTO resp = main.getTree();
    
    Gson gson = new Gson();

    String json = gson.toJson(resp);
    System.out.println (json);
    
  }
}
