/*
 * Stand-in for the load tester's pac1.Bean.ScriptUrlBean: the member this service calls.
 */
package pac1.Bean;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class ScriptUrlBean {

  /** Writes each element as a line of the file, replacing it; false when it cannot be written. */
  public static boolean writeToFile(String filePath, Vector lines) {
    new File(filePath).getParentFile().mkdirs();
    try (FileWriter writer = new FileWriter(filePath)) {
      for (Object line : lines) {
        writer.write(line + "\n");
      }
      return true;
    } catch (IOException e) {
      return false;
    }
  }
}
