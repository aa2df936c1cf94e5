/*
 * Starts the application once per JVM and gives the tests short ways to call it and to handle
 * files. baseUri starts the server the first time it's called, and every request helper goes
 * through it, so the tests can run in any order. The file helpers resolve paths against the
 * NS_WDIR environment variable.
 */
package com.jalrerix.script;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

/** Starts ScriptApplication once on a free localhost port; files of the tests go under $NS_WDIR. */
public class TestServer {

  public static final String NS_WDIR = System.getenv("NS_WDIR");
  private static final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
  private static String baseUri;

  /**
   * synchronized so that two tests can't start two servers. The port is found by binding port 0
   * and closing that socket, then it's passed to ScriptApplication.start.
   */
  public static synchronized String baseUri() throws IOException {
    if (baseUri == null) {
      int port;
      try (ServerSocket socket = new ServerSocket(0)) {
        port = socket.getLocalPort();
      }
      baseUri = "http://localhost:" + port + "/";
      ScriptApplication.start(baseUri);
    }
    return baseUri;
  }

  public static HttpResponse<byte[]> send(String method, String path, String json, String... headers) throws Exception {
    // Every request times out after 60 seconds; a null json sends no body and no Content-Type.
    HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(baseUri() + path)).timeout(Duration.ofSeconds(60))
        .method(method, (json == null) ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
    if (json != null) {
      builder.header("Content-Type", "application/json");
    }
    // The guard is needed because HttpRequest.Builder.headers throws IllegalArgumentException when
    // it gets no strings. Otherwise the strings are alternating names and values.
    if (headers.length > 0) {
      builder.headers(headers);
    }
    return client.send(builder.build(), HttpResponse.BodyHandlers.ofByteArray());
  }

  public static JsonElement post(String path, String json) throws Exception {
    // The body is decoded with the platform's default charset and must parse as JSON, or this
    // throws.
    return JsonParser.parseString(new String(send("POST", path, json).body()));
  }

  public static JsonElement get(String path) throws Exception {
    return JsonParser.parseString(new String(send("GET", path, null).body()));
  }

  /** Writes a file under $NS_WDIR, making its folders. */
  public static Path write(String relativePath, String content) throws IOException {
    Path path = Paths.get(NS_WDIR, relativePath);
    Files.createDirectories(path.getParent());
    return Files.writeString(path, content);
  }

  public static String read(String relativePath) throws IOException {
    return Files.readString(Paths.get(NS_WDIR, relativePath));
  }

  public static boolean exists(String relativePath) {
    return Files.exists(Paths.get(NS_WDIR, relativePath));
  }

  /** The body of a request by user u on workspace w, profile p, with the fields given. */
  public static String body(String w, String p, String fields) {
    // The user u is the workspace w itself, and the product key is always key. A non-empty fields
    // string is appended after a comma as raw JSON, without escaping.
    return "{\"wp\":{\"w\":\"" + w + "\",\"p\":\"" + p + "\"},\"cctx\":{\"u\":\"" + w + "\",\"pk\":\"key\"}"
        + (fields.isEmpty() ? "" : "," + fields) + "}";
  }
}
