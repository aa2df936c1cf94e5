/*
 * Serves one POST endpoint, tree/getTree. It passes a TreeReqDTO to TreeService and returns the
 * resulting TreeRespDTO as JSON, with the call's elapsed milliseconds in a "respTime" header.
 */
package com.jalrerix.script.controller;

import com.jalrerix.interceptors.Compress;
import com.jalrerix.script.dto.TreeReqDTO;
import com.jalrerix.script.dto.TreeRespDTO;
import com.jalrerix.script.service.TreeService;
import com.jalrerix.script.service.impl.TreeServiceImpl;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Path("tree")
public class ScriptTreeController {
	
	TreeService treeService = new TreeServiceImpl();
	private static final Logger log = LogManager.getLogger(ScriptTreeController.class);

	
	@Compress
	@POST
	@Path("/getTree")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getTree(TreeReqDTO req) {
		try {			
			// Only the service call lies between the two timestamps, so respTime leaves out JSON
			// serialisation. Failures are logged with the request and handed to ErrorResponse.of.
			long start = System.currentTimeMillis();
			TreeRespDTO resp = treeService.getTree(req);			
			long end = System.currentTimeMillis();
			return Response.ok(resp, "application/json").header("respTime", (end - start)).build();
		} catch(Exception e) {	
			log.error("ERROR for request {}:", req, e);
			return ErrorResponse.of(e);
		}
	}	

}
