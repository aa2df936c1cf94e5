/*
 * Exposes JSON REST endpoints under the "commons" path for script work: creating, compiling,
 * reading, deleting, renaming and copying scripts, running commands, listing directories, locking
 * files and test assets, encrypting text, saving breakpoints and libraries, downloading files and
 * generating test data. Most endpoints follow one shape: log the request, time a single call into
 * the shared CommonsService, and return its result with a "respTime" header holding the elapsed
 * milliseconds. On an exception, most of them still answer HTTP 200 with a bare "Error" body. A
 * few endpoints instead build their own command lines, run external utilities through CmdExec or
 * ExecuteCommand, and turn the captured output lines into a status. The only state the controller
 * holds is the two service objects in its fields.
 */
package com.jalrerix.script.controller;

import com.jalrerix.interceptors.Compress;
import com.jalrerix.script.dto.DirListRep;
import com.jalrerix.script.dto.DirListReq;
import com.jalrerix.script.dto.EncryptTextRep;
import com.jalrerix.script.dto.EncryptTextReq;
import com.jalrerix.script.dto.FileLockRepDTO;
import com.jalrerix.script.dto.FileLockReqDTO;
import com.jalrerix.script.dto.FileReadRepDTO;
import com.jalrerix.script.dto.FileReadReqDTO;
import com.jalrerix.script.dto.SaveBreakpointsRep;
import com.jalrerix.script.dto.SaveBreakpointsReq;
import com.jalrerix.script.dto.SaveExtLibReq;
import com.jalrerix.script.dto.SaveExtLibResp;
import com.jalrerix.script.dto.ScriptCommonRequestDTO;
import com.jalrerix.script.dto.ScriptCommonResponseDTO;
import com.jalrerix.script.dto.ScriptDownloadRepDTO;
import com.jalrerix.script.dto.ScriptDownloadReqDTO;
import com.jalrerix.script.dto.TablePreferencesReqDTO;
import com.jalrerix.script.dto.TablePreferencesRespDTO;
import com.jalrerix.script.dto.TestAssetLockRep;
import com.jalrerix.script.dto.TestAssetLockReq;
import com.jalrerix.script.dto.TestDataGenReq;
import com.jalrerix.script.service.CommonsService;
import com.jalrerix.script.service.DirListService;
import com.jalrerix.script.service.impl.CommonsServiceImpl;
import com.jalrerix.script.service.impl.DirListServiceImpl;
import com.jalrerix.script.util.ExecuteCommand;
import com.jalrerix.script.util.FileUtils;

import java.io.File;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pac1.Bean.CmdExec;
import pac1.Bean.Config;
import pac1.Bean.ScriptPasswordEncrypter;
import pac1.Bean.ScriptRename;

@Path("commons")
public class CommonsController {
	private static final Logger log = LogManager.getLogger(CommonsController.class);
	/**
	 * Created with new in the field initializer, so every controller instance gets its own service
	 * object; most endpoints delegate to it.
	 */
	CommonsService commonsService = new CommonsServiceImpl();
	/**
	 * In the code shown, only dirList uses this service.
	 */
	DirListService dirService = new DirListServiceImpl();

	@Path("/operation")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response createScript(ScriptCommonRequestDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();

			ScriptCommonResponseDTO res = commonsService.createScript(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			// respTime measures only the service call, in wall-clock milliseconds from start to
			// end.
			return Response.ok(res, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			// A failure still answers 200 with a bare "Error" body; respTime -1 here differs from
			// the 0 that most other endpoints send on failure.
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", -1).build();
		}
	}
	
	
	@Path("/compile")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response compile(ScriptCommonRequestDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();

			ScriptCommonResponseDTO resp = commonsService.compile(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	
	@Compress
	@Path("/read")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response read(FileReadReqDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
	
			FileReadRepDTO resp = commonsService.read(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
				e.printStackTrace();
				log.error("ERROR: error message {} with trace ", e.getMessage(), e);
				return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	
	/**
	 * Runs the nsu_wsdl_to_cav_script utility inside a workspace profile and returns a plain map,
	 * serialized as JSON, instead of a Response; the map always gets a "status" entry and, in some
	 * failure cases, an "Error" entry.
	 */
	@Compress
	@Path("/wsdlscript")
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	public HashMap<String,String> convertWsdlToCavissonScript(@QueryParam("project") String proj, @QueryParam("subProject") String subProj,
			 @QueryParam("scriptName") String scriptName,  @QueryParam("user")String workspaceName, @QueryParam("profile")String profileName,
			 @QueryParam("scriptType") String scriptType,  @QueryParam("wsdlPath") String wsdlPath, @QueryParam("useProxy") int useProxy,
			 @QueryParam("host") String host, @QueryParam("port") int port, @QueryParam("proxyUser") String proxyUser, @QueryParam("passwd") String passwd)
	{
		HashMap<String,String> resultMap = new HashMap<String,String>();
		try {
			
			// Both the workspace directory and its profile subdirectory must exist before the
			// utility runs; for example, user "u1" with profile "p1" checks
			// <workPath>/workspace/u1 and <workPath>/workspace/u1/p1.
			String userPath = Config.getWorkPath() + "/workspace/" + workspaceName;
			String profPath =  userPath + "/" + profileName ;
			File file = new File(userPath);
			File file2 = new File(profPath);
			if(file.exists() && file2.exists())
			{
				CmdExec cmdExec = new CmdExec();
				Vector vecCmdOut = new Vector ();
				String cmd = "nsu_wsdl_to_cav_script";
				// The arguments are -s for project/subProject/scripts/scriptName, -w for
				// workspace/profile, -t for the script type, -f for the WSDL path and -p for the
				// proxy mode as a number.
				Vector<String> strCmdArgs = new Vector<String>(Arrays.asList("-s", proj + "/" + subProj + "/scripts/" +  scriptName, "-w", workspaceName + "/" + profileName, "-t", scriptType, "-f", wsdlPath, "-p", String.valueOf(useProxy)));
				// Only proxy mode 2 appends the -x host:port and -a user:password pairs; any other
				// mode passes no proxy details.
				if(useProxy == 2){
					strCmdArgs.addAll(Arrays.asList("-x", host + ":" + port, "-a", proxyUser + ":" + passwd));
				}
				// The utility's output lines are collected into vecCmdOut for the scan below.
				cmdExec.getResultByCommand(vecCmdOut, cmd, strCmdArgs.toArray(new String[0]), 0, workspaceName, null);
				// Each output line overwrites "status", so the last line decides it. A line with
				// the "already exists" text sets false plus an Error entry, a line containing
				// "true" sets true, and any other line sets false. For example, the lines
				// "working" then "true" end with status "true". If the utility prints no lines, no
				// status is set at all.
				for(Object vec : vecCmdOut)
				{
					String vecVal = vec.toString().trim();
					if (vecVal.contains("scriptfile already exists.")) {
						resultMap.put("status", "false");
						resultMap.put("Error", "scriptfile " + scriptName + " already exists.");
						continue;
					} 
					if (vecVal.contains("true")) {
						resultMap.put("status", "true");
						continue;
					} 
						resultMap.put("status", "false");
				}
			}
			else
			{
				// When either directory is missing, the utility is never run.
				resultMap.put("status","false");
				resultMap.put("Error", " script directory " + profPath + "/cavisson/"  +  proj + "/" + subProj + "/scripts does not exist." );
			}
			
		}
		catch(Exception e)
		{
			// Exceptions are reported in the same map shape and not as an HTTP error.
			resultMap.put("status","false");
			resultMap.put("Error", e.getMessage());
		}
		return resultMap;
	}
	
	
	/**
	 * Runs nsu_gen_cscript with arguments taken from the request's reqData string and returns the
	 * utility's raw output lines together with its success flag.
	 */
	@Compress
	@Path("/createScriptFromDump")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response createScriptFromDump(ScriptCommonRequestDTO req) {
		ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
		try {
			log.debug("request to create script from dump = {}", req);
			long start = System.currentTimeMillis();
			
			CmdExec cmdExec = new CmdExec();
			Vector vecCmdOut = new Vector ();
			String cmd = "nsu_gen_cscript";
			// Trims the string and then splits on runs of whitespace, so "  -a  x " becomes ["-a",
			// "x"]. A blank string gives an empty array rather than a single empty argument.
			String[] strCmdArgs = req.getReqData().trim().isEmpty() ? new String[0] : req.getReqData().trim().split("\\s+");
			// The boolean returned by the executor becomes the response status unchanged.
			boolean flag = cmdExec.getResultByCommand(vecCmdOut, cmd,strCmdArgs,0,"cavisson",null);
			long end = System.currentTimeMillis();
			resp.setOutput(vecCmdOut);
			resp.setStatus(flag);
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			// On failure the body is still a ScriptCommonResponseDTO carrying a fixed message,
			// unlike the plain "Error" string that the delegating endpoints return.
			resp.setStatus(false);
			resp.setOutput("Error in creating script, please try again");
			log.error("ERROR: error message {} with trace {}", e.getMessage(), e);
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	

	@Path("/deleteScript")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response deleteScript(ScriptCommonRequestDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();

			ScriptCommonResponseDTO resp = commonsService.deleteScript(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
			
		} catch (Exception e) {
			e.printStackTrace();
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	/**
	 * Delegates to ScriptRename with a vector whose order matters: the word "rename", then the
	 * file path, the old name, the new name and the script type.
	 */
	@Compress
	@Path("/renameScript")
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	public  ScriptCommonResponseDTO renameScript(@QueryParam("filePath") String filePath, @QueryParam("oldScriptName") String oldScriptName, 
			@QueryParam("newScriptname") String newScriptname, @QueryParam("scriptType") String scriptType)
	{
		ScriptCommonResponseDTO res = new ScriptCommonResponseDTO ();
		Vector<String>vec = new Vector<String>();
		vec.addElement("rename");
		vec.addElement(filePath);
		vec.addElement(oldScriptName);
		vec.addElement(newScriptname);
		vec.addElement(scriptType);
		try {
			ScriptRename scriptRename = new ScriptRename ();
			// A false result is reported to the caller as a clash with an existing non-empty
			// directory; on success the message quotes the old name.
			if (scriptRename.renameScript(vec)) {
				res.setStatus(true);
				res.setOutput("'" + oldScriptName + "' renamed successfully.");
			} else {
				res.setStatus(false);
				res.setOutput("ERROR: Non empty directory with same name already exists.");
			}
		} catch (Exception e) {
			res.setStatus(false);
			res.setOutput(e.getMessage());
		}
		return res;
	}
	
	/**
	 * Copies a script by running nsu_copy_script with the -w, -s and -d flags, but only after both
	 * script paths pass the workspace check.
	 */
	@Compress
	@Path("/copyscript")
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	public ScriptCommonResponseDTO copyscript(@QueryParam("workSpacePath") String workSpacePath, @QueryParam("srcScript") String srcScript,
	    @QueryParam("destScript") String destScript)
	{
	  ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO ();
	  try {
		String[] args = {"-w", workSpacePath, "-s", srcScript, "-d", destScript};
		java.nio.file.Path workspaceDir = Paths.get(Config.getWorkPath(), "workspace");
		java.nio.file.Path profileDir = workspaceDir.resolve(workSpacePath).resolve("cavisson");
		// The source and destination are each resolved under the profile's fixed subdirectory of
		// <workPath>/workspace/<workSpacePath>. Each result must pass FileUtils.isUnder against
		// the workspace root, or the method throws before the command runs, and the catch reports
		// the message.
		if (!FileUtils.isUnder(workspaceDir, profileDir.resolve(srcScript)) || !FileUtils.isUnder(workspaceDir, profileDir.resolve(destScript))) {
		  throw new Exception("ERROR: Script path is outside the workspace.");
		}
		
	    Vector outvector = ExecuteCommand.execute("nsu_copy_script", args);
	    
	    // The status comes from the last output line only. It fails when that line starts with
	    // "ERROR" in any letter case; null or empty output counts as success.
	    if (outvector != null && outvector.size() > 0 ) {
	      String s = (String)outvector.lastElement();
	      if (s.toUpperCase().startsWith("ERROR")) {
          resp.setStatus(false);
	      } else {
          resp.setStatus(true);
	      } 
	    } else {
	      resp.setStatus(true);
	    } 
	    // The whole output vector is returned as the output, even when it is null.
	    resp.setOutput(outvector);
	  } catch (Exception e) {
	    resp.setStatus(false);
	    resp.setOutput(e.getMessage());
	  } 
	  return resp;
	}
	
	
	@Path("/cmd")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response runScriptCmd(ScriptCommonRequestDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();

			ScriptCommonResponseDTO res = commonsService.runCmd(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(res, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			// Unlike most other endpoints, the error body here includes the exception message.
			return Response.ok("Error : " + e.getMessage(), MediaType.APPLICATION_JSON).header("respTime", -1).build();
		}
	}
	
	@Path("/dirList")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Compress
	public Response dirList(DirListReq req) {
		// There is no try/catch here, so an exception from listDir goes to the JAX-RS runtime
		// instead of producing an "Error" body.
		long start = System.currentTimeMillis();
		DirListRep resp = dirService.listDir(req);
		long end = System.currentTimeMillis();
		return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
	}
	
	/**
	 * The path segment after fileLock is passed unchanged to the service as the operation type,
	 * together with the request body.
	 */
	@Path("/fileLock/{var}")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response doFileLockOperation(FileLockReqDTO req, @PathParam ("var") String opType) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
	
			FileLockRepDTO resp = commonsService.fileLockOperations(req, opType);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
				e.printStackTrace();
				log.error("ERROR: error message {} with trace ", e.getMessage(), e);
				return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	@Path("/saveExtLib")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response saveLib(SaveExtLibReq req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();

			SaveExtLibResp resp = commonsService.saveExtLib(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	@Path("/encrypt")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response encryptText(EncryptTextReq req) {
		EncryptTextRep resp =  new EncryptTextRep();
		try {
			
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
			// The text is handed to ScriptPasswordEncrypter as a char array, and the returned
			// chars become the String. A null text throws here and ends in the catch below.
			resp.setEncryptedText(new String(ScriptPasswordEncrypter.encryptString(req.getText().toCharArray())));
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			e.printStackTrace();
			// Errors set a false status and a message on the same response type instead of
			// returning a bare string.
			resp.setStatus(false);
			resp.setMsg("Error in Encryption.");
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	} 
	
	
	/**
	 * Follows the same pattern as fileLock but for test-asset locks; opType again comes from the
	 * path segment.
	 */
	@Path("/TA/{var}")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response doTALockOperation(TestAssetLockReq req, @PathParam ("var") String opType) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
	
			TestAssetLockRep resp = commonsService.testAssetLockOperations(req, opType);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
				e.printStackTrace();
				log.error("ERROR: error message {} with trace ", e.getMessage(), e);
				return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	
	@Path("/saveBreakpoints")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response saveBreakpointsToServer(SaveBreakpointsReq req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();	
			// The request is passed straight to the service, with only timing and logging added
			// around it.
			SaveBreakpointsRep resp = commonsService.saveBreakpoints(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	@Path("/download")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Compress
	public Response download(ScriptDownloadReqDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
	
			ScriptDownloadRepDTO resp = commonsService.downloadFile(req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	@Path("/getScriptDetails")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Compress
	public Response getScriptDetails(@HeaderParam("cctx")String cctx,ScriptCommonRequestDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
			ScriptCommonResponseDTO resp = commonsService.getScriptDetails(cctx, req);
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("ERROR: error message {} with trace ", e.getMessage(), e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	@Path("/getTablePrefs")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Compress
	public Response getTablePreference(TablePreferencesReqDTO req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
			// Table preference lookup is delegated entirely to the service.
			TablePreferencesRespDTO resp = commonsService.getTablePrefDetails(req);   
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR: error message {} ", e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	@Path("/generateTestData")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Compress
	public Response autoTestDataGeneration(TestDataGenReq req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
			// Test data generation is delegated to the service's getTestDataFromFakerLib call.
			ScriptCommonResponseDTO resp = commonsService.getTestDataFromFakerLib(req);   
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR: error message {} ", e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	@Path("/saveTemplateForAutoTestDataGen")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes({ MediaType.APPLICATION_JSON })
	@Compress
	public Response saveTemplateForAutoTestDataGen(Map<String, Object> req) {
		try {
			log.debug("method called with req :{}", req);
			long start = System.currentTimeMillis();
			// The "path", "data" and "for" entries are cast to String. A non-string value throws
			// ClassCastException, which produces the "Error" body, and a missing key passes null
			// to the service.
			String path = (String)req.get("path");
			String data = (String)req.get("data");
			String action = (String)req.get("for");
			ScriptCommonResponseDTO resp = commonsService.saveTemplateForAutoTestDataGen(path, data, action);   
			long end = System.currentTimeMillis();
			log.debug("method end with response time :{}", (end - start));
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR: error message {}", e);
			return Response.ok("Error", MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
	}
	
	
}
