/*
 * Builds tree Node objects for the script view, choosing each node's icon class from its numeric
 * type or, for files, from the upper-cased file extension. Root nodes share one fixed style, while
 * createNode maps each type constant to an icon and falls back to a folder node.
 */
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
  
  /**
   * Only the two root types are mapped; any other type gives a null icon, which is passed on to
   * the Node as is.
   */
  private static String getIconOfType(int rootNodeType) {
    switch(rootNodeType) {
    case ALL_SCRIPTS:
      return "cav3 script font-18";
    case ALL_DATA_DIR:
      return "icons8 icons8-ssd";
    }
    return null;
  }

  /**
   * Delegates with a null relative path.
   */
  public static Node createNode(String nodeName, List<Node> nodeList, int type, int aclPermission) {
    return ScriptNode.createNode(nodeName, nodeList, type, aclPermission, null);
  }
  
  /**
   * Only the FILE branch passes relativePath on; every other type drops it.
   */
  public static Node createNode(String nodeName, List<Node> nodeList, int type, int aclPermission, String relativePath) {
    if(type == FILE) {
      return new Node(nodeName, type, getIconOfFileType(FileUtils.getFileExtUpperCase(nodeName)), nodeList, aclPermission, relativePath);
    } else if(type == DEFAULT_RUNLOGIC) {
      return new Node(nodeName, RUNLOGIC, "cav execution-trace defaultRL", nodeList, aclPermission);
    } else if(type == RUNLOGIC) {
      return new Node(nodeName, type, "cav execution-trace", nodeList, aclPermission);
    } else if(type == PRJ) {
      return new Node(nodeName, type, "cav3 project", nodeList, aclPermission);
    } else if(type == SUB_PRJ) {
      return new Node(nodeName, type, "cav3 sub-project", nodeList, aclPermission);
    } else if(type == FLOW) {
      return new Node(nodeName, type, "cav3 flow", nodeList, aclPermission);
    } else {
      // Any type not listed above becomes a folder node and is given two icon classes, the
      // opened-folder one first.
      return new Node(nodeName, type, "icons8 icons8-opened-folder", "icons8 icons8-folder", nodeList, aclPermission);
    }
  }

  /**
   * Matching is case-sensitive, so ext must already be upper case, as getFileExtUpperCase returns
   * it. For "notes.tar.gz" the extension is "GZ", so the plain document icon results. A null ext
   * would make the switch throw NullPointerException.
   */
  public static String getIconOfFileType(String ext) {
    String icon = "icons8 icons8-document";
    switch(ext) {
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
