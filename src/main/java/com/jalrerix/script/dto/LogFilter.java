package com.jalrerix.script.dto;

public class LogFilter {
    String relativePath;
    String filter;
    String category;
    String excludeDir;
    int parentLevel;
    boolean enableViewFile;
    boolean skipPartition;

    {
        parentLevel = -1;
        enableViewFile = true;
        skipPartition = true;
    }

    /**
     * @return the excludeDir
     */
    public String getExcludeDir() {
        return excludeDir;
    }

    /**
     * @param excludeDir the excludeDir to set
     */
    public void setExcludeDir(String excludeDir) {
        this.excludeDir = excludeDir;
    }

    /**
     * @return the relativePath
     */
    public String getRelativePath() {
        return relativePath;
    }

    /**
     * @param relativePath the relativePath to set
     */
    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    /**
     * @return the filter
     */
    public String getFilter() {
        return filter;
    }

    /**
     * @param filter the filter to set
     */
    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return the parentLevel
     */
    public int getParentLevel() {
        return parentLevel;
    }

    /**
     * @param parentLevel the parentLevel to set
     */
    public void setParentLevel(int parentLevel) {
        this.parentLevel = parentLevel;
    }

    /**
     * @return the enableViewFile
     */
    public boolean isEnableViewFile() {
        return enableViewFile;
    }

    /**
     * @param enableViewFile the enableViewFile to set
     */
    public void setEnableViewFile(boolean enableViewFile) {
        this.enableViewFile = enableViewFile;
    }

    /**
     * @return the skipPartition
     */
    public boolean isSkipPartition() {
        return skipPartition;
    }

    /**
     * @param skipPartition the skipPartition to set
     */
    public void setSkipPartition(boolean skipPartition) {
        this.skipPartition = skipPartition;
    }

}
