/*
 * Exposes three POST endpoints under rdt. Each passes its request body to the RDT service and
 * returns the service's result as a JSON response. Any exception the service throws is logged with
 * the request and turned into the reply by ErrorResponse.of, so it does not propagate. Every
 * success response carries a respTime header fixed at 0.
 */
package com.jalrerix.script.controller;

import com.jalrerix.script.dto.AppiumDTO;
import com.jalrerix.script.dto.AppiumRespDTO;
import com.jalrerix.script.dto.GenerateRDTResponse;
import com.jalrerix.script.dto.RDTReqDTO;
import com.jalrerix.script.dto.RDTRespDTO;
import com.jalrerix.script.service.RDTService;
import com.jalrerix.script.service.impl.RDTServiceImpl;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Path("rdt")
public class RDTController {
	RDTService service = new RDTServiceImpl();
	private static final Logger log = LogManager.getLogger(RDTController.class);

	/**
	 * The path segment after services/ arrives as reqType and is passed to the service along with
	 * the body.
	 */
	@Path("/services/{var}")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response appOperations(RDTReqDTO req, @PathParam("var") String reqType)
	{
		try
		{
			RDTRespDTO resp = service.doRDTOperation(req, reqType);
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
		catch (Exception e) 
		{
			log.error("ERROR for request {}:", req, e);
			return ErrorResponse.of(e);
		}
	}
	
	@Path("/saveAppium")
	@POST
	@Produces(MediaType.APPLICATION_JSON)
	public Response saveAppium(AppiumDTO payload)
	{
		try
		{
			AppiumRespDTO resp = service.saveAppium(payload);
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
		catch (Exception e) 
		{
			log.error("ERROR for request {}:",payload, e);
			return ErrorResponse.of(e);
		}
	}
	
	@POST
	@Path("/generateRDTScript")
    @Consumes(MediaType.APPLICATION_JSON)
	public Response generateRDTScript(String data) {
		try {
			GenerateRDTResponse resp = service.generateScript(data);
			return Response.ok(resp, MediaType.APPLICATION_JSON).header("respTime", 0).build();
		}
		catch (Exception e) {
			log.error("ERROR for request {}:",data, e);
			return ErrorResponse.of(e);
		}
		
	}
}
