/*
 * Plain stand-in for the load tester's real-device service settings (com.cavisson.rdt.conf.RDTSys): the devices
 * of each platform, read from $NS_WDIR/webapps/sys/rdt_sys.json, {"android":{...},"ios":{...}} with the Appium
 * keys appium:deviceName and appium:os_version; empty when the file is missing.
 */
package com.cavisson.rdt.conf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;

import pac1.Bean.Config;

public class RDTSys {

  public JsonObject readSysFile() {
    try {
      return JsonParser.parseString(Files.readString(Paths.get(Config.getWorkPath(), "webapps", "sys", "rdt_sys.json"))).getAsJsonObject();
    } catch (Exception e) {
      return new JsonObject();
    }
  }
}
