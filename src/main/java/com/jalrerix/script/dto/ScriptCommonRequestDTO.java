/*
 * General request that carries a string payload, reqData, and an integer operation code, opCode.
 */
package com.jalrerix.script.dto;

public class ScriptCommonRequestDTO extends BaseRequest
{

    public ScriptCommonRequestDTO(String reqData, int opCode)
    {
    this.opCode=opCode;
    this.reqData = reqData;
    }

    /**
     * Leaves opCode at its field default of 1 and reqData null. The two-argument constructor
     * replaces both, because field initializers run before a constructor body.
     */
    public ScriptCommonRequestDTO() {
    }
    int opCode=1;

    public int getOpCode()
    {
    return opCode;
    }

    public void setOpCode(int opCode)
    {
    this.opCode=opCode;
    }

    String reqData;

    public String getReqData()
    {
    return reqData;
    }
   public void setReqData(String reqData)
    {
    this.reqData=reqData;
    }
}
