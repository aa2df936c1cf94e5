/*
 * Exposes three JAX-RS endpoints under the api path. Each passes the request object to one shared
 * APIService and times that call. It returns the result as JSON, with the elapsed milliseconds in
 * a respTime response header. The component endpoint also forces the request's cache flag off
 * before the call.
 */
package com.jalrerix.script.controller;

import com.jalrerix.script.api.dto.APIReq;
import com.jalrerix.script.api.dto.APIResponse;
import com.jalrerix.script.api.dto.TemplateResponse;
import com.jalrerix.script.service.APIService;
import com.jalrerix.script.service.impl.APIServiceImpl;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Path("api")
public class APIController {
  
  /**
   * Built together with the controller instance, and every endpoint calls through this one service
   * object.
   */
  APIService service = new APIServiceImpl();
  private static final Logger log = LogManager.getLogger(APIController.class);

  @Path("/summary")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response getAPISummary(APIReq req) {
    // Timing covers only the service call, because the framework serializes the response after
    // build() returns.
    long start = System.currentTimeMillis();
    APIResponse resp = service.summaryInfo(req);
    
    long end = System.currentTimeMillis();
    // The long header value is written as decimal text, so a 12 ms call yields respTime: 12.
    return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end-start)).build();
  }
  
  @Path("/component")
  @POST
  @Produces(MediaType.APPLICATION_JSON)
  public Response getAPIDetail(APIReq req) {
    // Overwrites whatever cache value the client sent, so the service always sees false for detail
    // requests.
    req.setCache(false);
    
    long start = System.currentTimeMillis();
    APIResponse resp = service.apiDetail(req);
    long end = System.currentTimeMillis();
    return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end-start)).build();
  }
  
  @Path("/template")
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  public Response templateDetail(APIReq req) {
    long start = System.currentTimeMillis();
    // Returns a TemplateResponse rather than an APIResponse, with the same timing header attached.
    TemplateResponse resp = service.templateInfo(req);
    
    long end = System.currentTimeMillis();
    return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end-start)).build();
  }

}
