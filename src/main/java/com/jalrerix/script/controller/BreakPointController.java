/*
 * Exposes a script debugger over REST under debugger, with each endpoint passing the request's
 * vector to a ScriptTestDebugger call. connect first appends saved breakpoints for the flow from
 * the script's .BreakPoint.dat file to the request's line list. Every result goes through
 * getResponseFromVector, which turns StringBuffer items into strings. Failures come back as HTTP
 * 200 with an "Error: " text body and a respTime header of -1, so clients must check the body or
 * header rather than the status.
 */
package com.jalrerix.script.controller;

import com.jalrerix.script.breakpoint.Breakpoint;
import com.jalrerix.script.constants.ScriptConstant;
import com.jalrerix.script.debugger.ScriptTestDebugger;
import com.jalrerix.script.dto.BreakPointReq;
import com.jalrerix.script.util.FileUtils;

import java.util.ArrayList;
import java.util.Vector;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Path("debugger")
public class BreakPointController {

  private static final Logger log = LogManager.getLogger(BreakPointController.class);

  @Path("/connect")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response connect(BreakPointReq req) {
    try {

      // The Vector copy is shallow, so the list read from index 3 is the same object the debugger
      // later receives.
      Vector vec = new Vector(req.getVecReqObj());
      
      // Get the line number Array which has the break points; the flow name is taken from its first entry.
      String scriptPath = (String) vec.get(5);
      ArrayList lineNumArr = (ArrayList) vec.get(3);

      String flowName = "";
      // With no breakpoints, flowName stays empty and is still passed to the exclude-flow lookup.
      if (lineNumArr.size() > 0) {
        // Takes the text after the first space and cuts it at the first colon: "12 Login:40"
        // splits into "12" and "Login:40", giving "Login". An entry with no space throws
        // ArrayIndexOutOfBoundsException, which the catch handles.
        flowName = ((String) lineNumArr.get(0)).split(" ", 2)[1].split(":")[0];
      }

      // Fetch the break point setting for exclude flow in .BreakPoint.dat; if found, add those values
      // to the existing line number array.
      String brkDatPath =
          FileUtils.getPathStr(ScriptConstant.NS_WDIR, ScriptConstant.WORKSPACE, req.getWp().getW(), req.getWp().getP(),
              ScriptConstant.CAVISSON, scriptPath, ".BreakPoint.dat");

      Breakpoint brkPoint = new Breakpoint();
      ArrayList<String> lineNumsForExcludeFlow = brkPoint.getBreakpointDataExcludeFlow(flowName, brkDatPath);
      // The entries are appended to the list held inside vec, so they reach createSocketObj
      // together with the user's breakpoints. A null result leaves the list unchanged.
      if (lineNumsForExcludeFlow != null)
        lineNumArr.addAll(lineNumsForExcludeFlow);

      log.debug("method called with req :{}", vec);
      Vector respVec = ScriptTestDebugger.createSocketObj(vec);

      ArrayList respList = getResponseFromVector(respVec);

      return Response.ok(respList, MediaType.APPLICATION_JSON).build();
    } catch (Exception e) {
      // vec is declared inside the try, so the catch logs the request's own object instead.
      log.error("ERROR: request object {}", req.getVecReqObj());
      log.error("ERROR: stackTrace {} ", e);
      return Response.ok("Error: " + e.getMessage(), MediaType.APPLICATION_JSON).header("respTime", -1).build();
    }
  }

  @Path("/continue")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response continueCmd(BreakPointReq req) {
    try {

      Vector vec = new Vector(req.getVecReqObj());
      // The single debugger result is wrapped in a Vector so the same conversion as connect
      // applies. A successful reply is always a one-element list.
      Vector respVec = new Vector();
      respVec.add(ScriptTestDebugger.executeContinueCmd(vec));
      ArrayList respList = getResponseFromVector(respVec);

      return Response.ok(respList, MediaType.APPLICATION_JSON).build();
    } catch (Exception e) {
      log.error("ERROR: stackTrace {} ", e);
      return Response.ok("Error: " + e.getMessage(), MediaType.APPLICATION_JSON).header("respTime", -1).build();
    }
  }

  @Path("/next")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response nextCmd(BreakPointReq req) {
    try {

      Vector vec = new Vector(req.getVecReqObj());
      Vector respVec = new Vector();
      respVec.add(ScriptTestDebugger.executeNextCmd(vec));
      ArrayList respList = getResponseFromVector(respVec);

      return Response.ok(respList, MediaType.APPLICATION_JSON).build();
    } catch (Exception e) {
      log.error("ERROR: stackTrace {} ", e);
      return Response.ok("Error: " + e.getMessage(), MediaType.APPLICATION_JSON).header("respTime", -1).build();
    }
  }

  @Path("/print")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response printCmd(BreakPointReq req) {
    try {
      Vector vec = new Vector(req.getVecReqObj());
      Vector respVec = new Vector();
      respVec.add(ScriptTestDebugger.getVariableValue(vec));
      ArrayList respList = getResponseFromVector(respVec);

      return Response.ok(respList, MediaType.APPLICATION_JSON).build();
    } catch (Exception e) {
      log.error("ERROR: stackTrace {} ", e);
      return Response.ok("Error: " + e.getMessage(), MediaType.APPLICATION_JSON).header("respTime", -1).build();
    }
  }

  @Path("/stoptDebugger")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response stopDebuggerCmd(BreakPointReq req) {
    try {

      Vector vec = new Vector(req.getVecReqObj());
      Vector respVec = new Vector();
      respVec.add(ScriptTestDebugger.stopDebuggerTest(vec));
      ArrayList respList = getResponseFromVector(respVec);

      return Response.ok(respList, MediaType.APPLICATION_JSON).build();
    } catch (Exception e) {
      log.error("ERROR: stackTrace {} ", e);
      return Response.ok("Error: " + e.getMessage(), MediaType.APPLICATION_JSON).header("respTime", -1).build();
    }
  }

  /**
   * Generate respList from respVec
   * @param respVec
   * @return respList
   */
  private ArrayList getResponseFromVector(Vector respVec) {
    ArrayList respList = new ArrayList();
    // Copies elements in order. StringBuffer items become their String content and all others are
    // added unchanged; an empty vector gives an empty list.
    for (int i = 0; i < respVec.size(); i++) {
      if (respVec.get(i) instanceof StringBuffer) {
        respList.add(((StringBuffer) respVec.get(i)).toString());
      } else
        respList.add(respVec.get(i));
    }
    return respList;
  }
}
