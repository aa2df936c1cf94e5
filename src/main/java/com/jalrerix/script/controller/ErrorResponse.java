package com.jalrerix.script.controller;

import com.jalrerix.script.dto.BaseResponse;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/** The answer to a request whose operation threw: status 500 with a JSON body that says so. */
class ErrorResponse {

  static Response of(Exception e) {
    BaseResponse resp = new BaseResponse();
    resp.setStatus(false);
    // A null exception message shows as "Error: null".
    resp.setMsg("Error: " + e.getMessage());
    resp.setStatusCode(500);
    return Response.status(500).entity(resp).type(MediaType.APPLICATION_JSON).header("respTime", 0).build();
  }
}
