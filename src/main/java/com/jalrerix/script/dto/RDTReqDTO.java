/*
 * Carries one RDTConfig in addition to the request context.
 */
package com.jalrerix.script.dto;

public class RDTReqDTO extends BaseRequest {
    private RDTConfig rdtConfig;

    public RDTConfig getRdtConfig() {
        return rdtConfig;
    }
}
