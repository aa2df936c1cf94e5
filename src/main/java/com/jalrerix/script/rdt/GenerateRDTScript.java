/*
 * Turns a recorded mobile-app session into either a generated Java script folder or a no-code JSON
 * flow, and fetches the device session's network log next to the recording.
 * createManuallyRDT_script is the entry point: it parses the request, checks paths, loads the
 * recorded flow and calls downloadNetworkHar, then branches on the record mode. One branch runs
 * createScript, saveRunlogicTree and moveUUIDFiles; the other runs generateJsonForScript. The
 * flow.java text is built page by page by parsePageObj, parseAction and parseAssertions, while the
 * JSON branch builds step objects through buildStep and convertStep into stepsArray. Several
 * instance fields carry state between these calls, so their order on one object matters.
 */
package com.jalrerix.script.rdt;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.GenerateRDTResponse;
import com.jalrerix.script.dto.WorkProfile;
import com.jalrerix.script.element.RecordingElementDTO;
import com.jalrerix.script.runlogic.RLSave;
import com.jalrerix.script.runlogic.RLUtils;
import com.jalrerix.script.runlogic.RunlogicMain;
import com.jalrerix.script.runlogic.dto.RLReqDTO;
import com.jalrerix.script.runlogic.dto.RLSaveReq;
import com.jalrerix.script.util.FileUtils;
import com.cavisson.rdt.conf.RDTSys;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import pac1.Bean.ScriptFlowUtils;
import pac1.Bean.ScriptUrlBean;
import pac1.Bean.ScriptUtilsBean;
import pac1.Bean.TestAssetUtility;

import pacRunlogic.RLTreeNode;

/**
 * An instance keeps per-run state in fields: resp is refilled on each call, but firstTxFlag only
 * ever goes from true to false and stepsArray is only ever appended to. A second script built on
 * the same object therefore sees the LaunchApp transaction as already closed and inherits the
 * earlier steps.
 */
public class GenerateRDTScript implements ScriptConstant {

    /**
     * The one response object that every exit of createManuallyRDT_script fills and returns.
     * createScript also writes a message into it when the flow has no page array, and the caller's
     * later setMsg then replaces that message.
     */
    GenerateRDTResponse resp = new GenerateRDTResponse();
    /**
     * Relative runlogic folder (project, subProject, scripts, script name, runlogic).
     * createManuallyRDT_script assigns it just before calling saveRunlogicTree, which passes it to
     * both RunlogicMain and RLSave, so that assignment must come first.
     */
    private String rlPath = "";

    private static final Logger log = LogManager
            .getLogger(GenerateRDTScript.class);

    /**
     * Assertion keys whose string values replaceNewLines rewrites. A key not in this set keeps any
     * raw newline characters when the assertions are written into the JSON steps.
     */
    private static final Set<String> ALLOWED_ASSERTION_KEYS = new HashSet<String>(Arrays.asList(
            "xpath", "xpath1", "xpath2", "xpath3",
            "csspath", "id", "classname",
            "domstring", "role"));
    /**
     * True only while parseAction(JSONArray) runs. It switches parseAction(JSONArray, String) from
     * writing complete ns_click or ns_send_keys calls to writing bare locator arguments whose keys
     * carry the heroElement prefix.
     */
    private boolean heroEleFlag = false;
    /**
     * Locator arguments built from the next page's actions. createScript clears it before each
     * page and refills it when a next page exists, and parseAction appends it to every action call
     * of the current page. It stays empty for the last page or when the next page has no actions.
     */
    private String heroEleStr = "";
    /**
     * Starts true and is cleared by the first parsePageObj call, so only the first page processed
     * by this instance writes the end of the LaunchApp transaction.
     */
    private boolean firstTxFlag = true;

    public GenerateRDTScript() {
    }

    /**
     * This method will process to create Manual RDT Scrips
     *
     * @param data request json
     * @return GenerateRDTResponse
     */
    public GenerateRDTResponse createManuallyRDT_script(String data) {
        // Every failure below lands in the catch and is reported with the generic parsing message:
        // a bad cast, a null scriptMode, a missing recordMode or a failing helper.
        try {
            String appNameNative = "";
            JSONParser parser = new JSONParser();
            JSONObject reqObj = (JSONObject) parser.parse(data);
            String project = (String) reqObj.get("project");
            String subProject = (String) reqObj.get("subProject");
            String scriptName = (String) reqObj.get("scriptName");
            String scriptMode = (String) reqObj.get("scriptMode");
            String userName = (String) reqObj.get("userName");
            String uuid = (String) reqObj.get("uuid");
            String platform = (String) reqObj.get("platform");
            Object recordModeObj = reqObj.get("recordMode");
            // recordMode may arrive as a JSON number or as a numeric string. json-simple parses
            // whole numbers as Long, hence the Long branch: 2 and "2" both give mode 2. A Double
            // such as 2.0, a missing value or text such as "abc" throws, and the catch below
            // reports it.
            int recorderMode = 1;
            if (recordModeObj instanceof Long) { // If sent as number
                recorderMode = ((Long)recordModeObj).intValue();
            } else if (recordModeObj instanceof String) { // If sent as string
                recorderMode = Integer.parseInt((String)recordModeObj);
            } else {
                throw new IllegalArgumentException("Invalid type for recordMode: " + recordModeObj);
            }
            // Only the native-app mode reads appName. In any other mode the init script receives
            // the empty string as its test app.
            if (scriptMode.equals("Native App")) {
                appNameNative = (String) reqObj.get("appName");
            }
            // The flow name is fixed. It names the per-flow dump and temp subfolders that the
            // files are copied into.
            String flowName = "flow";
            // This check runs after scriptMode.equals, so a request with no scriptMode has already
            // failed with a NullPointerException and reaches the catch instead of getting this
            // message.
            if (project == null || subProject == null || scriptName == null) {
                resp.setStatus(false);
                resp.setMsg("project  or subProject or scriptName is null");
                return resp;
            }
            String scriptPath = TestAssetUtility.getTAPath(userName, TestAssetUtility.getActiveWorkProfile(userName), project, subProject);
            // Both containment checks run through FileUtils.isUnder on Path objects. The first
            // keeps the project's scripts folder inside the workspace, and the second keeps the
            // script folder inside scripts. Both run before the string path used for every later
            // file operation is built.
            if (!FileUtils.isUnder(Paths.get(NS_WDIR, "workspace"), Paths.get(scriptPath, "scripts"))
                    || !FileUtils.isUnder(Paths.get(scriptPath, "scripts"), Paths.get(scriptPath, "scripts", scriptName))) {
                resp.setStatus(false);
                resp.setMsg("Script path is outside the scripts folder.");
                return resp;
            }
            // From here on scriptPath is a plain string, and every generated file path is formed
            // by appending to it.
            scriptPath = scriptPath + "scripts/" + scriptName;

            // script must not already exist
            if (new File(scriptPath).exists()) {
                resp.setStatus(false);
                resp.setMsg("Script name already exists.");
                return resp;
            }

            // The uuid names a folder under the web temp directory. The check applies to the
            // recorded_content.json path built from that uuid. The same folder is later read,
            // written to and copied from, so a rejected uuid stops the run before any of that
            // happens.
            if (!FileUtils.isUnder(Paths.get(NS_WDIR, "webapps", "netstorm", "temp"), Paths.get(NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/recorded_content.json"))) {
                resp.setStatus(false);
                resp.setMsg("Invalid uuid " + uuid + ".");
                return resp;
            }
            // A non-empty "flow" object in the request takes priority. Otherwise the flow comes
            // from the recording's JSON file. getFlowObjFromJson returns null when that file is
            // missing, and the first page lookup on null then throws into the catch.
            JSONObject flowData = (JSONObject) reqObj.get("flow");
            if ((flowData == null) || flowData.isEmpty()) {
                flowData = getFlowObjFromJson(NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/recorded_content.json");
            }
            String udidpath = NS_WDIR + "/webapps/netstorm/temp/" + uuid;
            // The network log fetch runs for both record modes and never throws:
            // downloadNetworkHar logs each failure and returns, so the script is still generated
            // without a network.har.
            downloadNetworkHar(udidpath);
            // Record mode 2 writes only nocodescript.json into the uuid temp folder. It creates no
            // script folder, no runlogic files and no copies, and it reports success once
            // generateJsonForScript returns.
            if (recorderMode == 2) {
                generateJsonForScript(scriptPath, scriptName, flowName, scriptMode, flowData, platform, uuid);
                resp.setStatus(true);
                resp.setMsg("Script created successfully.");
                return resp;
            }
            ArrayList<String> otherApps = new ArrayList<String>();
            boolean status = createScript(scriptPath, scriptName, flowName, scriptMode, flowData, appNameNative, otherApps, platform, userName);
            // Save runlogic xml
            if (status) {
                StringBuffer errMsg = new StringBuffer();
                // One reserved user name is mapped to "admin" when building the work-profile path.
                // saveRunlogicTree repeats the same mapping, so the two must change together.
                ScriptFlowUtils obj = new ScriptFlowUtils(FileUtils.getPathStr(
                        userName.equals("cavisson") ? "admin" : userName, TestAssetUtility.getActiveWorkProfile(userName)), project, subProject, scriptName, errMsg);
                this.rlPath = FileUtils.getPathStr(project, subProject, "scripts", scriptName, "runlogic");
                saveRunlogicTree(scriptPath, obj, userName);
                // copying event files (Snapshots folder, recorded content and log files) from UUID folder to
                // dump or logs folder
                moveUUIDFiles(ScriptConstant.NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/Snapshots", scriptPath + "/dump/" + flowName + "/Snapshots");
                moveUUIDFiles(ScriptConstant.NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/recorded_content.txt", scriptPath + "/temp/" + flowName + "/logs");
                moveUUIDFiles(ScriptConstant.NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/recorded_content.json", scriptPath + "/temp/" + flowName + "/logs");
                moveUUIDFiles(ScriptConstant.NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/log.txt", scriptPath + "/temp/" + flowName + "/logs");
                resp.setStatus(true);
                resp.setMsg("Script created successfully.");
            } else {
                resp.setStatus(false);
                resp.setMsg("Unable to create script.");
            }
        } catch (Exception e) {
            resp.setStatus(false);
            resp.setMsg("Exception in parsing json file.");
            log.error("Exception in parsing json file. Exception is {}", e.getMessage(), e);
        }
        return resp;
    }

    /**
     * This method will use RL tree method to create default RL xml and save it in RL directory of script.
     *
     * @param scriptPath
     * @param obj
     * @param userName
     */
    private void saveRunlogicTree(String scriptPath, ScriptFlowUtils obj, String userName) {
        // create relogic xml file
        RLReqDTO req = new RLReqDTO();
        // Both request objects use the name "runlogic". That matches the RUNLOGIC=runlogic entry
        // that writeScriptTypeFile puts in .script.type.
        req.setRlName("runlogic");
        req.setRlPath(this.rlPath);
        RunlogicMain runlogicMain = new RunlogicMain(req);
        // The default tree comes from RunlogicMain.createDefaultTree on the ScriptFlowUtils built
        // by the caller. It is the only source of the nodes saved to the four files below.
        RLTreeNode rootNode = runlogicMain.createDefaultTree(obj);
        RLSaveReq rlSreq = new RLSaveReq();
        rlSreq.setRlName("runlogic");
        rlSreq.setRlPath(this.rlPath);
        rlSreq.setScriptType("java");
        rlSreq.setWp(new WorkProfile(userName.equals("cavisson") ? "admin" : userName, TestAssetUtility.getActiveWorkProfile(userName)));
        RLSave rlsave = new RLSave(rlSreq);

        // The four output file names are derived from the runlogic name and a kind constant
        // (object, mirror, main, tree path), all for script type java, and are placed in the
        // script's runlogic folder.
        String objFileName = RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_OBJ, "java", false);
        String mirrorFileName = RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_MIRROR, "java", false);
        String mainFileName = RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_MAIN, "java", false);
        String treePathFileName = RLUtils.getRunlogicFileNameByType(req.getRlName(), RUNLOGIC_TREE_PATH, "java", false);
        String fullPath = FileUtils.getPathStr(scriptPath, "runlogic", objFileName);
        // Save tree into .obj and .java file
        rlsave.saveRunlogicObj(rootNode, fullPath);

        // init and getIdForEachNode run over the tree before getFinalStringNew produces the
        // control-flow text. RLSave's idWithTreePath is read only after both calls, when the
        // tree-path file is written last.
        rlsave.init(rootNode);
        rlsave.getIdForEachNode(rootNode);
        String strDataNew = rlsave.getFinalStringNew(req.getRlName(), false);
        fullPath = FileUtils.getPathStr(scriptPath, "runlogic", mirrorFileName);
        // The mirror file and the main file receive identical bytes from the one generated string.
        rlsave.writeControlFlowFile(fullPath, strDataNew.getBytes());

        fullPath = FileUtils.getPathStr(scriptPath, "runlogic", mainFileName);
        rlsave.writeControlFlowFile(fullPath, strDataNew.getBytes());

        // create treepath file
        fullPath = FileUtils.getPathStr(scriptPath, "runlogic", treePathFileName);
        rlsave.writeControlFlowFile(fullPath, rlsave.idWithTreePath.getBytes());
    }

    /**
     * Copies the recorder event files from UUID folder to recording script
     *
     * @param moveFrom
     * @param moveTo
     */
    private void moveUUIDFiles(String moveFrom, String moveTo) {
        // Despite the name, nothing is removed. commons-io copyDirectory merges the source
        // folder's contents into the target folder, and copyFileToDirectory keeps the file name,
        // creating the target folder if needed. Errors are logged and swallowed so one failed copy
        // does not stop the next.
        File moveToPath = new File(moveTo);

        try {
            File moveFile = new File(moveFrom);
            if (moveFile.exists()) {
                // copy files from UUID folder
                if (moveFile.isDirectory())
                    org.apache.commons.io.FileUtils.copyDirectory(moveFile, moveToPath);
                else
                    org.apache.commons.io.FileUtils.copyFileToDirectory(moveFile, moveToPath);
            }
        } catch (Exception ex) {
            log.error("Exception in moving UUID files. Exception is {}", ex);
        }
    }

    /**
     * Downloads network HAR file (network.har) from cloud vendors (BrowserStack/SauceLabs)
     * @param udidPath Path to the UDID folder where network.har will be saved
     */
    public void downloadNetworkHar(String udidPath) {
        try {
            // The uuid folder's hidden session file supplies the vendor, session id, region and
            // credentials. If the file is absent, the step logs and returns with nothing
            // downloaded.
            String sessionInfoPath = udidPath + "/.session_info.json";
            File sessionFile = new File(sessionInfoPath);

            if (!sessionFile.exists()) {
                log.error("Session info file not found at: {}", sessionInfoPath);
                return;
            }

            // Parse session info JSON
            JSONParser parser = new JSONParser();
            JSONObject sessionInfo = (JSONObject) parser.parse(new FileReader(sessionFile));

            String sessionId = (String) sessionInfo.get("sessionId");
            String vendor = (String) sessionInfo.get("vendor");
            String datacenter = (String) sessionInfo.get("datacenter");
            String username = (String) sessionInfo.get("username");
            String accessKey = (String) sessionInfo.get("accessKey");

            // sessionId, vendor, username and accessKey are each required, and each missing or
            // empty value ends the step with its own log line. datacenter is not checked here
            // because the SauceLabs path supplies a default.
            if (sessionId == null || sessionId.isEmpty()) {
                log.error("Session ID not found in session info file");
                return;
            }

            if (vendor == null || vendor.isEmpty()) {
                log.error("Vendor not specified in session info file");
                return;
            }

            // Validate all required credentials before proceeding
            if (username == null || username.isEmpty()) {
                log.error("Username not found in session info file");
                return;
            }
            if (accessKey == null || accessKey.isEmpty()) {
                log.error("AccessKey not found in session info file");
                return;
            }

            String networkLogUrl = null;
            // Vendor matching ignores case, so "browserstack" selects the BrowserStack path. Any
            // vendor other than the two handled ends the step with a warning.
            if ("BrowserStack".equalsIgnoreCase(vendor)) {
                networkLogUrl = getBrowserStackNetworkLogUrl(sessionId, username, accessKey);
            } else if ("SauceLabs".equalsIgnoreCase(vendor)) {
                log.info("Fetching network log URL for SauceLabs session. Session ID: {}, Datacenter: {}, Username: {}", 
                          sessionId, datacenter, username);
                networkLogUrl = getSauceLabsNetworkLogUrl(sessionId, datacenter, username, accessKey);
                log.info("SauceLabs Network Log URL: {}", networkLogUrl);
            } else {
                log.warn("Unsupported vendor: {}", vendor);
                return;
            }

            if (networkLogUrl == null || networkLogUrl.isEmpty()) {
                log.error("Failed to retrieve network log URL for vendor: {}", vendor);
                return;
            }

            log.info("Network Log URL: {} for UDID: {} and vendor: {} with username: {}", networkLogUrl, udidPath, vendor, username);

            // Download the network log file
            downloadNetworkLogFile(networkLogUrl, udidPath + "/network.har", vendor, username, accessKey);

            log.info("Network HAR file downloaded successfully to: {}", udidPath + "/network.har");

        } catch (Exception e) {
            log.error("Exception in downloading network HAR. Exception is {}", e);
        }
    }

    /**
     * Gets the network log URL from BrowserStack API
     * @param sessionId BrowserStack session ID
     * @return Network log URL or null if not found
     */
    private String getBrowserStackNetworkLogUrl(String sessionId, String username, String accessKey) {
        try {
            // BrowserStack API to get session details
            String baseUrl = "https://api.browserstack.com/app-automate/sessions/" + sessionId + ".json";
            String buildId = getBuildIdFromBrowserStack(baseUrl, username, accessKey);
            if (buildId == null || buildId.isEmpty()) {
                log.error("Failed to retrieve Build ID from BrowserStack");
                return null;
            }

            // Format: https://api-cloud.browserstack.com/app-automate/builds/{buildId}/sessions/{sessionId}/networklogs
            return "https://api-cloud.browserstack.com/app-automate/builds/" + buildId + "/sessions/" + sessionId + "/networklogs";

        } catch (Exception e) {
            log.error("Exception in getting BrowserStack network log URL. Exception is {}", e);
        }
        return null;
    }

    /**
     * Gets the network log URL from SauceLabs API
     * @param sessionId SauceLabs session ID
     * @param datacenter Datacenter region (us-west-1, eu-central-1)
     * @param username SauceLabs username
     * @param accessKey SauceLabs access key
     * @return Network log URL or null if not found
     */
    private String getSauceLabsNetworkLogUrl(String sessionId, String datacenter, String username, String accessKey) {
        try {
            // Default to us-west-1 if datacenter not specified
            if (datacenter == null || datacenter.isEmpty()) {
                datacenter = "us-west-1";
                log.warn("Datacenter not specified, using default: {}", datacenter);
            }

            // The job URL uses the job id rather than the session id. getSauceLabsJobId returns
            // null if no completed job matched within its retries.
            String jobId = getSauceLabsJobId(sessionId, datacenter, username, accessKey);

            // SauceLabs API endpoint for job information
            String baseUrl = "https://api." + datacenter + ".saucelabs.com/v1/rdc/jobs/" + jobId;

            // Basic authentication header (username:accessKey in Base64)
            String authString = username + ":" + accessKey;
            String authStringEnc = new String(org.apache.commons.codec.binary.Base64.encodeBase64(authString.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

            // Passing null managers to init makes the context use the JVM's default key and trust
            // managers and its default random source.
            javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("ssl");

            // default trust managers
            sslContext.init(null, null, null);
            // The client is closed in the matching finally on every path, including the early
            // returns from inside the retry loop.
            javax.ws.rs.client.Client client = javax.ws.rs.client.ClientBuilder.newBuilder().sslContext(sslContext).build();

            try {
                javax.ws.rs.client.WebTarget webTarget = client.target(baseUrl);

                // Up to 8 requests, with waits starting at 1000 ms and doubling to a 15000 ms cap.
                // The waits are 1, 2, 4, 8, 15, 15 and 15 seconds, about 60 seconds in total, with
                // no wait after the eighth attempt.
                int maxAttempts = 8;
                long retryWaitMs = 1000L;
                for (int attempt = 1; attempt <= maxAttempts; attempt++) {
                    javax.ws.rs.core.Response resp = null;
                    try {
                        resp = webTarget.request().accept(new String[] {javax.ws.rs.core.MediaType.APPLICATION_JSON}).header("Authorization", "Basic " + authStringEnc).get();

                        int status = resp.getStatus();
                        // A 200 response whose network_log_url is missing or blank counts as not
                        // ready and is retried. If that still holds on the eighth attempt, the
                        // loop ends and null is returned.
                        if (status == javax.ws.rs.core.Response.Status.OK.getStatusCode()) {
                            @SuppressWarnings("unchecked")
                            java.util.HashMap<String, Object> responseObj = resp.readEntity(java.util.HashMap.class);
                            Object networkLogUrlObj = responseObj.get("network_log_url");
                            if (networkLogUrlObj != null && !networkLogUrlObj.toString().trim().isEmpty()) {
                                return networkLogUrlObj.toString();
                            }

                            if (attempt < maxAttempts) {
                                log.warn("SauceLabs network_log_url not available yet for session {}. Attempt {}/{}. Retrying after {} ms.", sessionId, attempt, maxAttempts, retryWaitMs);
                            }
                        } else {
                            // A status that isRetryableNetworkLogStatus rejects, such as 401 or
                            // 403, ends the lookup at once with null. A retryable status on the
                            // last attempt does the same.
                            boolean canRetry = attempt < maxAttempts && isRetryableNetworkLogStatus(status);
                            if (!canRetry) {
                                log.error("Failed to fetch SauceLabs job details for session {}. HTTP Status: {}", sessionId, status);
                                return null;
                            }

                            log.warn("SauceLabs job details not ready for session {}. HTTP Status: {} on attempt {}/{}. Retrying after {} ms.", sessionId, status, attempt, maxAttempts, retryWaitMs);
                        }
                    } finally {
                        // Each response is closed whether it was read, retried or returned from,
                        // and always before the back-off wait.
                        if (resp != null) {
                            resp.close();
                        }
                    }

                    if (attempt < maxAttempts) {
                        try {
                            // On interruption the interrupt flag is set again so code further up
                            // can still see it, and the lookup gives up with null instead of
                            // waiting more.
                            Thread.sleep(retryWaitMs);
                        } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            log.error("Interrupted while waiting to retry SauceLabs network log URL fetch for session {}", sessionId);
                            return null;
                        }
                        retryWaitMs = Math.min(retryWaitMs * 2, 15000L);
                    }
                }
            } finally {
                client.close();
            }


        } catch (Exception e) {
            log.error("Exception in getting SauceLabs network log URL. Exception is {}", e);
        }
        return null;
    }

    /**
     * Gets the Build ID from BrowserStack session details
     * @param sessionUrl BrowserStack session API URL
     * @param username BrowserStack username
     * @param accessKey BrowserStack access key
     * @return Build ID or null if not found
     */
    @SuppressWarnings("unchecked")
    private String getBuildIdFromBrowserStack(String sessionUrl, String username, String accessKey) {
        try {
            // Basic authentication
            String authString = username + ":" + accessKey;
            String authStringEnc = new String(org.apache.commons.codec.binary.Base64.encodeBase64(authString.getBytes()));

            // Create HTTP client
            javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("ssl");

            // default trust managers
            sslContext.init(null, null, null);
            javax.ws.rs.client.Client client = javax.ws.rs.client.ClientBuilder.newBuilder()
                    .sslContext(sslContext).build();

            javax.ws.rs.client.WebTarget webTarget = client.target(sessionUrl);
            javax.ws.rs.core.Response resp = webTarget.request(javax.ws.rs.core.MediaType.APPLICATION_JSON)
                    .header("Authorization", "Basic " + authStringEnc).get();

            // A build id is returned only from a 200 response whose automation_session object has
            // build_hashed_id. Any other status or shape falls through to null.
            if (resp.getStatus() == javax.ws.rs.core.Response.Status.OK.getStatusCode()) {
                java.util.HashMap<String, Object> responseObj = resp.readEntity(java.util.HashMap.class);
                java.util.HashMap<String, Object> automationSession = (java.util.HashMap<String, Object>) responseObj.get("automation_session");

                if (automationSession != null && automationSession.get("build_hashed_id") != null) {
                    return automationSession.get("build_hashed_id").toString();
                }
            }

            resp.close();
            client.close();

        } catch (Exception e) {
            log.error("Exception in getting Build ID from BrowserStack. Exception is {}", e);
        }
        return null;
    }

    /**
     * Finds the id of a completed SauceLabs RDC job, retrying a few times
     * @param sessionId SauceLabs session ID (used for logging)
     * @param datacenter Datacenter region
     * @param username SauceLabs username
     * @param accessKey SauceLabs access key
     * @return job ID or null if not found
     */

    private String getSauceLabsJobId(String sessionId, String datacenter, String username, String accessKey) {
        // Up to 5 listing requests one second apart, stopping at the first completed job for this
        // session. An attempt that throws also counts, and after five attempts without a match the
        // result is null.
        int retryCount = 0;
        int maxRetries = 5;
        String jobId = null;

        // Retry loop: Retry up to maxRetries times OR until result is not null
        while (retryCount < maxRetries && jobId == null) {
            try {
                // Create authorization string
                String authString = username + ":" + accessKey;
                String authStringEnc = new String(
                    org.apache.commons.codec.binary.Base64.encodeBase64(authString.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);

                // Configure SSL with default trust managers
                javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("ssl");
                sslContext.init(null, null, null);

                // Build URL
                String url = "https://api." + datacenter + ".saucelabs.com/v1/rdc/jobs/";

                // Create client
                javax.ws.rs.client.Client client = javax.ws.rs.client.ClientBuilder.newBuilder()
                        .sslContext(sslContext).build();

                javax.ws.rs.client.WebTarget webtarget = client.target(url);
                javax.ws.rs.core.Response resp = webtarget.request(javax.ws.rs.core.MediaType.APPLICATION_JSON)
                        .header("Authorization", "Basic " + authStringEnc).get();

                // Parse response and take the first completed job
                String respStr = resp.readEntity(String.class);

                com.google.gson.Gson gson = new com.google.gson.Gson();
                JsonObject respObj = gson.fromJson(respStr, JsonObject.class);

                // A missing "entities" array or an empty list counts as no match, and the loop
                // retries after its one-second wait.
                com.google.gson.JsonArray entities = respObj.getAsJsonArray("entities");

                if (entities != null && entities.size() > 0) {
                    for (int i = 0; i < entities.size(); i++) {
                        JsonObject entityObj = entities.get(i).getAsJsonObject();

                        // Check if status is complete
                        // the completed job of this session
                        if (entityObj.has("status") && "complete".equals(entityObj.get("status").getAsString())
                                && (sessionId.equals(entityObj.get("id").getAsString())
                                    || (entityObj.has("appium_session_id") && sessionId.equals(entityObj.get("appium_session_id").getAsString())))) {
                            jobId = entityObj.get("id").getAsString();
                            log.info("Found matching completed SauceLabs job ID: {}", jobId);
                            return jobId; // return immediately upon discovery
                        }
                    }
                }

                retryCount++;
                if (retryCount < maxRetries) {
                    Thread.sleep(1000); // wait before next attempt
                }

            } catch (Exception e) {
                // The attempt number is logged as retryCount + 1 because the counter is
                // incremented only after logging.
                log.error("Exception in retrieving SauceLabs job ID for session {}. Attempt {}/{}. Exception is {}",
                        sessionId, retryCount + 1, maxRetries, e);
                retryCount++;
                if (retryCount < maxRetries) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        // An interruption during the wait stops retrying at once and falls through
                        // to the null result below.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
        }

        if (jobId == null) {
            log.error("Failed to retrieve SauceLabs job ID after {} attempts for session {}", maxRetries, sessionId);
        }

        return jobId;
    }

    private void downloadNetworkLogFile(String networkLogUrl, String outputPath, String vendor, String username, String accessKey) {
        try {
            // Create directory if it doesn't exist
            File outputFile = new File(outputPath);
            // The parent folder is created when missing. mkdirs' result is not checked, so a
            // folder that cannot be made only surfaces when the output stream opens, and that
            // error ends in the outer catch.
            File parentDir = outputFile.getParentFile();
            if (!parentDir.exists()) {
                parentDir.mkdirs();
            }

            // Basic authentication
            String authString = username + ":" + accessKey;
            String authStringEnc = new String(
                    org.apache.commons.codec.binary.Base64.encodeBase64(authString.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);

            log.info("Downloading network log from {} for vendor: {}", networkLogUrl, vendor);

            // Configure SSL for HTTPS with default trust managers
            javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("ssl");
            sslContext.init(null, null, null);

            // Create HTTP client
            javax.ws.rs.client.Client client = javax.ws.rs.client.ClientBuilder.newBuilder().sslContext(sslContext).build();

            try {
                javax.ws.rs.client.WebTarget webTarget = client.target(networkLogUrl);

                // Up to 10 requests, with waits starting at 500 ms and doubling to a 15000 ms cap.
                // The waits are 0.5, 1, 2, 4 and 8 seconds, then 15 seconds four times, about 75.5
                // seconds before the tenth and final attempt.
                int maxAttempts = 10;
                long retryWaitMs = 500L;
                for (int attempt = 1; attempt <= maxAttempts; attempt++) {
                    javax.ws.rs.core.Response resp = null;
                    try {
                        // Each attempt sends the Basic header and an accept-anything Accept
                        // header. The same credential scheme is used for both vendors' log URLs.
                        resp = webTarget.request().header("Authorization", "Basic " + authStringEnc).accept(new String[] {"*/*"}).get();

                        int status = resp.getStatus();
                        if (status == javax.ws.rs.core.Response.Status.OK.getStatusCode()) {
                            // The body is streamed to disk in 8 KB chunks and replaces any earlier
                            // file. try-with-resources closes both streams even when a read fails
                            // partway through.
                            try (java.io.InputStream is = resp.readEntity(java.io.InputStream.class);
                                    java.io.OutputStream outStream = new java.io.BufferedOutputStream(new java.io.FileOutputStream(outputPath))) {
                                byte[] buf = new byte[8192];
                                int bytesRead;
                                while ((bytesRead = is.read(buf)) != -1) {
                                    outStream.write(buf, 0, bytesRead);
                                }
                            }

                            log.info("Network log downloaded successfully from {} to: {} on attempt {}/{}.", vendor, outputPath, attempt, maxAttempts);
                            return;
                        } else {
                            // Same rule as the SauceLabs lookup: retry only on a retryable status
                            // with attempts left. Otherwise log and stop without writing a file.
                            boolean canRetry = attempt < maxAttempts && isRetryableNetworkLogStatus(status);
                            if (!canRetry) {
                                log.error("Failed to download network log from {}. HTTP Status: {}", vendor, status);
                                return;
                            }

                            log.warn("Network log not ready from {}. HTTP Status: {} on attempt {}/{}. Retrying after {} ms.", vendor, status, attempt, maxAttempts, retryWaitMs);
                        }
                    } finally {
                        if (resp != null) {
                            resp.close();
                        }
                    }

                    // This wait is reached only after a retryable failure that still has attempts
                    // left, because a final or non-retryable failure has already returned.
                    try {
                        Thread.sleep(retryWaitMs);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        log.error("Interrupted while waiting to retry network log download for vendor: {}", vendor);
                        return;
                    }

                    retryWaitMs = Math.min(retryWaitMs * 2, 15000L);
                }
            } finally {
                client.close();
            }
        } catch (Exception e) {
            log.error("Exception in downloading network log file from {}. Exception is {}", vendor, e);
        }
    }

    /**
     * 404, 429 and every status from 500 up are treated as not ready yet and retried by both
     * callers. Other statuses, for example 400, 401 or 403, end the attempt loop at once.
     */
    private boolean isRetryableNetworkLogStatus(int statusCode) {
        return statusCode == 404 || statusCode == 429 || statusCode >= 500;
    }

    /**
     * Method to create scripts. It creates flow.java, init_script.java, exit_script.java,
     * registrations.spec, userDeviceData.seq and .script.type
     *
     * @param scriptPath   script directory
     * @param scriptName   script name
     * @param flowName     flow name
     * @param scriptMode   script mode (native app, HP)
     * @param flowData     flow data (recording data/flow data) in JSON format
     * @param appUrl       app written into init_script
     * @param otherApps    other apps
     * @param platform     android or ios
     * @param userName     user name
     * @return true if file is created successfully, else false
     */

    public boolean createScript(String scriptPath, String scriptName, String flowName, String scriptMode, JSONObject flowData, String appUrl, ArrayList otherApps, String platform, String userName) {
        // Prerequisites
        JSONArray pageDetails = (JSONArray) flowData.get("page");
        // creating buffer to create the file
        StringBuffer flowbuffer = new StringBuffer();
        // bundleIds is used only on iOS, where it becomes the escaped second argument of the
        // launch call. On Android the launch call takes only the transaction name.
        String bundleIds = (String) flowData.get("bundleIds");
        String start = getUpperPart(flowName, userName);
        String space = indentation(2);
        String nsLaunchAppStr = "nsApi.ns_launch_app(\"LaunchApp\");\n";
        if (platform.equals("ios")) {
            nsLaunchAppStr = "nsApi.ns_launch_app(\"LaunchApp\", \"" + escapeQuotesAndBackslash(bundleIds) + "\", \"null\");\n";
        }
        // The generated class opens the LaunchApp transaction and launches the app. The first
        // parsePageObj call closes it, or the fallback below closes it when no page did, so the
        // buffer ends LaunchApp once.
        flowbuffer.append(start + "\npackage " + scriptName + ";\nimport pacJnvmApi.NSApi;\nimport pacJnvmApi.NsFlow;\n\npublic class flow implements NsFlow\n{\n\n" + indentation(1) + "public int execute(NSApi nsApi) throws Exception \n  { \n" + space + "int status = 0;\n" + space + "\n" + space + "nsApi.ns_start_transaction(\"LaunchApp\");\n" + space + nsLaunchAppStr);
        if (pageDetails != null) {
            // For page i, the next page's actions are parsed first in hero mode, so each action
            // call of page i carries heroElement locators taken from page i+1. The last page gets
            // none because heroEleStr was just cleared.
            for (int i = 0; i < pageDetails.size(); i++) {
                JSONObject pageObj = (JSONObject) pageDetails.get(i);

                JSONObject nextPageObj = null;
                try {
                    heroEleStr = "";
                    if (i + 1 < pageDetails.size()) {
                        nextPageObj = (JSONObject) pageDetails.get(i + 1);
                        parseAction((JSONArray) nextPageObj.get("action"));
                    }
                    flowbuffer.append(parsePageObj(pageObj));
                } catch (Exception e) {
                    log.error("Exception in parsing page obj. Exception is {}", e);
                }
            }
        } else {
            resp.setMsg("Error in parsing json file.");
        }
        // The fallback closes LaunchApp when no page did, for example when there are no pages or
        // every page failed before clearing firstTxFlag. The searched text must match the exact
        // form parsePageObj writes, with no space after the comma.
        if (!flowbuffer.toString().contains("nsApi.ns_end_transaction(\"LaunchApp\",NS_AUTO_STATUS)")) {
            flowbuffer.append(space + "nsApi.ns_end_transaction(\"LaunchApp\",NS_AUTO_STATUS);\n\n" + space + "nsApi.ns_page_think_time(2);\n");
        }
        flowbuffer.append("\n" + space + "return status;\n" + indentation(1) + "} \n}\n");
        File dumpFile = new File(scriptPath + "/dump/" + flowName + "/headers");
        // mkdirs returns false both on failure and when the folder already exists. The exists
        // check tells the two apart, so only a real failure returns false.
        if (!dumpFile.mkdirs()) {
            // to check duplicate directory
            if (!dumpFile.exists())
                return false;
        }
        // creates url_info.list file inside dump directory
        ScriptUrlBean.writeToFile(scriptPath + "/dump/" + flowName + "/url_info.list", new Vector());

        // writeDataToFile only logs its errors, so from here the method returns true even if one
        // of the generated files could not be written. writeUserDeviceData can still throw, which
        // ends the run in the caller's catch.
        writeInitScript(scriptPath + "/", scriptName, appUrl, userName);

        writeDataToFile(scriptPath + "/flow.java", flowbuffer, false);

        writeRegSpecData(scriptPath + "/");

        writeUserDeviceData(scriptPath + "/", platform);

        // creating .script type file
        writeScriptTypeFile(scriptPath + "/");

        // WRITE EXIT SCRIPT
        writeExitScript(scriptPath, scriptName, userName);

        return true;

    }

    /**
     * Method to create .script.type and write data into it
     */
    private void writeScriptTypeFile(String scriptPath) {
        StringBuffer dataBuff = new StringBuffer();
        // The keys mark the script as Java with a runlogic named "runlogic" and the RDT subtype.
        // The last line has no trailing newline.
        dataBuff.append("SCRIPT_TYPE=JAVA\nSCRIPT_VERSION=1.0\nRUNLOGIC=runlogic\n");
        dataBuff.append("SCRIPT_SUBTYPE=RealDeviceTesting(RDT)");

        writeDataToFile(scriptPath + "/.script.type", dataBuff, false);
    }

    private String indentation(int num) {

        // Two spaces per level, so indentation(2) gives four spaces and indentation(15) the thirty
        // spaces used for the builder lines in init_script.
        String indent = "";
        for (int i = 0; i < num; i++)
            indent += "  ";
        return indent;
    }

    /**
     * Method to write data to file.
     *
     * @param dataFilePath
     * @param dataFileBuffer
     * @param isAppendMode
     */
    private void writeDataToFile(String dataFilePath, StringBuffer dataFileBuffer, boolean isAppendMode) {
        try {
            // The file is truncated unless isAppendMode is set, and the text is encoded with the
            // platform default charset. Errors, such as a missing parent folder, are logged and
            // not rethrown.
            FileOutputStream fos = new FileOutputStream(new File(dataFilePath), isAppendMode);
            fos.write(dataFileBuffer.toString().getBytes());
            fos.close();
        } catch (Exception e) {
            log.error("Exception in writing data into file. Exception is {}", e);
        }
    }

    /**
     * Method to write into registrations.spec
     */
    private void writeRegSpecData(String scriptPath) {

        StringBuffer dataBuff = new StringBuffer();
        // The nine named columns match, by position, the nine fields of the userDeviceData.seq
        // row. FirstDataLine=2 skips the header line that writeUserDeviceData writes first.
        dataBuff.append("nsl_static_var(platform:1,device:2,env:3,platform_version:4,browser:5,browser_version:6,proxy_port:7,profiling_enabled:8,network:9, File=userDeviceData.seq, Refresh=SESSION, Mode=SEQUENTIAL, FirstDataLine=2, EncodeMode=All);");

        writeDataToFile(scriptPath + "/registrations.spec", dataBuff, false);
    }

    /**
     * Method to write into userDeviceData
     */
    private void writeUserDeviceData(String scriptPath, String platform) {

        StringBuffer dataBuff = new StringBuffer();

        RDTSys rdtSys = new RDTSys();

        // The device name and OS version come from the platform's entry in the RDT system file,
        // looked up by the platform string, for example "android" or "ios".
        JsonObject deviceObj = rdtSys.readSysFile();
        String name = getAppiumDeviceName(deviceObj, platform);
        String version = getAppiumDeviceVersion(deviceObj, platform);

        if (platform == null || platform.equals("android")) {
            // For Android the file holds a header line and one data row, for example
            // "Android,<name>,cloud,<version>,NA,NA,NA,off,4G". The iOS branch differs only in the
            // first field.
            dataBuff.append("#platform,device,env,platform_version,browser,browser_version,proxy_port,profiling_enabled,network\n");
            dataBuff.append("Android," + name + ",cloud," + version + ",NA,NA,NA,off,4G");
        }

        else if (platform.equals("ios")) {
            dataBuff.append("#platform,device,env,platform_version,browser,browser_version,proxy_port,profiling_enabled,network\n");
            dataBuff.append("iOS," + name + ",cloud," + version + ",NA,NA,NA,off,4G");
        }
        writeDataToFile(scriptPath + "/userDeviceData.seq", dataBuff, false);
    }

    private String getAppiumDeviceName(JsonObject deviceObj, String platform) {
        // Both lookups need the platform key and the appium-prefixed primitive to exist. A missing
        // one throws, and nothing on the way up catches it before createManuallyRDT_script's
        // catch.
        return deviceObj.getAsJsonObject(platform).getAsJsonPrimitive("appium:deviceName").getAsString();
    }

    private String getAppiumDeviceVersion(JsonObject deviceObj, String platform) {
        return deviceObj.getAsJsonObject(platform).getAsJsonPrimitive("appium:os_version").getAsString();
    }

    /**
     * Method to write init script
     *
     * @param scriptPath
     * @param scriptName
     * @param appUrl
     * @param userName
     */
    private void writeInitScript(String scriptPath, String scriptName, String appUrl, String userName) {
        StringBuffer dataBuff = new StringBuffer();
        String start = getUpperPart("init_script", userName);
        String space = indentation(2);
        // The app string goes into a Java string literal in generated source, hence the escaping.
        // The generated init_script builds a native, mobile test config with that app and passes
        // it to ns_init_rdt before returning 0.
        dataBuff.append(start + "\npackage " + scriptName + ";\nimport pacJnvmApi.NSApi;\nimport pacJnvmApi.NsFlow;\nimport com.cavisson.rdt.conf.RDTTestConfig;\nimport com.cavisson.rdt.RDTMain;\nimport com.cavisson.rdt.RDTConstant;\n\npublic class init_script implements RDTConstant\n{\n\n" + indentation(1) + "public static int execute(NSApi nsApi) throws Exception \n  { \n" + space + "RDTTestConfig  testConfig = RDTTestConfig.builder()\n" + indentation(15) + ".mode(NATIVE)\n" + indentation(15) + ".deviceType(MOBILE)\n" + indentation(15) + ".testApp(\"" + escapeQuotesAndBackslash(appUrl) + "\")\n" + indentation(15) + ".build();\n" + space + "// init RDTSession instance and create driver according to test config\n" + space + "nsApi.ns_init_rdt(testConfig);\n" + space + "return 0;\n  }\n}\n");
        writeDataToFile(scriptPath + "/init_script.java", dataBuff, false);
    }

    /**
     * WRITE EXIT SCRIPT
     */
    private void writeExitScript(String scriptPath, String scriptName, String userName) {
        StringBuffer dataBuff = new StringBuffer();
        String start = getUpperPart("exit_script", userName);
        // The generated exit_script has a static execute that calls ns_exit_rdt and returns 0.
        dataBuff.append(start + "\npackage " + scriptName + ";\nimport pacJnvmApi.NSApi;\nimport pacJnvmApi.NsFlow;\n\n");
        dataBuff.append("public class exit_script\n{\n" + indentation(1));
        dataBuff.append("public static int execute(NSApi nsApi)\n" + indentation(1) + "{\n" + indentation(2));
        dataBuff.append("nsApi.ns_exit_rdt();\n" + indentation(2));
        dataBuff.append("return 0;\n" + indentation(1) + "}\n}\n");
        writeDataToFile(scriptPath + "/exit_script.java", dataBuff, false);
    }

    /**
     * Method to write upper part in the flow.java
     *
     * @param name
     * @param userName
     * @return String
     */
    public String getUpperPart(String name, String userName) {
        String indent = indentation(2);
        Date date = new Date();
        // creating timestamp
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy hh:mm:ss");
        // The timestamp uses month/day/two-digit year and a 12-hour clock with no AM/PM marker.
        String strDate = sdf.format(date);

        // The same comment block heads flow.java, init_script.java and exit_script.java. It holds
        // the generating user, the timestamp and the build version that ScriptUtilsBean reports
        // for that user.
        String buildVersion = ScriptUtilsBean.getBuildVersion(userName);
        // create buffer for comments
        return "/*-----------------------------------------------------------------------------\n" + indent + "Name: flow \n" + indent + "Generated By: " + userName + "\n" + indent + "Date of generation: " + strDate + "\n" + indent + "Flow details:\n" + indent + "Build details: " + buildVersion + "\n" + indent + "Modification History:\n-----------------------------------------------------------------------------*/ \n \n";
    }

    /**
     * Method to get flow obj from json
     *
     * @param fileName
     * @return
     * @throws IOException
     * @throws org.json.simple.parser.ParseException
     */
    public JSONObject getFlowObjFromJson(String fileName) throws IOException, org.json.simple.parser.ParseException {

        try {
            // Returns only the "flow" member. The result is null when the file is missing or has
            // no such key, and a malformed file throws ParseException to the caller.
            FileReader reader = new FileReader(fileName);

            JSONParser jsonParser = new JSONParser();
            JSONObject jsonObject = (JSONObject) jsonParser.parse(reader);

            return (JSONObject) jsonObject.get("flow");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Method to parse page object of recorded json
     *
     * @param pageObj
     * @return string str
     * @throws Exception
     */
    private String parsePageObj(JSONObject pageObj) throws Exception {
        String pageStr = "";
        String pageName = (String) pageObj.get("pageName");
        // the page name is written into string literals of the flow
        pageName = escapeQuotesAndBackslash(pageName);
        String space = indentation(2);
        // A page without isStartTransaction unboxes null and throws. createScript catches that and
        // drops the page.
        boolean isStartTransaction = (Boolean) pageObj.get("isStartTransaction");
        JSONArray actions = (JSONArray) pageObj.get("action");
        JSONArray assertions = (JSONArray) pageObj.get("assertions");
        JSONObject coordinates = (JSONObject) pageObj.get("coordinates");

        // On the first page only, a page named page_1 (any case) with an empty, present action
        // list and a present assertions list yields its assertions and then the end of LaunchApp,
        // with nothing else. Any other first page ends LaunchApp and then continues as a normal
        // page.
        if (firstTxFlag) {
            if (pageName.equalsIgnoreCase("page_1") && actions != null && actions.size() == 0 && assertions != null) {
                pageStr = parseAssertions(assertions);
                pageStr += space + "nsApi.ns_end_transaction(\"LaunchApp\",NS_AUTO_STATUS);\n\n" + space + "nsApi.ns_page_think_time(2);\n";
                firstTxFlag = false;
                return pageStr;
            } else {
                pageStr = space + "nsApi.ns_end_transaction(\"LaunchApp\",NS_AUTO_STATUS);\n\n" + space + "nsApi.ns_page_think_time(2);\n";
                firstTxFlag = false;
            }
        }

        // The page's own transaction is opened only when the page asks for it. The matching end is
        // written further down under the same condition.
        if (isStartTransaction) {
            pageStr += "\n" + space + "nsApi.ns_start_transaction(\"" + pageName + "\");\n";
        }

        // with a swipe, assertions are written after the transaction ends

        if (coordinates != null && coordinates.size() != 0) {
            // Each missing coordinate defaults to "0". For startX 100, startY 800, endX 100 and
            // endY 200 the call is ns_swipe(100, 800, 100, 200).
            String startX = coordinates.getOrDefault("startX", "0").toString();
            String startY = coordinates.getOrDefault("startY", "0").toString();
            String endX = coordinates.getOrDefault("endX", "0").toString();
            String endY = coordinates.getOrDefault("endY", "0").toString();
            pageStr += space + "nsApi.ns_swipe(" + startX + ", " + startY + ", " + endX + ", " + endY + ");\n";
        }

        else {
            // Pages without swipe coordinates turn their actions into element calls, which include
            // the next page's hero locators when present.
            String actionStr = parseAction(actions, pageName);
            pageStr += actionStr + space + "\n";

        }

        // Assertion placement depends on the swipe. Without a swipe, assertions go inside the page
        // transaction before its end. With a swipe, they come after the transaction ends, right
        // before the think time.
        String assertStr = parseAssertions(assertions);

        if (!assertStr.equals("") && !pageStr.contains("nsApi.ns_swipe(")) {
            pageStr += assertStr;
        }

        if (isStartTransaction) {
            pageStr += space + "nsApi.ns_end_transaction(\"" + pageName + "\", NS_AUTO_STATUS);\n";
        }

        if (pageStr.contains("nsApi.ns_swipe(")) {
            pageStr += assertStr;
        }

        // The page's thinkTime is written as given, and 2 is used when it is absent.
        pageStr += "\n" + space + "nsApi.ns_page_think_time(" + ((pageObj.get("thinkTime") != null) ? pageObj.get("thinkTime") : 2) + ");\n";

        return pageStr;
    }

    /**
     * Method to parse action obj of recorded json
     *
     * @param actions
     */
    private void parseAction(JSONArray actions) {
        // The flag must be reset after the call, otherwise the next page's own actions would also
        // be written as hero locators instead of calls.
        heroEleFlag = true;
        heroEleStr = parseAction(actions, "");
        heroEleFlag = false;
    }

    /**
     * Method to parse action obj of recorded json
     *
     * @param actions
     * @return string
     */
    private String parseAction(JSONArray actions, String pageName) {
        String tempArgStr = "";

        if (actions == null || actions.size() == 0) {
            return tempArgStr;
        }

        for (int i = 0; i < actions.size(); i++) {
            JSONObject actionObj = (JSONObject) actions.get(i);

            String actionType = (String) actionObj.get("actionType");
            String xpath = (String) actionObj.get("xpath");
            String xpath1 = (String) actionObj.get("xpath1");
            String xpath2 = (String) actionObj.get("xpath2");
            String xpath3 = (String) actionObj.get("xpath3");
            String id = (String) actionObj.get("id");
            String className = (String) actionObj.get("class");
            String name = (String) actionObj.get("name");
            String accessibilityId = (String) actionObj.get("accessibilityId");
            String androidUIAutomator = (String) actionObj.get("androidUIAutomator");
            String androidDataMatcher = (String) actionObj.get("androidDataMatcher");
            String androidViewTag = (String) actionObj.get("androidViewTag");
            String iOSClassChain = (String) actionObj.get("iOSClassChain");
            String iOSNsPredicateString = (String) actionObj.get("iOSNsPredicateString");
            String preSnapshot = (String) actionObj.get("preSnapshot");
            String postSnapshot = (String) actionObj.get("postSnapshot");
            String value = (String) actionObj.get("value");

            // Several actions on one page are separated by a newline, each as its own call in
            // normal mode or its own locator run in hero mode.
            if (!tempArgStr.equals("")) {
                tempArgStr += "\n";
            }

            // Call selection: a click always uses the bare page name, and other types use
            // ns_send_keys, with an index suffix when the page has more than one action. With a
            // typed action then a click on page Login, the calls are ns_send_keys("Login_0", ...)
            // and ns_click("Login", ...).
            if (!heroEleFlag) {
                String methodName = indentation(2) + "nsApi.ns_send_keys(\"" + pageName + "\",";

                if (actions.size() > 1) {
                    methodName = indentation(2) + "nsApi.ns_send_keys(\"" + pageName + "_" + i + "\",";
                }

                if (actionType.equals("click")) {
                    methodName = indentation(2) + "nsApi.ns_click(\"" + pageName + "\",";
                }

                tempArgStr += methodName;
            }

            // Each present locator becomes one "KEY=value" argument, escaped and followed by a
            // comma, in a fixed key order. In hero mode each key gets the heroElement prefix, for
            // example "heroElementXPATH=//a".
            if (xpath != null && !xpath.equals("")) {
                xpath = escapeQuotesAndBackslash(xpath);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"XPATH=" : "\"heroElementXPATH=") + xpath + "\",";
            }

            if (xpath1 != null && !xpath1.equals("")) {
                xpath1 = escapeQuotesAndBackslash(xpath1);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"XPATH1=" : "\"heroElementXPATH1=") + xpath1 + "\",";
            }

            if (xpath2 != null && !xpath2.equals("")) {
                xpath2 = escapeQuotesAndBackslash(xpath2);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"XPATH2=" : "\"heroElementXPATH2=") + xpath2 + "\",";
            }

            if (xpath3 != null && !xpath3.equals("")) {
                xpath3 = escapeQuotesAndBackslash(xpath3);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"XPATH3=" : "\"heroElementXPATH3=") + xpath3 + "\",";
            }

            if (id != null && !id.equals("")) {
                id = escapeQuotesAndBackslash(id);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"ID=" : "\"heroElementID=") + id + "\",";
            }

            // A value of "NA" is treated the same as an empty one and produces no VALUE argument.
            if (value != null && !value.equals("") && !value.equals("NA")) {
                value = escapeQuotesAndBackslash(value);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"VALUE=" : "\"heroElementVALUE=") + value + "\",";
            }

            if (className != null && !className.equals("")) {
                className = escapeQuotesAndBackslash(className);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"CLASS=" : "\"heroElementCLASS=") + className + "\",";
            }

            if (name != null && !name.equals("")) {
                name = escapeQuotesAndBackslash(name);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"NAME=" : "\"heroElementNAME=") + name + "\",";
            }

            if (accessibilityId != null && !accessibilityId.equals("")) {
                accessibilityId = escapeQuotesAndBackslash(accessibilityId);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"ACCESSIBILITYID=" : "\"heroElementACCESSIBILITYID=") + accessibilityId + "\",";
            }

            if (androidUIAutomator != null && !androidUIAutomator.equals("")) {
                androidUIAutomator = escapeQuotesAndBackslash(androidUIAutomator);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"AndroidUIAUTOMATOR=" : "\"heroElementAndroidUIAUTOMATOR=") + androidUIAutomator + "\",";
            }

            if (androidDataMatcher != null && !androidDataMatcher.equals("")) {
                androidDataMatcher = escapeQuotesAndBackslash(androidDataMatcher);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"AndroidDATAMATCHER=" : "\"heroElementAndroidDATAMATCHER=") + androidDataMatcher + "\",";
            }

            if (androidViewTag != null && !androidViewTag.equals("")) {
                androidViewTag = escapeQuotesAndBackslash(androidViewTag);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"AndroidVIEWTAG=" : "\"heroElementAndroidVIEWTAG=") + androidViewTag + "\",";
            }

            if (iOSClassChain != null && !iOSClassChain.equals("")) {
                iOSClassChain = escapeQuotesAndBackslash(iOSClassChain);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"iOSCLASSCHAIN=" : "\"heroElementiOSCLASSCHAIN=") + iOSClassChain + "\",";
            }

            if (iOSNsPredicateString != null && !iOSNsPredicateString.equals("")) {
                iOSNsPredicateString = escapeQuotesAndBackslash(iOSNsPredicateString);
                tempArgStr += "\n" + indentation(2) + (!heroEleFlag ? "\"iOSNSPREDICATESTRING=" : "\"heroElementiOSNSPREDICATESTRING=") + iOSNsPredicateString + "\",";
            }

            // Snapshot names are written only for the page's own actions, never for hero locators.
            if (preSnapshot != null && !preSnapshot.equals("") && !heroEleFlag) {
                tempArgStr += "\n" + indentation(2) + "\"PreSnapshot=" + escapeQuotesAndBackslash(preSnapshot) + "\",";
            }

            if (postSnapshot != null && !postSnapshot.equals("") && !heroEleFlag) {
                tempArgStr += "\n" + indentation(2) + "\"Snapshot=" + escapeQuotesAndBackslash(postSnapshot) + "\",";
            }

            // The next page's hero locators are added to every action call of this page, and each
            // of those arguments ends with a comma.
            if (!heroEleFlag && !heroEleStr.equals("")) {
                tempArgStr += indentation(2) + heroEleStr;
            }

            if (!heroEleFlag) {
                // The trailing comma of the last argument is removed before the call is closed.
                // For a click on page Login with id btn the result is ns_click("Login", then a
                // line "ID=btn" and ");". Hero-mode strings keep their commas because they are
                // spliced in before this step.
                if (tempArgStr.endsWith(",")) {
                    tempArgStr = tempArgStr.substring(0, tempArgStr.length() - 1);
                }
                tempArgStr += ");";
            }

        }

        return tempArgStr;
    }

    /**
     * Method to parse assertions obj of recorded json
     *
     * @param assertions
     * @return string
     */
    private String parseAssertions(JSONArray assertions) {

        String tempArgStr = "";

        if (assertions == null || assertions.size() == 0) {
            return tempArgStr;
        }

        for (int i = 0; i < assertions.size(); i++) {
            JSONObject assertionObj = (JSONObject) assertions.get(i);

            String assertionName = (String) assertionObj.get("assertionName");
            String assertOnType = (String) assertionObj.get("assertOnType");
            String assertOnPropName = (String) assertionObj.get("assertOnPropName");
            String assertOnCondition = (String) assertionObj.get("assertOnCondition");
            String assertConditionEle = (String) assertionObj.get("assertConditionEle");
            String assertionValue = (String) assertionObj.get("assertionValue");
            String failureVal = (String) assertionObj.get("failureVal");
            String failMessage = (String) assertionObj.get("failMessage");
            String xpath = (String) assertionObj.get("xpath");
            String className = (String) assertionObj.get("class");

            if (!tempArgStr.equals("")) {
                tempArgStr += "\n";
            }

            // An assertion without a name gets no ns_assert opening, but its remaining arguments
            // are still appended.
            if (assertionName != null && !assertionName.equals("")) {
                String methodName = "\n" + indentation(2) + "nsApi.ns_assert(\"" + escapeQuotesAndBackslash(assertionName) + "\",";

                tempArgStr += methodName;
            }

            if (assertOnType != null && !assertOnType.equals("")) {
                tempArgStr += "\n" + indentation(2) + "\"valueType=" + escapeQuotesAndBackslash(assertOnType) + "\",";
            }

            if (assertOnPropName != null && !assertOnPropName.equals("")) {
                // For element assertions with assertConditionEle set, only the operator is written
                // from it. Otherwise, when assertOnCondition is set, property assertions also
                // write propertyName before the operator. Nothing is written here unless
                // assertOnPropName is non-empty.
                if (assertOnType.equalsIgnoreCase("element") && (assertConditionEle != null && !assertConditionEle.equalsIgnoreCase(""))) {
                    tempArgStr += "\n" + indentation(2) + "\"operator=" + escapeQuotesAndBackslash(assertConditionEle) + "\",";
                } else if (assertOnCondition != null && !assertOnCondition.equals("")) {

                    if (assertOnType.equalsIgnoreCase("property")) {
                        tempArgStr += "\n" + indentation(2) + "\"propertyName=" + escapeQuotesAndBackslash(assertOnPropName) + "\",";
                    }

                    tempArgStr += "\n" + indentation(2) + "\"operator=" + escapeQuotesAndBackslash(assertOnCondition) + "\",";
                }

            }

            if (assertionValue != null && !assertionValue.equals("")) {
                tempArgStr += "\n" + indentation(2) + "\"value=" + escapeQuotesAndBackslash(assertionValue) + "\",";
            }

            if (xpath != null && !xpath.equals("")) {
                tempArgStr += "\n" + indentation(2) + "\"XPATH=" + escapeQuotesAndBackslash(xpath) + "\",";
            }

            if (className != null && !className.equals("")) {
                tempArgStr += "\n" + indentation(2) + "\"CLASS=" + escapeQuotesAndBackslash(className) + "\",";
            }

            if (failureVal != null && !failureVal.equals("")) {
                tempArgStr += "\n" + indentation(2) + "\"actionOnFail=" + escapeQuotesAndBackslash(failureVal) + "\",";
            }

            if (failMessage != null && !failMessage.equals("")) {
                tempArgStr += "\n" + indentation(2) + "\"failureMessage=" + escapeQuotesAndBackslash(failMessage) + "\",";
            }

            // The trailing comma is stripped, and each assertion closes with ");" and a newline.
            // Consecutive assertions also get the extra separator newline added at the top of the
            // loop.
            if (tempArgStr.lastIndexOf(',') == tempArgStr.length() - 1) {
                tempArgStr = tempArgStr.substring(0, tempArgStr.length() - 1);
            }

            tempArgStr += ");\n";
        }

        return tempArgStr;
    }

    /**
     * Backslashes are doubled before quotes are escaped. Reversed, the backslash added before each
     * quote would itself be doubled. For a"b\c the result is a\"b\\c. A null input returns null
     * unchanged.
     */
    private String escapeQuotesAndBackslash(String str) {
        if (str == null) {
            return null;
        }
        if (str.contains("\\")) {
            str = str.replaceAll("\\\\", "\\\\\\\\");
        }
        if (str.contains("\"")) {
            str = str.replaceAll("\"", "\\\\\"");
        }
        return str;
    }

    private String getSafeString(JSONObject obj, String key) {
        // Missing keys and JSON nulls both become the empty string, so the locator constructors
        // below never receive null.
        Object val = obj.get(key);
        return val != null ? val.toString() : "";
    }

    private RecordingElementDTO.Step buildStep(
            String label,
            String transaction,
            String url,
            String type,
            String subType,
            String value,
            RecordingElementDTO.Locators loc,
            String srcLocators,
            String destLocators,
            String iframes,
            String attributes,
            String tagName,
            boolean navigation,
            boolean optional,
            int timeout,
            int waitElementTimeout,
            RecordingElementDTO.Locators heroElement,
            boolean continueOnError,
            String har,
            String preSnapshot,
            String snapshot,
            String action,
            String content) {
        // Forwards its arguments, in order, to the RecordingElementDTO.Step constructor. The final
        // two constructor positions receive null and 0.0.
        return new RecordingElementDTO.Step(
                label,
                transaction,
                url,
                type,
                subType,
                value,
                loc,
                srcLocators,
                destLocators,
                iframes,
                attributes,
                tagName,
                navigation,
                optional,
                timeout,
                waitElementTimeout,
                heroElement,
                continueOnError,
                har,
                preSnapshot,
                snapshot,
                null,
                0.0);
    }

    /**
     * Steps collected by the set*Element methods and written out by generateJsonForScript. The
     * launch step is always first, then one or more steps per page in page order.
     */
    private JSONArray stepsArray = new JSONArray();

    private void setLaunchAppElements(String launchApp, JSONObject heroObj, String appPackage, String appActivity, JSONArray assertions) {
        // The launch step has no element locators of its own. Its hero element is the first action
        // of the first page when there is one, otherwise all fields are empty.
        RecordingElementDTO.Locators loc = new RecordingElementDTO.Locators("", "", "", "", "", "", "", "", "");
        RecordingElementDTO.Locators heroElem = null;
        if (heroObj != null) {
            heroElem = new RecordingElementDTO.Locators(getSafeString(heroObj, "xpath"), getSafeString(heroObj, "xpath1"), getSafeString(heroObj, "xpath2"), getSafeString(heroObj, "xpath3"), "", getSafeString(heroObj, "id"), getSafeString(heroObj, "class"), "", "", getSafeString(heroObj, "accessibilityId"), getSafeString(heroObj, "androidUIAutomator"), getSafeString(heroObj, "androidDataMatcher"), getSafeString(heroObj, "androidViewTag"), getSafeString(heroObj, "iOSClassChain"), getSafeString(heroObj, "iOSNsPredicateString"));
        } else {
            heroElem = new RecordingElementDTO.Locators("", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }
        RecordingElementDTO.Step step = buildStep("LaunchApp", "LaunchApp", "", "LaunchApp", "", "", loc, "", "", "", "", "", false, false, 0, 0, heroElem, true, "", "", "", "LaunchApp", "");
        step.setAppPackage(appPackage);
        step.setAppActivity(appActivity);
        // The first page's assertions are attached to the launch step, and the same list is
        // attached again to that page's own steps.
        stepsArray.add(convertStep(step, "launchapp", assertions, new JSONObject()));
    }

    private void setElement(JSONArray elem, String pageName, String uri, JSONArray assertions, JSONObject heroObj) {
        int i = 0;
        // One step per action. The first keeps the page name and later ones get an index suffix,
        // so three actions on Home give Home, Home_1 and Home_2. This differs from flow.java,
        // where the first of several typed actions is Home_0.
        for (Object obj : elem) {
            JSONObject actionObj = (JSONObject) obj;
            RecordingElementDTO.Locators loc = new RecordingElementDTO.Locators(getSafeString(actionObj, "xpath"), getSafeString(actionObj, "xpath1"), getSafeString(actionObj, "xpath2"), getSafeString(actionObj, "xpath3"), "", getSafeString(actionObj, "id"), getSafeString(actionObj, "class"), "", "", getSafeString(actionObj, "accessibilityId"), getSafeString(actionObj, "androidUIAutomator"), getSafeString(actionObj, "androidDataMatcher"), getSafeString(actionObj, "androidViewTag"), getSafeString(actionObj, "iOSClassChain"), getSafeString(actionObj, "iOSNsPredicateString"));
            RecordingElementDTO.Locators heroElem = null;
            if (heroObj != null) {
                heroElem = new RecordingElementDTO.Locators(getSafeString(heroObj, "xpath"), getSafeString(heroObj, "xpath1"), getSafeString(heroObj, "xpath2"), getSafeString(heroObj, "xpath3"), "", getSafeString(heroObj, "id"), getSafeString(heroObj, "class"), "", "", getSafeString(heroObj, "accessibilityId"), getSafeString(heroObj, "androidUIAutomator"), getSafeString(heroObj, "androidDataMatcher"), getSafeString(heroObj, "androidViewTag"), getSafeString(heroObj, "iOSClassChain"), getSafeString(heroObj, "iOSNsPredicateString"));
            } else {
                heroElem = new RecordingElementDTO.Locators("", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
            String methodName = pageName;
            if (i > 0) {
                methodName = pageName + "_" + i;
            }
            RecordingElementDTO.Step step = buildStep(methodName, methodName, uri, getSafeString(actionObj, "actionType"), "", getSafeString(actionObj, "value"), loc, "", "", "", "", "", false, false, 0, 0, heroElem, true, "", getSafeString(actionObj, "preSnapshot"), getSafeString(actionObj, "postSnapshot"), getSafeString(actionObj, "actionType"), "");
            step.setPageSource(actionObj.get("pageSource") != null ? actionObj.get("pageSource").toString() : "");
            stepsArray.add(convertStep(step, "others", assertions, new JSONObject()));
            i++;
        }
    }

    private void setSwipeElement(JSONObject coordinates, String pageName, String uri, JSONArray assertions, JSONObject heroObj) {
        // Writes duration "0" into the coordinates object itself. That object belongs to the flow
        // data, so the change is visible wherever that page object is used later.
        coordinates.put("duration", "0");
        JSONObject actionObj = coordinates;
        RecordingElementDTO.Locators loc = new RecordingElementDTO.Locators(getSafeString(actionObj, "xpath"), getSafeString(actionObj, "xpath1"), getSafeString(actionObj, "xpath2"), getSafeString(actionObj, "xpath3"), "", getSafeString(actionObj, "id"), getSafeString(actionObj, "class"), "", "", getSafeString(actionObj, "accessibilityId"), getSafeString(actionObj, "androidUIAutomator"), getSafeString(actionObj, "androidDataMatcher"), getSafeString(actionObj, "androidViewTag"), getSafeString(actionObj, "iOSClassChain"), getSafeString(actionObj, "iOSNsPredicateString"));
        RecordingElementDTO.Locators heroElem = null;
        if (heroObj != null) {
            heroElem = new RecordingElementDTO.Locators(getSafeString(heroObj, "xpath"), getSafeString(heroObj, "xpath1"), getSafeString(heroObj, "xpath2"), getSafeString(heroObj, "xpath3"), "", getSafeString(heroObj, "id"), getSafeString(heroObj, "class"), "", "", getSafeString(heroObj, "accessibilityId"), getSafeString(heroObj, "androidUIAutomator"), getSafeString(heroObj, "androidDataMatcher"), getSafeString(heroObj, "androidViewTag"), getSafeString(heroObj, "iOSClassChain"), getSafeString(heroObj, "iOSNsPredicateString"));
        } else {
            heroElem = new RecordingElementDTO.Locators("", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        }
        RecordingElementDTO.Step step = buildStep(pageName, pageName, uri, "swipe", "", "", loc, "", "", "", "", "", false, false, 0, 0, heroElem, true, "", "", "", "", "");
        stepsArray.add(convertStep(step, "others", assertions, coordinates));
    }

    private void generateJsonForScript(String scriptPath, String scriptName, String flowName, String scriptMode, JSONObject flowData, String platform, String uuid) {
        JSONArray pageDetails = (JSONArray) flowData.get("page");
        JSONObject heroEle = null;
        // An empty page list makes get(0) throw outside any try here, and the caller's catch
        // reports failure.
        JSONObject nextPageObj = (JSONObject) pageDetails.get(0);
        if (nextPageObj != null) {
            JSONArray actions = (JSONArray) nextPageObj.get("action");
            if (actions != null && actions.size() != 0) {
                heroEle = (JSONObject) actions.get(0);
            }
        }
        String appPackage;
        String appActivity = null;
        // On iOS the bundle id takes the appPackage slot and appActivity stays null. On any other
        // platform both come from the flow data.
        if (platform.equalsIgnoreCase("ios")) {
            appPackage = (String) flowData.get("bundleIds");
        } else {
            appPackage = (String) flowData.get("appPackage");
            appActivity = (String) flowData.get("appActivity");
        }
        setLaunchAppElements("LaunchApp", heroEle, appPackage, appActivity, (JSONArray) nextPageObj.get("assertions"));
        for (int i = 0; i < pageDetails.size(); i++) {
            JSONObject pageObj = (JSONObject) pageDetails.get(i);
            nextPageObj = null;
            heroEle = null;
            try {
                // The hero element for page i is only the first action of page i+1, not all of its
                // actions as in flow.java. The last page has no hero element.
                if (i < pageDetails.size() - 1) {
                    nextPageObj = (JSONObject) pageDetails.get(i + 1);
                    JSONArray actions = (JSONArray) nextPageObj.get("action");
                    if (actions != null && actions.size() != 0) {
                        heroEle = (JSONObject) actions.get(0);
                    }
                }
                // Pages with swipe coordinates become a single swipe step. All others become one
                // step per action.
                JSONObject coordinates = (JSONObject) pageObj.get("coordinates");
                if (coordinates != null && coordinates.size() != 0) {

                    setSwipeElement(coordinates, (String) pageObj.get("pageName"), (String) pageObj.get("url"), (JSONArray) pageObj.get("assertions"), heroEle);

                }

                else {

                    setElement((JSONArray) pageObj.get("action"), (String) pageObj.get("pageName"), (String) pageObj.get("url"), (JSONArray) pageObj.get("assertions"), heroEle);

                }
            } catch (Exception e) {
                log.error("Exception in parsing page obj. Exception is {}", e);
            }
        }
        JSONObject flowObj = new JSONObject();
        flowObj.put("steps", stepsArray);
        // write into nocodescript.json file
        String filePath = NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/nocodescript.json";
        try {
            File file = new File(filePath);
            JSONObject root;
            // An existing file is reread and only its Flow_1 entry is replaced. Groups and device
            // info already in it are kept.
            if (file.exists()) {
                // File exists, read and update
                JSONParser parser = new JSONParser();
                FileReader reader = new FileReader(file);
                root = (JSONObject) parser.parse(reader);
                reader.close();
            } else {
                // File does not exist, create new structure
                root = new JSONObject();
                // A new file gets scripts.Group_1 with type RDT_NATIVE, an empty flows object and
                // an RDT_NATIVE array of recorded device details.
                root.put("scripts", new JSONObject());
                JSONObject group1 = new JSONObject();
                group1.put("type", "RDT_NATIVE");
                group1.put("flows", new JSONObject());
                Path capsPath = Paths.get(NS_WDIR + "/webapps/netstorm/temp/" + uuid + "/cap.json");
                JSONObject capJson = (JSONObject) FileUtils.readFileAsJSON(capsPath);
                JSONArray recordedDeviceInfo  = new JSONArray();

                // Without a readable cap.json the device array stays empty. With one, OS, version,
                // device name and app come from the capabilities, and the remaining fields are
                // fixed defaults.
                if(capJson != null){
                    JSONObject rdtDeviceInfo = new JSONObject(); 
                    rdtDeviceInfo.put("os", getSafeString(capJson, "platformName"));
                    rdtDeviceInfo.put("os_version", getSafeString(capJson, "appium:os_version")); 
                    rdtDeviceInfo.put("deviceName", getSafeString(capJson, "appium:deviceName"));
                    rdtDeviceInfo.put("network", "4G"); 
                    rdtDeviceInfo.put("appId", (getSafeString(capJson, "appium:app")));
                    rdtDeviceInfo.put("env","cloud"); 
                    rdtDeviceInfo.put("browser","NA");
                    rdtDeviceInfo.put("browser_version",  "NA");
                    rdtDeviceInfo.put("proxyport", 0);
                    rdtDeviceInfo.put("profilingEnabled", "off");
                    rdtDeviceInfo.put("appPackage", appPackage);
                    recordedDeviceInfo.add(rdtDeviceInfo);
                

            }
                group1.put("RDT_NATIVE", recordedDeviceInfo);
                ((JSONObject) root.get("scripts")).put("Group_1", group1);
            }
            JSONObject scriptsObj = (JSONObject) root.get("scripts");
            JSONObject groupObj = (JSONObject) scriptsObj.get("Group_1");
            JSONObject flowsObj = (JSONObject) groupObj.get("flows");
            JSONArray requestsArr = new JSONArray();
            flowObj.put("requests", requestsArr);
            // The flow is always stored under Flow_1, whatever flowName was passed, with an empty
            // requests array.
            flowName = "Flow_1";
            flowsObj.put(flowName, flowObj);
            // Write to file
            java.io.FileWriter writer = new java.io.FileWriter(filePath);
            writer.write(root.toJSONString());
            writer.close();
        } catch (Exception e) {
            log.error("Exception in generating JSON for script. Exception is {} ", e);
        }
    }

    /**
     * Flattens a Step into the JSON step shape. The step type doubles as its label, and direction
     * and distancePct are fixed at "up" and 0.
     */
    private JSONObject convertStep(RecordingElementDTO.Step step, String stepType, JSONArray assertions, JSONObject coordinates) {
        JSONObject stepObj = new JSONObject();
        stepObj.put("stepName", step.getStepName());
        stepObj.put("appPackage", step.getAppPackage());
        stepObj.put("appActivity", step.getAppActivity());
        stepObj.put("type", step.getType());
        stepObj.put("label", step.getType());
        stepObj.put("subType", step.getSubType());
        stepObj.put("value", step.getValue());
        stepObj.put("srcLocators", step.getSrcLocators());
        stepObj.put("destLocators", step.getDestLocators());
        stepObj.put("iframes", step.getIframes());
        stepObj.put("attributes", step.getAttributes());
        stepObj.put("tagName", step.getTagName());
        stepObj.put("navigation", step.getNavigation());
        stepObj.put("optional", step.getOptional());
        stepObj.put("timeout", step.getTimeout());
        stepObj.put("waitElementTimeout", step.getWaitElementTimeout());
        // heroElement is first set to the raw Step value, then replaced below by a plain JSON
        // object whenever a hero element exists.
        stepObj.put("heroElement", step.getHeroElement());
        stepObj.put("continueOnError", step.getContinueOnError());
        stepObj.put("har", step.getHar());
        stepObj.put("preSnapshot", step.getPreSnapshot());
        stepObj.put("snapshot", step.getSnapshots());
        stepObj.put("pageSource", step.getPageSource());
        stepObj.put("tags", new JSONArray());
        stepObj.put("direction", "up");
        stepObj.put("distancePct", 0);
        // Only non-empty locator fields become keys, so a step with only an id produces a locators
        // object holding just "id".
        if (step.getLocators() != null) {
            JSONObject locObj = new JSONObject();
            if (step.getLocators().getXpath() != null && !step.getLocators().getXpath().isEmpty())
                locObj.put("xpath", step.getLocators().getXpath());
            if (step.getLocators().getXpath1() != null && !step.getLocators().getXpath1().isEmpty())
                locObj.put("xpath1", step.getLocators().getXpath1());
            if (step.getLocators().getXpath2() != null && !step.getLocators().getXpath2().isEmpty())
                locObj.put("xpath2", step.getLocators().getXpath2());
            if (step.getLocators().getXpath3() != null && !step.getLocators().getXpath3().isEmpty())
                locObj.put("xpath3", step.getLocators().getXpath3());
            if (step.getLocators().getCsspath() != null && !step.getLocators().getCsspath().isEmpty())
                locObj.put("csspath", step.getLocators().getCsspath());
            if (step.getLocators().getId() != null && !step.getLocators().getId().isEmpty())
                locObj.put("id", step.getLocators().getId());
            if (step.getLocators().getClassName() != null && !step.getLocators().getClassName().isEmpty())
                locObj.put("class", step.getLocators().getClassName());
            if (step.getLocators().getDomString() != null && !step.getLocators().getDomString().isEmpty())
                locObj.put("domstring", step.getLocators().getDomString());
            if (step.getLocators().getRole() != null && !step.getLocators().getRole().isEmpty())
                locObj.put("role", step.getLocators().getRole());
            if (step.getLocators().getAccessibilityId() != null && !step.getLocators().getAccessibilityId().isEmpty())
                locObj.put("accessibilityId", step.getLocators().getAccessibilityId());
            if (step.getLocators().getAndroidUIAutomator() != null && !step.getLocators().getAndroidUIAutomator().isEmpty())
                locObj.put("androidUIAutomator", step.getLocators().getAndroidUIAutomator());
            if (step.getLocators().getAndroidDataMatcher() != null && !step.getLocators().getAndroidDataMatcher().isEmpty())
                locObj.put("androidDataMatcher", step.getLocators().getAndroidDataMatcher());
            if (step.getLocators().getAndroidViewTag() != null && !step.getLocators().getAndroidViewTag().isEmpty())
                locObj.put("androidViewTag", step.getLocators().getAndroidViewTag());
            if (step.getLocators().getiOSClassChain() != null && !step.getLocators().getiOSClassChain().isEmpty())
                locObj.put("iOSClassChain", step.getLocators().getiOSClassChain());
            if (step.getLocators().getiOSNsPredicateString() != null && !step.getLocators().getiOSNsPredicateString().isEmpty())
                locObj.put("iOSNsPredicateString", step.getLocators().getiOSNsPredicateString());
            stepObj.put("locators", locObj);
        }
        if (step.getHeroElement() != null) {
            JSONObject heroObj = new JSONObject();
            if (step.getHeroElement().getXpath() != null && !step.getHeroElement().getXpath().isEmpty())
                heroObj.put("xpath", step.getHeroElement().getXpath());
            if (step.getHeroElement().getXpath1() != null && !step.getHeroElement().getXpath1().isEmpty())
                heroObj.put("xpath1", step.getHeroElement().getXpath1());
            if (step.getHeroElement().getXpath2() != null && !step.getHeroElement().getXpath2().isEmpty())
                heroObj.put("xpath2", step.getHeroElement().getXpath2());
            if (step.getHeroElement().getCsspath() != null && !step.getHeroElement().getCsspath().isEmpty())
                heroObj.put("csspath", step.getHeroElement().getCsspath());
            if (step.getHeroElement().getId() != null && !step.getHeroElement().getId().isEmpty())
                heroObj.put("id", step.getHeroElement().getId());
            if (step.getHeroElement().getClassName() != null && !step.getHeroElement().getClassName().isEmpty())
                heroObj.put("class", step.getHeroElement().getClassName());
            if (step.getHeroElement().getDomString() != null && !step.getHeroElement().getDomString().isEmpty())
                heroObj.put("domstring", step.getHeroElement().getDomString());
            if (step.getHeroElement().getRole() != null && !step.getHeroElement().getRole().isEmpty())
                heroObj.put("role", step.getHeroElement().getRole());
            if (step.getHeroElement().getAccessibilityId() != null && !step.getHeroElement().getAccessibilityId().isEmpty())
                heroObj.put("accessibilityId", step.getHeroElement().getAccessibilityId());
            if (step.getHeroElement().getAndroidUIAutomator() != null && !step.getHeroElement().getAndroidUIAutomator().isEmpty())
                heroObj.put("androidUIAutomator", step.getHeroElement().getAndroidUIAutomator());
            if (step.getHeroElement().getAndroidDataMatcher() != null && !step.getHeroElement().getAndroidDataMatcher().isEmpty())
                heroObj.put("androidDataMatcher", step.getHeroElement().getAndroidDataMatcher());
            if (step.getHeroElement().getAndroidViewTag() != null && !step.getHeroElement().getAndroidViewTag().isEmpty())
                heroObj.put("androidViewTag", step.getHeroElement().getAndroidViewTag());
            if (step.getHeroElement().getiOSClassChain() != null && !step.getHeroElement().getiOSClassChain().isEmpty())
                heroObj.put("iOSClassChain", step.getHeroElement().getiOSClassChain());
            if (step.getHeroElement().getiOSNsPredicateString() != null && !step.getHeroElement().getiOSNsPredicateString().isEmpty())
                heroObj.put("iOSNsPredicateString", step.getHeroElement().getiOSNsPredicateString());
            stepObj.put("heroElement", heroObj);
        }
        // The assertions array is changed in place by replaceNewLines before being attached.
        // Because the launch step and the first page's steps can share one list, the rewrite can
        // reach the same array more than once.
        if (assertions != null && !assertions.isEmpty()) {
            replaceNewLines(assertions);
            stepObj.put("assertions", assertions);
        } else {
            stepObj.put("assertions", new JSONArray());
        }
        // An empty or missing coordinates object is replaced by a new empty JSON object, so every
        // step has a coordinates key.
        if (coordinates != null && !coordinates.isEmpty()) {
            stepObj.put("coordinates", coordinates);
        } else {
            stepObj.put("coordinates", new JSONObject());
        }
        return stepObj;
    }

    /**
     * Each real newline in a listed key's string value becomes the two characters backslash and n.
     * put on an existing key replaces the value without structurally changing the map, so
     * iterating its keySet stays valid.
     */
    private void replaceNewLines(JSONArray assertions) {
        for (int i = 0; i < assertions.size(); i++) {
            JSONObject obj = (JSONObject) assertions.get(i); 
            for (Object keyObj  : obj.keySet()) {
                String key = keyObj.toString();
                if (ALLOWED_ASSERTION_KEYS.contains(key)) { 
                    Object value = obj.get(key); 
                    if (value instanceof String) { 
                        obj.put(key, ((String) value).replace("\n", "\\n"));
                    }
                }
            }
        }
    }

}
