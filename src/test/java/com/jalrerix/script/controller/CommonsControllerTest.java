/*
 * Drives the commons endpoints end to end over HTTP against a scripts workspace that is built once
 * for the whole class. The endpoints covered are directory listing, chunked reading with
 * breakpoints, script create, rename and delete, per-file and test-asset locks, library lists,
 * encryption, downloads, table preferences and template saving. Because @BeforeAll deletes and
 * rewrites the commonsuser tree only once, each test sees files the others leave behind, such as
 * the breakpoint line added by saveBreakpoints or the init_script.c lock still held at the end of
 * fileLockRules. Calls go through commons, and the assertions check both the JSON reply and the
 * files on disk through the TestServer helpers.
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
import com.google.gson.JsonObject;

import java.io.File;
import java.util.zip.ZipFile;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class CommonsControllerTest {

  /**
   * Script folder of project P1, subproject S1, as a path from the working directory. Requests
   * name these folders either by this full path (dirList, renameScript) or by the shorter
   * P1/S1/scripts/... form, which the server resolves under
   * workspace/commonsuser/default/cavisson.
   */
  private static final String SCRIPTS = "workspace/commonsuser/default/cavisson/P1/S1/scripts/";

  @BeforeAll
  static void workspace() throws Exception {
    // Deleting the user's tree first makes the setup repeatable, since scripts or lock files left
    // by an earlier run would change the create and lock results.
    FileUtils.deleteDirectory(new File(System.getenv("NS_WDIR"), "workspace/commonsuser"));
    write(SCRIPTS + "s1/.script.type", "SCRIPT_TYPE=C\n");
    write(SCRIPTS + "s1/flow.c", "int flow()\n{\n  ns_web_url(\"Home\");\n}\n");
    write(SCRIPTS + "s1/init_script.c", "int init_script() {}\n");
    // The breakpoint file starts with one entry for init_script.c, and saveBreakpoints is expected
    // to keep it and append the flow.c line after it.
    write(SCRIPTS + "s1/.BreakPoint.dat", "init_script.c:[1]\n");
    write(SCRIPTS + "s1/dump/page.html", "<html/>\n");
    // Lock on flow.c held by another user. fileLockRules expects 403 naming that owner,
    // testAssetLockRules expects its release to fail, and the download test expects lock files to
    // stay out of the zip.
    write(SCRIPTS + "s1/.flow.c.lock", "FILE=flow.c\nUSER=bob\nTIME=1\n");
  }

  /**
   * Posts to commons/<op>. fields is a bare list of JSON members without braces, handed to body
   * together with the user commonsuser and default.
   */
  private static JsonObject commons(String op, String fields) throws Exception {
    return post("commons/" + op, body("commonsuser", "default", fields)).getAsJsonObject();
  }

  @Test
  void dirListGivesFileNamesRelativeToTheFolder() throws Exception {
    // The *.c filter matches flow.c and init_script.c, and the init* exclusion drops
    // init_script.c, leaving exactly one entry whose fileName carries no folder prefix.
    JsonArray files = commons("dirList", "\"path\":\"" + SCRIPTS + "s1\",\"fileFilter\":\"*.c\",\"excludeFileFilter\":\"init*\"")
        .getAsJsonArray("data");
    assertEquals(1, files.size());
    assertEquals("flow.c", files.get(0).getAsJsonObject().get("fileName").getAsString());
    // Without any filter, the dump folder's single file is still listed by its bare name.
    JsonArray all = commons("dirList", "\"path\":\"" + SCRIPTS + "s1/dump\"").getAsJsonArray("data");
    assertEquals("page.html", all.get(0).getAsJsonObject().get("fileName").getAsString());
  }

  @Test
  void readGivesAChunkWithTheFileBreakpoints() throws Exception {
    // This must run before the read below, which expects these two lines as the file's
    // breakpoints; they are written as flow.c:[2, 3] after the existing init_script.c line.
    JsonObject saved = commons("saveBreakpoints", "\"scriptPath\":\"" + SCRIPTS + "s1\",\"fileName\":\"flow.c\",\"lineNums\":[2,3]");
    assertTrue(saved.get("status").getAsBoolean());
    assertEquals("init_script.c:[1]\nflow.c:[2, 3]\n", read(SCRIPTS + "s1/.BreakPoint.dat"));

    // offset 4 skips the first four characters of flow.c, "int ". Although limit is 1, the reply
    // holds all the remaining text and sets endOfFile, and brkDat adds the saved breakpoints of
    // flow.c as strings.
    JsonObject chunk = commons("read", "\"fp\":\"P1/S1/scripts/s1/flow.c\",\"brkDat\":true,\"offset\":4,\"limit\":1");
    assertEquals("flow()\n{\n  ns_web_url(\"Home\");\n}\n", chunk.get("data").getAsString());
    assertTrue(chunk.get("endOfFile").getAsBoolean());
    assertEquals("[\"2\",\"3\"]", chunk.get("lineNumbers").toString());

    // A missing file and a path climbing out of the workspace with ../ must both be answered with
    // status false instead of content.
    assertFalse(commons("read", "\"fp\":\"P1/S1/scripts/s1/none.c\"").get("status").getAsBoolean());
    assertFalse(commons("read", "\"fp\":\"../../../../../../pom.xml\"").get("status").getAsBoolean());
  }

  @Test
  void createRenameAndDeleteAScript() throws Exception {
    // reqData is a command line: -w user/workspace, -s script path, -t script type, -o operation.
    // A JAVA script gets a .script.type starting with SCRIPT_TYPE=JAVA and a flow.java.
    JsonObject created = commons("operation", "\"reqData\":\"-w commonsuser/default -s P1/S1/scripts/s2 -t JAVA -o create\"");
    assertTrue(created.get("status").getAsBoolean());
    assertTrue(read(SCRIPTS + "s2/.script.type").startsWith("SCRIPT_TYPE=JAVA\n"));
    assertTrue(exists(SCRIPTS + "s2/flow.java"));
    // Creating over an existing script must fail rather than overwrite it.
    JsonObject again = commons("operation", "\"reqData\":\"-w commonsuser/default -s P1/S1/scripts/s2 -t JAVA -o create\"");
    assertFalse(again.get("status").getAsBoolean());

    // renameScript takes the scripts folder plus the old and new names as query parameters, and
    // flow.java moves with the renamed folder.
    JsonObject renamed = get("commons/renameScript?filePath=" + SCRIPTS + "&oldScriptName=s2&newScriptname=s3&scriptType=JAVA")
        .getAsJsonObject();
    assertTrue(renamed.get("status").getAsBoolean());
    assertTrue(exists(SCRIPTS + "s3/flow.java"));
    // Renaming onto the name of an existing script (s1) must be refused.
    assertFalse(get("commons/renameScript?filePath=" + SCRIPTS + "&oldScriptName=s3&newScriptname=s1&scriptType=JAVA")
        .getAsJsonObject().get("status").getAsBoolean());

    // deleteScript names the script as project/subproject/script without the scripts segment, yet
    // removes SCRIPTS + s3; deleting it a second time reports false.
    assertTrue(commons("deleteScript", "\"reqData\":\"P1/S1/s3\"").get("status").getAsBoolean());
    assertFalse(exists(SCRIPTS + "s3"));
    assertFalse(commons("deleteScript", "\"reqData\":\"P1/S1/s3\"").get("status").getAsBoolean());
    // A reqData ending in .. points above a script folder, so the call must fail and leave the S9
    // script untouched.
    write("workspace/commonsuser/default/cavisson/P1/S9/scripts/s9/flow.c", "");
    assertFalse(commons("deleteScript", "\"reqData\":\"P1/S9/..\"").get("status").getAsBoolean());
    assertTrue(exists("workspace/commonsuser/default/cavisson/P1/S9/scripts/s9/flow.c"));
  }

  @Test
  void fileLockRules() throws Exception {
    // Shared fp and fileName members for init_script.c, which no lock covers when this test
    // starts.
    String initScript = "\"fp\":\"P1/S1/scripts/s1/init_script.c\",\"fileName\":\"init_script.c\"";
    JsonObject taken = commons("fileLock/create", initScript);
    // The first create answers 200 and writes a .<name>.lock file next to the file, with USER set
    // to the caller.
    assertEquals(200, taken.get("statusCode").getAsInt());
    assertTrue(read(SCRIPTS + "s1/.init_script.c.lock").contains("USER=commonsuser"));
    // A second create by the same owner answers 203. After releaseLock the lock can be taken
    // again, and this last lock stays in place for the later tests.
    assertEquals(203, commons("fileLock/create", initScript).get("statusCode").getAsInt());
    assertTrue(commons("fileLock/releaseLock", initScript).get("status").getAsBoolean());
    assertTrue(commons("fileLock/create", initScript).get("status").getAsBoolean());

    // The setup locked flow.c under another user, so this request answers 403 with that owner
    // quoted in msg.
    JsonObject otherUser = commons("fileLock/create", "\"fp\":\"P1/S1/scripts/s1/flow.c\",\"fileName\":\"flow.c\"");
    assertEquals(403, otherUser.get("statusCode").getAsInt());
    assertTrue(otherUser.get("msg").getAsString().contains("'bob'"));

    // Locking a file that does not exist must fail without leaving a lock file behind.
    JsonObject missing = commons("fileLock/create", "\"fp\":\"P1/S1/scripts/s1/none.c\",\"fileName\":\"none.c\"");
    assertFalse(missing.get("status").getAsBoolean());
    assertFalse(exists(SCRIPTS + "s1/.none.c.lock"));
  }

  @Test
  void testAssetLockRules() throws Exception {
    // Test-asset requests take an array of paths plus a type. Each reply holds one result per path
    // under lock, keyed by the path exactly as it was sent.
    String script = "\"fp\":[\"P1/S1/scripts/s1\"],\"type\":\"Script\"";
    JsonObject locked = commons("TA/lock", script).getAsJsonObject("lock").getAsJsonObject("P1/S1/scripts/s1");
    assertTrue(locked.get("status").getAsBoolean());
    // A Script lock is stored as .<script>.lock in the .scriptsLock folder of the scripts
    // directory, not inside the script itself.
    assertTrue(exists(SCRIPTS + ".scriptsLock/.s1.lock"));
    // The owner checking its own lock gets 203; after release, the same check reports that no lock
    // exists.
    assertEquals(203, commons("TA/checkLock", script).getAsJsonObject("lock").getAsJsonObject("P1/S1/scripts/s1")
        .get("statusCode").getAsInt());
    assertTrue(commons("TA/release", script).getAsJsonObject("lock").getAsJsonObject("P1/S1/scripts/s1").get("status").getAsBoolean());
    assertEquals("Lock does not exist.", commons("TA/checkLock", script).getAsJsonObject("lock")
        .getAsJsonObject("P1/S1/scripts/s1").get("msg").getAsString());

    // Releasing a File lock held by another user fails and leaves that user's lock file in place.
    JsonObject ofBob = commons("TA/release", "\"fp\":[\"P1/S1/scripts/s1/flow.c\"],\"type\":\"File\"").getAsJsonObject("lock")
        .getAsJsonObject("P1/S1/scripts/s1/flow.c");
    assertFalse(ofBob.get("status").getAsBoolean());
    assertTrue(exists(SCRIPTS + "s1/.flow.c.lock"));

    // The folder S gets its own lock, and checking it as another user gives 403. The user is
    // switched by replacing the u member, which only works while body renders it as
    // "u":"commonsuser"; otherwise the check would run as the owner.
    write(SCRIPTS + "S/flow.c", "");
    String folder = "\"fp\":[\"P1/S1/scripts/S\"],\"type\":\"Script\"";
    assertTrue(commons("TA/lock", folder).getAsJsonObject("lock").getAsJsonObject("P1/S1/scripts/S").get("status").getAsBoolean());
    assertTrue(exists(SCRIPTS + ".scriptsLock/.S.lock"));
    JsonObject ofOther = post("commons/TA/checkLock", body("commonsuser", "default", folder).replace("\"u\":\"commonsuser\"", "\"u\":\"bob\""))
        .getAsJsonObject().getAsJsonObject("lock").getAsJsonObject("P1/S1/scripts/S");
    assertEquals(403, ofOther.get("statusCode").getAsInt());

    // A folder and a file both named flow.c: the File lock goes to flow.c/.flow.c.lock, and
    // release must remove exactly that file.
    write(SCRIPTS + "flow.c/flow.c", "");
    String sameName = "\"fp\":[\"P1/S1/scripts/flow.c/flow.c\"],\"type\":\"File\"";
    assertTrue(commons("TA/lock", sameName).getAsJsonObject("lock").getAsJsonObject("P1/S1/scripts/flow.c/flow.c").get("status").getAsBoolean());
    assertTrue(commons("TA/release", sameName).getAsJsonObject("lock").getAsJsonObject("P1/S1/scripts/flow.c/flow.c").get("status").getAsBoolean());
    assertFalse(exists(SCRIPTS + "flow.c/.flow.c.lock"));

    // A Script path leaving the workspace with ../ must not be locked, even though the folder
    // exists.
    write("outside/x/f", "");
    assertFalse(commons("TA/lock", "\"fp\":[\"../../../../outside/x\"],\"type\":\"Script\"").getAsJsonObject("lock")
        .getAsJsonObject("../../../../outside/x").get("status").getAsBoolean());
  }

  @Test
  void saveExtLibWritesTheLibsFile() throws Exception {
    // Each library name is written followed by a semicolon, the last one included, giving
    // a.jar;b.jar;.
    commons("saveExtLib", "\"scriptPath\":\"P1/S1/scripts/s1\",\"extLibData\":[\"a.jar\",\"b.jar\"]");
    assertEquals("a.jar;b.jar;", read(SCRIPTS + "s1/.script.libs"));
  }

  @Test
  void encryptGivesTheCipherText() throws Exception {
    // The reply is compared with a fixed Base64 string, so encryption must give the same output
    // for the same text on every run.
    JsonObject encrypted = commons("encrypt", "\"text\":\"secret\"");
    assertEquals("MP1KzdFU3CRDeVeyf0hL5g==", encrypted.get("encryptedText").getAsString());
  }

  @Test
  void downloadZipsAFolderWithoutLocksOrExcludedDirs() throws Exception {
    // Clearing the temp folder first means the exists checks can only pass on files that this
    // test's calls wrote.
    FileUtils.deleteDirectory(new File(System.getenv("NS_WDIR"), "webapps/netstorm/temp"));
    // Without zipFileName, a single file is copied into webapps/netstorm/temp under its own name.
    JsonObject file = commons("download", "\"filePath\":\"P1/S1/scripts/s1/init_script.c\"");
    assertTrue(file.get("status").getAsBoolean());
    assertTrue(exists("webapps/netstorm/temp/init_script.c"));

    // A folder is zipped to temp/<zipFileName>.zip with entries relative to that folder. The dump
    // directory named in excludeDirList and the setup's .flow.c.lock are left out.
    JsonObject zipped = commons("download", "\"filePath\":\"P1/S1/scripts/s1\",\"zipFileName\":\"s1copy\",\"excludeDirList\":[\"dump\"]");
    assertTrue(zipped.get("status").getAsBoolean());
    try (ZipFile zip = new ZipFile(new File(System.getenv("NS_WDIR"), "webapps/netstorm/temp/s1copy.zip"))) {
      assertTrue(zip.getEntry("flow.c") != null);
      assertTrue(zip.getEntry("dump/page.html") == null);
      assertTrue(zip.getEntry(".flow.c.lock") == null);
    }

    // A missing source answers with this message, and a path leaving the workspace with ../ copies
    // nothing into temp.
    JsonObject missing = commons("download", "\"filePath\":\"P1/S1/scripts/none\"");
    assertEquals("Incorrect path of Source file.", missing.get("msg").getAsString());
    assertFalse(commons("download", "\"filePath\":\"workspace/../../../pom.xml\"").get("status").getAsBoolean());
    assertFalse(exists("webapps/netstorm/temp/pom.xml"));
  }

  @Test
  void tablePrefsOfTheUserElseOfTheSystem() throws Exception {
    // Preferences are read from webapps/sys/tablespref as <table>.<user>.json, with
    // <table>._system.json as the fallback. Here pages has only the system file and flows has
    // both.
    write("webapps/sys/tablespref/pages._system.json", "{\"globalSearchKeyword\":\"sys\"}");
    write("webapps/sys/tablespref/flows._system.json", "{\"globalSearchKeyword\":\"sys\"}");
    write("webapps/sys/tablespref/flows.commonsuser.json", "{\"globalSearchKeyword\":\"mine\",\"defaultColumns\":[\"name\"]}");
    // Replies follow the order of tableNames: pages falls back to the system file, while flows
    // takes the user's own file.
    JsonArray prefs = commons("getTablePrefs", "\"tableNames\":[\"pages\",\"flows\"],\"userName\":\"commonsuser\"").getAsJsonArray("data");
    assertEquals("sys", prefs.get(0).getAsJsonObject().get("globalSearchKeyword").getAsString());
    assertEquals("mine", prefs.get(1).getAsJsonObject().get("globalSearchKeyword").getAsString());
  }

  @Test
  void saveTemplateWritesTheData() throws Exception {
    // This endpoint takes an absolute path and no body wrapper; a path under NS_WDIR/workspace is
    // written with data as the file content.
    String path = System.getenv("NS_WDIR") + "/workspace/commonsuser/templates/t1.json";
    JsonObject saved = post("commons/saveTemplateForAutoTestDataGen", "{\"path\":\"" + path + "\",\"data\":\"[1]\",\"for\":\"save\"}")
        .getAsJsonObject();
    assertTrue(saved.get("status").getAsBoolean());
    assertEquals("[1]", read("workspace/commonsuser/templates/t1.json"));
    // The same file name directly under NS_WDIR, outside workspace, must be refused and not
    // created.
    String outside = System.getenv("NS_WDIR") + "/templates/t1.json";
    assertFalse(post("commons/saveTemplateForAutoTestDataGen", "{\"path\":\"" + outside + "\",\"data\":\"[1]\",\"for\":\"save\"}")
        .getAsJsonObject().get("status").getAsBoolean());
    assertFalse(exists("templates/t1.json"));
  }
}
