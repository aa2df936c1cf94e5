/*
 * Holds configuration in public fields: credentials, REST endpoint URLs, two string-to-string maps
 * and a Selenium hub address. Each field can also be reached through a getter and setter. Only
 * seleniumHub starts with a value; the other fields are null until assigned.
 */
package com.jalrerix.script.dto;

import java.util.HashMap;

public class RDTConfig {

    public Credentials credentials;
    public RestApi restApi;
    public HashMap<String,String> deviceCoordinates;
    public HashMap<String,String> networkType;
    /**
     * Default hub address, kept unless it is replaced through setSeleniumHub or by assigning the
     * field directly.
     */
    public String seleniumHub ="http://127.0.0.1:4444";

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public RestApi getRestApi() {
        return restApi;
    }

    public void setRestApi(RestApi restApi) {
        this.restApi = restApi;
    }

    public HashMap<String, String> getDeviceCoordinates() {
        return deviceCoordinates;
    }

    public void setDeviceCoordinates(HashMap<String, String> deviceCoordinates) {
        this.deviceCoordinates = deviceCoordinates;
    }

    public HashMap<String, String> getNetworkType() {
        return networkType;
    }

    public void setNetworkType(HashMap<String, String> networkType) {
        this.networkType = networkType;
    }

    public String getSeleniumHub() {
        return seleniumHub;
    }

    public void setSeleniumHub(String seleniumHub) {
        this.seleniumHub = seleniumHub;
    }
    
    public String getUserName(){
        // Reads straight through credentials, so credentials must be set first; while it is null
        // this throws NullPointerException. getUserKey has the same requirement.
        return credentials.userName;
    }
    
    public String getUserKey(){
        return credentials.userKey;
    }

}
