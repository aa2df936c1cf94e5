/*
 * Exercises the parameter endpoints under data/param and the auto-correlation read and write
 * endpoints over HTTP against one C script in the paramuser workspace. Before each test the script
 * is rebuilt, and its registrations.spec holds one declaration of each of the 14 parameter types.
 * The get tests check what the parser reads from that spec, while the edit test chains add, update
 * and delete calls. Those calls change the same file in sequence, so each assertion depends on the
 * line positions left by the call before it.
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

public class ScriptParameterControllerTest {

  /**
   * Path relative to NS_WDIR, in the form the read, write and exists helpers take.
   */
  private static final String SCRIPT = "workspace/paramuser/default/cavisson/P1/S1/scripts/s1/";
  /**
   * Request fields without braces; param appends further fields to it, so any extra fields passed
   * must begin with a comma.
   */
  private static final String SCRIPT_FIELDS = "\"operation\":-1,\"project\":\"P1\",\"subProject\":\"S1\",\"scriptName\":\"s1\"";
  /**
   * One line per parameter type, in the same order as the get output's type indexes 0 to 13.
   */
  private static final String SPEC = "nsl_static_var(fname, lname, File=users.csv, Refresh=SESSION, Mode=SEQUENTIAL);\n"
      + "nsl_search_var(sessionId, PAGE=Home, LB=\"id=\", RB=\"&\");\n"
      + "nsl_decl_var(counter);\n"
      + "nsl_web_find(TEXT=\"Welcome\", PAGE=Home, FAIL=NOTFOUND);\n"
      + "nsl_xml_var(xmlVal, NODE=<root><a>, VALUE=<>, PAGE=Home);\n"
      + "nsl_index_file_var(ivar, File=users.csv, IndexVar=fname);\n"
      + "nsl_date_var(today, Format=\"%Y\", Refresh=SESSION);\n"
      + "nsl_random_number_var(rnum, Min=1, Max=100, Format=%d, Refresh=SESSION);\n"
      + "nsl_random_string_var(rstr, Min=5, Max=10, CharSet=\"a-z\", Refresh=SESSION);\n"
      + "nsl_unique_number_var(unum, Format=%010lu, Refresh=USE);\n"
      + "nsl_decl_array(arr, Size=10, DefaultValue=\"x\");\n"
      + "nsl_json_var(jv, PAGE=Home, OBJECT_PATH=\"root.a.b\");\n"
      + "nsl_unique_range_var(ur, StartRange=\"1\", UserBlockSize=\"10\", Refresh=\"SESSION\", ActionOnRangeExceed=\"STOP_TEST\", Format=\"%d\");\n"
      + "nsl_sql_var(sq, Driver=postgres, Host=localhost, Port=5432, Database=db, User=u, Password=p, Query=\"select 1\");\n";

  /**
   * The edit test rewrites the spec, so it is rebuilt here before every test rather than once.
   */
  @BeforeEach
  void script() throws Exception {
    FileUtils.deleteDirectory(new File(System.getenv("NS_WDIR"), "workspace/paramuser"));
    write(SCRIPT + ".script.type", "SCRIPT_TYPE=C\n");
    write(SCRIPT + "flow.c", "int flow()\n{\n  ns_web_url(\"Home\", \"URL=/\");\n}\n");
    write(SCRIPT + "users.csv", "a,b\n");
    write(SCRIPT + "registrations.spec", SPEC);
  }

  /**
   * Posts to data/param/<op>, for example op "get" with empty fields, or op "add" with a
   * regSpecStr.
   */
  private static JsonObject param(String op, String fields) throws Exception {
    return post("data/param/" + op, body("paramuser", "default", SCRIPT_FIELDS + fields)).getAsJsonObject();
  }

  /**
   * The output holds one array per parameter type; this returns the first parameter of the given
   * type.
   */
  private static JsonObject first(JsonArray all, int type) {
    return all.get(type).getAsJsonArray().get(0).getAsJsonObject();
  }

  @Test
  void getParsesEveryParameterType() throws Exception {
    JsonObject resp = param("get", "");
    assertTrue(resp.get("status").getAsBoolean(), resp.get("msg").getAsString());
    JsonArray all = resp.getAsJsonArray("output");
    assertEquals(14, all.size());
    assertEquals("users.csv", first(all, 0).get("fileName").getAsString());
    assertEquals("SEQUENTIAL", first(all, 0).get("modeName").getAsString());
    assertEquals("id=", first(all, 1).get("LBName").getAsString());
    assertEquals("counter", first(all, 2).get("varName").getAsString());
    assertEquals("Welcome", first(all, 3).get("matchTextValue").getAsString());
    assertEquals("<root><a>", first(all, 4).get("nodePath").getAsString());
    assertEquals("fname", first(all, 5).get("indexParamName").getAsString());
    // The date parameter's Format %Y yields the current year as its sample.
    assertEquals(String.valueOf(java.time.Year.now().getValue()), first(all, 6).get("sampleName").getAsString());
    assertEquals(100, first(all, 7).get("maxValue").getAsInt());
    assertEquals("a-z", first(all, 8).get("charSet").getAsString());
    assertEquals("%010lu", first(all, 9).get("format").getAsString());
    assertEquals("10", first(all, 10).get("size").getAsString());
    assertEquals("root.a.b", first(all, 11).get("objectPath").getAsString());
    assertEquals(10, first(all, 12).get("userBlockSize").getAsInt());
    assertEquals("select 1", first(all, 13).get("query").getAsString());
  }

  @Test
  void getReportsAMalformedLine() throws Exception {
    write(SCRIPT + "registrations.spec", "nsl_decl_var(counter);\nnsl_random_number_var(rnum, Min=1, Max=100;\n");
    JsonObject resp = param("get", "");
    assertFalse(resp.get("status").getAsBoolean());
    assertEquals("Random Number parameter is not closed at line - 2.", resp.get("msg").getAsString());

    // Sent without the body helper, so no user or workspace reaches the server; the error still
    // comes back as JSON.
    HttpResponse<byte[]> noWorkspace = send("POST", "data/param/get", "{" + SCRIPT_FIELDS + "}");
    assertEquals(500, noWorkspace.statusCode());
    assertFalse(JsonParser.parseString(new String(noWorkspace.body())).getAsJsonObject().get("status").getAsBoolean());
  }

  @Test
  void getParsesAnUnquotedQueryAndClassArguments() throws Exception {
    // The Class value is split at ";", so "locale=en" becomes the argument; the Query here is
    // unquoted.
    write(SCRIPT + "registrations.spec", "nsl_random_string_var(rstr, Class=\"Faker::name;locale=en\", Refresh=SESSION);\n"
        + "nsl_sql_var(sq, Driver=postgres, Host=localhost, Port=5432, Database=db, User=u, Password=p, Query=select 1);\n");
    JsonObject resp = param("get", "");
    assertTrue(resp.get("status").getAsBoolean(), resp.get("msg").getAsString());
    JsonArray all = resp.getAsJsonArray("output");
    assertEquals("locale=en", first(all, 8).get("argNameValue").getAsString());
    assertEquals("select 1", first(all, 13).get("query").getAsString());
  }

  @Test
  void addUpdateDeleteAndDeleteByName() throws Exception {
    assertTrue(param("add", ",\"regSpecStr\":\"nsl_decl_var(added);\"").get("status").getAsBoolean());
    // Add appends after the last line, which is the nsl_sql_var declaration.
    assertTrue(read(SCRIPT + "registrations.spec").endsWith(SPEC.substring(SPEC.indexOf("nsl_sql_var")) + "nsl_decl_var(added);\n"));

    // "line" is zero-based: index 2 is the third line, nsl_decl_var(counter).
    param("update", ",\"regSpecStr\":\"nsl_decl_var(updated);\",\"line\":2");
    assertEquals("nsl_decl_var(updated);", read(SCRIPT + "registrations.spec").split("\n")[2]);

    // After the add the file has 15 lines, so index 14 is the added line and index 2 is the
    // updated one; both are removed, leaving 13.
    param("delete", ",\"lineNo\":[2,14]");
    String spec = read(SCRIPT + "registrations.spec");
    assertEquals(13, spec.split("\n").length);
    assertFalse(spec.contains("nsl_decl_var"));

    // Deleting by type label and name removes only the entry that matches.
    assertTrue(param("deleteByName", ",\"parameterType\":[\"Random Number\"],\"parameterName\":[\"rnum\"]").get("status").getAsBoolean());
    spec = read(SCRIPT + "registrations.spec");
    assertFalse(spec.contains("nsl_random_number_var"));
    assertTrue(spec.contains("nsl_random_string_var(rstr"));

    // An operation the endpoint does not know is answered with a message rather than an HTTP
    // error.
    assertEquals("Invalid Operation.", param("rename", "").get("msg").getAsString());
  }

  @Test
  void autoCorrelationDataWrittenThenRead() throws Exception {
    // Before any write, the read returns an empty string.
    assertEquals("", post("data/readAutoCorrelate", body("paramuser", "default", SCRIPT_FIELDS)).getAsJsonObject().get("output").getAsString());
    // The data value is JSON text escaped inside the JSON request.
    assertTrue(post("data/writeAutoCorrelate", body("paramuser", "default", SCRIPT_FIELDS + ",\"data\":\"{\\\"rules\\\":[1]}\""))
        .getAsJsonObject().get("status").getAsBoolean());
    assertEquals("{\"rules\":[1]}", post("data/readAutoCorrelate", body("paramuser", "default", SCRIPT_FIELDS)).getAsJsonObject()
        .get("output").getAsString());

    write("workspace/paramuser/default/cavisson/P1/S1/notes/readme.txt", "");
    // With scriptName "../notes", the script path climbs from scripts into the sibling notes
    // folder.
    String outside = SCRIPT_FIELDS.replace("\"scriptName\":\"s1\"", "\"scriptName\":\"../notes\"");
    assertFalse(post("data/writeAutoCorrelate", body("paramuser", "default", outside + ",\"data\":\"{}\"")).getAsJsonObject()
        .get("status").getAsBoolean());
    // The refused write must leave no file in that folder.
    assertFalse(exists("workspace/paramuser/default/cavisson/P1/S1/notes/.autoCorrelate.json"));
  }
}
