/*
 * main takes the base URI from the first argument, defaulting to port 8080 on localhost. It starts
 * a Grizzly server with a new ScriptApplication and then blocks.
 */
package com.jalrerix.script;

import java.net.URI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.glassfish.grizzly.http.server.HttpServer;
import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/** The script service: every controller and provider under com.jalrerix as one JAX-RS application. */
public class ScriptApplication extends ResourceConfig {

  private static final Logger log = LogManager.getLogger(ScriptApplication.class);

  public ScriptApplication() {
    packages("com.jalrerix");
  }

  public static HttpServer start(String baseUri) {
    return GrizzlyHttpServerFactory.createHttpServer(URI.create(baseUri), new ScriptApplication());
  }

  public static void main(String[] args) throws InterruptedException {
    String baseUri = (args.length > 0) ? args[0] : "http://localhost:8080/";
    start(baseUri);
    log.info("Script service started at {}", baseUri);
    // Joining the current thread never returns, which keeps main from exiting while the server
    // runs.
    Thread.currentThread().join();
  }
}
