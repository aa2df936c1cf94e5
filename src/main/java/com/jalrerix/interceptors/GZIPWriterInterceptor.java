/*
 * Reads the request's Accept-Encoding header through the injected HttpHeaders and writes the body
 * unchanged when it lacks gzip. Any value containing the substring matches, e.g. "deflate, gzip".
 * Otherwise the response is marked gzip-encoded, and the body writers downstream write into a
 * GZIPOutputStream wrapped around the original stream.
 */
package com.jalrerix.interceptors;

import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.ext.Provider;
import javax.ws.rs.ext.WriterInterceptor;
import javax.ws.rs.ext.WriterInterceptorContext;

/** Gzips the body of a @Compress method when the client accepts gzip. */
@Provider
@Compress
public class GZIPWriterInterceptor implements WriterInterceptor {

  @Context
  private HttpHeaders requestHeaders;

  @Override
  public void aroundWriteTo(WriterInterceptorContext context) throws IOException, WebApplicationException {
    String acceptEncoding = requestHeaders.getHeaderString(HttpHeaders.ACCEPT_ENCODING);
    if (acceptEncoding == null || !acceptEncoding.contains("gzip")) {
      context.proceed();
      return;
    }
    context.getHeaders().putSingle(HttpHeaders.CONTENT_ENCODING, "gzip");
    GZIPOutputStream gzip = new GZIPOutputStream(context.getOutputStream());
    context.setOutputStream(gzip);
    try {
      context.proceed();
    } finally {
      // finish writes the gzip trailer without closing the container's stream, and it runs even
      // when writing the body throws.
      gzip.finish();
    }
  }
}
