/*
 * Stand-in for the load tester's pac1.Bean.ScriptListFileFilter: the files of a script folder that the
 * script tree shows, leaving out hidden files and editor backups (name~).
 */
package pac1.Bean;

import java.io.File;
import java.io.FileFilter;

public class ScriptListFileFilter implements FileFilter {

  @Override
  public boolean accept(File file) {
    return !file.getName().startsWith(".") && !file.getName().endsWith("~");
  }
}
