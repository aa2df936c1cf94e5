/*
 * Holds the list of tree roots sent to the client, plus three long values and an opendefault
 * string. data starts as an empty list; the one-argument constructor adds two roots built by
 * ScriptNode.createRootNode, and the two-argument constructor adds nothing.
 */
package com.jalrerix.script.dto;

import com.jalrerix.script.constants.ScriptNodeType;
import com.jalrerix.script.tree.ScriptNode;

import java.util.ArrayList;
import java.util.List;

public class TreeRespDTO extends BaseResponse {
    private List<Node> data = new ArrayList<Node>();
    private long projcmdResp;
    private long scriptcmdResp;
    private long fillDataResp;
    private String opendefault;

    public TreeRespDTO() {
    }

    /** The profile's tree: root 0 holds the scripts, root 1 the data directory. */
    public TreeRespDTO(String profile) {
        data.add(ScriptNode.createRootNode(profile, ScriptNodeType.ALL_SCRIPTS));
        data.add(ScriptNode.createRootNode("data", ScriptNodeType.ALL_DATA_DIR));
    }

    /** The tree of a test run: one root per test run, added by the caller. */
    public TreeRespDTO(String profile, String trName) {
    }

    public List<Node> getData() {
        return data;
    }

    public void setData(List<Node> data) {
        // A null list is swapped for an empty one, so getData never returns null.
        this.data = (data == null) ? new ArrayList<Node>() : data;
    }

    public void setProjcmdResp(long projcmdResp) {
        this.projcmdResp = projcmdResp;
    }

    public void setScriptcmdResp(long scriptcmdResp) {
        this.scriptcmdResp = scriptcmdResp;
    }

    public void setFillDataResp(long fillDataResp) {
        this.fillDataResp = fillDataResp;
    }

    public void setOpendefault(String opendefault) {
        this.opendefault = opendefault;
    }
}
