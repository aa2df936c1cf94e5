/*
 * Stand-in for the load tester's pacRunlogic.RLTreeNode: a node of a run logic tree (a block or a flow),
 * serialized into the run logic's .<name>.obj file. Its user object is the label shown in the tree.
 */
package pacRunlogic;

import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RLTreeNode extends DefaultMutableTreeNode {

  private static final long serialVersionUID = 4186742839107551203L;
  private static final Logger log = LogManager.getLogger(RLTreeNode.class);

  private String name;
  private String type;
  private String blockType;
  private int id;
  private String variableName;
  private String ifBlockVariableType;
  private int min;
  private int max;
  private int loopCount;
  private int conditionWeightVal;
  private String caseValue;
  private float pct;
  private int weight;
  private String condition;
  private String paramName;
  private String conditionOp;
  private String conditionType;
  private String conditionValue;
  private boolean conditionIgnoreCase;

  /** typeOrBlockType: a block type (NS_CTRLBLOCK_...) makes a block, else the node type ("Flow", "Page"). */
  public RLTreeNode(String name, String typeOrBlockType, int id, String variableName) {
    super(name);
    this.name = name;
    this.type = isBlock(typeOrBlockType) ? "Block" : typeOrBlockType;
    this.blockType = typeOrBlockType;
    this.id = id;
    this.variableName = variableName;
  }

  private static boolean isBlock(String blockType) {
    return blockType != null && blockType.startsWith("NS_CTRLBLOCK_");
  }

  public static boolean isCaseDefault(String caseValue) {
    return "default".equalsIgnoreCase(caseValue);
  }

  public String getName() {
    return name;
  }

  /** "Block" for a block, else the node type given */
  public String getType() {
    return isBlock(blockType) ? "Block" : type;
  }

  /** 1 for a block, 0 for a flow */
  public int getNodeType() {
    return isBlock(blockType) ? 1 : 0;
  }

  public String getBlockType() {
    return blockType;
  }

  public void setBlockType(String blockType) {
    this.blockType = (blockType == null) ? "" : blockType;
  }

  public String getId() {
    return String.valueOf(id);
  }

  public int getNumId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  /** The value a child carries in its parent block: its percentage, weight or switch case. */
  public float getProperty(String parentBlockType) {
    if ("NS_CTRLBLOCK_PERCENT".equals(parentBlockType)) {
      return pct;
    } else if ("NS_CTRLBLOCK_WEIGHT".equals(parentBlockType)) {
      return weight;
    } else if ("NS_CTRLBLOCK_SWITCH".equals(parentBlockType)) {
      return isCaseDefault(caseValue) ? RLValidation.switchBlockDefaultValue : Float.parseFloat(caseValue.trim());
    }
    return 0;
  }

  public void printValues() {
    log.debug("RLTreeNode {} type={} blockType={} id={}", name, getType(), blockType, id);
  }

  public String getVariableName() {
    return variableName;
  }

  public void setVariableName(String variableName) {
    this.variableName = variableName;
  }

  public String getIfBlockVariableType() {
    return ifBlockVariableType;
  }

  public void setIfBlockVariableType(String ifBlockVariableType) {
    this.ifBlockVariableType = ifBlockVariableType;
  }

  public int getMin() {
    return min;
  }

  public int getMax() {
    return max;
  }

  public void setMinMax(int min, int max) {
    this.min = min;
    this.max = max;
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
}
