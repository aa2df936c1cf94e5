/*
 * Adds no fields of its own to BaseResponse.
 */
package com.jalrerix.script.dto;

public class FileLockRepDTO extends BaseResponse
{
}
