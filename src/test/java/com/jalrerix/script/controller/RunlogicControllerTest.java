/*
 * Tests the runlogic endpoints, which turn a tree of blocks and flows into generated runlogic
 * source and read that tree back. They also migrate, rename, set as default, delete or export a
 * runlogic as XML. @BeforeEach rebuilds scripts c1 and old1 under rluser, each with two C flows
 * and RUNLOGIC=runlogic in .script.type, so every test starts from the same files. save posts TREE
 * through runlogic, which wraps the fields with body for rluser, and the tests then inspect the
 * files written next to the script.
 */
package com.jalrerix.script.controller;

import static com.jalrerix.script.TestServer.body;
import static com.jalrerix.script.TestServer.exists;
import static com.jalrerix.script.TestServer.post;
import static com.jalrerix.script.TestServer.read;
import static com.jalrerix.script.TestServer.send;
import static com.jalrerix.script.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.http.HttpResponse;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class RunlogicControllerTest {

  private static final String SCRIPTS = "workspace/rluser/default/cavisson/P1/S1/scripts/";
  /**
   * Root Node holds a Start sequence block with three children: flowA, a Loop count block running
   * flowB between 1 and 3 times, and a Pick percent block choosing flowA 30% and flowB 70%.
   */
  private static final String TREE = "[{\"label\":\"Root Node\",\"name\":\"Root Node\",\"children\":[{\"label\":\"Start\",\"nodeType\":\"Block\","
      + "\"name\":\"Start\",\"blockType\":\"NS_CTRLBLOCK_SEQUENCE\",\"children\":[{\"label\":\"flowA\",\"nodeType\":\"Flow\",\"name\":\"flowA\"},"
      + "{\"label\":\"Loop\",\"nodeType\":\"Block\",\"name\":\"Loop\",\"blockType\":\"NS_CTRLBLOCK_COUNT\",\"min\":1,\"max\":3,"
      + "\"children\":[{\"label\":\"flowB\",\"nodeType\":\"Flow\",\"name\":\"flowB\"}]},"
      + "{\"label\":\"Pick\",\"nodeType\":\"Block\",\"name\":\"Pick\",\"blockType\":\"NS_CTRLBLOCK_PERCENT\",\"children\":["
      + "{\"label\":\"flowA\",\"nodeType\":\"Flow\",\"name\":\"flowA\",\"pct\":30},{\"label\":\"flowB\",\"nodeType\":\"Flow\",\"name\":\"flowB\",\"pct\":70}]}]}]}]";

  @BeforeEach
  void script() throws Exception {
    FileUtils.deleteDirectory(new File(System.getenv("NS_WDIR"), "workspace/rluser"));
    for (String script : new String[] {"c1", "old1"}) {
      write(SCRIPTS + script + "/.script.type", "SCRIPT_TYPE=C\nRUNLOGIC=runlogic\nSCRIPT_VERSION=1.0\n");
      write(SCRIPTS + script + "/flowA.c", "int flowA()\n{\n  ns_web_url(\"Home\", \"URL=/\");\n  ns_web_url (\"Login\", \"URL=/l\");\n}\n");
      write(SCRIPTS + script + "/flowB.c", "int flowB()\n{\n  ns_web_url(\"Cart\", \"URL=/c\");\n}\n");
    }
  }

  private static JsonObject runlogic(String op, String fields) throws Exception {
    return post("runlogic/" + op, body("rluser", "default", fields)).getAsJsonObject();
  }

  private static JsonObject save(String rlPath, String rlName) throws Exception {
    return runlogic("save", "\"rlPath\":\"" + rlPath + "\",\"rlName\":\"" + rlName + "\",\"scriptType\":\"C\",\"tree\":" + TREE);
  }

  @Test
  void saveThenTreeOfBlocksAndFlows() throws Exception {
    assertTrue(save("P1/S1/scripts/c1/runlogic", "runlogic").get("status").getAsBoolean());
    String main = read(SCRIPTS + "c1/runlogic/runlogic.c");
    // save writes the same text to .mirror.runlogic, and this copy is what lets a later tree call
    // detect hand edits.
    assertEquals(main, read(SCRIPTS + "c1/runlogic/.mirror.runlogic"));
    // Flows used anywhere in the tree are declared once each, before the end marker.
    assertTrue(main.contains("extern FlowReturn flowA();\nextern FlowReturn flowB();\n// End - List of used flows"));
    assertTrue(main.contains("int LoopCount = ns_get_random_number_int(1, 3);"));
    // Percentages are scaled by 100 and summed: flowA's 30 gives the first bound, 3000, and 30 +
    // 70 = 100 gives 10000.
    assertTrue(main.contains("if(Pickpercent <= 3000)"));
    assertTrue(main.contains("else if(Pickpercent <= 10000)"));
    // Each line is index:path with | between levels. Pages found in a flow's ns_web_url calls,
    // including the spaced ns_web_url ( form used for Login, appear under that flow.
    assertTrue(read(SCRIPTS + "c1/runlogic/.runlogic.tree.path").startsWith("0:Start\n1:Start|flowA\n2:Start|flowA|Home\n3:Start|flowA|Login\n4:Start|Loop\n"));

    JsonObject tree = runlogic("tree", "\"rlPath\":\"P1/S1/scripts/c1/runlogic\",\"rlName\":\"runlogic\"");
    // The tree reply mirrors the saved structure: Root Node, then Start with its three children in
    // their saved order.
    JsonObject start = tree.getAsJsonArray("tree").get(0).getAsJsonObject().getAsJsonArray("children").get(0).getAsJsonObject();
    assertEquals("NS_CTRLBLOCK_SEQUENCE", start.get("blockType").getAsString());
    JsonArray blocks = start.getAsJsonArray("children");
    assertEquals("Flow", blocks.get(0).getAsJsonObject().get("nodeType").getAsString());
    assertEquals(3, blocks.get(1).getAsJsonObject().get("max").getAsInt());
    assertEquals(70, blocks.get(2).getAsJsonObject().getAsJsonArray("children").get(1).getAsJsonObject().get("pct").getAsInt());

    // send posts the raw JSON without the body wrapper, so the user fields are missing, and the
    // server answers HTTP 500 with status false.
    HttpResponse<byte[]> noWorkspace = send("POST", "runlogic/commons", "{\"opCode\":4,\"srcRL\":\"runlogic\",\"rlPath\":\"P1/S1/scripts/c1/runlogic\"}");
    assertEquals(500, noWorkspace.statusCode());
    assertFalse(JsonParser.parseString(new String(noWorkspace.body())).getAsJsonObject().get("status").getAsBoolean());
  }

  /**
   * Builds a tree with one Start block of the given type, fields spliced in as raw JSON members,
   * and flowA as its only child.
   */
  private static String block(String blockType, String fields) {
    return "[{\"label\":\"Root Node\",\"name\":\"Root Node\",\"children\":[{\"label\":\"Start\",\"nodeType\":\"Block\",\"name\":\"Start\","
        + "\"blockType\":\"" + blockType + "\"," + fields + ",\"children\":[{\"label\":\"flowA\",\"nodeType\":\"Flow\",\"name\":\"flowA\"}]}]}]";
  }

  @Test
  void conditionsOfTheGeneratedCode() throws Exception {
    write(SCRIPTS + "j1/.script.type", "SCRIPT_TYPE=JS\nRUNLOGIC=runlogic\n");
    write(SCRIPTS + "j1/flowA.js", "export async function flowA()\n{\n  await nsApi.ns_web_url(\"Home\", \"URL=/\");\n}\n");
    // The varName parts p, hi and == reappear in the generated JS condition, which uses
    // ns_eval_string on {p} and compareTo because the type is String.
    String ifString = block("NS_CTRLBLOCK_IF", "\"varName\":\"p:hi:eq:==\",\"ifBlockVariableType\":\"String\"");
    assertTrue(runlogic("save", "\"rlPath\":\"P1/S1/scripts/j1/runlogic\",\"rlName\":\"runlogic\",\"scriptType\":\"JS\",\"tree\":" + ifString)
        .get("status").getAsBoolean());
    assertTrue(read(SCRIPTS + "j1/runlogic/runlogic.js").contains("if ((await nsApi.ns_eval_string(\"{p}\")).compareTo(\"hi\")==0)"));

    // Turns the flowA child into an Integer condition block whose conditionValue abc is not a
    // number, which save must refuse.
    String notANumber = block("NS_CTRLBLOCK_CONDITION", "\"condition\":\"if\"").replace("\"nodeType\":\"Flow\"",
        "\"nodeType\":\"Block\",\"blockType\":\"NS_CTRLBLOCK_SEQUENCE\",\"condition\":\"if\",\"conditionType\":\"Integer\","
        + "\"conditionOp\":\"==\",\"paramName\":\"p\",\"conditionValue\":\"abc\"");
    assertFalse(runlogic("save", "\"rlPath\":\"P1/S1/scripts/c1/runlogic\",\"rlName\":\"runlogic\",\"scriptType\":\"C\",\"tree\":" + notANumber)
        .get("status").getAsBoolean());

    // A directory in place of runlogic.c makes writing the file impossible, and save must report
    // false.
    new File(System.getenv("NS_WDIR"), SCRIPTS + "c1/runlogic/runlogic.c").mkdirs();
    assertFalse(save("P1/S1/scripts/c1/runlogic", "runlogic").get("status").getAsBoolean());
  }

  @Test
  void handEditedRunlogicIsRefusedUnlessRebuilt() throws Exception {
    save("P1/S1/scripts/c1/runlogic", "runlogic");
    // Appending a line makes runlogic.c differ from .mirror.runlogic, so tree refuses it. With
    // createRLIfModified the runlogic is rebuilt, the flows come back, and both files match again.
    write(SCRIPTS + "c1/runlogic/runlogic.c", read(SCRIPTS + "c1/runlogic/runlogic.c") + "// edited\n");
    JsonObject refused = runlogic("tree", "\"rlPath\":\"P1/S1/scripts/c1/runlogic\",\"rlName\":\"runlogic\"");
    assertFalse(refused.get("status").getAsBoolean());
    assertTrue(refused.get("msg").getAsString().startsWith("Runlogic for this script is manually edited"));

    JsonObject rebuilt = runlogic("tree", "\"rlPath\":\"P1/S1/scripts/c1/runlogic\",\"rlName\":\"runlogic\",\"createRLIfModified\":true");
    JsonArray flows = rebuilt.getAsJsonArray("tree").get(0).getAsJsonObject().getAsJsonArray("children").get(0).getAsJsonObject()
        .getAsJsonArray("children");
    assertEquals("[\"flowA\",\"flowB\"]", "[\"" + flows.get(0).getAsJsonObject().get("label").getAsString() + "\",\""
        + flows.get(1).getAsJsonObject().get("label").getAsString() + "\"]");
    assertEquals(read(SCRIPTS + "c1/runlogic/runlogic.c"), read(SCRIPTS + "c1/runlogic/.mirror.runlogic"));
  }

  @Test
  void migrateRenameSetDefaultAndDelete() throws Exception {
    // Saving with rlPath at the script folder writes the old layout, with runlogic.c directly in
    // old1.
    save("P1/S1/scripts/old1", "runlogic");
    assertTrue(exists(SCRIPTS + "old1/runlogic.c"));
    write(SCRIPTS + "old1/.runlogic.tree.path", "0:Start\n");
    // opCode 1 moves runlogic.c and its .runlogic.tree.path into a runlogic folder. Repeating it
    // after the root file is written again fails and leaves that file in place.
    assertTrue(runlogic("commons", "\"opCode\":1,\"srcRL\":\"runlogic\",\"rlPath\":\"P1/S1/scripts/old1\"").get("status").getAsBoolean());
    assertTrue(exists(SCRIPTS + "old1/runlogic/runlogic.c"));
    assertTrue(exists(SCRIPTS + "old1/runlogic/.runlogic.tree.path"));
    assertFalse(exists(SCRIPTS + "old1/runlogic.c"));
    save("P1/S1/scripts/old1", "runlogic");
    assertFalse(runlogic("commons", "\"opCode\":1,\"srcRL\":\"runlogic\",\"rlPath\":\"P1/S1/scripts/old1\"").get("status").getAsBoolean());
    assertTrue(exists(SCRIPTS + "old1/runlogic.c"));

    save("P1/S1/scripts/c1/runlogic", "runlogic");
    // opCode 2 renames to newRL: the new file defines main(), and the old source and .runlogic.obj
    // are removed. RUNLOGIC in .script.type changes while the other lines stay as they were.
    JsonObject renamed = runlogic("commons", "\"opCode\":2,\"srcRL\":\"runlogic\",\"newRL\":\"main\",\"rlPath\":\"P1/S1/scripts/c1/runlogic\"");
    assertTrue(renamed.get("status").getAsBoolean());
    assertTrue(read(SCRIPTS + "c1/runlogic/main.c").contains("void main()"));
    assertFalse(exists(SCRIPTS + "c1/runlogic/runlogic.c"));
    assertFalse(exists(SCRIPTS + "c1/runlogic/.runlogic.obj"));
    assertEquals("SCRIPT_TYPE=C\nRUNLOGIC=main\nSCRIPT_VERSION=1.0\n", read(SCRIPTS + "c1/.script.type"));

    // opCode 3 takes the script folder as rlPath and rewrites only RUNLOGIC. It succeeds here even
    // though no runlogic named other was saved.
    assertTrue(runlogic("commons", "\"opCode\":3,\"srcRL\":\"other\",\"rlPath\":\"P1/S1/scripts/c1\"").get("status").getAsBoolean());
    assertEquals("SCRIPT_TYPE=C\nRUNLOGIC=other\nSCRIPT_VERSION=1.0\n", read(SCRIPTS + "c1/.script.type"));

    // opCode 4 deletes the named runlogic and a second delete fails; an unknown opCode is echoed
    // in the error message.
    assertTrue(runlogic("commons", "\"opCode\":4,\"srcRL\":\"main\",\"rlPath\":\"P1/S1/scripts/c1/runlogic\"").get("status").getAsBoolean());
    assertFalse(exists(SCRIPTS + "c1/runlogic/main.c"));
    assertFalse(runlogic("commons", "\"opCode\":4,\"srcRL\":\"main\",\"rlPath\":\"P1/S1/scripts/c1/runlogic\"").get("status").getAsBoolean());
    assertEquals("Invalid opCode 7.", runlogic("commons", "\"opCode\":7,\"srcRL\":\"main\"").get("msg").getAsString());
  }

  @Test
  void downloadWritesTheTreeAsXml() throws Exception {
    save("P1/S1/scripts/c1/runlogic", "runlogic");
    assertTrue(runlogic("downloadTree", "\"rlName\":\"runlogic\",\"scriptPath\":\"P1/S1/scripts/c1/runlogic\"").get("status").getAsBoolean());
    // The XML is written to webapps/netstorm/temp as <script folder>.<rlName>.xml, and scriptName
    // drops the trailing runlogic folder.
    String xml = read("webapps/netstorm/temp/c1.runlogic.xml");
    assertTrue(xml.startsWith("<runlogic>\n<scriptName>P1/S1/scripts/c1</scriptName>\n"));
    // Block types are written by short names, e.g. NS_CTRLBLOCK_COUNT as Count, and the percentage
    // 70 appears as the decimal 70.0.
    assertTrue(xml.contains("<blocktype>Count</blocktype>\n      <minIteration>1</minIteration>\n      <maxIteration>3</maxIteration>"));
    assertTrue(xml.contains("<name>flowB</name>\n      <type>Flow</type>\n      <percentage>70.0</percentage>"));

    // Exporting a runlogic that does not exist must report status false.
    JsonObject missing = runlogic("downloadTree", "\"rlName\":\"none\",\"scriptPath\":\"P1/S1/scripts/c1/runlogic\"");
    assertFalse(missing.get("status").getAsBoolean());
  }
}
