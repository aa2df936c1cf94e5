/*
 * Backs the script-management service by turning each request into a call on a helper class, an
 * external command, or a direct file operation under ScriptConstant.NS_WDIR/workspace. Most script
 * paths are built as NS_WDIR/workspace/<w>/<p>/cavisson/... from the request's workspace and
 * profile. Command-backed methods judge success from the output text, usually by whether the last
 * line starts with ERROR. No state is kept between calls; each call builds its own helpers, and
 * most methods report failure through the status and message of the returned DTO rather than by
 * throwing.
 */
package com.jalrerix.script.service.impl;

import com.jalrerix.script.FileLockOperations;
import com.jalrerix.script.SaveBreakpointsDebugger;
import com.jalrerix.script.ScriptDownloader;
import com.jalrerix.script.ScriptFileReader;
import com.jalrerix.script.TestAssetLockOperations;
import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.Column;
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
import com.jalrerix.script.dto.TablePrefObject;
import com.jalrerix.script.dto.TablePreferencesReqDTO;
import com.jalrerix.script.dto.TablePreferencesRespDTO;
import com.jalrerix.script.dto.TestAssetLockRep;
import com.jalrerix.script.dto.TestAssetLockReq;
import com.jalrerix.script.dto.TestDataGenReq;
import com.jalrerix.script.service.CommonsService;
import com.jalrerix.script.util.ExecuteCommand;
import com.cavisson.accesscontrol.service.RoleService;
import com.cavisson.accesscontrol.service.impl.RoleServiceImpl;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pac1.Bean.CmdExec;
import pac1.Bean.GetPageList;
import pac1.Bean.ScriptFlowUtils;

public class CommonsServiceImpl implements CommonsService {


  private static final Logger logger = LogManager.getLogger(CommonsServiceImpl.class);

  /**
   * Splits reqData on single whitespace characters and passes the tokens to ScriptFlowUtils as
   * command-line options. Status is false when listOutput yields Boolean false or output whose
   * text contains ERROR in any case, so an output such as "Error: flow exists" fails.
   */
  @Override
  public ScriptCommonResponseDTO createScript(ScriptCommonRequestDTO reqDTO) {

    ScriptCommonResponseDTO res = new ScriptCommonResponseDTO();

    StringBuffer errMsg = new StringBuffer();
    String[] args = reqDTO.getReqData().split("\\s");

    ScriptFlowUtils scriptFlowUtils = new ScriptFlowUtils(errMsg);
    scriptFlowUtils.parseOption(args);
    Object outObj = scriptFlowUtils.listOutput();
    if (outObj.equals(false) || outObj.toString().toUpperCase().contains("ERROR")) {
      res.setStatus(false);
    } else {
      res.setStatus(true);
    }
    res.setOutput(outObj);
    return res;
  }

  @Override
  public ScriptCommonResponseDTO compile(ScriptCommonRequestDTO req) {

    ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
    // Runs nsi_compile_script as -s <w>/<p>/<reqData> -o compile -u <w>. For example, workspace
    // ws1, profile default and reqData proj/sub/s1 give -s ws1/default/proj/sub/s1.
    String[] args = {"-s", req.getWp().getW() + "/" + req.getWp().getP() + "/" + req.getReqData(), "-o", "compile", "-u", req.getWp().getW()};
    Vector outvector = ExecuteCommand.execute("nsi_compile_script", args);
    // Only the last output line decides failure: the call fails when that line starts with ERROR,
    // ignoring case. Null or empty output counts as success.
    if((outvector != null) && (outvector.size() > 0) && ((String)outvector.lastElement()).toUpperCase().startsWith("ERROR")){
      resp.setStatus(false);
    }else{
      resp.setStatus(true);
    }
    resp.setOutput(outvector);
    return resp;
  }

  @Override
  public FileReadRepDTO read(FileReadReqDTO req) {
    return new ScriptFileReader(req).read();
  }

  /**
   * Expects reqData as project/subProject/script and deletes
   * NS_WDIR/workspace/<w>/<p>/cavisson/project/subProject/scripts/script, whether the target is a
   * folder or a single file.
   */
  @Override
  public ScriptCommonResponseDTO deleteScript(ScriptCommonRequestDTO req) {
    ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
    try {
      String[] filePathArr = req.getReqData().split("/");
      // String.split drops trailing empty strings, so both "proj/sub" and "proj/sub/" give two
      // parts and end up here. "proj/sub//x" gives an empty third part and takes the next branch.
      // Any parts after the third are ignored.
      if (filePathArr.length <= 2) {
        resp.setOutput("Script Name cannot be blank.");
        resp.setStatus(false);
        return resp;
      } else if(filePathArr[2].isEmpty()) {
        resp.setOutput("Script Name cannot be blank.");
        resp.setStatus(false);
        return resp;
      } else {
      String directoryPath =
              ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson"
                      + "/" + filePathArr[0] + "/" + filePathArr[1] + "/" + "scripts" + "/" + filePathArr[2];
      File directory = new File(directoryPath);
      File scriptsDir = directory.getParentFile();
      // The target must exist and both isUnder checks must pass: the workspace root against the
      // scripts folder, and the scripts folder against the target. Otherwise the script is
      // reported as not existing.
      if (!directory.exists() || !com.jalrerix.script.util.FileUtils.isUnder(new File(ScriptConstant.NS_WDIR, "workspace").toPath(), scriptsDir.toPath())
              || !com.jalrerix.script.util.FileUtils.isUnder(scriptsDir.toPath(), directory.toPath())) {
        resp.setOutput("Script does not exists.");
        resp.setStatus(false);
        return resp;
      }
      try {
        if (directory.isDirectory()) {
          FileUtils.deleteDirectory(directory);
        } else {
          directory.delete();
        }
        resp.setOutput("Script deleted successfully.");
        resp.setStatus(true);
        return resp;
      } catch (Exception e) {
        logger.error("Exception1 - ", e);
        resp.setOutput("Directory does not exist.");
        resp.setStatus(false);
        return resp;
      }
      }
    } catch (Exception e) {
      logger.error("Exception2 - ", e);
      resp.setOutput("Error in deleting file.");
      resp.setStatus(false);
      return resp;
    }
  }

  /**
   * Dispatches on opCode. NSU_GET_PAGE runs the page lister in-process; every other code is looked
   * up in SCRIPT_CMD_MAP and run as an external command with reqData as its arguments.
   */
  @Override
  public ScriptCommonResponseDTO runCmd(ScriptCommonRequestDTO req) {
    ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
    int opCode = req.getOpCode();
    
    Vector outvector = new Vector();
    switch (opCode) {
      case NSU_GET_PAGE: // Get Page Request
        // Splitting on a single whitespace character keeps empty tokens where spaces repeat,
        // unlike the default branch, which trims first and splits on runs of whitespace.
        String[] args = req.getReqData().split("\\s");
        if (logger.isDebugEnabled()) {
          logger.debug("nsu_get_page args are {}", Arrays.asList(args));
        }
        // The from-tool flag is static, so it is set on the GetPageList class as a whole, before
        // the instance is built.
        GetPageList.setFromTool(false);//set as from tool is false
        GetPageList pagelist = new GetPageList(false);
        pagelist.parseOption(args);
        outvector = pagelist.listPages();
        break;
      default: // Commons
        String cmd = SCRIPT_CMD_MAP.get(req.getOpCode());
        // Blank reqData yields no arguments. Otherwise, for example, "  -w ws1   -p p1 " becomes
        // [-w, ws1, -p, p1].
        outvector = ExecuteCommand.execute(cmd, req.getReqData().trim().isEmpty() ? new String[0] : req.getReqData().trim().split("\\s+"));

    }

   // Same rule as compile: a last line starting with ERROR, in any case, marks failure.
   if((outvector != null) && (outvector.size() > 0) && ((String)outvector.lastElement()).toUpperCase().startsWith("ERROR")){
      resp.setStatus(false);
    }else{
      try {
        // After a successful command whose reqData mentions RenameFlow, the second space-separated
        // token is taken as a path under the profile's cavisson folder, and its modification time
        // is set to now. Any exception here, such as a missing token, is only logged, and the
        // status stays true.
        if(req.getReqData().indexOf("RenameFlow") != -1) {
          String[] scriptPath = req.getReqData().split(" ");
          File renameFile = new File(ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + scriptPath[1]);
          renameFile.setLastModified(new Date().getTime());
        }
      } catch (Exception e) {
        logger.error("Error while setting last modified date time {} ", e);
      }
      resp.setStatus(true);
    }
    resp.setOutput(outvector);
    return resp;
  }

  @Override
  public FileLockRepDTO fileLockOperations(FileLockReqDTO req, String operation) {
    FileLockRepDTO resp = new FileLockRepDTO();
    if (operation.equals("create")) {
      return new FileLockOperations(req).createLockFile();
    } else if (operation.equals("releaseLock")) {
      return new FileLockOperations(req).releaseLock();
    } else if (operation.equals("releaseMultipleLocks")) {
      return new FileLockOperations(req).releaseMultipleLockFiles();
    } else if (operation.equals("forceEdit")) {
      return new FileLockOperations(req).forceEdit();
    } else {
      resp.setStatus(false);
      resp.setMsg("Invalid Operation.");
      return resp;
    }
  }

  @Override
  public SaveExtLibResp saveExtLib(SaveExtLibReq req) {
    SaveExtLibResp resp = new SaveExtLibResp();
    try {
      String absoluteFp = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/"
              + "cavisson" + "/" + req.getScriptPath() + "/.script.libs";
      File file = new File(absoluteFp);
      if (!file.exists()) {
        file.createNewFile();
      }
      ArrayList data = req.getExtLibData();
      StringBuffer bufferData = new StringBuffer();
      for (int i = 0; i < data.size(); i++) {
        bufferData.append(data.get(i).toString() + ";");
      }
      FileUtils.writeByteArrayToFile(file, bufferData.toString().getBytes());
      resp.setStatus(true);
    } catch (Exception e) {
      // Any failure, including an error while creating the file, is returned as status false with
      // the exception text in the message.
      e.printStackTrace();
      resp.setStatus(false);
      resp.setMsg("Error occured while saving : " + e);
    }
    return resp;
  }

  @Override
  public TestAssetLockRep testAssetLockOperations(TestAssetLockReq req, String operation) {
    TestAssetLockRep resp = new TestAssetLockRep();
    if (operation.equals("lock")) {
      resp = new TestAssetLockOperations(req).createLock();
    } else if (operation.equals("release")) {
      resp = new TestAssetLockOperations(req).releaseLock();
    } else if (operation.equals("checkLock")) {
      resp = new TestAssetLockOperations(req).checkIfLockExists();
    }
    return resp;
  }

  @Override
  public SaveBreakpointsRep saveBreakpoints(SaveBreakpointsReq req) {
    SaveBreakpointsRep resp = new SaveBreakpointsRep();
    resp.setStatus(new SaveBreakpointsDebugger(req).saveAllBreakpoints());
    return resp;
  }

  @Override
  public ScriptDownloadRepDTO downloadFile(ScriptDownloadReqDTO req) {
    ScriptDownloadRepDTO resp = new ScriptDownloadRepDTO();
    ScriptDownloader sd = new ScriptDownloader(req);
    try {
      // get absolute path
      String fullFilePath = com.jalrerix.script.util.FileUtils.getBasePath(req.getFilePath());
      File src = new File(fullFilePath);
      boolean status;
      if(src.isFile()){
        String copiedPath = ScriptConstant.NS_WDIR + "/webapps/netstorm/temp";
        FileUtils.copyFileToDirectory(src,new File(copiedPath),true);
        status = true;
      } else {
        status = sd.createZipFile();
        // Only the zip branch can set a message; a copy failure lands in the catch with status
        // false and no message.
        if (!status) resp.setMsg(sd.getErrMsg());
      }
      resp.setStatus(status);
    } catch (Exception e) {
      resp.setStatus(false);
      e.printStackTrace();
    }
    return resp;
  }

  @Override
  public ScriptCommonResponseDTO getScriptDetails(String cctx, ScriptCommonRequestDTO req) {
    ScriptCommonResponseDTO resp = new ScriptCommonResponseDTO();
    try {
      Vector v = new Vector();
      // Workspace cavisson is queried as admin, so w=cavisson with p=default passes -w
      // admin/default.
      String workspaceWithProfile = ("cavisson".equals(req.getWp().getW())?"admin":req.getWp().getW()) + "/" + req.getWp().getP();
      String[] args = {"-w", workspaceWithProfile};
      CmdExec cmdExecObj = new CmdExec();
      Vector vec = cmdExecObj.getResultByCommand("nsu_show_scripts", args, 0, "root", null);
      StringBuffer errMsg = new StringBuffer();
      HashMap scriptInfo = new HashMap();
      RoleService roleService = new RoleServiceImpl();
      Map<String, Map<String, Integer>> perm = roleService.fetchUserProjectPermissions(req.getCctx().getPk());
      ArrayList<String> tmpProjList = new ArrayList<>();
      // Row 0 of the command output is skipped. Data rows are pipe-separated, with project,
      // subProject and script in fields 1 to 3, so x|P1|S1|login gives the scripts path
      // P1/S1/scripts/login.
      for (int i = 1; i < vec.size(); i++) {
        String line = (String)vec.get(i);
        String[] data = line.split("\\|");
        String scriptWithPath = data[1] + "/" + data[2] + "/" + "scripts" + "/" + data[3];
        ScriptFlowUtils scriptFlowUtils = new ScriptFlowUtils(workspaceWithProfile, scriptWithPath, errMsg);
        int mode = getAclPermission(data[1], data[2], perm, req);
        Vector flowList = scriptFlowUtils.getAllFlowList();
        scriptInfo.put("Project", data[1]);
        scriptInfo.put("SubProject", data[2]);
        scriptInfo.put("ScriptList", data[3]);
        scriptInfo.put("FlowList", flowList);
        scriptInfo.put("Type", scriptFlowUtils.getScriptType());
        scriptInfo.put("SubType", scriptFlowUtils.scriptFlowData.getSubScriptType());
        scriptInfo.put("permission", String.valueOf(mode));
        v.add(scriptInfo);
        tmpProjList.add(data[1] + "/" + data[2]);
        // A new map is created for the next row because the previous one is already stored in v.
        scriptInfo = new HashMap();
      }

      vec = cmdExecObj.getResultByCommand("nsu_show_projects", args, 0, "root", null);

      // Project rows carry project and subProject in fields 2 and 3. Pairs recorded in tmpProjList
      // are skipped, so a project that already appeared with scripts is not listed a second time.
      for (int i = 1; i < vec.size(); i++) {
        scriptInfo = new HashMap();
        String line = (String)vec.get(i);
        String[] data = line.split("\\|");
        int mode = getAclPermission(data[2], data[3], perm, req);
        if (!tmpProjList.contains(data[2] + "/" + data[3])) {
          scriptInfo.put("Project", data[2]);
          scriptInfo.put("SubProject", data[3]);
          scriptInfo.put("permission", String.valueOf(mode));
          v.add(scriptInfo);
        }
      }
      resp.setOutput(v);
      resp.setStatus(true);
    } catch (Exception e) {
      e.printStackTrace();
      logger.error("Exception in getScriptDetails = {}", e);
      resp.setStatus(false);
    }
    return resp;
  }

  /**
   * Returns -1 when no rule applies. A user with an All entry gets perm[All][All] for every
   * project. Otherwise the project/subProject entry is read only when the profile is system, so
   * any other profile yields -1 for users without All.
   */
  private int getAclPermission(String project, String subProject, Map<String, Map<String, Integer>> perm, ScriptCommonRequestDTO req){
      
    int permVal = -1;
    if(perm.get("All") != null){
      permVal = perm.get("All").get("All");
    }else if (req.getWp().getP().equals("system")) {
      if(perm.get(project) != null && perm.get(project).get(subProject) != null){
        permVal = perm.get(project).get(subProject);
      }
    }    
    return permVal;
  }



  @Override
  public TablePreferencesRespDTO getTablePrefDetails(TablePreferencesReqDTO req) {
    TablePreferencesRespDTO resp = new TablePreferencesRespDTO();
    ArrayList<TablePrefObject> arr = new ArrayList<>();
    ArrayList<String> tableList = req.getTableNames();
    String username = req.getUserName(); // username from request body
    Gson gson = new Gson();
    try {
      for (String tableName : tableList) {
        File tablePrefAsUser = new File(ScriptConstant.NS_WDIR + "/webapps/sys/tablespref/" + tableName + "." + username + ".json");
        if (tablePrefAsUser.exists()) {
          try (FileReader fileReader = new FileReader(tablePrefAsUser)) {
            // Convert JSON string back to the object
            TablePrefObject output = gson.fromJson(fileReader, TablePrefObject.class);
            arr.add(output);
            resp.setData(arr);
          }
        } else {
          File tablePrefAsSystem = new File(ScriptConstant.NS_WDIR + "/webapps/sys/tablespref/" + tableName + "._system" + ".json");
          // A missing system file throws here and stops the loop. The tables read so far stay in
          // data, and the status becomes false with code 500. An empty table list leaves data
          // unset.
          try (FileReader fileReader = new FileReader(tablePrefAsSystem)) {
            // Convert JSON string back to the object
            TablePrefObject output = gson.fromJson(fileReader, TablePrefObject.class);
            arr.add(output);
            resp.setData(arr);
          }
        }
      }
    } catch (Exception e) {
      logger.error("Exception in getTablePrefDetails = {}", e);
      resp.setStatus(false);
      resp.setStatusCode(500);
    }
    return resp;
  }
  
  @Override
  public ScriptCommonResponseDTO getTestDataFromFakerLib(TestDataGenReq req) {
    
    try {
      // Execute the NSI Faker tool
      String cmd = SCRIPT_CMD_MAP.get(NSI_FAKER_TOOL);
      int totalCount = req.getTotalCount();
      String delimiter = req.getDelimiter();
      List<Column> columns = req.getColumns();
      boolean saveInFile = req.getSaveInFile();
      
      if ((columns == null) || columns.isEmpty()) {
        ScriptCommonResponseDTO response = new ScriptCommonResponseDTO();
        response.setStatus(false);
        response.setMsg("No columns provided");
        return response;
      }
      
      // Validate that category is not empty for all columns
      for (Column col : columns) {
        if ((col.getCategory() == null) || col.getCategory().trim().isEmpty()) {
          ScriptCommonResponseDTO response = new ScriptCommonResponseDTO();
          response.setStatus(false);
          response.setMsg("Column category cannot be empty for column: " + col.getName());
          return response;
        }
      }
      
      // Build arguments for all classes in single command
      Vector<String> allArgs = new Vector<String>();
      StringBuffer header = new StringBuffer();
      // Add class arguments
      for (int i = 0; i < columns.size(); i++) {
        Column col = columns.get(i);
        allArgs.add("--class");
        allArgs.add(col.getCategory());
        header.append(col.getName());
        if (i < columns.size() - 1) {
          header.append(delimiter);
        }
      }
          
      allArgs.add("--num");
      allArgs.add(String.valueOf(totalCount));
      
      Vector outVector = ExecuteCommand.execute(cmd, allArgs.toArray(new String[0]));
      // Check if NSI Faker execution was successful
      if (outVector != null && !outVector.isEmpty()) {
          
          // Check for errors in output
          for (Object obj : outVector) {
              String line = String.valueOf(obj);
              // Every output line is scanned, including generated data rows, so any line
              // containing error, exception, failed or invalid, in any case, rejects the whole
              // result.
              if (line.toLowerCase().contains("error") || line.toLowerCase().contains("exception") || 
                  line.toLowerCase().contains("failed") || line.toLowerCase().contains("invalid")) {
                  ScriptCommonResponseDTO response = new ScriptCommonResponseDTO();
                  response.setStatus(false);
                  response.setMsg("NSI Faker tool error: " + line);
                  return response;
              }
          }
          
          // Process output data - each line represents a row
          StringBuffer buffer = new StringBuffer(totalCount * 50); // Estimate size
          
          int firstDataRow = req.getFirstDataRow();
          for (int i = 1; i < firstDataRow; i++) {
            if (i == 1) {
              buffer.append(header);
            }
            buffer.append('\n');
          }
          
          // Use each line from outVector as a data row
          for (int i = 0; i < totalCount && i < outVector.size(); i++) {
              buffer.append(outVector.get(i));
              buffer.append('\n');
          }
          
          ScriptCommonResponseDTO response = new ScriptCommonResponseDTO();
          if (saveInFile) {
            String filePath = req.getFilePath();
            String fileName = req.getFileName();
            boolean isOverwrite = req.getOverwrite();
            // Create directory if it doesn't exist
            File dir = new File(filePath);
            java.nio.file.Path workspaceDir = new File(ScriptConstant.NS_WDIR, "workspace").toPath();
            // Both the folder and the folder plus fileName must pass isUnder against
            // NS_WDIR/workspace before anything is created.
            if (!com.jalrerix.script.util.FileUtils.isUnder(workspaceDir, dir.toPath()) || !com.jalrerix.script.util.FileUtils.isUnder(workspaceDir, new File(dir, fileName).toPath())) {
              throw new Exception("File path is outside the workspace.");
            }
            if (!dir.exists()) {
              dir.mkdirs();
            }

            // Determine final file to write to
            File outputFile;
            // Overwrite reuses fileName. Otherwise getUniqueFile picks a free name, and the
            // response reports the name actually written.
            if (isOverwrite) {
              outputFile = new File(dir, fileName);
            } else {
              outputFile = getUniqueFile(dir, fileName);
            }

            // Write file (FileWriter overwrites by default)
            try (FileWriter fw = new FileWriter(outputFile, false)) {
              fw.write(buffer.toString());
            }

            response.setStatus(true);
            response.setMsg("File saved successfully");
            response.setFileName(outputFile.getName());
            return response;
          } else {
            response.setOutput(buffer.toString());
            response.setStatus(true);
            return response;
          }
      } else {
          ScriptCommonResponseDTO response = new ScriptCommonResponseDTO();
          response.setStatus(false);
          response.setMsg("NSI Faker tool returned no data or failed to execute");
          return response;
      }
    } catch (Exception e) {
      logger.error("Exception in getTestDataFromFakerLib ", e);
      ScriptCommonResponseDTO response = new ScriptCommonResponseDTO();
      response.setStatus(false);
      response.setMsg(e.getMessage());
      return response;
    }
  }

  /**
   * Appends a counter before the extension until the name is free: with data.csv and data1.csv
   * present, it returns data2.csv. A leading-dot name such as .env, or a trailing dot as in file.,
   * gets no extension split, giving .env1 or file.1.
   */
  private File getUniqueFile(File directory, String originalFileName) {
    String name = originalFileName;
    String baseName;
    String extension;

    int dotIndex = name.lastIndexOf('.');
    if (dotIndex > 0 && dotIndex < name.length() - 1) {
      baseName = name.substring(0, dotIndex);
      extension = name.substring(dotIndex);
    } else {
      baseName = name;
      extension = "";
    }

    File file = new File(directory, name);
    int counter = 1;
    while (file.exists()) {
      String newFileName = baseName + counter + extension;
      file = new File(directory, newFileName);
      counter++;
    }

    return file;
  }

  @Override
  public ScriptCommonResponseDTO saveTemplateForAutoTestDataGen(String path,String data, String action) {
    ScriptCommonResponseDTO response = new ScriptCommonResponseDTO();
    FileWriter writer = null;
    try {
      File file = new File(path);
      if (!com.jalrerix.script.util.FileUtils.isUnder(new File(ScriptConstant.NS_WDIR, "workspace").toPath(), file.toPath())) {
        throw new Exception("path is outside the workspace.");
      }

      // create parent directories if not exist
      File parent = file.getParentFile();
      if (parent != null && !parent.exists()) {
        parent.mkdirs();
      }
      // java.io.FileWriter always opens the file with default write flag and will overwrite existing content
      writer = new FileWriter(file); // writes the data and overwrites if the file already exists
      writer.write(data);
      writer.flush();

      response.setStatus(true);
      response.setMsg("Template saved successfully to" + path);
    } catch (Exception e) {
      response.setStatus(false);
      response.setMsg("Failed to save template: " + e.getMessage());
    } finally {
      // closeQuietly runs on every path, including when the workspace check throws before writer
      // is assigned and writer is still null.
      IOUtils.closeQuietly(writer);
    }
    return response;
  }
}
