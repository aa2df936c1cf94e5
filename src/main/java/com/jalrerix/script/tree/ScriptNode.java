package com.jalrerix.script.tree;

import com.jalrerix.script.constants.ScriptNodeType;
import com.jalrerix.script.dto.Node;
import com.jalrerix.script.util.FileUtils;

import java.util.List;

public class ScriptNode implements ScriptNodeType{
  
  public static Node createRootNode(String label, int rootNodeType) {
    return new Node(label, rootNodeType, getIconOfType(rootNodeType), true, "root-node-bg", 7);
  }
  
  public static Node createRootNode(String label, String relativePath, int rootNodeType) {
    return new Node(label, rootNodeType, getIconOfType(rootNodeType), true, "root-node-bg", 7, relativePath);
  }
  
  private static String getIconOfType(int rootNodeType) {
    switch(rootNodeType) {
    case 0:
      return "cav3 script font-18";
    case 100:
      return "icons8 icons8-ssd";
    }
    return null;
  }

  public static Node createNode(String nodeName, List<Node> nodeList, int TYPE, int aclPermission) {
    return ScriptNode.createNode(nodeName, nodeList, TYPE, aclPermission, null);
  }
  
  public static Node createNode(String nodeName, List<Node> nodeList, int TYPE, int aclPermission, String relativePath) {
    if(TYPE == 5) {
      return new Node(nodeName, TYPE, getIconOfFileType(FileUtils.getFileExtUpperCase(nodeName)), nodeList, aclPermission, relativePath);
    } else if(TYPE == 9) {
      return new Node(nodeName, 8, "cav execution-trace defaultRL", nodeList, aclPermission);
    } else if(TYPE == 8) {
      return new Node(nodeName, TYPE, "cav execution-trace", nodeList, aclPermission);
    } else if(TYPE == 1) {
      return new Node(nodeName, TYPE, "cav3 project", nodeList, aclPermission);
    } else if(TYPE == 2) {
      return new Node(nodeName, TYPE, "cav3 sub-project", nodeList, aclPermission);
    } else if(TYPE == 4) {
      return new Node(nodeName, TYPE, "cav3 flow", nodeList, aclPermission);
    } else {
      return new Node(nodeName, TYPE, "icons8 icons8-opened-folder", "icons8 icons8-folder", nodeList, aclPermission);
    }
  }

  public static String getIconOfFileType(String EXT) {
    String icon = "icons8 icons8-document";
    switch(EXT) {
    case "HTML":
      icon = "icons8 icons8-html-5";
      break;
    case "DOC":
    case "DOCX":
      icon = "icons8 icons8-doc";
      break;
    case "JS":
      icon = "icons8 icons8-node-js";
      break;
    case "XML":
      icon = "icons8 icons8-xml-file";
      break;
    case "PDF":
      icon = "icons8 icons8-pdf";
      break;
    case "LOG":
      icon = "cav log-report";
      break;
    case "JAVA":
      icon = "icons8 icons8-java";
      break;
    case "C":
      icon = "cav3 c-icon";
      break;
    case "JMETER":
      icon = "cav3 JM";
      break;
    case "GIT":
    case "GITIGNORE":
      icon = "las-git-square";
      break;
    default:
      icon = "icons8 icons8-document";
      break;
    }
    
    return icon;
  }
}
