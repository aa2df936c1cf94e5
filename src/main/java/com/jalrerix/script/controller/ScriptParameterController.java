/*
 * Exposes POST endpoints under "data" that forward parameter and auto-correlation requests to a
 * ParameterService and return its ScriptCommonResponseDTO as JSON. None of these handlers times
 * its call, so the "respTime" header is always the constant 0. Exceptions are logged by message
 * and converted with ErrorResponse.of.
 */
package com.jalrerix.script.controller;

import com.jalrerix.script.dto.ScriptAutoCorrDataReq;
import com.jalrerix.script.dto.ScriptCommonResponseDTO;
import com.jalrerix.script.dto.ScriptParamterReq;
import com.jalrerix.script.service.ParameterService;
import com.jalrerix.script.service.impl.ParameterServiceImpl;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Path("data")
public class ScriptParameterController {

	ParameterService service = new ParameterServiceImpl();
	
	private static final Logger log = LogManager.getLogger(ScriptParameterController.class);

	@POST
	@Path("/param/{var}")
	@Produces(MediaType.APPLICATION_JSON)
	public Response doParamOperations(ScriptParamterReq req, @PathParam("var") String reqType ) {		
		try {
			 ScriptCommonResponseDTO resp = service.doParameterOperation(req, reqType);
			 return Response.ok(resp, "application/json").header("respTime", 0).build();
		} catch(Exception e) {		
			// The message goes into the placeholder and e is the trailing argument, so the stack
			// trace is still logged even when getMessage() returns null.
			log.error("ERROR : msg {}", e.getMessage(), e);				
			return ErrorResponse.of(e);			
		}
	}
	
	@POST
	@Path("/writeAutoCorrelate")
	@Produces(MediaType.APPLICATION_JSON)
	public Response writeAutoCorrelate(ScriptAutoCorrDataReq writeData) {		
		try {
			 ScriptCommonResponseDTO resp = service.writeAutoCorrelate(writeData);
			 return Response.ok(resp, "application/json").header("respTime", 0).build();
		} catch(Exception e) {		
			log.error("ERROR : msg {}", e.getMessage(), e);				
			return ErrorResponse.of(e);			
		}
	}
	
	@POST
	@Path("/readAutoCorrelate")
	@Produces(MediaType.APPLICATION_JSON)
	public Response readAutoCorrelate(ScriptAutoCorrDataReq readData) {		
		try {
			 ScriptCommonResponseDTO resp = service.readAutoCorrelate(readData);
			 return Response.ok(resp, "application/json").header("respTime", 0).build();
		} catch(Exception e) {		
			log.error("ERROR : msg {}", e.getMessage(), e);				
			return ErrorResponse.of(e);			
		}
	}

}
