/*
 * Adds nothing, so the response carries only the base response fields.
 */
package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseResponse;

public class RLSaveRep extends BaseResponse {
}
