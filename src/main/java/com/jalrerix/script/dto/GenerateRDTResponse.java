/*
 * Adds nothing, so only the BaseResponse status, message and code are sent.
 */
package com.jalrerix.script.dto;

public class GenerateRDTResponse extends BaseResponse {
}
