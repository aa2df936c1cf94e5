/*
 * Adds nothing to BaseResponse; commonOP returns it for every op code.
 */
package com.jalrerix.script.runlogic.dto;

import com.jalrerix.script.dto.BaseResponse;

public class RLCommonRep extends BaseResponse {
}
