/*
 * Sends one RDTConfig back along with the status fields.
 */
package com.jalrerix.script.dto;

public class RDTRespDTO extends BaseResponse {
    private RDTConfig rdtConfig;

    public void setRdtConfig(RDTConfig rdtConfig) {
        this.rdtConfig = rdtConfig;
    }
}
