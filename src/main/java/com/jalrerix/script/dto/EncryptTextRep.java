/*
 * Adds the encrypted text to the BaseResponse status fields, through a setter only.
 */
package com.jalrerix.script.dto;

public class EncryptTextRep extends BaseResponse {
    private String encryptedText;

    public void setEncryptedText(String encryptedText) {
        this.encryptedText = encryptedText;
    }
}
