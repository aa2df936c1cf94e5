/*
 * Exercises the commons endpoints that compile scripts, build scripts from a WSDL file or a dump,
 * copy scripts, list pages, list script details and generate test data. Before all tests the
 * cmduser workspace is rebuilt with: a C script s1 whose runlogic uses only flowB; a script named
 * broken whose runlogic declares a flow with no file; a JAVA script of subtype RDT; two scripts
 * folders without scripts; and a WSDL file with a space in its name. Several tests repeat a
 * request to show that a second creation is refused, or send paths outside the workspace to show
 * that nothing is written there.
 */
package com.jalrerix.script.controller;

import static com.jalrerix.script.TestServer.body;
import static com.jalrerix.script.TestServer.exists;
import static com.jalrerix.script.TestServer.get;
import static com.jalrerix.script.TestServer.post;
import static com.jalrerix.script.TestServer.read;
import static com.jalrerix.script.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The commons jobs that run the load tester's tools (their stand-ins in stubs/bin). */
public class CommonsCommandsTest {

  /**
   * WS is the folder holding the projects of user cmduser, profile default; SCRIPTS is the scripts
   * folder of project P1, subproject S1.
   */
  private static final String WS = "workspace/cmduser/default/cavisson/";
  private static final String SCRIPTS = WS + "P1/S1/scripts/";

  @BeforeAll
  static void workspace() throws Exception {
    FileUtils.deleteDirectory(new File(System.getenv("NS_WDIR"), "workspace/cmduser"));
    write(SCRIPTS + "s1/.script.type", "SCRIPT_TYPE=C\nRUNLOGIC=runlogic\n");
    // flowA holds two pages, Home and Login, the second with a space before its parenthesis; flowB
    // holds Cart.
    write(SCRIPTS + "s1/flowA.c", "int flowA()\n{\n  ns_web_url(\"Home\", \"URL=/\");\n  ns_web_url (\"Login\", \"URL=/l\");\n}\n");
    write(SCRIPTS + "s1/flowB.c", "int flowB()\n{\n  ns_web_url(\"Cart\", \"URL=/c\");\n}\n");
    write(SCRIPTS + "s1/runlogic/runlogic.c", "// Start - List of used flows in the runlogic\nextern FlowReturn flowB();\n"
        + "// End - List of used flows in the runlogic\n");
    write(SCRIPTS + "broken/runlogic/runlogic.c", "// Start - List of used flows in the runlogic\nextern FlowReturn gone();\n"
        + "// End - List of used flows in the runlogic\n");
    write(WS + "P2/S2/scripts/j1/.script.type", "SCRIPT_TYPE=JAVA\nSCRIPT_SUBTYPE=RDT\n");
    write(WS + "P2/S2/scripts/j1/flow.java", "class flow {}\n");
    // Project P3 has a scripts folder without scripts, and S9 is an empty subproject of P1 next to
    // S1; the details list must still show both.
    new File(System.getenv("NS_WDIR"), WS + "P3/S3/scripts").mkdirs();
    new File(System.getenv("NS_WDIR"), WS + "P1/S9/scripts").mkdirs();
    write("workspace/cmduser/my calc.wsdl", "<definitions><portType><operation name=\"Add\"/></portType><service><port>"
        + "<soap:address location=\"http://calc.test/ws\"/></port></service></definitions>\n");
  }

  private static JsonObject commons(String op, String fields) throws Exception {
    return post("commons/" + op, body("cmduser", "default", fields)).getAsJsonObject();
  }

  @Test
  void compileChecksTheScriptAndItsFlows() throws Exception {
    assertTrue(commons("compile", "\"reqData\":\"P1/S1/scripts/s1\"").get("status").getAsBoolean());
    JsonObject broken = commons("compile", "\"reqData\":\"P1/S1/scripts/broken\"");
    assertFalse(broken.get("status").getAsBoolean());
    // The failure output names gone.c, the file of the flow that the runlogic declares.
    assertTrue(broken.getAsJsonArray("output").get(0).getAsString().contains("gone.c"));
  }

  @Test
  void wsdlMakesAScriptOnce() throws Exception {
    // %20 encodes the space in the WSDL file name. The operation Add and the service address
    // become the page name and the URL in the generated flow.c.
    String query = "commons/wsdlscript?project=P1&subProject=S1&scriptName=ws1&user=cmduser&profile=default&scriptType=C"
        + "&wsdlPath=workspace/cmduser/my%20calc.wsdl&useProxy=0";
    assertEquals("true", get(query).getAsJsonObject().get("status").getAsString());
    assertTrue(read(SCRIPTS + "ws1/flow.c").contains("ns_web_url(\"Add\", \"URL=http://calc.test/ws\", \"METHOD=POST\");"));
    // The same request a second time is refused, with the reason in an Error field.
    JsonObject again = get(query).getAsJsonObject();
    assertEquals("false", again.get("status").getAsString());
    assertEquals("scriptfile ws1 already exists.", again.get("Error").getAsString());
  }

  @Test
  void createScriptFromDump() throws Exception {
    write("workspace/cmduser/dump(1)/page1.html", "<html/>\n");
    // The dump folder's name holds parentheses and is given as an absolute path. -s names the new
    // script d1, and -t gives its type.
    String reqData = "\"reqData\":\"-w cmduser/default -s P1/S1/scripts/d1 -t JAVA -d " + System.getenv("NS_WDIR") + "/workspace/cmduser/dump(1)\"";
    assertTrue(commons("createScriptFromDump", reqData).get("status").getAsBoolean());
    assertTrue(read(SCRIPTS + "d1/.script.type").startsWith("SCRIPT_TYPE=JAVA\n"));
    assertTrue(exists(SCRIPTS + "d1/dump/page1.html"));
    assertFalse(commons("createScriptFromDump", reqData).get("status").getAsBoolean());
  }

  @Test
  void copyScriptOnce() throws Exception {
    String query = "commons/copyscript?workSpacePath=cmduser/default&srcScript=P1/S1/scripts/s1&destScript=P2/S2/scripts/s1(copy)";
    assertTrue(get(query).getAsJsonObject().get("status").getAsBoolean());
    assertEquals(read(SCRIPTS + "s1/flowA.c"), read(WS + "P2/S2/scripts/s1(copy)/flowA.c"));
    JsonObject again = get(query).getAsJsonObject();
    assertFalse(again.get("status").getAsBoolean());
    assertFalse(get("commons/copyscript?workSpacePath=cmduser/default&srcScript=P1/S1/scripts/none&destScript=P1/S1/scripts/x")
        .getAsJsonObject().get("status").getAsBoolean());
    // A destination that climbs out of the workspace is refused, and nothing named copied appears
    // at the top of NS_WDIR.
    assertFalse(get("commons/copyscript?workSpacePath=cmduser/default&srcScript=P1/S1/scripts/s1&destScript=../../../../copied")
        .getAsJsonObject().get("status").getAsBoolean());
    assertFalse(exists("copied"));
  }

  @Test
  void cmdListsPagesInProcessAndThroughTheTool() throws Exception {
    String args = "\"reqData\":\"-s P1/S1/scripts/s1 -w cmduser/default\"";
    // opCode 7 and opCode 2 both list the pages of both flows, flowA's first, even though the
    // runlogic uses only flowB.
    assertEquals("[\"Home\",\"Login\",\"Cart\"]", commons("cmd", "\"opCode\":7," + args).get("output").toString());
    assertEquals("[\"Home\",\"Login\",\"Cart\"]", commons("cmd", "\"opCode\":2," + args).get("output").toString());
    // opCode 11 on a script that doesn't exist and opCode 5 with an empty reqData both give a
    // false status.
    JsonObject missing = commons("cmd", "\"opCode\":11,\"reqData\":\"-w cmduser/default -s P1/S1/scripts/none -p Home\"");
    assertFalse(missing.get("status").getAsBoolean());
    assertFalse(commons("cmd", "\"opCode\":5,\"reqData\":\"\"").get("status").getAsBoolean());
  }

  @Test
  void scriptDetailsListScriptsAndEmptyProjects() throws Exception {
    JsonArray details = commons("getScriptDetails", "").getAsJsonArray("output");
    JsonObject j1 = null;
    JsonObject p3 = null;
    JsonObject s9 = null;
    // Entries are told apart by their fields: a script entry has ScriptList, and the empty P3 and
    // S9 entries are found by Project and SubProject. Every entry other than j1 must carry
    // Project, and every entry outside P3 must carry SubProject, or getAsString fails.
    for (JsonElement detail : details) {
      JsonObject info = detail.getAsJsonObject();
      if (info.has("ScriptList") && info.get("ScriptList").getAsString().equals("j1")) {
        j1 = info;
      } else if (info.get("Project").getAsString().equals("P3")) {
        p3 = info;
      } else if (info.get("SubProject").getAsString().equals("S9")) {
        s9 = info;
      }
    }
    assertEquals("[\"flow\"]", j1.get("FlowList").toString());
    assertEquals("JAVA", j1.get("Type").getAsString());
    assertEquals("RDT", j1.get("SubType").getAsString());
    assertEquals("S3", p3.get("SubProject").getAsString());
    assertEquals("7", p3.get("permission").getAsString());
    assertEquals("P1", s9.get("Project").getAsString());
  }

  @Test
  void generateTestDataRowsInTheResponseAndInAFile() throws Exception {
    // Three rows of two columns, with ; as the delimiter and faker categories written as
    // Class.method.
    String columns = "\"totalCount\":3,\"delimiter\":\";\",\"columns\":[{\"name\":\"first\",\"category\":\"Name.firstName\"},"
        + "{\"name\":\"city\",\"category\":\"Address.city\"}]";
    String[] rows = commons("generateTestData", columns + ",\"firstDataRow\":2").get("output").getAsString().split("\n");
    // Four lines: the header joined by the delimiter, then three data rows.
    assertEquals(4, rows.length);
    assertEquals("first;city", rows[0]);
    // A data row splits on a comma into two fields, while the header uses the semicolon.
    assertEquals(2, rows[1].split(",").length);

    String dir = System.getenv("NS_WDIR") + "/workspace/cmduser/testdata";
    write("workspace/cmduser/testdata/users.csv", "old\n");
    // users.csv already exists, so the rows are written to users1.csv, whose name comes back in
    // fileName.
    JsonObject saved = commons("generateTestData", columns + ",\"saveInFile\":true,\"filePath\":\"" + dir + "\",\"fileName\":\"users.csv\"");
    assertEquals("users1.csv", saved.get("fileName").getAsString());
    assertEquals(3, read("workspace/cmduser/testdata/users1.csv").split("\n").length);
    String outside = System.getenv("NS_WDIR") + "/testdata";
    // A filePath outside the workspace gives a false status, and no testdata folder appears at the
    // top of NS_WDIR.
    assertFalse(commons("generateTestData", columns + ",\"saveInFile\":true,\"filePath\":\"" + outside + "\",\"fileName\":\"users.csv\"")
        .get("status").getAsBoolean());
    assertFalse(exists("testdata"));

    // A blank category and an unknown category each make the whole request fail.
    JsonObject empty = commons("generateTestData", "\"totalCount\":3,\"columns\":[{\"name\":\"first\",\"category\":\" \"}]");
    assertFalse(empty.get("status").getAsBoolean());
    assertFalse(commons("generateTestData", "\"totalCount\":3,\"columns\":[{\"name\":\"x\",\"category\":\"No.such\"}]")
        .get("status").getAsBoolean());
  }
}
