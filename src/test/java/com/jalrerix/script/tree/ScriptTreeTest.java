/*
 * Requests tree/getTree over HTTP and checks the tree JSON built from a fixed treeuser workspace.
 * The workspace holds two projects, a saved version, a scenario, a data CSV and a copy of one
 * script under test run TR7. It is built once, and every test only reads it. The two helpers walk
 * nodes by label and list their children in order. Each test chooses a different tree through
 * request flags: the plain workspace tree, the test-run tree, the scenario tree and the
 * version-diff tree.
 */
package com.jalrerix.script.tree;

import static com.jalrerix.script.TestServer.body;
import static com.jalrerix.script.TestServer.post;
import static com.jalrerix.script.TestServer.send;
import static com.jalrerix.script.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class ScriptTreeTest {

  /**
   * Workspace root relative to NS_WDIR.
   */
  private static final String WS = "workspace/treeuser/default/cavisson/";
  /**
   * Flags for the plain workspace tree: no test run and not every user.
   */
  private static final String FLAGS = "\"isForTR\":false,\"isForAll\":false";

  /**
   * s1 is a C script whose run logic declares only the checkout flow, and s2 has a .mode file. The
   * scenario names s2 and a script "gone" that does not exist.
   */
  @BeforeAll
  static void workspace() throws Exception {
    FileUtils.deleteDirectory(new File(System.getenv("NS_WDIR"), "workspace/treeuser"));
    write(WS + "P1/S1/scripts/s1/.script.type", "SCRIPT_TYPE=C\nRUNLOGIC=main\n");
    write(WS + "P1/S1/scripts/s1/flow.c", "int flow() {}\n");
    write(WS + "P1/S1/scripts/s1/checkout.c", "int checkout() {}\n");
    write(WS + "P1/S1/scripts/s1/runlogic/main.c",
        "// Start - List of used flows in the runlogic\nextern FlowReturn checkout();\n// End - List of used flows in the runlogic\n");
    write(WS + "P1/S1/scripts/s1/.version/v1/flow.c", "int flow() {}\n");
    write(WS + "P2/S2/scripts/s2/.script.type", "SCRIPT_TYPE=JAVA\n");
    write(WS + "P2/S2/scripts/s2/.mode", "Edit Mode by alice\n");
    write(WS + "P1/S1/scenarios/sc.conf", "SGRP g1 NA 0 0 P2/S2/scripts/s2 100\nSGRP g2 NA 0 0 P1/S1/scripts/gone 100\n");
    write(WS + "data/csv/users.csv", "a,b\n");
    write("logs/TR7/scripts/scripts.list", "P1/S1/scripts/s1\n");
    write("logs/TR7/scripts/P1/S1/scripts/s1/flow.c", "int flow() {}\n");
  }

  /**
   * Fails with the whole node in the message, so a missing label shows what was there.
   */
  private static JsonObject child(JsonElement node, String label) {
    for (JsonElement child : node.getAsJsonObject().getAsJsonArray("children")) {
      if (child.getAsJsonObject().get("label").getAsString().equals(label)) {
        return child.getAsJsonObject();
      }
    }
    throw new AssertionError(label + " not in " + node);
  }

  private static List<String> labels(JsonObject node) {
    List<String> labels = new ArrayList<String>();
    for (JsonElement child : node.getAsJsonArray("children")) {
      labels.add(child.getAsJsonObject().get("label").getAsString());
    }
    return labels;
  }

  @Test
  void normalTreeListsProjectsLockedScriptsAndDataGzipped() throws Exception {
    // send returns raw bytes, so the gzipped body is decompressed by hand below.
    HttpResponse<byte[]> resp = send("POST", "tree/getTree", body("treeuser", "default", FLAGS), "Accept-Encoding", "gzip");
    assertEquals("gzip", resp.headers().firstValue("Content-Encoding").orElse(""));
    JsonObject tree = JsonParser.parseString(new String(new GZIPInputStream(new ByteArrayInputStream(resp.body())).readAllBytes())).getAsJsonObject();
    // Root 0 holds the projects, and root 1 holds the data folders.
    JsonArray roots = tree.getAsJsonArray("data");
    assertEquals(List.of("P1", "P2"), labels(roots.get(0).getAsJsonObject()));
    JsonObject s2 = child(child(child(roots.get(0), "P2"), "S2"), "s2");
    // s2, which has the .mode file, gets acl 10, while s1 gets 7.
    assertEquals(10, s2.get("acl").getAsInt());
    assertEquals("JAVA", s2.getAsJsonObject("info").get("SCRIPT_TYPE").getAsString());
    assertEquals(7, child(child(child(roots.get(0), "P1"), "S1"), "s1").get("acl").getAsInt());
    assertEquals("users.csv", labels(child(roots.get(1), "csv")).get(0));

    // addFiles, together with a project, subproject and script, adds the files of that one script.
    JsonObject withFiles = post("tree/getTree", body("treeuser", "default",
        FLAGS + ",\"addFiles\":true,\"project\":\"P1\",\"subProject\":\"S1\",\"script\":\"s1\"")).getAsJsonObject();
    JsonObject s1 = child(child(child(withFiles.getAsJsonArray("data").get(0), "P1"), "S1"), "s1");
    // The default flow is checkout.c, the flow the run logic declares, not flow.c.
    assertEquals("checkout.c", s1.get("openFlow").getAsString());
    // Only the C files and the runlogic folder are listed; the .script.type file and the .version
    // folder are not.
    assertEquals(List.of("checkout.c", "flow.c", "runlogic"), labels(s1));
    assertEquals("cav execution-trace defaultRL", child(child(s1, "runlogic"), "main").get("icon").getAsString());
  }

  @Test
  void testRunTreeListsScriptsOfEachRun() throws Exception {
    // With isForTR, each listed test run becomes a root, and its scripts come from the run's copy.
    JsonObject tree = post("tree/getTree", body("treeuser", "default",
        "\"isForTR\":true,\"tr\":[\"TR7\"],\"addFiles\":true")).getAsJsonObject();
    JsonObject tr = tree.getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("TR7", tr.get("label").getAsString());
    JsonObject s1 = child(child(child(tr, "P1"), "S1"), "s1");
    // TR7's copy of s1 holds only flow.c.
    assertEquals(List.of("flow.c"), labels(s1));

    // comparePath names a folder of the run, which becomes a single node.
    JsonObject compare = post("tree/getTree", body("treeuser", "default",
        "\"isForTR\":true,\"tr\":[\"TR7\"],\"comparePath\":\"scripts/P1\"")).getAsJsonObject();
    JsonObject folder = child(compare.getAsJsonArray("data").get(0), "scripts/P1");
    assertEquals(List.of("S1"), labels(folder));

    // A comparePath that climbs out of the run is refused with status false.
    JsonObject outside = post("tree/getTree", body("treeuser", "default",
        "\"isForTR\":true,\"tr\":[\"TR7\"],\"comparePath\":\"../../workspace\"")).getAsJsonObject();
    assertFalse(outside.get("status").getAsBoolean());
  }

  @Test
  void failedTreeAnswersAJsonError() throws Exception {
    // Without the flags the tree fails, and the answer is HTTP 500 with a JSON status false.
    HttpResponse<byte[]> resp = send("POST", "tree/getTree", body("treeuser", "default", ""));
    assertEquals(500, resp.statusCode());
    assertFalse(JsonParser.parseString(new String(resp.body())).getAsJsonObject().get("status").getAsBoolean());
  }

  @Test
  void scenarioTreeOpensItsFirstScript() throws Exception {
    // The tree keeps only the scenario's scripts: "gone" does not exist, so P1 drops out and only
    // P2 remains.
    JsonObject tree = post("tree/getTree", body("treeuser", "default",
        FLAGS + ",\"scenarioName\":\"P1/S1/scenarios/sc.conf\"")).getAsJsonObject();
    // The default is the first group's script, given without the scripts folder.
    assertEquals("P2/S2/s2", tree.get("opendefault").getAsString());
    assertEquals(List.of("P2"), labels(tree.getAsJsonArray("data").get(0).getAsJsonObject()));
  }

  @Test
  void versionDiffHasOneNodePerVersion() throws Exception {
    JsonObject tree = post("tree/getTree", body("treeuser", "default", FLAGS
        + ",\"isVersionDiff\":true,\"versionDiffArr\":[\"v1\"],\"project\":\"P1\",\"subProject\":\"S1\",\"script\":\"s1\",\"addFiles\":true"))
        .getAsJsonObject();
    JsonObject sub = child(child(tree.getAsJsonArray("data").get(0), "P1"), "S1");
    // Each requested version gets its own sibling node named "script(version)".
    assertEquals(List.of("s1", "s1(v1)"), labels(sub));
    assertEquals(List.of("flow.c"), labels(child(sub, "s1(v1)")));

    // A version diff with no versions fails.
    JsonObject none = post("tree/getTree", body("treeuser", "default", FLAGS + ",\"isVersionDiff\":true,\"versionDiffArr\":[]")).getAsJsonObject();
    assertTrue(!none.get("status").getAsBoolean());
  }
}
