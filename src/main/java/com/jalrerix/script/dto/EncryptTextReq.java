/*
 * Adds one text field, readable through getText, to the request context.
 */
package com.jalrerix.script.dto;

public class EncryptTextReq extends BaseRequest {
    private String text;

    public String getText() {
        return text;
    }
}
