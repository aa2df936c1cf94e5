/*
 * Serves a POST endpoint at logs/list. It hands the request body to the log service and returns
 * the result as JSON, with the service call's elapsed time in a respTime header.
 */
package com.jalrerix.script.controller;

import com.jalrerix.script.dto.LogRequest;
import com.jalrerix.script.dto.LogResponse;
import com.jalrerix.script.service.LogService;
import com.jalrerix.script.service.impl.LogServiceImpl;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Path("logs")
public class LogController {
	LogService service = new LogServiceImpl();
	private static final Logger log = LogManager.getLogger(LogController.class);
	
	@Path("/list")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response getLogsList(LogRequest req)
	{
		// Only the service call is timed, in wall-clock milliseconds. For example, start 1000 and
		// end 1042 give a respTime header of 42.
		long start = System.currentTimeMillis();
		LogResponse resp = service.fetchLogsList(req);
		long end = System.currentTimeMillis();
		return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", (end - start)).build();
	}
}
