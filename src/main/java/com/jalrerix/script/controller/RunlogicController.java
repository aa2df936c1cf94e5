/*
 * Exposes four POST endpoints under "runlogic". Each one hands its request DTO to one
 * RunlogicService method and returns the result as JSON. Every handler follows the same steps:
 * trace-log the request, time the service call, trace-log the response, then send the elapsed
 * milliseconds in a "respTime" header. Any exception is logged with the request and turned into a
 * response by ErrorResponse.of, so no exception leaves a handler. The service is created directly
 * here rather than injected, so each controller instance holds its own RunlogicServiceImpl.
 */
package com.jalrerix.script.controller;

import com.jalrerix.script.runlogic.dto.RLCommonRep;
import com.jalrerix.script.runlogic.dto.RLCommonReq;
import com.jalrerix.script.runlogic.dto.RLDownloadRep;
import com.jalrerix.script.runlogic.dto.RLDownloadReq;
import com.jalrerix.script.runlogic.dto.RLRepDTO;
import com.jalrerix.script.runlogic.dto.RLReqDTO;
import com.jalrerix.script.runlogic.dto.RLSaveRep;
import com.jalrerix.script.runlogic.dto.RLSaveReq;
import com.jalrerix.script.service.RunlogicService;
import com.jalrerix.script.service.impl.RunlogicServiceImpl;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Path("runlogic")
public class RunlogicController {

	RunlogicService runlogic = new RunlogicServiceImpl();
	private static final Logger log = LogManager.getLogger(RunlogicController.class);

	@POST
	@Path("/tree")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getTree(RLReqDTO req) {
		try {
			log.trace("request object - {}", req);
			long start = System.currentTimeMillis();
			RLRepDTO resp = runlogic.getRunlogicTree(req);
			log.trace("response object - {}", resp);
			// The end time is read after the response is trace-logged, so respTime counts that
			// logging too. For example, start 1000 and end 1012 give a header value of 12.
			long end = System.currentTimeMillis();
			return Response.ok(resp, "application/json").header("respTime", (end - start)).build();
		} catch (Exception e) {
			// The request fills the placeholder and the exception is the trailing argument, so
			// Log4j prints the full stack trace instead of using it as a placeholder value.
			log.error("ERROR for request {}:", req, e);
			return ErrorResponse.of(e);
		}
	}

	@POST
	@Path("/save")
	@Produces(MediaType.APPLICATION_JSON)
	public Response saveTree(RLSaveReq req) {
		try {
			log.trace("request object - {}", req);
			long start = System.currentTimeMillis();
			RLSaveRep resp = runlogic.saveRunlogic(req);
			log.trace("response object - {}", resp);
			long end = System.currentTimeMillis();
			return Response.ok(resp, "application/json").header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR for request {}:", req, e);
			return ErrorResponse.of(e);
		}
	}

	@POST
	@Path("/commons")
	@Produces(MediaType.APPLICATION_JSON)
	public Response commonOperation(RLCommonReq req) {
		try {
			log.trace("request object - {}", req);
			long start = System.currentTimeMillis();
			RLCommonRep resp = runlogic.commonOP(req);
			log.trace("response object - {}", resp);
			long end = System.currentTimeMillis();
			return Response.ok(resp, "application/json").header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR for request {}:", req, e);
			return ErrorResponse.of(e);
		}
	}

	@POST
	@Path("/downloadTree")
	@Produces(MediaType.APPLICATION_JSON)
	public Response download(RLDownloadReq req) {
		try {
			log.trace("request object - {}", req);
			long start = System.currentTimeMillis();
			// This handler uses the same timing and error pattern as the others; only the DTO
			// types and the service method differ.
			RLDownloadRep resp = runlogic.download(req);
			log.trace("response object - {}", resp);
			long end = System.currentTimeMillis();
			return Response.ok(resp, "application/json").header("respTime", (end - start)).build();
		} catch (Exception e) {
			log.error("ERROR for request {}:", req, e);
			return ErrorResponse.of(e);
		}
	}

}
