/*
 * Adds no fields to the BaseResponse status, message and code.
 */
package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseResponse;

public class RLDownloadRep extends BaseResponse {
}
