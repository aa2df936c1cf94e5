/*
 * Stand-in for the load tester's pac1.Bean.ScriptRename: renames a script folder.
 */
package pac1.Bean;

import java.io.File;
import java.util.Vector;

public class ScriptRename {

  /** vec: "rename", the folder of the script (absolute, or relative to $NS_WDIR), old name, new name, script type */
  public boolean renameScript(Vector<String> vec) throws Exception {
    String filePath = vec.get(1);
    if (!filePath.startsWith("/home/appuser")) {
      filePath = Config.getWorkPath() + File.separator + filePath;
    }
    File oldScript = new File(filePath, vec.get(2));
    File newScript = new File(filePath, vec.get(3));
    if (!oldScript.exists()) {
      throw new Exception("ERROR: Script '" + vec.get(2) + "' does not exist.");
    }
    String[] newContent = newScript.list();
    if (newScript.isFile() || (newContent != null && newContent.length > 0)) {
      return false;
    }
    newScript.delete();
    if (!oldScript.renameTo(newScript)) {
      throw new Exception("ERROR: Script '" + vec.get(2) + "' could not be renamed to '" + vec.get(3) + "'.");
    }
    return true;
  }
}
