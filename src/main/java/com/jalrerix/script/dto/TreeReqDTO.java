/*
 * Request that says which script tree to fetch and how. project, subProject and script locate it,
 * and the Boolean flags, the tr list and the version-diff fields adjust the request. Most flags
 * are Boolean wrappers that stay null until set, so a caller that unboxes them must handle null.
 * sync and addFiles are primitives that default to false, and isVersionDiff starts as false.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;
import java.util.List;

public class TreeReqDTO extends BaseRequest
{
    /**
     * Wrapper Boolean that stays null unless set; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean isForTR;
    private Boolean showRegSpec;
    private Boolean scriptList;
    private Boolean isForDiff;
    private List<String> tr = null;
    private Boolean isForAll;
    private String project;
    private String subProject;
    private String script;
    /**
     * Primitive, so it defaults to false, like sync.
     */
    private boolean addFiles;
    private boolean sync=false;
    private String scenarioName;
    /**
     * Unlike the other Boolean wrappers here, starts as false rather than null.
     */
    private Boolean isVersionDiff=false;
    private ArrayList versionDiffArr=null;
    private String comparePath=null;

    public String getComparePath() {
        return comparePath;
    }

    public void setComparePath(String comparePath) {
        this.comparePath = comparePath;
    }
    
    public ArrayList getVersionDiffArr() {
        return versionDiffArr;
    }

    public void setVersionDiffArr(ArrayList versionDiffArr) {
        this.versionDiffArr = versionDiffArr;
    }
    
    
    public Boolean getIsVersionDiff() {
        return isVersionDiff;
    }

    public void setIsVersionDiff(Boolean isVersionDiff) {
        this.isVersionDiff = isVersionDiff;
    }
    
    
    
    
    /**
     * Leaves every field at its declared default.
     */
    public TreeReqDTO()
    {

    }

    /**
     * Sets only these nine fields. sync, addFiles, scenarioName, comparePath and the version-diff
     * fields keep their defaults.
     */
    public TreeReqDTO(Boolean isForTR, Boolean showRegSpec, Boolean scriptList, Boolean isForDiff, List<String> tr,
                      Boolean isForAll, String project, String subProject, String script)
    {
        this.isForTR = isForTR;
        this.showRegSpec = showRegSpec;
        this.scriptList = scriptList;
        this.isForDiff = isForDiff;
        this.tr = tr;
        this.isForAll = isForAll;
        this.project = project;
        this.subProject = subProject;
        this.script = script;
    }

    public Boolean isForTR()
    {
        // May return null, because the field is a wrapper with no default value.
        return isForTR;
    }

    public void setIsForTR(Boolean isForTR)
    {
        this.isForTR = isForTR;
    }

    public Boolean getShowRegSpec()
    {
        return showRegSpec;
    }

    public void setShowRegSpec(Boolean showRegSpec)
    {
        this.showRegSpec = showRegSpec;
    }

    public Boolean getScriptList()
    {
        return scriptList;
    }

    public void setScriptList(Boolean scriptList)
    {
        this.scriptList = scriptList;
    }

    public Boolean isForDiff()
    {
        return isForDiff;
    }

    public void setIsForDiff(Boolean isForDiff)
    {
        this.isForDiff = isForDiff;
    }

    public List<String> getTr()
    {
        // Returns the stored list itself, so changes made through it show in this request.
        return tr;
    }

    public void setTr(List<String> tr)
    {
        this.tr = tr;
    }

    public Boolean isForAll()
    {
        return isForAll;
    }

    public void setIsForAll(Boolean isForAll)
    {
        this.isForAll = isForAll;
    }

    public String getProject()
    {
        return project;
    }

    public void setProject(String project)
    {
        this.project = project;
    }

    public String getSubProject()
    {
        return subProject;
    }

    public void setSubProject(String subProject)
    {
        this.subProject = subProject;
    }

    public String getScript()
    {
        return script;
    }

    public void setScript(String script)
    {
        this.script = script;
    }

    /**
     * Builds the form ClassName@hexHash[name=value,...] and writes <null> for null fields. It
     * covers wp and the nine constructor fields only; sync, addFiles, scenarioName, comparePath
     * and the version-diff fields are left out. For example, with only project set to p1, the
     * result ends in project=p1,subProject=<null>,script=<null>].
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(TreeReqDTO.class.getName())
                .append('@')
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append('[');
        sb.append("wp");
        sb.append('=');
        // getWp is inherited from BaseRequest.
        sb.append(((this.getWp() == null) ? "<null>" : this.getWp()));
        sb.append(',');
        sb.append("isForTR");
        sb.append('=');
        sb.append(((this.isForTR == null) ? "<null>" : this.isForTR));
        sb.append(',');
        sb.append("showRegSpec");
        sb.append('=');
        sb.append(((this.showRegSpec == null) ? "<null>" : this.showRegSpec));
        sb.append(',');
        sb.append("scriptList");
        sb.append('=');
        sb.append(((this.scriptList == null) ? "<null>" : this.scriptList));
        sb.append(',');
        sb.append("isForDiff");
        sb.append('=');
        sb.append(((this.isForDiff == null) ? "<null>" : this.isForDiff));
        sb.append(',');
        sb.append("tr");
        sb.append('=');
        sb.append(((this.tr == null) ? "<null>" : this.tr));
        sb.append(',');
        sb.append("isForAll");
        sb.append('=');
        sb.append(((this.isForAll == null) ? "<null>" : this.isForAll));
        sb.append(',');
        sb.append("project");
        sb.append('=');
        sb.append(((this.project == null) ? "<null>" : this.project));
        sb.append(',');
        sb.append("subProject");
        sb.append('=');
        sb.append(((this.subProject == null) ? "<null>" : this.subProject));
        sb.append(',');
        sb.append("script");
        sb.append('=');
        sb.append(((this.script == null) ? "<null>" : this.script));
        sb.append(',');
        // The last append always leaves a trailing comma, so this branch turns it into the closing
        // bracket. The else branch would run only if that trailing append were removed.
        if (sb.charAt((sb.length() - 1)) == ',') {
            sb.setCharAt((sb.length() - 1), ']');
        } else {
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * @return the sync
     */
    public boolean isSync() {
        // Primitive field, so it reads false until setSync stores true.
        return sync;
    }

    /**
     * @param sync the sync to set
     */
    public void setSync(boolean sync) {
        this.sync = sync;
    }

    /**
     * @return the addFiles
     */
    public boolean isAddFiles() {
        return addFiles;
    }

    /**
     * @param addFiles the addFiles to set
     */
    public void setAddFiles(boolean addFiles) {
        this.addFiles = addFiles;
    }
    
    public String getScenarioName() {
        // Neither constructor sets this, so it is null until setScenarioName is called.
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }
   

}
