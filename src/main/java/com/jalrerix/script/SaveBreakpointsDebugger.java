/*
 * Persists breakpoint line numbers for one script flow into a .BreakPoint.dat file in the script
 * directory under Config.getWorkPath(). saveAllBreakpoints wraps the request's file name and line
 * list in a map keyed by script and passes each entry to the static saveBreakPoint. saveBreakPoint
 * merges the entry into the existing file text line by line and rewrites the file. Both methods
 * report failure as false instead of throwing.
 */
package com.jalrerix.script;

import com.jalrerix.script.dto.SaveBreakpointsReq;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import pac1.Bean.Config;

public class SaveBreakpointsDebugger {

  private SaveBreakpointsReq req;

  public SaveBreakpointsDebugger(SaveBreakpointsReq req) {
    this.req = req;
  }

  //This function saves Breakpoints for all script
  public boolean saveAllBreakpoints() {
    try {
      boolean isAllSaved = true;
      // The outer map holds exactly one script, so the loop below runs once and isAllSaved mirrors
      // that single save.
      HashMap<String, HashMap<String, ArrayList<Integer>>> allBreakpointMapData = new HashMap<String, HashMap<String, ArrayList<Integer>>>();
      HashMap<String, ArrayList<Integer>> flowBreakPointData = new HashMap<String, ArrayList<Integer>>();
      flowBreakPointData.put(req.getFileName(), req.getLineNums());
      allBreakpointMapData.put(req.getScriptPath(), flowBreakPointData);

      Set proSubProKeySet = allBreakpointMapData.keySet();
      Iterator itr = proSubProKeySet.iterator();
      while (itr.hasNext()) {
        String proSubProScriptName = itr.next().toString();
        HashMap<String, ArrayList<Integer>> flowBreakPointDataMap = allBreakpointMapData.get(proSubProScriptName);
        boolean isSaved = saveBreakPoint(proSubProScriptName, flowBreakPointDataMap);
        if (!isSaved) {
          isAllSaved = false;
        }
      }
      return isAllSaved;
    } catch (Exception e) {
      return false;
    }
  }

  //This function saves Breakpoints
  public static boolean saveBreakPoint(String proSubProScriptName, HashMap<String, ArrayList<Integer>> breakPointDataMap) {
    try {

      String workPath = Config.getWorkPath();
      String destPath = workPath + "/" + proSubProScriptName + "/.BreakPoint.dat";
      File breakPointFileObj = new File(destPath);
      // Creating an empty file first lets the reader below open it on the first save.
      if (!breakPointFileObj.exists()) {
        breakPointFileObj.createNewFile();
      }
      // This is the key-set view of the caller's map, so removing a flow here also removes that
      // entry from breakPointDataMap itself.
      Set<String> flowList = breakPointDataMap.keySet();

      StringBuilder builder = new StringBuilder();
      try (BufferedReader reader = new BufferedReader(new FileReader(breakPointFileObj))) {
        String line;
        String[] data;

        while ((line = reader.readLine()) != null) {
          if (!line.equals("")) {
            // Splitting at the first colon only keeps the stored list intact. Example: file lines
            // "a.c:[1]" and "b.c:[2]" with map b.c=[5], c.c=[9] give "a.c:[1]", "b.c:[5]", then
            // "c.c:[9]" appended below.
            data = line.split(":", 2);
            if (flowList.contains(data[0])) {
              // The list is written through ArrayList.toString, for example "[3, 7]". Empty lines
              // in the old file are not copied.
              builder.append(data[0] + ":" + breakPointDataMap.get(data[0]) + "\n");
              flowList.remove(data[0]);
            } else {
              builder.append(line + "\n");
            }
          }
        }
        if (!flowList.isEmpty()) {
          Iterator<String> iterator = flowList.iterator();
          while (iterator.hasNext()) {
            String flowName = iterator.next();
            if (new File(workPath + "/" + proSubProScriptName + "/" + flowName).exists()) {
              builder.append(flowName + ":" + breakPointDataMap.get(flowName) + "\n");
            } else {
              // A new flow whose file is absent from the script directory stops the save before
              // anything is written, so the file stays unchanged.
              return false;
            }
          }
        }
      }
      // FileWriter truncates the file, so the merged text replaces its whole content.
      try (BufferedWriter writer = new BufferedWriter(new FileWriter(breakPointFileObj))) {
        writer.append(builder);
      }

    } catch (Exception e) {
      return false;
    }
    return true;
  }
}
