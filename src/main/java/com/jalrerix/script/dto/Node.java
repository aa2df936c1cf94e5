/*
 * Tree nodes are built through a chain of constructors that all end in the six-argument one that
 * takes a children list, which never leaves children null. The remaining fields, such as info,
 * lastModified and openFlow, are filled in afterwards through setters.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** A node of the script tree, as the client's tree view shows it. */
public class Node {
    private String label;
    private int type;
    private String icon;
    private String expandedIcon;
    private String collapsedIcon;
    private boolean expanded;
    private String styleClass;
    private int acl;
    private String relativePath;
    private String lastModified;
    private String openFlow;
    private Properties info;
    private List<Node> children;

    public Node(String label, int type, String icon, boolean expanded, String styleClass, int acl) {
        this(label, type, icon, expanded, styleClass, acl, null);
    }

    /**
     * Passes null children, so this node starts with an empty child list. For example, new
     * Node("a", 1, "i", true, "s", 0) ends with relativePath null, an empty list, expanded true
     * and styleClass "s".
     */
    public Node(String label, int type, String icon, boolean expanded, String styleClass, int acl, String relativePath) {
        this(label, type, icon, null, acl, relativePath);
        this.expanded = expanded;
        this.styleClass = styleClass;
    }

    public Node(String label, int type, String icon, List<Node> children, int acl) {
        this(label, type, icon, children, acl, null);
    }

    public Node(String label, int type, String icon, List<Node> children, int acl, String relativePath) {
        this.label = label;
        this.type = type;
        this.icon = icon;
        // A null list is replaced with a new empty one, so getChildren callers can add to it
        // without a null check.
        this.children = (children == null) ? new ArrayList<Node>() : children;
        this.acl = acl;
        this.relativePath = relativePath;
    }

    /**
     * Sets expandedIcon and collapsedIcon instead of icon, which stays null, and leaves
     * relativePath null.
     */
    public Node(String label, int type, String expandedIcon, String collapsedIcon, List<Node> children, int acl) {
        this(label, type, null, children, acl, null);
        this.expandedIcon = expandedIcon;
        this.collapsedIcon = collapsedIcon;
    }

    public String getLabel() {
        return label;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getAcl() {
        return acl;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setOpenFlow(String openFlow) {
        this.openFlow = openFlow;
    }

    public Properties getInfo() {
        return info;
    }

    public void setInfo(Properties info) {
        this.info = info;
    }

    public List<Node> getChildren() {
        return children;
    }
}
