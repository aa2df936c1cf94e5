package com.jalrerix.script.dto;

/**
 * Declares no members of its own; it holds only what BaseResponse holds.
 */
public class SaveBreakpointsRep extends BaseResponse {
}
