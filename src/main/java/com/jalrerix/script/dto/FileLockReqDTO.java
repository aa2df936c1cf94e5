/*
 * Request with a single path fp, a file name and a list multipleFp. Each is a plain field with a
 * getter and setter and stays null until it is set.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class FileLockReqDTO extends BaseRequest
{
    private String fp;
    private String fileName;
    /**
     * Raw ArrayList, so the compiler does not check its element type.
     */
    private ArrayList multipleFp;

    public String getFp() {
        return fp;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String file) {
        this.fileName=file;
    }

    /**
     * @return the multipleFp
     */
    public ArrayList getMultipleFp() {
        return multipleFp;
    }

    /**
     * @param multipleFp the multipleFp to set
     */
    public void setMultipleFp(ArrayList multipleFp) {
        this.multipleFp = multipleFp;
    }

}
