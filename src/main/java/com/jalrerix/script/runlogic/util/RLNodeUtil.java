/*
 * Maps control-block type strings to the icon strings used for them. Each type constant holds its
 * own name as its value, and getRLIcon compares a given type against those constants in turn,
 * returning the flow icon when nothing matches.
 */
package com.jalrerix.script.runlogic.util;

public class RLNodeUtil {

    /**
     * Each value equals its constant's name, so a caller may pass either the constant or the same
     * literal string and get the same icon.
     */
    public static final String NS_CTRLBLOCK_SEQUENCE="NS_CTRLBLOCK_SEQUENCE";
    public static final String NS_CTRLBLOCK_COUNT="NS_CTRLBLOCK_COUNT";
    public static final String NS_CTRLBLOCK_PERCENT="NS_CTRLBLOCK_PERCENT";
    public static final String NS_CTRLBLOCK_WEIGHT="NS_CTRLBLOCK_WEIGHT";
    public static final String NS_CTRLBLOCK_DOWHILE="NS_CTRLBLOCK_DOWHILE";
    public static final String NS_CTRLBLOCK_WHILE="NS_CTRLBLOCK_WHILE";
    public static final String NS_CTRLBLOCK_SWITCH="NS_CTRLBLOCK_SWITCH";
    public static final String NS_CTRLBLOCK_IF="NS_CTRLBLOCK_IF";
    public static final String NS_CTRLBLOCK_ELSEIF="NS_CTRLBLOCK_ELSEIF";
    public static final String NS_CTRLBLOCK_ELSE="NS_CTRLBLOCK_ELSE";
    public static final String NS_CTRLBLOCK_CONDITION="NS_CTRLBLOCK_CONDITION";
    public static final String NS_CTRLBLOCK_ABANDON="NS_CTRLBLOCK_ABANDON";
    /**
     * FLOW has no branch of its own in getRLIcon and reaches FLOW_ICON only through the final
     * fallback, just as any unknown type does.
     */
    public static final String FLOW="Flow";

    /**
     * Most of these values are space-separated class-style names, but the three if/else values are
     * plain words ("If", "else If", "else"), so whatever consumes them sees both forms.
     */
    public static final String BLK_SEQUENCE_ICON="icons8 icons8-menu";
    public static final String BLK_PERCENTAGE_ICON="las-percent-solid";
    public static final String BLK_COUNT_ICON="las-list-ol-solid";
    public static final String BLK_WEIGHT_ICON="las-balance-scale-solid";
    public static final String BLK_DOWHILE_ICON="cav consul";
    public static final String BLK_WHILE_ICON="las-redo-alt-solid";
    public static final String BLK_SWITCH_ICON="cav graph-tree";
    public static final String BLK_IF_ICON="If";
    public static final String BLK_ELSEIF_ICON="else If";
    public static final String BLK_ELSE_ICON="else";
    public static final String BLK_CONDITION_ICON="icons8 icons8-tree-structure";
    public static final String BLK_ABANDON_ICON="icons8 icons8-filled-circle";
    public static final String FLOW_ICON="cav3 flow";

    /**
     * Calls equals on blockType, so a null argument throws NullPointerException instead of falling
     * back, and matching is case-sensitive, so "ns_ctrlblock_count" gets FLOW_ICON.
     */
    public static String getRLIcon(String blockType) {
        if(blockType.equals(NS_CTRLBLOCK_COUNT)) {
            return BLK_COUNT_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_WEIGHT)) {
            return BLK_WEIGHT_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_PERCENT)) {
            return BLK_PERCENTAGE_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_SEQUENCE)) {
            return BLK_SEQUENCE_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_DOWHILE)) {
            return BLK_DOWHILE_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_WHILE)) {
            return BLK_WHILE_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_SWITCH)) {
            return BLK_SWITCH_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_IF)) {
            return BLK_IF_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_ELSEIF)) {
            return BLK_ELSEIF_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_ELSE)) {
            return BLK_ELSE_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_CONDITION)) {
            return BLK_CONDITION_ICON;
        } else if(blockType.equals(NS_CTRLBLOCK_ABANDON)) {
            return BLK_ABANDON_ICON;
        } else {
            return FLOW_ICON;
        }
    }
}
