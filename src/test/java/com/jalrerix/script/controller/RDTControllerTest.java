/*
 * Exercises the RDT endpoints: saving and reading a config, saving Appium capabilities under a
 * fresh uuid, and turning a recorded native-app session into either a Java script (recordMode 1)
 * or a no-code script (recordMode 2). saveAppium returns the uuid and writes RECORDING into
 * webapps/netstorm/temp/<uuid>, where generateRDTScript is expected to find it, so it must run
 * before each generate call. The generate helpers build the request for project P1, subproject S1
 * and user rdtuser. When no app is given, they use the app named in the saved capabilities.
 */
package com.jalrerix.script.controller;

import static com.jalrerix.script.TestServer.body;
import static com.jalrerix.script.TestServer.exists;
import static com.jalrerix.script.TestServer.post;
import static com.jalrerix.script.TestServer.read;
import static com.jalrerix.script.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.Test;

public class RDTControllerTest {

  /**
   * Two pages, each opening a transaction. page_1 clicks by xpath and id, and page_2 sends keys by
   * id and carries one text assertion, for three steps in all.
   */
  private static final String RECORDING = "{\"flow\":{\"appPackage\":\"com.shop\",\"appActivity\":\".Main\",\"page\":["
      + "{\"pageName\":\"page_1\",\"isStartTransaction\":true,\"action\":[{\"actionType\":\"click\",\"xpath\":\"//button\",\"id\":\"login\"}]},"
      + "{\"pageName\":\"page_2\",\"isStartTransaction\":true,\"action\":[{\"actionType\":\"sendKeys\",\"id\":\"user\",\"value\":\"alice\"}],"
      + "\"assertions\":[{\"assertionName\":\"hasUser\",\"assertOnType\":\"text\",\"assertionValue\":\"alice\"}]}]}}";

  @Test
  void configSavedThenRead() throws Exception {
    String config = "{\"credentials\":{\"userName\":\"u1\",\"userKey\":\"k1\"},\"restApi\":{\"deviceTypeURL\":\"http://devices.test\"},"
        + "\"seleniumHub\":\"http://localhost:4444\"}";
    // getConfig must return the saved object, and comparing parsed JSON ignores key order and
    // spacing. An operation the services path does not know gets Invalid Operation.
    assertTrue(post("rdt/services/saveConfig", body("rdtuser", "default", "\"rdtConfig\":" + config)).getAsJsonObject()
        .get("status").getAsBoolean());
    JsonObject read = post("rdt/services/getConfig", body("rdtuser", "default", "")).getAsJsonObject();
    assertEquals(JsonParser.parseString(config), read.get("rdtConfig"));
    assertEquals("Invalid Operation.", post("rdt/services/delete", body("rdtuser", "default", "")).getAsJsonObject().get("msg").getAsString());
  }

  private static String saveAppium() throws Exception {
    String uuid = post("rdt/saveAppium", "{\"platformName\":\"Android\",\"appium:os_version\":\"14\",\"appium:deviceName\":\"Pixel 7\","
        + "\"appium:app\":\"bs://app1\"}").getAsJsonObject().get("uuid").getAsString();
    write("webapps/netstorm/temp/" + uuid + "/recorded_content.json", RECORDING);
    return uuid;
  }

  private static JsonObject generate(String script, String uuid, int recordMode) throws Exception {
    return generate(script, uuid, recordMode, "bs://app1");
  }

  private static JsonObject generate(String script, String uuid, int recordMode, String appName) throws Exception {
    return post("rdt/generateRDTScript", "{\"project\":\"P1\",\"subProject\":\"S1\",\"scriptName\":\"" + script + "\",\"scriptMode\":\"Native App\","
        + "\"appName\":\"" + appName + "\",\"userName\":\"rdtuser\",\"uuid\":\"" + uuid + "\",\"platform\":\"android\",\"recordMode\":" + recordMode + "}")
        .getAsJsonObject();
  }

  @Test
  void saveAppiumWritesTheCapabilities() throws Exception {
    String uuid = saveAppium();
    JsonObject cap = JsonParser.parseString(read("webapps/netstorm/temp/" + uuid + "/cap.json")).getAsJsonObject();
    assertEquals("Pixel 7", cap.get("appium:deviceName").getAsString());
    assertEquals("bs://app1", cap.get("appium:app").getAsString());
  }

  @Test
  void generateJavaScriptWithItsRunlogicOnce() throws Exception {
    FileUtils.deleteDirectory(new File(System.getenv("NS_WDIR"), "workspace/rdtuser"));
    new File(System.getenv("NS_WDIR"), "workspace/rdtuser/default/cavisson/P1/S1/scripts").mkdirs();
    // rdt_sys.json holds device defaults per platform. Here they match the saved capabilities, so
    // userDeviceData.seq below is expected to carry the same device and version.
    write("webapps/sys/rdt_sys.json", "{\"android\":{\"appium:deviceName\":\"Pixel 7\",\"appium:os_version\":\"14\"},\"ios\":{}}");
    String uuid = saveAppium();
    assertTrue(generate("rdt1", uuid, 1).get("status").getAsBoolean());

    String script = "workspace/rdtuser/default/cavisson/P1/S1/scripts/rdt1/";
    String flow = read(script + "flow.java");
    // Each action becomes an nsApi call named after its page, with one argument per locator or
    // value, each on its own line.
    assertTrue(flow.contains("nsApi.ns_click(\"page_1\",\n    \"XPATH=//button\",\n    \"ID=login\","));
    assertTrue(flow.contains("nsApi.ns_send_keys(\"page_2\",\n    \"ID=user\",\n    \"VALUE=alice\");"));
    assertTrue(flow.contains("nsApi.ns_assert(\"hasUser\","));
    assertTrue(read(script + ".script.type").startsWith("SCRIPT_TYPE=JAVA\n"));
    assertTrue(read(script + "init_script.java").contains(".testApp(\"bs://app1\")"));
    assertTrue(read(script + "exit_script.java").contains("nsApi.ns_exit_rdt();"));
    // Index 1 is the line after the first one. It holds the device row: platform, device name,
    // cloud, OS version, then the remaining fields as shown.
    assertEquals("Android,Pixel 7,cloud,14,NA,NA,NA,off,4G", read(script + "userDeviceData.seq").split("\n")[1]);
    assertTrue(exists(script + "dump/flow/url_info.list"));
    assertTrue(exists(script + "temp/flow/logs/recorded_content.json"));
    assertTrue(read(script + "runlogic/runlogic.java").contains("flow flowObj = new flow();"));
    assertTrue(exists(script + "runlogic/.runlogic.obj"));

    // Generating under a name that is already taken fails with this message instead of overwriting
    // rdt1.
    JsonObject again = generate("rdt1", uuid, 1);
    assertFalse(again.get("status").getAsBoolean());
    assertEquals("Script name already exists.", again.get("msg").getAsString());

    String quoted = saveAppium();
    write("webapps/netstorm/temp/" + quoted + "/recorded_content.json", RECORDING.replace("page_2", "Say \\\"hi\\\""));
    assertTrue(generate("rdt2", quoted, 1, "bs://app\\\"1").get("status").getAsBoolean());
    assertTrue(read(script.replace("rdt1", "rdt2") + "flow.java").contains("nsApi.ns_start_transaction(\"Say \\\"hi\\\"\");"));
    assertTrue(read(script.replace("rdt1", "rdt2") + "init_script.java").contains(".testApp(\"bs://app\\\"1\")"));

    // A script name with ../ and a uuid with ../ must both be refused, even though a recording
    // exists at webapps/netstorm/recorded.
    assertFalse(generate("../rdt3", uuid, 1).get("status").getAsBoolean());
    assertFalse(exists("workspace/rdtuser/default/cavisson/P1/S1/rdt3"));
    write("webapps/netstorm/recorded/recorded_content.json", RECORDING);
    assertFalse(generate("rdt4", "../recorded", 1).get("status").getAsBoolean());
  }

  @Test
  void generateNoCodeScriptWithTheDevice() throws Exception {
    String uuid = saveAppium();
    // recordMode 2 writes nocodescript.json into the uuid's temp folder. Its RDT_NATIVE device
    // comes from the saved capabilities, and Flow_1 holds three steps, as many as the two actions
    // plus the one assertion in RECORDING.
    assertTrue(generate("nocode1", uuid, 2).get("status").getAsBoolean());
    JsonObject group = JsonParser.parseString(read("webapps/netstorm/temp/" + uuid + "/nocodescript.json")).getAsJsonObject()
        .getAsJsonObject("scripts").getAsJsonObject("Group_1");
    JsonObject device = group.getAsJsonArray("RDT_NATIVE").get(0).getAsJsonObject();
    assertEquals("Pixel 7", device.get("deviceName").getAsString());
    assertEquals("14", device.get("os_version").getAsString());
    assertEquals("bs://app1", device.get("appId").getAsString());
    assertEquals(3, group.getAsJsonObject("flows").getAsJsonObject("Flow_1").getAsJsonArray("steps").size());
  }
}
