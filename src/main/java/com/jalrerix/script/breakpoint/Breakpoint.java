package com.jalrerix.script.breakpoint;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads the breakpoints saved by SaveBreakpointsDebugger in a script's .BreakPoint.dat,
 * one line per file: "flow.c:[17, 20]".
 */
public class Breakpoint {

  private static final Logger log = LogManager.getLogger(Breakpoint.class);

  //This function returns the line numbers of the file's breakpoints, empty when it has none
  public String[] getBreakpointData(String fileName, String datPath) {
    List<String> lines = readDatFile(datPath);
    if (lines != null) {
      for (String line : lines) {
        String[] data = line.split(":", 2);
        if (data.length == 2 && data[0].equals(fileName)) {
          return getLineNumbers(data[1]);
        }
      }
    }
    return new String[0];
  }

  //This function returns "break <file>:<line>" for the breakpoints of every other file, null when there is no .dat file
  public ArrayList<String> getBreakpointDataExcludeFlow(String flowFile, String datPath) {
    List<String> lines = readDatFile(datPath);
    if (lines == null) {
      return null;
    }
    ArrayList<String> breakCmds = new ArrayList<String>();
    for (String line : lines) {
      String[] data = line.split(":", 2);
      if (data.length == 2 && !data[0].equals(flowFile)) {
        for (String lineNum : getLineNumbers(data[1])) {
          breakCmds.add("break " + data[0] + ":" + lineNum);
        }
      }
    }
    return breakCmds;
  }

  private String[] getLineNumbers(String list) {
    String numbers = list.replace("[", "").replace("]", "").trim();
    return numbers.isEmpty() ? new String[0] : numbers.split("\\s*,\\s*");
  }

  private List<String> readDatFile(String datPath) {
    try {
      return Files.readAllLines(Paths.get(datPath));
    } catch (IOException e) {
      log.debug("No breakpoint file {}", datPath);
      return null;
    }
  }
}
