/*
 * Gives tests a small HTTP server on localhost. Each path gets a fixed body with a fixed
 * Content-Type, and /echo answers with the request's raw query. Tests use the URLs it returns to
 * feed the app's fetching code pages they control.
 */
package com.melvirex;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Serves the pages that a test gives it on localhost; /echo answers with the request's raw query.
 */
public final class PageServer {
  private final HttpServer server;

  public PageServer() throws IOException {
    // Port 0 lets the system pick a free port, and url reads that port back. Several servers can
    // therefore run at once.
    server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    // The query is kept raw, not decoded, so a test sees exactly how the client percent-encoded
    // its URL.
    server.createContext("/echo", exchange -> answer(exchange, "text/plain",
        exchange.getRequestURI().getRawQuery().getBytes(StandardCharsets.US_ASCII)));
    server.start();
  }

  /** Serves the body at the path; gives the page's URL. */
  public String serve(String path, String contentType, byte[] body) {
    // HttpServer refuses a second context on the same path, so each path can be served only once
    // per server.
    server.createContext(path, exchange -> answer(exchange, contentType, body));
    return url(path);
  }

  public String html(String path, String html) {
    return serve(path, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
  }

  public String url(String path) {
    return "http://localhost:" + server.getAddress().getPort() + path;
  }

  private static void answer(com.sun.net.httpserver.HttpExchange exchange, String contentType,
      byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    // The exact body length is declared, so the reply is sent with a fixed Content-Length.
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
