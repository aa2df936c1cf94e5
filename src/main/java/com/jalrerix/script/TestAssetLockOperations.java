package com.jalrerix.script;

import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.dto.BaseResponse;
import com.jalrerix.script.dto.TestAssetLockRep;
import com.jalrerix.script.dto.TestAssetLockReq;
import com.jalrerix.script.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pac1.Bean.ScriptFileDataDTO;

/**
 * Lock operations on test assets under NS_WDIR/workspace/<w>/<p>/cavisson. Each method answers
 * every path in req.getFp() with its own BaseResponse in a map keyed by that path, so a repeated
 * path keeps only its last result.
 */
public class TestAssetLockOperations {

  private static final Logger log = LogManager.getLogger(TestAssetLockOperations.class);
  private TestAssetLockReq req;
  private TestAssetLockRep resp;

  public TestAssetLockOperations(TestAssetLockReq req) {
    resp = new TestAssetLockRep();
    this.req = req;
  }

  /*
   * createLock fn() is for creating lock for file/dir
   * parameters:
   * fp : filePath(s), w : workspace, p : profile, cctx(cavisson ctx) : u(user)
   */
  public TestAssetLockRep createLock() {
    ArrayList<String> fpList = req.getFp();
    int size = fpList.size();

    if(size == 0) {
      resp.setStatus(false);
      resp.setMsg("Please add filePath(s) to do operations.");
      return resp;
    }
    // releaseLock frees only locks held by this user. It also writes its own map into resp, which
    // setLock below replaces, so its per-path results are not returned.
    if(req.isForceLock()) {
      // releasing lock...
      releaseLock();
    }

    HashMap<String, BaseResponse> respMap = new HashMap<String, BaseResponse>();

    for(int i = 0; i < size; i++) {
      BaseResponse lockRep = new BaseResponse();
      try {
        String fp = fpList.get(i);
        // The workspace, profile and "cavisson" go before fp. For w "ws", p "pr", fp "/s/a.txt"
        // this gives "ws/pr/cavisson//s/a.txt".
        String fpWithWorkspaceAndProfile = req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + fp;
        String absoluteFp = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + fpWithWorkspaceAndProfile;

        File file = new File(absoluteFp);
        // A path outside NS_WDIR/workspace gets the same reply as a missing one.
        if(!file.exists() || !FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "workspace"), file.toPath())) {
          lockRep.setStatus(false);
          lockRep.setMsg("Directory or File path does not exist.");
          respMap.put(fp, lockRep);
        }
        else {
          ScriptFileDataDTO obj = new ScriptFileDataDTO();
          if(file.isFile()) {
            // .lock file will be placed inside obj.getLockForEditMode()
            // we are passing fileName as well as file path separately
            String fileName = fp.substring(fp.lastIndexOf("/") + 1);
            Vector vec = new Vector();
            vec.add("GETDATAFORFILEWITHLOCK"); // 0 will be fileMode (replayPage, replayMethod, qrfData, uidParamData etc)
            vec.add(fpWithWorkspaceAndProfile); // 1 will be file path of file
            vec.add(fileName); // 2 will be fileName for including data for that file
            vec.add(""); // 3 will be lockMode by forcefully (if user wants to edit by force)
            vec.add("Edit Mode"); // 4 will be createFlag for creating file (if file does not exists)
            vec.add(req.getCctx().getU()); // 5 user name
            vec.add("false"); // 6 will be forcefully open file
            obj.getLockForEditMode(vec);
          }
          else {
            // if path is not a file
            /*
             * /k1/k2/k3 => k3 is Dir
             * hidden lock folder will be created beside k3
             * and its name will be .k2Lock
             * lock file will be /k1/k2/.k2Lock/k3
             */
            String[] fpParts = fp.split("/");
            // With fp "/k1/k2/k3", split gives ["", "k1", "k2", "k3"], so fp must start with "/"
            // and have at least three segments. A shorter path throws here and is reported by the
            // catch below.
            String lockDirName = fpParts[2];
            String lockDirPath = (fpWithWorkspaceAndProfile.substring(0, fpWithWorkspaceAndProfile.lastIndexOf("/") + 1))+"."+lockDirName+"Lock";
            File lockFolder = new File(ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + lockDirPath);
            if(!lockFolder.exists()) {
              // One level is enough: the lock folder sits beside an existing directory, so its
              // parent exists.
              lockFolder.mkdir();
            }
            // releaseLock and checkIfLockExists look for ".<fpParts[3]>.lock" inside the
            // ".<fpParts[2]>Lock" folder, so these names must stay in step with them.
            String lockFileName = fpParts[3];
            String lockFilePath = lockDirPath+"/"+lockFileName;            
            Vector vec = new Vector();
            vec.add("GETDATAFORFILEWITHLOCK"); // 0 will be fileMode (replayPage, replayMethod, qrfData, uidParamData etc)
            vec.add(lockFilePath); // 1 will be lock file path of file
            vec.add(lockFileName); // 2 will be fileName for including data for that file
            vec.add(""); // 3 will be lockMode by forcefully (if user wants to edit by force)
            vec.add("Edit Mode"); // 4 will be createFlag for creating file (if file does not exists)
            vec.add(req.getCctx().getU()); // 5 user name
            vec.add("false"); // 6 will be forcefully open file
            obj.getLockForEditMode(vec);
          }

          // An empty message means the lock was granted. Any text means the file is already held
          // and no lock was taken.
          if(!obj.getFileModeDataMsg().equals("")) {
            String msg = getPopUpMsg(obj);
            lockRep.setMsg(msg);
            // This text comes from getPopUpMsg's same-user branch. Changing the wording there
            // turns the 203 (the caller may force) into a 403.
            if(msg.contains("forcefully open in Edit mode?")) {
              lockRep.setStatusCode(203);
            }
            else {
              lockRep.setStatusCode(403);
            }
            lockRep.setStatus(false);
          }
          else {
            lockRep.setStatus(true);
            lockRep.setStatusCode(200);
            lockRep.setMsg("Lock created successfully.");
          }
          respMap.put(fp, lockRep); 
        }
      }
      catch (Exception e) {
        // fp is scoped inside the try, so the map key is read again by index. The loop then goes
        // on with the next path.
        log.error("Error in creating lock {} ", e);
        lockRep.setStatus(false);
        lockRep.setMsg("Error Occured : "+e);
        respMap.put(fpList.get(i), lockRep);
      }
    }

    // Once paths were given, the overall status is always true/200. Per-path success or failure is
    // only in the map.
    resp.setLock(respMap);
    resp.setStatusCode(200);
    resp.setStatus(true);
    return resp;
  }

  /*
   * releaseLock fn() is for releasing lock for fp
   *   fp : filePath, w : workspace, p : profile, cctx(cavisson ctx) : u(user)
   *   if lock released successfully: status true, msg "Lock released successfully."
   *   if failed: status false with error msg
   */
  public TestAssetLockRep releaseLock() {
    ArrayList<String> fpList = req.getFp();
    int size = fpList.size();
    HashMap<String, BaseResponse> respMap = new HashMap<String, BaseResponse>();
    String fp ="";
    String fileName = "";
    for(int i = 0; i < size; i++) {
      fp = fpList.get(i).toString();
      BaseResponse lockRep = new BaseResponse();
      String fpWithWorkspaceAndProfile = req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + fp;
      String absoluteFp = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + fpWithWorkspaceAndProfile;

      File file = new File(absoluteFp);
      boolean inWorkspace = FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "workspace"), file.toPath());
      if(inWorkspace && file.isFile()) {
        // if file
        fileName = fp.substring(fp.lastIndexOf("/") + 1);
        // A file's lock is a hidden ".<name>.lock" beside it. For fp "/s/a.txt" the path ends in
        // "cavisson//s/.a.txt.lock".
        String lockFilePath = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + fp.substring(0, fp.lastIndexOf(fileName)) + "." + fileName + ".lock";
        file = new File(lockFilePath);
        if(!file.exists()) {
          lockRep.setStatus(false);
          lockRep.setMsg("Lock does not exist.");
          respMap.put(fp, lockRep);
        }
        else {
          // if file exists
          ArrayList<String> lockFileData = getLockFileData(lockFilePath);
          // Only the user stored as the second value of the lock file may delete it. An unreadable
          // lock file gives "", which matches only an empty user name.
          if(req.getCctx().getU().equals(lockFileData.get(1))) {
            // deleting file
            lockRep.setStatus(file.delete());
            lockRep.setMsg(lockRep.isStatus() ? "Lock released successfully." : "Error in releasing lock.");
          }
          else {
            // already opened by some other user
            lockRep.setStatus(false);
            lockRep.setMsg("You are not authorized to release lock of other user '"+lockFileData.get(1)+"'");
          }
          respMap.put(fp, lockRep);
        }
      }
      else if(inWorkspace && file.isDirectory() && fp.split("/").length > 3) {
        /*
         * /k1/k2/k3 => k3 is Dir
         * hidden lock folder is beside k3
         * and its name is .k2Lock
         * lock file is /k1/k2/.k2Lock/.k3.lock
         */
        String[] fpParts = fp.split("/");
        // This is the same lock folder createLock builds, with the file named ".k3.lock".
        String lockFilePath = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + fp.substring(0, fp.lastIndexOf("/")) + "/" + "." + fpParts[2] + "Lock" + "/" + "." + fpParts[3] + ".lock";
        file = new File(lockFilePath);
        if(!file.exists()) {
          // if lock file not exists
          lockRep.setStatus(false);
          lockRep.setMsg("Lock does not exist.");
          respMap.put(fp, lockRep);
        }
        else {
          // if file exists
          ArrayList<String> lockFileData = getLockFileData(lockFilePath);
          if(req.getCctx().getU().equals(lockFileData.get(1))) {
            // deleting file
            lockRep.setStatus(file.delete());
            lockRep.setMsg(lockRep.isStatus() ? "Lock released successfully." : "Error in releasing lock.");
            lockRep.setStatusCode(200);
          }
          else {
            // already opened by some other user
            lockRep.setStatus(false);
            lockRep.setMsg("You are not authorized to release lock of other user '"+lockFileData.get(1)+"'");
          }
          respMap.put(fp, lockRep);
        }
      }
      else {
        // error in filePath
        lockRep.setStatus(false);
        lockRep.setMsg("Error in filePath.");
        respMap.put(fp, lockRep);
      }
    }

    resp.setLock(respMap);
    resp.setStatusCode(200);
    resp.setStatus(true);
    return resp;
  }

  /*
   * getting lock file data whom lock belongs to.
   */
  private ArrayList<String> getLockFileData(String lockFile) {
    String strLine="";
    ArrayList<String> data = new ArrayList<String>();
    try (BufferedReader reader = new BufferedReader(new FileReader(lockFile))) {

      // Only lines with exactly one '=' are kept, and their values are stored with all spaces
      // removed, in file order. Callers treat index 1 as the user and index 2 as the lock time, so
      // the lock file's line order matters. For example, "user = bob" gives "bob".
      while((strLine = reader.readLine())!=null) {
        String[] content = strLine.split("=");
        if(content.length == 2)
          data.add(content[1].replace(" ", ""));
      }
    }
    catch(Exception e) {
      log.error("Error in getLockFileData {} ", e);
    }
    // callers read the user at index 1: an unreadable or short lock file holds no user
    while(data.size() < 2) {
      data.add("");
    }

    return data;
  }

  /*
   * getting pop up msg when trying to open file which is currently being opened in edit mode.
   */
  private String getPopUpMsg(ScriptFileDataDTO scriptFileDataDTO) {
    String strPopUpMsg = "";
    try {
      // getTimeStamp is read as epoch milliseconds. If building the text fails, the catch gives
      // the same question without the user and time.
      Timestamp timestamp = new Timestamp(scriptFileDataDTO.getTimeStamp());
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy' 'HH:mm:ss");
      strPopUpMsg = req.getType()+" is already opened in Edit mode by '" + scriptFileDataDTO.getOpenedUserName() + "' user on " + simpleDateFormat.format(timestamp) + ".\nDo you want to open it in read mode.?";
      if(scriptFileDataDTO.isSameUserRequest())
      {
        strPopUpMsg = req.getType() + " is already opened in Edit mode by '" + scriptFileDataDTO.getOpenedUserName() + "' user on " + simpleDateFormat.format(timestamp) + ".\nDo you want to forcefully open in Edit mode?";
      }
    }
    catch(Exception e) {
      strPopUpMsg = req.getType()+" is already opened in Edit mode.\n Do you want to open in read mode.";
      if(scriptFileDataDTO.isSameUserRequest())
      {
        strPopUpMsg = req.getType() +" is already opened in Edit mode.\n Do you want to forcefully open in Edit mode?";
      }
    }
    return strPopUpMsg;
  }

  /**
   * For each path, status true means no valid lock exists and the path may be locked. Otherwise
   * 203 means the lock is held by this user, 403 means it is held by another user, and 400 means a
   * path error.
   */
  public TestAssetLockRep checkIfLockExists() {
    ArrayList<String> fpList = req.getFp();
    int size = fpList.size();

    if(size == 0) {
      resp.setStatus(false);
      resp.setMsg("Please add filePath(s) to do operations.");
      return resp;
    }
    
    HashMap<String, BaseResponse> respMap = new HashMap<String, BaseResponse>();

    for(int i = 0; i < size; i++) {
      BaseResponse lockRep = new BaseResponse();
      String fp = fpList.get(i);
      try {
        String fpWithWorkspaceAndProfile = req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + fp;
        String absoluteFp = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + fpWithWorkspaceAndProfile;
        
        File file = new File(absoluteFp);
        // Throwing sends the path to the catch, which reports a 400.
        if(!FileUtils.isUnder(Paths.get(ScriptConstant.NS_WDIR, "workspace"), file.toPath())) {
          throw new Exception("Path " + fp + " is outside the workspace.");
        }
        // Anything that is not a regular file, including a missing path, takes the directory
        // branch. There, fewer than four split parts throw and end in a 400.
        if(file.isFile()) {
          // if path is of File
          String fileName = fp.substring(fp.lastIndexOf("/") + 1);
          String lockFilePath = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + fp.substring(0, fp.lastIndexOf(fileName)) + "." + fileName + ".lock";
          file = new File(lockFilePath);
          if(!file.exists()) {
            lockRep.setStatus(true);
            lockRep.setMsg("Lock does not exist.");
            respMap.put(fp, lockRep);
          }
          else {
            // if file exists
            ArrayList<String> lockFileData = getLockFileData(lockFilePath);
            if(req.getCctx().getU().equals(lockFileData.get(1))) {
              // same user;
              // if lock is valid or not: one without its time, or taken later than now, is still valid
              long currentLockTime = System.currentTimeMillis();
              // The time is used only when the file has exactly three key=value lines. A value
              // that is not numeric throws and is reported as a 400.
              long prevLockTime = (lockFileData.size() == 3) ? Long.parseLong(lockFileData.get(2).trim()) : currentLockTime;
              // 5 * 60 * 60 * 1000 = 18,000,000 ms, that is 5 hours. A lock exactly 5 hours old is
              // still valid.
              long maximumLockTime = 5*60*60*1000L;

              if((currentLockTime-prevLockTime) > maximumLockTime) {
                // lock has timed out
                lockRep.setStatus(true);
                // An expired lock of this user is reported like an absent one, but its file is not
                // deleted here.
                lockRep.setMsg("Lock is not valid.");
                respMap.put(fp, lockRep);
              }
              else {
                lockRep.setStatus(false);
                lockRep.setMsg(fileName+" file is already opened in edit mode by you.");
                lockRep.setStatusCode(203);
                respMap.put(fp, lockRep);
              }
            }
            else {
              // already opened by some other user
              lockRep.setStatus(false);
              lockRep.setMsg(fileName+" file is already opened in edit mode by '"+lockFileData.get(1)+"' user.");
              lockRep.setStatusCode(403);
              respMap.put(fp, lockRep);
            }
          }
        }
        else {
          /*
           * if path is of dir
           * /k1/k2/k3 => k3 is Dir
           * hidden lock folder is beside k3
           * and its name is .k2Lock
           * lock file is /k1/k2/.k2Lock/.k3.lock
           */
          String[] fpParts = fp.split("/");
          String testAssetName = fp.substring(fp.lastIndexOf("/") + 1);
          // This builds the same lock path that releaseLock builds for directories.
          String lockFilePath = ScriptConstant.NS_WDIR + "/" + "workspace" + "/" + req.getWp().getW() + "/" + req.getWp().getP() + "/" + "cavisson" + "/" + fp.substring(0, fp.lastIndexOf("/")) + "/." + fpParts[2] + "Lock/." + fpParts[3] + ".lock";
          
          file = new File(lockFilePath);
          if(!file.exists()) {
            lockRep.setStatus(true);
            lockRep.setMsg("Lock does not exist.");
            respMap.put(fp, lockRep);
          }
          else {
            // if file exists
            ArrayList<String> lockFileData = getLockFileData(lockFilePath);
            if(req.getCctx().getU().equals(lockFileData.get(1))) {
              // same user;
              // if lock is valid or not: one without its time, or taken later than now, is still valid
              long currentLockTime = System.currentTimeMillis();
              long prevLockTime = (lockFileData.size() == 3) ? Long.parseLong(lockFileData.get(2).trim()) : currentLockTime;
              long maximumLockTime = 5*60*60*1000L;

              if((currentLockTime-prevLockTime) > maximumLockTime) {
                // lock has timed out
                lockRep.setStatus(true);
                lockRep.setMsg("Lock is not valid.");
                respMap.put(fp, lockRep);
              }
              else {
                lockRep.setStatus(false);
                lockRep.setMsg(req.getType()+" "+testAssetName+" is already opened in edit mode by you.");
                lockRep.setStatusCode(203);
                respMap.put(fp, lockRep);
              }
            }
            else {
              // already opened by some other user
              lockRep.setStatus(false);
              lockRep.setMsg(req.getType()+" "+testAssetName+" is already opened in edit mode by '"+lockFileData.get(1)+"' user.");
              lockRep.setStatusCode(403);
              respMap.put(fp, lockRep);
            }
          }
        }
      }
      catch (Exception e) {
        log.error("Error in validating lock {} ", e);
        lockRep.setStatus(false);
        lockRep.setMsg("Error in filePath.");
        lockRep.setStatusCode(400);
        respMap.put(fp, lockRep);
      }
    }

    resp.setLock(respMap);
    resp.setStatusCode(200);
    resp.setStatus(true);
    return resp;
  }
}
