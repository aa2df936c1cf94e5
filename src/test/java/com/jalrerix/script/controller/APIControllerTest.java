/*
 * Checks the API help endpoints against a small help catalogue built by the tests themselves.
 * Before all tests the generated help folder is deleted, a three-row CSV is turned into help files
 * by CSVToAPIJson, and three template files are written, one each for C, Java and JS. The tests
 * then ask for summaries by group, for one API's component, for a module with odd files and for
 * the template list.
 */
package com.jalrerix.script.controller;

import static com.jalrerix.script.TestServer.get;
import static com.jalrerix.script.TestServer.post;
import static com.jalrerix.script.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalrerix.script.api.CSVToAPIJson;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class APIControllerTest {

  /**
   * The header names 21 columns. The first row fills Js Syntax, insertStrJs and component but
   * leaves synLogic empty, and the other two rows leave every field after Description empty.
   * Doubled quotes inside a quoted field stand for one quote, so component holds a JSON object.
   */
  private static final String CSV = "Group,SubGroup,Return Value,API Name,LR Function,Syntax,Arguments,Description,Help,Notes,"
      + "Example C,Parameterization,ExampleJava,ExampleJs,Java Syntax,Js Syntax,insertStrC,insertStrJava,insertStrJs,synLogic,component\n"
      + "Web API,Page,int,ns_web_url,web_url,\"int ns_web_url(char *page, char *url)\",page and url,Hits a page,,,,,,,,"
      + "ns_web_url(page),,,nsApi.ns_web_url();,,\"{\"\"component\"\":[{\"\"id\"\":\"\"page\"\",\"\"type\"\":\"\"text\"\"}]}\"\n"
      + "Web API,Think,void,ns_page_think_time,,void ns_page_think_time(double secs),secs,Waits,,,,,,,,,,,,,\n"
      + "String API,Eval,char *,ns_eval_string,,char *ns_eval_string(char *str),str,Evaluates,,,,,,,,,,,,,\n";

  @BeforeAll
  static void helpFiles() throws Exception {
    File help = new File(System.getenv("NS_WDIR"), "webapps/help/script");
    FileUtils.deleteDirectory(help);
    // write returns the CSV's path, which is the converter's only argument. Deleting the help
    // folder first keeps files from earlier runs out of the results.
    CSVToAPIJson.main(new String[] {write("webapps/help/api.csv", CSV).toString()});
    write("webapps/help/script/templates/Web_Flow.c", "int flow() {}\n");
    write("webapps/help/script/templates/Rest_Call.java", "class Rest_Call {}\n");
    write("webapps/help/script/templates/Page_Flow.js", "function flow() {}\n");
  }

  @Test
  void summaryOfAllGroupsAndOfOne() throws Exception {
    JsonObject all = post("api/summary", "{\"group\":\"*\"}").getAsJsonObject();
    assertEquals(JsonParser.parseString("{\"Web API\":{\"Page\":[\"ns_web_url\"],\"Think\":[\"ns_page_think_time\"]},"
        + "\"String API\":{\"Eval\":[\"ns_eval_string\"]}}"), all.get("data"));
    JsonObject webUrl = all.getAsJsonObject("apiAutoComp").getAsJsonObject("ns_web_url");
    // synLogic is empty in the CSV row, so this text comes from the conversion; its int and two
    // placeholders match the Syntax column's return type and two parameters.
    assertEquals("int $ret = $api($1, $2);", webUrl.get("synLogic").getAsString());
    assertEquals("ns_web_url(page)", webUrl.get("jsSyntax").getAsString());
    assertEquals("nsApi.ns_web_url();", webUrl.get("insertStrJs").getAsString());
    // A summary over all groups leaves out the component, which comes back only when the request
    // carries opcode 1, as the next test shows.
    assertFalse(webUrl.has("component"));

    JsonObject string = post("api/summary", "{\"group\":\"String_API\"}").getAsJsonObject();
    // Requests write a group with an underscore where the CSV has a space; a group that doesn't
    // exist gets a false status.
    assertEquals("{\"String API\":{\"Eval\":[\"ns_eval_string\"]}}", string.get("data").toString());
    assertFalse(post("api/summary", "{\"group\":\"None\"}").getAsJsonObject().get("status").getAsBoolean());
  }

  @Test
  void componentsOfAnApi() throws Exception {
    // An api name ending in * with opcode 1 brings the component into the summary. api/component
    // takes the API's json file name and answers with that one API only.
    JsonObject summary = post("api/summary", "{\"group\":\"Web_API\",\"api\":\"ns_web_url*\",\"opcode\":1}").getAsJsonObject();
    assertEquals("page", summary.getAsJsonObject("apiAutoComp").getAsJsonObject("ns_web_url").getAsJsonArray("component")
        .get(0).getAsJsonObject().get("id").getAsString());

    JsonObject detail = post("api/component", "{\"group\":\"Web_API\",\"api\":\"ns_web_url.json\",\"opcode\":1}").getAsJsonObject();
    assertTrue(detail.get("status").getAsBoolean());
    assertEquals(1, detail.getAsJsonObject("apiAutoComp").size());
    assertEquals("text", detail.getAsJsonObject("apiAutoComp").getAsJsonObject("ns_web_url").getAsJsonArray("component")
        .get(0).getAsJsonObject().get("type").getAsString());
  }

  @Test
  void helpOfAModuleWithAnEmptyFileOrWithoutApis() throws Exception {
    // b.json is empty, yet the summary still succeeds and returns a's description.
    write("webapps/help/emptymod/api/G1/S1/a.json", "{\"description\":\"d\"}");
    write("webapps/help/emptymod/api/G1/S1/b.json", "");
    JsonObject summary = post("api/summary", "{\"module\":\"emptymod\",\"group\":\"*\",\"api\":\"*\"}").getAsJsonObject();
    assertTrue(summary.get("status").getAsBoolean());
    assertEquals("d", summary.getAsJsonObject("apiAutoComp").getAsJsonObject("a").get("description").getAsString());
    JsonObject none = post("api/summary", "{\"module\":\"nomod\",\"group\":\"*\"}").getAsJsonObject();
    assertEquals("Api details not available", none.get("msg").getAsString());
  }

  @Test
  void templatesByType() throws Exception {
    JsonObject templates = get("api/template").getAsJsonObject();
    // Templates are grouped by file extension. The value is the file name without its extension,
    // and the label swaps the underscore for a space.
    assertEquals("[{\"label\":\"Web Flow\",\"value\":\"Web_Flow\"}]", templates.get("c").toString());
    assertEquals("[{\"label\":\"Rest Call\",\"value\":\"Rest_Call\"}]", templates.get("java").toString());
    assertEquals("[{\"label\":\"Page Flow\",\"value\":\"Page_Flow\"}]", templates.get("js").toString());
  }
}
