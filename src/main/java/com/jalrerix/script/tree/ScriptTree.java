/*
 * Builds a tree of projects, subprojects, scripts and script files for one request. Script rows
 * come from the external show-projects and show-scripts commands, or from a test run's
 * scripts.list, and directory listings add the files beneath them. The request chooses one of four
 * modes: test run, scenario, version diff, or the default workspace view. Each node is filtered
 * and tagged with the user's ACL permission. The instance keeps per-request state in fields: req,
 * resp, the cached "All" permission, the current test-run script path and the default runlogic
 * name. getScriptNode sets these and fillDataDirInfo reads them later, so the order of calls
 * matters.
 */
package com.jalrerix.script.tree;

import com.jalrerix.script.constants.CMDConstant;
import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.constants.ScriptNodeType;
import com.jalrerix.script.dto.Node;
import com.jalrerix.script.dto.TreeReqDTO;
import com.jalrerix.script.dto.TreeRespDTO;
import com.jalrerix.script.util.ExecuteCommand;
import com.jalrerix.script.util.FileNameComparator;
import com.jalrerix.script.util.FileUtils;
import com.cavisson.accesscontrol.service.RoleService;
import com.cavisson.accesscontrol.service.impl.RoleServiceImpl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pac1.Bean.ScriptFlowUtils;
import pac1.Bean.ScriptListFileFilter;

public class ScriptTree {
	/**
	 * Kept on the instance so getAclPermission and getScriptNode can read the workspace, profile
	 * and mode flags without taking them as parameters.
	 */
	TreeReqDTO req;
	private TreeRespDTO resp;
	/**
	 * Cached permission from the "All" entry; -1 means not found yet. Once set, every later lookup
	 * on this instance returns it.
	 */
	private int allAclPerm = -1; 
	/**
	 * Pattern of the last-modified column in command output, parsed into epoch milliseconds in
	 * getScriptNode.
	 */
	private SimpleDateFormat dt = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	private static final Logger log = LogManager.getLogger(ScriptTree.class);
	private String trName = "";
	/**
	 * Path of the test-run script being added, relative to the logs directory. It must be set
	 * before addNode, because getScriptNode opens it.
	 */
	private String trNameWithPath = "";
	/**
	 * True when the last scripts.list line had no "/scripts/" segment; getScriptNode then gives
	 * the node an empty relative path.
	 */
	private boolean trRelativePathFlag =false;
	/**
	 * Runlogic name that fillDataDirInfo marks as the default. Each getScriptNode call overwrites
	 * it from the script's RUNLOGIC property.
	 */
	private String defaultRL = "runlogic"; 
	
	/**
	 * Get the project/subProject/scripts available to the user
	 * 
	 * @param req
	 * @return
	 */
	public TreeRespDTO getTree(TreeReqDTO req) {
		log.trace("getTree method called {}", req);
		this.req = req;
		// Test-run mode: one root per test run, filled either from a compare path or from that
		// run's scripts.list.
		if(req.isForTR()){
			//TODO : implementation which have loader fields is pending
			log.info("TODO :// implementation for script Tree in TR mode.");
			if(req.getTr().size() == 0){
                resp = new TreeRespDTO();
			    resp.setStatus(false);
			    resp.setMsg("TR list can not be empty.");
			}
			else if(req.getComparePath() != null && !req.getComparePath().isEmpty()){
				for(int i=0;i < req.getTr().size(); i++) {
					trName = req.getTr().get(i);
					// The response is created once, from the first run; later runs add their roots
					// to the same list. get(i) works only because each pass adds exactly one root.
					if(resp == null)
						resp = new TreeRespDTO(req.getWp().getP(), trName);
					resp.getData().add(ScriptNode.createRootNode(trName, req.getComparePath(), ScriptNodeType.TR_SCRIPT));
					
					String path =  Paths.get(ScriptConstant.NS_WDIR, "logs", trName, req.getComparePath()).toString();
					if(!FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "logs"), Paths.get(path))) {
						resp.setStatus(false);
						resp.setMsg("Path " + req.getComparePath() + " of " + trName + " is outside the logs.");
						return resp;
					}
					// Permission 7 is given to every node here. With all three flags false, files
					// become FILE nodes and directories become DIR nodes.
					Node parentNode = ScriptNode.createNode(req.getComparePath(), null, ScriptNodeType.DIR, 7, req.getComparePath());
					resp.getData().get(i).getChildren().add(parentNode);
					fillDataDirInfo(req, resp, parentNode, path, false, false, false, 7);
				}
				
			}
			else {
			for(int i=0;i < req.getTr().size(); i++) {
				trName = req.getTr().get(i);
				if(resp == null)
					resp = new TreeRespDTO(req.getWp().getP(), trName);
				
			    resp.getData().add(ScriptNode.createRootNode(trName, ScriptNodeType.TR_SCRIPT));
			    String scriptsListPath = Paths.get(ScriptConstant.NS_WDIR, "logs", trName,"scripts", "scripts.list").toString();
			    // Rejects a run name that resolves outside the logs directory before scripts.list
			    // is opened.
			    if(!FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "logs"), Paths.get(ScriptConstant.NS_WDIR, "logs", trName))) {
			    	resp.setStatus(false);
			    	resp.setMsg("Test run " + trName + " is outside the logs.");
			    	return resp;
			    }
			    log.debug("ScriptListPath is :  {} Tr :{}", scriptsListPath, trName);
			    
			    File file = new File(scriptsListPath); 
			    try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				     String line;
				     // Each line is split on "/". Example: "p1/sp1/scripts/s1" gives script
				     // data[3]="s1" and flag false; "p1/sp1/s1" gives data[2]="s1" and flag true.
				     // A line with fewer segments throws and ends this run's list.
				     while ((line = br.readLine()) != null){
				         String data[] = line.split("/");
				         String proj = data[0];
				         String subProj = data[1];
				         String scriptName;
				         if(line.contains("/scripts/")){
				        	 scriptName = data[3];
				        	 trRelativePathFlag = false;
				         }
				         else{
				        	 scriptName = data[2]; 
				        	 trRelativePathFlag = true; 
				         }
				         // The first call only ensures the project and subproject nodes exist; the
				         // second call adds the script under them.
				         addNode(resp.getData().get(i), proj, subProj, null, null, -1);
				         // The path is always rebuilt with the "scripts" segment, whatever the
				         // flag says. It is assigned before the next addNode because getScriptNode
				         // reads it.
				         trNameWithPath = trName + "/" + "scripts" + "/" + proj + "/" + subProj + "/" + "scripts" + "/" + scriptName;
				         log.debug("relative path of TR script is {} , TR is {} ", trNameWithPath, trName);
				         addNode(resp.getData().get(i), proj, subProj, scriptName, null, -1);
				     }	     
				} 
			    catch (Exception e) {
			    	// A missing or malformed list is only logged; the loop goes on with the next
			    	// run, and the nodes already added stay.
			    	log.error("Error in creating Node For TR_SCRIPT, TR is {} with exception {}",trName, e);
			    }
			}
	      }

		} else if (req.getScenarioName() != null && !req.getScenarioName().equals("")) {
			resp = new TreeRespDTO(req.getWp().getP());
			RoleService roleService = new RoleServiceImpl();
			// preload all role detail
			Map<String, Map<String, Integer>> perm = roleService.fetchUserProjectPermissions(req.getCctx().getPk());
			if (perm == null || perm.size() == 0) {
				resp.setStatus(false);
				resp.setMsg("You do not have permission to access projects.");
				return resp;
			}
			fillScriptInfoInMap(req, resp, perm);
		} else if(req.getIsVersionDiff()) {
			resp = new TreeRespDTO();
			resp.setData(new ArrayList());
			resp.getData().add(ScriptNode.createRootNode("Compare Script Versions", ScriptNodeType.VERSION_DIFF));
			if(req.getVersionDiffArr() == null || req.getVersionDiffArr().size() < 1)	 {
				resp.setStatus(false);
				resp.setMsg("No versions are selected to compare.");
				return resp;
			}
			if(req.getProject() == null || req.getProject().equals("") || req.getSubProject() == null || req.getSubProject().equals("") || req.getScript() == null || req.getScript().equals("")) {
			    resp.setStatus(false);
			    resp.setMsg("Project or subProject or script value can not be empty.");
			    return resp;
			}
			Vector vec = getVersionDiff(req.getVersionDiffArr());
			if(vec.size()== 0) {
				resp.setStatus(true);
				resp.setMsg("No version diff found.");
				return resp;
			}
			RoleService roleService = new RoleServiceImpl();
			// preload all role detail
			Map<String, Map<String, Integer>> perm = roleService.fetchUserProjectPermissions(req.getCctx().getPk());
			if (perm == null || perm.size() == 0) {
				resp.setStatus(false);
				resp.setMsg("You do not have permission to access projects.");
				return resp;
			}
		    // The first diff row gives the project, the subproject and the last field as the time.
		    // That one time is given to every version node.
		    String[] dataArr = vec.get(0).toString().split("\\|");
		    String project = dataArr[1];
			String subProject = dataArr[2];
			String lastModTime = dataArr[dataArr.length - 1];
			int permVal = getAclPermission(project, subProject, perm);
			// Creates the project and subproject once; the stream below then adds one script node
			// per diff row.
			addNode(resp.getData().get(0), project, subProject, null, null, permVal);
			
			vec.stream()
		   .filter((ele) -> ele != null)
		   .forEach(ele -> {
			   String script = ((String)ele).split("\\|")[3];
			   addNode(resp.getData().get(0), project, subProject, script, lastModTime, permVal);
		   });

		}
		else{

			resp = new TreeRespDTO(req.getWp().getP());
			
			RoleService roleService = new RoleServiceImpl();
			// preload all role detail
			Map<String, Map<String, Integer>> perm = roleService.fetchUserProjectPermissions(req.getCctx().getPk());
		
			if (perm == null || perm.size() == 0) {
				resp.setStatus(false);
				resp.setMsg("You do not have permission to access projects.");
				return resp;
			}
		
			// both project and script info fetch into map
			fillProjectInfoInMap(req, resp, perm);
		
			fillScriptInfoInMap(req, resp, perm);
		
			// The data directory goes under the second root, with permission 7. This overload
			// marks its top-level directories as DATA_DIR.
			fillDataDirInfo(req, resp, resp.getData().get(1), FileUtils.getDataDirBasePathStr(req.getWp().getW(), req.getWp().getP()), 7);
			
			if(req.isForAll()) {
				//TODO : implementation which have loader fields is pending
			}
		}
		
		// Status becomes true only for an empty message. A null message leaves the status as it
		// is.
		if (resp.getMsg() != null && resp.getMsg().equals(""))
			resp.setStatus(true);
		
		return resp;
	}

	private void fillDataDirInfo(TreeReqDTO req, TreeRespDTO resp, Node parent, String dataDirPath, int aclPermission) {
		// Entry for the data-directory base: no filter, and top-level directories are marked
		// DATA_DIR.
		fillDataDirInfo(req, resp, parent, dataDirPath, false, false, true, aclPermission);
	}

	/**
	 * Lists one directory into parent, sorted, skipping names that start with ".", and recurses
	 * into subdirectories. The flags set the kinds: DATA_DIR at the base level, FLOW for source
	 * files when filtering, and RUNLOGIC or DEFAULT_RUNLOGIC for runlogic files.
	 */
	private void fillDataDirInfo(TreeReqDTO req, TreeRespDTO resp, Node parent, String dataDirPath, boolean filterFiles, boolean isRunlogicDir, boolean isDataDirBase, int aclPermission) {
		try {
		    File dirPath = new File(dataDirPath);
		    
		    File fileArr[] = null;
		    if (filterFiles)
		    	fileArr = dirPath.listFiles(new ScriptListFileFilter());
		    else
		    	fileArr = dirPath.listFiles();
		    
		    // listFiles returns null when the path is not a readable directory, so nothing is
		    // added.
		    if (fileArr == null){
		    	return;
		    }
		    Arrays.sort(fileArr, new FileNameComparator(false));
		    for (File file : fileArr) {
		    	if(file.getName().startsWith("."))
		    		continue;
		    	
		      // Every recursive call passes isDataDirBase false, so only the first level gets
		      // DATA_DIR nodes.
		      if (file.isDirectory() ) {
		    	  Node node = null;
		    	  if (isDataDirBase)
		    		  node = ScriptNode.createNode(file.getName(), null, ScriptNodeType.DATA_DIR, aclPermission);
		    	  else
		    		  node = ScriptNode.createNode(file.getName(), null, ScriptNodeType.DIR, aclPermission);


		    	  BasicFileAttributes attrs = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
		    	  node.setLastModified(String.valueOf(attrs.lastModifiedTime().toMillis()));
		    	  if(node != null)
		    		  parent.getChildren().add(node);
					
		          // Inside a "runlogic" directory, isRunlogicDir makes each file fall to the
		          // runlogic branch below instead of becoming a file node.
		          if (filterFiles && file.getName().equals("runlogic")) {
		        	  fillDataDirInfo(req, resp, node, file.getAbsolutePath(), filterFiles, true, false, aclPermission);
		          } else { 
		        	  fillDataDirInfo(req, resp, node, file.getAbsolutePath(), filterFiles, false, false, aclPermission);
		          }
		      } else if (!isRunlogicDir && !file.getName().equals("runlogic.c") && !file.getName().equals("runlogic.java")) {
		    	  // At the data-directory base only directories are shown; loose files are
		    	  // skipped.
		    	  if (!isDataDirBase) {
		    		  Node node;
		    		  
		    		  if (filterFiles && (file.getName().endsWith(".c") || file.getName().endsWith(".java") || file.getName().endsWith(".js")))
		    			  node = ScriptNode.createNode(file.getName(), null, ScriptNodeType.FLOW, aclPermission);
		    		  else
		    			  node = ScriptNode.createNode(file.getName(), null, ScriptNodeType.FILE, aclPermission, req.getComparePath());
		    		  
		    		  BasicFileAttributes attrs = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
		    		  node.setLastModified(String.valueOf(attrs.lastModifiedTime().toMillis()));
		    		  parent.getChildren().add(node);
		    		  
		    		  if (parent.getInfo() == null)
		    			  parent.setInfo(new Properties());
		    		  
		    		  // SCRIPT_TYPE is taken from the first file in sort order only if the parent
		    		  // has none yet. Example: "flow1.java" gives "java".
		    		  if (parent.getInfo().get("SCRIPT_TYPE") == null)
		    			  parent.getInfo().setProperty("SCRIPT_TYPE", file.getName().substring(file.getName().lastIndexOf(".") + 1));
		    	  }
		      } else {
		    	  // runlogic files: the script's configured runlogic is marked as the default one
		    	  String runlogicName = file.getName().split("\\.")[0];
		    	  // defaultRL holds whatever the most recent getScriptNode set, so this marks the
		    	  // default runlogic of the script being listed.
		    	  if(runlogicName.equals(defaultRL)){
		    		  parent.getChildren().add(ScriptNode.createNode(runlogicName, null, ScriptNodeType.DEFAULT_RUNLOGIC, aclPermission));
		    	  }else {
		    		  parent.getChildren().add(ScriptNode.createNode(runlogicName, null, ScriptNodeType.RUNLOGIC, aclPermission));
		    	  }
		      }
		    }
		} catch (Exception e) {
			// The catch sits in each recursive call, so a failure ends only this directory's
			// listing; the children already added stay, and the caller goes on with its siblings.
			log.error("Error in listing {} with exception {}", dataDirPath, e);
		}
	}

	private void fillDataDirInfo(TreeReqDTO req, TreeRespDTO resp, Node node, String absolutePath, boolean filterFiles, int aclPermission) {
		// Used by getScriptNode for script contents; never at the base level.
		fillDataDirInfo(req, resp, node, absolutePath, filterFiles, false, false, aclPermission);

	}

	private void fillProjectInfoInMap(TreeReqDTO req, TreeRespDTO resp, Map<String, Map<String, Integer>> perm) {
		// Runs show-projects with "-w workspace/profile"; one fixed workspace name is passed as
		// "admin".
		String[] args = {"-w", (req.getWp().getW().equals("cavisson") ? "admin" : req.getWp().getW()) + "/" + req.getWp().getP()};
		Vector outVector = new Vector<>();
		long start = System.currentTimeMillis();
		boolean status = ExecuteCommand.execute(CMDConstant.NSU_SHOW_PROJECTS, args, outVector);
		long end = System.currentTimeMillis();
		resp.setProjcmdResp(end - start);
		if (status) {
			// A single line means only the header came back, so there are no projects.
			if (outVector.size() == 1) {
				resp.setStatus(false);
				resp.setMsg("You do not have any projects available in workspace.");
				return;
			}
			// Drops the header row; the fields of each other row are split on "|".
			outVector.remove(0);
			outVector.stream()
							   .filter((ele) -> ele != null)
							   .forEach(ele -> { 
							   try {
								   String str = (String)ele;
								   // Column 2 is the project and column 3 the subproject. Example:
								   // "a|b|p1|sp1" gives p1 and sp1.
								   String dataArr[] = str.split("\\|");
								   String project = dataArr[2];
								 String subProject = "";
								 // When both project and subproject are requested, only the
								 // matching row goes on; the rest return early from this lambda.
								 if (req.getProject() != null && !req.getProject().isEmpty() && req.getSubProject() != null && !req.getSubProject().isEmpty()) {
								 	if (req.getProject().equals(dataArr[2]) && req.getSubProject().equals(dataArr[3])) {
								 		subProject = dataArr[3];
								 	} else
								 	return;
								 } else {
								 	subProject = dataArr[3];
								 }
								   if (req.getProject() != null && !req.getProject().isEmpty() && !req.getProject().equals(project))
									   return;
								   
								   		if (resp.getData() == null)
											resp.setData(new ArrayList());
								
								   		int permVal = getAclPermission (project, subProject, perm);
								   		
								   		// Rows the user has no permission for (-1) are left out of
								   		// the tree.
								   		if (permVal == -1)
											return;
								   		// The script argument is null, so only the project and
								   		// subproject nodes are made.
								   		addNode(resp.getData().get(0), project, subProject, null, null , permVal);
							   } catch (Exception e) {
								   // A bad row is logged and skipped; the other rows are still
								   // processed.
								   log.error("Error in nsu_show_project entry parsing {} with exception {}", ele, e);
							   }
							   
						   });
			
		}
	}

	
	private void fillScriptInfoInMap(TreeReqDTO req, TreeRespDTO resp, Map<String, Map<String, Integer>> perm) {

		// Skips the command when an earlier step already failed.
		if (!resp.isStatus())	// project info fetch is fail
			return;
		
		String[] args = {};
		// The later ifs overwrite args, so a scenario name wins over a project/subproject/script
		// request: -s, then -p, then -w.
		if(req.getScript() == null || req.getScript().isEmpty() && req.getScenarioName() == null )
		 args = new String[] {"-w", (req.getWp().getW().equals("cavisson") ? "admin" : req.getWp().getW()) + "/" + req.getWp().getP()};
		 if(req.getProject() != null && req.getSubProject() != null && req.getScript() != null && req.getScenarioName() == null) {
			 args = new String[] {"-p", (req.getWp().getW().equals("cavisson") ? "admin" : req.getWp().getW()) + "/" + req.getWp().getP() + "/" + req.getProject() + "/"+ req.getSubProject()};
		 								
		 }
		 if(req.getScenarioName() != null) {
			 args = new String[] {"-s", (req.getWp().getW().equals("cavisson") ? "admin" : req.getWp().getW()) + "/" + req.getWp().getP() +"/"+req.getScenarioName()};

		 }
		Vector outVector = new Vector<>();
		long start = System.currentTimeMillis();
		boolean status = ExecuteCommand.execute(CMDConstant.NSU_SHOW_SCRIPTS, args, outVector);
		long end = System.currentTimeMillis();
		resp.setScriptcmdResp(end - start);
		start= System.currentTimeMillis();
		if (status) {
			
			// Only the header line came back, so there are no scripts.
			if (outVector.size() == 1) {
				resp.setStatus(false);
				resp.setMsg("You do not have any scripts available in workspace.");
				return;
			}
			Vector vecScriptAvailable = new Vector();
			Vector vecScriptNotAvailable = new Vector();
			// Splits rows into valid ones and error lines, dropping the "Modification Date"
			// header. Example: an error line ending ".../sp1/s9" records "s9".
			for (int i = 0; i < outVector.size(); i++) {
				String errorText = (String)outVector.get(i);
				if(errorText.indexOf("Error in") == -1 && errorText.indexOf("Modification Date") == -1)
					vecScriptAvailable.add(outVector.get(i));
				else {
					// error lines name the script that was not found; the header line is skipped
					if(errorText.indexOf("Modification Date") == -1) {
						String notFoundScript[] = errorText.split("/");
						vecScriptNotAvailable.add(notFoundScript[notFoundScript.length - 1]);
					}
				}
			}
			// Names of scripts that were not found, joined with commas for the scenario error
			// message.
			String scriptStringNotFound = String.join(",",vecScriptNotAvailable);
			outVector.clear();
			outVector.addAll(vecScriptAvailable);
			// For a scenario, the first valid row is written back into req. getScriptNode then
			// treats that script as the requested one and loads its files.
			if(req.getScenarioName() != null) {
				if(outVector.size()==0) {
					resp.setStatus(false);
					resp.setMsg("Script not found. "+ scriptStringNotFound);
					return;
				}
				else {
					String str = (String)outVector.get(0);
					String[] dataArr = str.split("\\|");
					req.setProject(dataArr[1]);
					req.setSubProject(dataArr[2]);
					req.setScript(dataArr[3]);
					resp.setOpendefault(dataArr[1] + "/" + dataArr[2] + "/" + dataArr[3]);
				}
			
			}
			outVector.stream()
			   .filter((ele) -> ele != null)
			   .forEach(ele -> {
				   	String str = (String)ele;
					// Columns: 1 project, 2 subproject, 3 script, and the last column the
					// modification time.
					String[] dataArr = str.split("\\|");
					String project = dataArr[1];
					String subProject = dataArr[2];
					String script = "";
						
					// In sync mode with a named script, only the exact project/subproject/script
					// row is added.
					if(req.getScript() != null && !req.getScript().isEmpty() && req.isSync()){
						if ( (req.getScript().equals(dataArr[3]) && req.getProject().equals(dataArr[1]) && req.getSubProject().equals(dataArr[2]))) {
							 script = dataArr[3];
						}
						else {
							return;
						}
						String lastModTime = dataArr[dataArr.length - 1];
						if (req.getProject() != null && !req.getProject().isEmpty() && !req.getProject().equals(project)) {
							return;
						}
						if (resp.getData() == null) {
							resp.setData(new ArrayList());
						}
						int aclPermission = getAclPermission(project, subProject, perm);
						if (aclPermission == -1)
							return;
						
						addNode(resp.getData().get(0), project, subProject, script, lastModTime, aclPermission);
					
					}
					else {
				   	  script = dataArr[3];
				   	  // Rows whose script column is "scripts" are skipped.
				   	  if(script.equals("scripts")) {
				   		  return;
				   	  }
					
			   
				   String lastModTime = dataArr[dataArr.length - 1];
				   if (req.getProject() != null && !req.getProject().isEmpty() && !req.getProject().equals(project)) {
					   return;
				   }
				   if (resp.getData() == null) {
					   resp.setData(new ArrayList());
				   }
				   int aclPermission = getAclPermission(project, subProject, perm);
				   if (aclPermission == -1)
					   return;
				   
				   addNode(resp.getData().get(0), project, subProject, script, lastModTime, aclPermission);
					}
			   });
		}
		  // Times only the tree building after the command; the command time was recorded above.
		  end= System.currentTimeMillis();
		  resp.setFillDataResp(end - start);
		
	}

	/**
	 * Order of lookup: the cached value, then the "All"/"All" entry (which is cached), then, only
	 * for the "system" profile, perm[project][subProject]. Example: {"All":{"All":7}} gives 7 for
	 * every later call. Any other case gives -1.
	 */
	private int getAclPermission(String project, String subProject, Map<String, Map<String, Integer>> perm) {
		int permVal = -1;
		if (allAclPerm != -1){
			return allAclPerm;
		}else if (perm.get("All") != null){
		 	allAclPerm = perm.get("All").get("All");
		 	return allAclPerm;
		}
		else if(req.getWp().getP().equals("system")) {
			if (perm.get(project) != null) {				
				if (perm.get(project).get(subProject) != null)
					permVal = perm.get(project).get(subProject);
			} 		
		}
		return permVal;
	}

	/**
	 * Finds or creates the project and subproject nodes under parent, then adds the script if one
	 * is given. A script with the same name is added again each time; nothing checks for it.
	 */
	public void addNode(Node parent,String project, String subProject, String script, String lastModTime, int aclPermission) {
		Node projectNode = null;
		try {
			// findFirst().get() throws when no label matches; the empty catch turns that into
			// null, which leads to creating the node.
			if(parent.getChildren().size() > 0)
				projectNode = parent.getChildren().stream().filter(projects -> projects.getLabel().equals(project)).findFirst().get();
		} catch (Exception e) {
		}
		if (projectNode == null) {
			List<Node> subProjectList = new ArrayList<Node>();
			List<Node> scriptList = new ArrayList<Node>();
			if (script != null)
				scriptList.add(getScriptNode(project, subProject, script, lastModTime, aclPermission));
			
			subProjectList.add(getSubProjectNode(subProject, scriptList, aclPermission));
			
			parent.getChildren().add(getProjectNode(project, subProjectList, aclPermission));
		} else {
			List<Node> subProjectList = projectNode.getChildren();
			
			Node subProjectNode = null;
			try {
			subProjectNode = subProjectList.stream().filter(data -> data.getLabel().equals(subProject)).findFirst().get();
			} catch (Exception e) {
			}
			if (subProjectNode == null) {
				List<Node> scriptList = new ArrayList<Node>();
				if (script != null)
					scriptList.add(getScriptNode(project, subProject, script, lastModTime, aclPermission));
				subProjectList.add(getSubProjectNode(subProject, scriptList, aclPermission));
			}
			else {
				if (script != null)
					subProjectNode.getChildren().add(getScriptNode(project, subProject, script, lastModTime, subProjectNode.getAcl()));
			}
		}
	}

	private Node getProjectNode(String project, List<Node> subProjectList, int aclPermission) {
		return ScriptNode.createNode(project, subProjectList, ScriptNodeType.PRJ, aclPermission);
	}

	private Node getSubProjectNode(String subProject, List<Node> scriptList, int permVal) {
		return ScriptNode.createNode(subProject, scriptList, ScriptNodeType.SUB_PRJ, permVal);
	}

	private Node getScriptNode(String project, String subProject, String script, String lastModTime, int aclPermission) {
		// A non-empty .mode file in the script directory sets the permission to 10 for this node
		// and its file children.
		String scriptModeFilePath = FileUtils.getScriptPathStr(req, project, subProject, script + "/.mode");
		File scriptModeFile = new File(scriptModeFilePath);
		// a non-empty .mode file locks the script
		if (scriptModeFile.exists() && scriptModeFile.length() > 0) {
			aclPermission = 10;
		}
		Node scriptNode = ScriptNode.createNode(script, null, ScriptNodeType.SCRIPT, aclPermission);
		try {
		// Converts "MM/dd/yyyy HH:mm:ss" to epoch milliseconds. A parse failure is logged and
		// lastModified stays unset.
		if(lastModTime != null)
		scriptNode.setLastModified(String.valueOf(dt.parse(lastModTime).getTime()));
		}catch(Exception e1) {
			log.error("Exception in parsing lastModTime time from date format to long in getScriptNode method is {}", e1);
			e1.printStackTrace();
		}
		
		String scriptInVersion ="";
		
		StringBuffer errMsg = new StringBuffer();
		ScriptFlowUtils utils;
		
		// Chooses the source: the test-run copy under logs, a version directory, or the workspace
		// script.
		if(req.isForTR()) {
			utils = new ScriptFlowUtils(trNameWithPath, true, errMsg);
		}
		else if(req.getIsVersionDiff() && script.contains("(")) {
			// Example: "s1(v2)" becomes "s1/.version/v2".
			scriptInVersion = script.substring(0,script.indexOf("(")) + "/.version/" + script.substring(script.indexOf("(") + 1,script.indexOf(")"));
			log.debug("script path in .version dir is {}", scriptInVersion);
			utils = new ScriptFlowUtils(FileUtils.getPathStr(req.getWp().getW(), req.getWp().getP()), project, subProject, scriptInVersion, errMsg);
		}
		else {
			utils = new ScriptFlowUtils(FileUtils.getPathStr(req.getWp().getW(), req.getWp().getP()), project, subProject, script, errMsg);
		}
			
		Properties info = utils.getScriptTypeInfo();
		
		// Only the requested script gets an open flow: the first used flow, else the first of all
		// flows. Example: "flow1" with SCRIPT_TYPE "JAVA" gives "flow1.java"; with no type it
		// gives "flow1.c".
		if (req.isAddFiles() && req.getProject() != null && req.getProject().equals(project) && req.getSubProject() != null && req.getSubProject().equals(subProject) && req.getScript() != null && req.getScript().equals(script)) {
			Vector flowList = utils.getFlowListUsed();
			if(flowList == null || flowList.size() == 0) {
				flowList = utils.getAllFlowList();
			}
			if (flowList != null && flowList.size() > 0) {
				String usedFlowName = (flowList.get(0) != null)?(String) flowList.get(0): null;
				log.debug("set Open flow : usedFlowName {} info:{}",usedFlowName,info);
		        
				if (usedFlowName != null)
					scriptNode.setOpenFlow(usedFlowName + "." + ((info == null || info.getProperty("SCRIPT_TYPE") == null)?"c":info.getProperty("SCRIPT_TYPE").toLowerCase()));
			}
		}
		
		log.trace("script info of {}/{}/{} is {} , error if any is ", project, subProject,script, info, errMsg.toString());
		
		scriptNode.setInfo(info);
		// Reflects the scripts.list line that was read most recently.
		if(trRelativePathFlag){
			scriptNode.setRelativePath("");
		}
		try {
		    if(info == null){
		    	scriptNode.setIcon(ScriptNode.getIconOfFileType("C"));
		    	log.error("script info of {}/{}/{} is {} , error if any is ", project, subProject,script, info, errMsg.toString());
		    }
		    if(info.getProperty("SCRIPT_TYPE") == null) {
		    	log.error("script info of {}/{}/{} is {} , error if any is ", project, subProject,script, info, errMsg.toString());
		    }
		    // A JMETER subtype decides the icon before SCRIPT_TYPE. Any exception here ends in the
		    // "C" icon in the catch.
		    if(info.getProperty("SCRIPT_SUBTYPE")!= null && info.getProperty("SCRIPT_SUBTYPE").equals("JMETER")) {
		    	scriptNode.setIcon(ScriptNode.getIconOfFileType(info.getProperty("SCRIPT_SUBTYPE")));
		    }
		    else if(info.getProperty("SCRIPT_TYPE")!= null) {
		    scriptNode.setIcon(ScriptNode.getIconOfFileType(info.getProperty("SCRIPT_TYPE")));
		    }
		    else {
		    	scriptNode.setIcon(ScriptNode.getIconOfFileType("C"));
		    }
		    // Set before the file listing below, so this script's runlogic files are compared with
		    // its own RUNLOGIC value.
		    defaultRL = (info.getProperty("RUNLOGIC") != null) ? info.getProperty("RUNLOGIC") : "runlogic";
		    
		    } catch (Exception e) {
		    	log.error("exception in script info of {}/{}/{} is {} , error if any is ", project, subProject,script, info, errMsg.toString());
		    	scriptNode.setIcon(ScriptNode.getIconOfFileType("C"));
		  }
		
		// With addFiles, the script's files are listed from the test-run copy, the version
		// directory or the workspace, matching the source chosen above.
		if (req.isAddFiles() && req.isForTR()) {
			String trScriptPath =  Paths.get(ScriptConstant.NS_WDIR, "logs", trNameWithPath).toString();
			fillDataDirInfo(req, resp, scriptNode, trScriptPath, true, aclPermission);
			StringBuffer errMsg1 = new StringBuffer();
			// The test-run open flow is read again from the logs copy and may replace the one set
			// above.
			ScriptFlowUtils utils1 = new ScriptFlowUtils(trNameWithPath, true, errMsg1);
			Properties info1 = utils1.getScriptTypeInfo();
			Vector flowList = utils1.getFlowListUsed();
			if(flowList == null || flowList.size() == 0) {
				flowList = utils1.getAllFlowList();
			}
			if (flowList != null && flowList.size() > 0) {
				String usedFlowName = (flowList.get(0) != null)?(String) flowList.get(0): null ;
				log.debug("set Open flow : usedFlowName {} info:{}",usedFlowName,info1);
				if (usedFlowName != null)
					scriptNode.setOpenFlow(usedFlowName + "." + ((info1.getProperty("SCRIPT_TYPE") == null)?"c":info1.getProperty("SCRIPT_TYPE").toLowerCase()));
			}
		} else if (req.isAddFiles() && req.getIsVersionDiff() && script.contains("(")) {
		    String scriptPathInVersion = FileUtils.getScriptPathStr(req, project, subProject, scriptInVersion);
			fillDataDirInfo(req, resp, scriptNode, scriptPathInVersion, true, aclPermission);
		} else if (req.isAddFiles()) {
			fillDataDirInfo(req, resp, scriptNode, FileUtils.getScriptPathStr(req, project, subProject, script), true, aclPermission);
		}
	
		
		return scriptNode;
	}

	/**
	 * Runs show-scripts for the whole workspace and builds one row per selected version of req's
	 * script, with the version put into the script name.
	 */
	private Vector getVersionDiff(ArrayList projSubScriptArr) {

		Vector outputDiffVec = new Vector();

		try {
			String[] args = {"-w", (req.getWp().getW().equals("cavisson") ? "admin" : req.getWp().getW()) + "/" + req.getWp().getP()};
			Vector outVector = new Vector<>();
			long start = System.currentTimeMillis();
			boolean status = ExecuteCommand.execute(CMDConstant.NSU_SHOW_SCRIPTS, args, outVector);
			long end = System.currentTimeMillis();
			resp.setScriptcmdResp(end - start);
			start = System.currentTimeMillis();
			log.debug("Output Vector of NSU_SHOW_SCRIPTS for version diff is :  {} args is :{}", outVector, Arrays.asList(args));
			if (status) {
				// Only the header line came back, so an empty vector is returned.
				if (outVector.size() == 1) {
					resp.setStatus(false);
					resp.setMsg("You do not have any scripts available in workspace.");
					return outputDiffVec;
				}

				String firstProjSubScriptLine = req.getProject() + "/" + req.getSubProject() + "/" + req.getScript();
				log.debug("Size of parameter projSubScriptArr in getVersionDiff method is :  {} & value of firstProjSubScriptLine is :{}" , projSubScriptArr.size(), firstProjSubScriptLine);
				
				// With two or more versions, each version gets a copy of the matching row.
				// Example: versions [v1,v2] give "…|s1(v1)|…" and "…|s1(v2)|…", keeping fields 4
				// to 6.
				if (projSubScriptArr.size() >= 2) {
					
					for (int ii = 0; ii < projSubScriptArr.size(); ii++) {
						
						// Index 0 is the header, so scanning starts at 1.
						for (int i = 1; i < outVector.size(); i++) {						
		
							String[] strLine = outVector.get(i).toString().split("\\|");
							String prof = strLine[0];
							String proj = strLine[1];
							String subProj = strLine[2];
							String script = strLine[3];
							String tmpLine = proj + "/" + subProj + "/" + script;
		
							if(tmpLine.equals(firstProjSubScriptLine)) {
								String tmpScriptLine = prof + "|" + proj + "|" + subProj + "|" + script + "(" + projSubScriptArr.get(ii).toString() + ")" + "|" + strLine[4] + "|" + strLine[5]+ "|" + strLine[6];
								outputDiffVec.add(tmpScriptLine);
							}
						}
					}
				} else {
					// with only one version selected, the current script goes first and the selected version follows at index 1
					projSubScriptArr.add(0,firstProjSubScriptLine); 
					
					for (int ii = 0; ii < projSubScriptArr.size(); ii++) {	
						for (int i = 1; i < outVector.size(); i++) {
		
							String[] strLine = outVector.get(i).toString().split("\\|");
							String proj = strLine[1];
							String subProj = strLine[2];
							String script = strLine[3];
							String tmpLine = proj + "/" + subProj + "/" + script;
		
							  	if(tmpLine.equals(firstProjSubScriptLine)) { 
				              		if(outputDiffVec.size() >=1) {
						          		String[] strScriptPathLine = outVector.get(i).toString().split("\\|");
						          		String tmpScriptLine = strScriptPathLine[0] + "|" + strScriptPathLine[1] + "|" + strScriptPathLine[2] + "|" + strScriptPathLine[3] + "(" + projSubScriptArr.get(1).toString() + ")" + "|" + strScriptPathLine[4] + "|" + strScriptPathLine[5];
						    	  		outputDiffVec.add(tmpScriptLine);
				              		}
			              			else {
						          		outputDiffVec.add(outVector.get(i));
			              			}
			              		}
							
						}
					}
		        }				
            }
		} catch (Exception e) {
			// On an exception, the rows gathered so far are still returned.
			log.error("Exception in getVersionDiff method is {}", e);
		}
		log.debug("version diff vector is :{}", outputDiffVec);
		return outputDiffVec;
	}
}
