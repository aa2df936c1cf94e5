/*
 * Adds one raw ArrayList, vecReqObj, to the BaseRequest fields; it stays null until setVecReqObj
 * is called.
 */
package com.jalrerix.script.dto;

import java.util.ArrayList;

public class BreakPointReq extends BaseRequest{
    ArrayList vecReqObj;

    public ArrayList getVecReqObj() {
        return vecReqObj;
    }

    public void setVecReqObj(ArrayList vecReqObj) {
        this.vecReqObj = vecReqObj;
    }
    
}
