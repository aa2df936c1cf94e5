/*
 * Checks the logs/list endpoint, which collects log files of the folder logs/TR<testRun> from
 * several relative paths, each with a name filter, and groups them by category in the reply. The
 * names helper sorts the returned file names so the assertions do not depend on listing order.
 */
package com.jalrerix.script.controller;

import static com.jalrerix.script.TestServer.post;
import static com.jalrerix.script.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

public class LogControllerTest {

  private static List<String> names(JsonArray files) {
    List<String> names = new ArrayList<String>();
    for (JsonElement file : files) {
      names.add(file.getAsJsonObject().get("name").getAsString());
    }
    Collections.sort(names);
    return names;
  }

  @Test
  void listSortsLogsByCategorySkippingPartitions() throws Exception {
    // In ns_logs with *.log and category default, files are split by name into error_Logs and
    // debug_Logs. Files in NetCloud generator subfolders count too, while the numbered partition
    // folder is skipped.
    write("logs/TR41/ns_logs/ns_Error.log", "e\n");
    write("logs/TR41/ns_logs/ns_debug.log", "d\n");
    write("logs/TR41/ns_logs/NetCloud/gen1/gen_debug.log", "g\n");
    write("logs/TR41/ns_logs/20261211/old_Error.log", "p\n");
    write("logs/TR41/hpd/access_log.txt", "a\n");
    JsonObject logs = post("logs/list", "{\"testRun\":\"41\",\"options\":["
        + "{\"relativePath\":\"ns_logs\",\"filter\":\"*.log\",\"category\":\"default\"},"
        + "{\"relativePath\":\"hpd\",\"filter\":\"access*\",\"category\":\"access\",\"enableViewFile\":false}]}")
        .getAsJsonObject().getAsJsonObject("logs");
    assertEquals(List.of("ns_Error.log"), names(logs.getAsJsonArray("error_Logs")));
    assertEquals(List.of("gen_debug.log", "ns_debug.log"), names(logs.getAsJsonArray("debug_Logs")));
    // The access category becomes its own key, and enableViewFile false turns into viewFileFlag
    // false. A size of 3 shows that no other key was added.
    JsonObject access = logs.getAsJsonArray("access").get(0).getAsJsonObject();
    assertFalse(access.get("viewFileFlag").getAsBoolean());
    assertEquals(3, logs.size());

    // A file directly under NetCloud, with no generator subfolder, is listed as well.
    write("logs/TR42/ns_logs/NetCloud/direct.log", "d\n");
    JsonObject direct = post("logs/list", "{\"testRun\":\"42\",\"options\":[{\"relativePath\":\"ns_logs\",\"filter\":\"*.log\","
        + "\"category\":\"default\"}]}").getAsJsonObject();
    assertEquals(List.of("direct.log"), names(direct.getAsJsonObject("logs").getAsJsonArray("debug_Logs")));
    // A relativePath that climbs out of the test run folder must be answered with status false.
    JsonObject outside = post("logs/list", "{\"testRun\":\"42\",\"options\":[{\"relativePath\":\"../../workspace\",\"filter\":\"*\","
        + "\"category\":\"default\"}]}").getAsJsonObject();
    assertFalse(outside.get("status").getAsBoolean());
  }
}
