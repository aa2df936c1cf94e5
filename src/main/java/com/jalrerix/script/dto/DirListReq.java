package com.jalrerix.script.dto;

public class DirListReq extends BaseRequest{
    String path;    
    String excludeDir;
    String includeDir;
    String fileFilter;

     /**
     * @return the excludeFileFilter
     */
    public String getExcludeFileFilter() {
        return excludeFileFilter;
    }

    /**
     * @param excludeFileFilter the excludeFileFilter to set
     */
    public void setExcludeFileFilter(String excludeFileFilter) {
        this.excludeFileFilter = excludeFileFilter;
    }
    String excludeFileFilter;

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }   

    /**
     * @param path the path to set
     */
    public void setPath(String path) {
        this.path = path;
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
     * @return the includeDir
     */
    public String getIncludeDir() {
        return includeDir;
    }

    /**
     * @param includeDir the includeDir to set
     */
    public void setIncludeDir(String includeDir) {
        this.includeDir = includeDir;
    }

    /**
     * @return the fileFilter
     */
    public String getFileFilter() {
        return fileFilter;
    }

    /**
     * @param fileFilter the fileFilter to set
     */
    public void setFileFilter(String fileFilter) {
        this.fileFilter = fileFilter;
    }
}
