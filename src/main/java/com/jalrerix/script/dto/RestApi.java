/*
 * Package-private holder for two URL strings, referenced by RDTConfig.
 */
package com.jalrerix.script.dto;

class RestApi {
    public String deviceTypeURL;
    public String nativeAppDeviceTypeURL;

}
