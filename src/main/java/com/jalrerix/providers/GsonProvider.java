/*
 * Jersey asks isReadable and isWriteable first, then calls readFrom or writeTo for any JSON body
 * whose type is not String. Both directions share one static Gson built once, and Gson instances
 * are thread-safe, so concurrent requests can use it.
 */
package com.jalrerix.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

/** Reads and writes JSON bodies with Gson, field by field; String bodies are left to Jersey. */
@Provider
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public class GsonProvider implements MessageBodyReader<Object>, MessageBodyWriter<Object> {

  /**
   * LONG_OR_DOUBLE turns numbers read into Object or Map values into Long when they are integral
   * and Double otherwise, so 17 comes back as 17L rather than 17.0.
   */
  private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

  @Override
  public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
    return type != String.class;
  }

  @Override
  public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
      MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
    // The whole body is buffered as UTF-8 text, and a blank or whitespace-only body yields a null
    // entity without calling Gson.
    String body = new String(entityStream.readAllBytes(), StandardCharsets.UTF_8);
    if (body.trim().isEmpty()) {
      return null;
    }
    return gson.fromJson(body, genericType);
  }

  @Override
  public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
    return type != String.class;
  }

  @Override
  public void writeTo(Object object, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
      MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
    Writer writer = new OutputStreamWriter(entityStream, StandardCharsets.UTF_8);
    gson.toJson(object, type, writer);
    // The flush pushes the writer's buffered characters out; the stream is not closed, which
    // leaves that to Jersey and to any interceptor wrapping it.
    writer.flush();
  }
}
