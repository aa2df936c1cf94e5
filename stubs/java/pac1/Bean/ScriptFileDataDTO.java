/*
 * Stand-in for the load tester's pac1.Bean.ScriptFileDataDTO, which opens a script file in edit mode:
 * here only its lock. The lock of <dir>/<name> is the file <dir>/.<name>.lock, three key=value lines:
 * the file name, the user who holds it and the time it was taken in ms. A lock held by anyone, the
 * same user included, is not taken again; the caller says whose it is.
 */
package pac1.Bean;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

public class ScriptFileDataDTO {

  private String fileModeDataMsg = "";
  private long timeStamp;
  private String openedUserName;
  private boolean sameUserRequest;

  /**
   * vec: 0 the file mode (GETDATAFORFILEWITHLOCK), 1 the path under $NS_WDIR/workspace, 2 the file name,
   * 3 the lock mode, 4 the create flag, 5 the user, 6 whether to open by force
   */
  public void getLockForEditMode(Vector vec) {
    File target = new File(Config.getWorkPath() + "/workspace/" + vec.get(1));
    File lockFile = new File(target.getParentFile(), "." + vec.get(2) + ".lock");
    String user = (String) vec.get(5);
    try {
      if (lockFile.exists()) {
        Properties lock = new Properties();
        try (FileReader reader = new FileReader(lockFile)) {
          lock.load(reader);
        }
        openedUserName = lock.getProperty("USER");
        timeStamp = Long.parseLong(lock.getProperty("TIME", "0").trim());
        sameUserRequest = user.equals(openedUserName);
        fileModeDataMsg = vec.get(2) + " is locked in " + vec.get(4) + " by " + openedUserName + ".";
        return;
      }
      lockFile.getParentFile().mkdirs();
      timeStamp = System.currentTimeMillis();
      openedUserName = user;
      try (FileWriter writer = new FileWriter(lockFile)) {
        writer.write("FILE=" + vec.get(2) + "\nUSER=" + user + "\nTIME=" + timeStamp + "\n");
      }
    } catch (IOException | RuntimeException e) {
      fileModeDataMsg = "Error in locking " + vec.get(2) + ": " + e.getMessage();
    }
  }

  public String getFileModeDataMsg() {
    return fileModeDataMsg;
  }

  public long getTimeStamp() {
    return timeStamp;
  }

  public String getOpenedUserName() {
    return openedUserName;
  }

  public boolean isSameUserRequest() {
    return sameUserRequest;
  }
}
