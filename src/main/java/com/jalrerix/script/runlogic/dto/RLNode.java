/*
 * One node of the run logic tree, together with its children. The no-argument constructor lets
 * Gson build nodes from request JSON, while the two-argument constructor sets label and nodeType,
 * which have getters but no setters. Every other field is a plain property that starts at zero,
 * false or null until set.
 */
package com.jalrerix.script.runlogic.dto;

import java.util.ArrayList;
import java.util.List;

/** A node of the run logic tree as the client's editor shows it: a block or a flow. */
public class RLNode {

  String label;
  String nodeType;
  String name;
  String id;
  String blockType;
  int min;
  int max;
  String varName;
  String ifBlockVariableType;
  int loopCount;
  int conditionWeightVal;
  String caseValue;
  float pct;
  int weight;
  String condition;
  String paramName;
  String conditionOp;
  String conditionType;
  String conditionValue;
  boolean conditionIgnoreCase;
  /**
   * A node built by either constructor starts with an empty list, and getChildren hands out this
   * same list, so adding to it changes the tree.
   */
  List<RLNode> children = new ArrayList<RLNode>();

  /**
   * Gson calls a no-argument constructor when one exists, so field defaults such as the empty
   * children list apply to parsed nodes.
   */
  public RLNode() {
  }

  /**
   * label and nodeType have no setters, so outside this package they are set here or by Gson.
   */
  public RLNode(String label, String nodeType) {
    this.label = label;
    this.nodeType = nodeType;
  }

  public String getLabel() {
    return label;
  }
  public String getNodeType() {
    return nodeType;
  }

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  public String getId() {
    return id;
  }
  public void setId(String id) {
    this.id = id;
  }

  public String getBlockType() {
    return blockType;
  }
  public void setBlockType(String blockType) {
    this.blockType = blockType;
  }

  public int getMin() {
    return min;
  }
  public void setMin(int min) {
    this.min = min;
  }

  public int getMax() {
    return max;
  }
  public void setMax(int max) {
    this.max = max;
  }

  public String getVarName() {
    return varName;
  }
  public void setVarName(String varName) {
    this.varName = varName;
  }

  public String getIfBlockVariableType() {
    return ifBlockVariableType;
  }
  public void setIfBlockVariableType(String ifBlockVariableType) {
    this.ifBlockVariableType = ifBlockVariableType;
  }

  public int getLoopCount() {
    return loopCount;
  }
  public void setLoopCount(int loopCount) {
    this.loopCount = loopCount;
  }

  public int getConditionWeightVal() {
    return conditionWeightVal;
  }
  public void setConditionWeightVal(int conditionWeightVal) {
    this.conditionWeightVal = conditionWeightVal;
  }

  public String getCaseValue() {
    return caseValue;
  }
  public void setCaseValue(String caseValue) {
    this.caseValue = caseValue;
  }

  public float getPct() {
    return pct;
  }
  public void setPct(float pct) {
    this.pct = pct;
  }

  public int getWeight() {
    return weight;
  }
  public void setWeight(int weight) {
    this.weight = weight;
  }

  public String getCondition() {
    return condition;
  }
  public void setCondition(String condition) {
    this.condition = condition;
  }

  public String getParamName() {
    return paramName;
  }
  public void setParamName(String paramName) {
    this.paramName = paramName;
  }

  public String getConditionOp() {
    return conditionOp;
  }
  public void setConditionOp(String conditionOp) {
    this.conditionOp = conditionOp;
  }

  public String getConditionType() {
    return conditionType;
  }
  public void setConditionType(String conditionType) {
    this.conditionType = conditionType;
  }

  public String getConditionValue() {
    return conditionValue;
  }
  public void setConditionValue(String conditionValue) {
    this.conditionValue = conditionValue;
  }

  public boolean isConditionIgnoreCase() {
    return conditionIgnoreCase;
  }
  public void setConditionIgnoreCase(boolean conditionIgnoreCase) {
    this.conditionIgnoreCase = conditionIgnoreCase;
  }

  /**
   * Returns the live list, not a copy.
   */
  public List<RLNode> getChildren() {
    return children;
  }
}
