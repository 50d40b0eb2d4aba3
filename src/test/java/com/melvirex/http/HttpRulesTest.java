/*
 * Checks the HTTP layer's rules. One test covers when HttpRetryHandler retries a failed request,
 * judged by the exception, the try count and whether the request is a GET or a POST. The other
 * test covers how the client from HttpFactory decodes page bodies and encodes a URL that holds
 * Chinese text.
 */
package com.melvirex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvirex.PageServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.junit.Test;

public class HttpRulesTest {

  /**
   * The request is placed under ExecutionContext.HTTP_REQUEST because that is where a retry
   * handler looks up which request failed.
   */
  private static HttpContext sending(HttpRequest request) {
    HttpContext context = new BasicHttpContext();
    context.setAttribute(ExecutionContext.HTTP_REQUEST, request);
    return context;
  }

  @Test
  public void retriesOnlyWhatIsSafeAndNotFromTheThirdTry() {
    HttpRetryHandler handler = new HttpRetryHandler();
    HttpContext get = sending(new HttpGet("http://www.verycd.com/"));
    HttpContext post = sending(new HttpPost("http://www.btkitty.com/search.php"));

    // The cases in order: a GET that hits a plain IOException is retried on try 2. A POST that
    // hits the same error is not retried, even on try 1. A NoHttpResponseException on a POST is
    // still retried on try 2. Nothing is retried from try 3 on. An SSL handshake failure is never
    // retried.
    assertTrue(handler.retryRequest(new IOException("reset"), 2, get));
    assertFalse(handler.retryRequest(new IOException("reset"), 1, post));
    assertTrue(handler.retryRequest(new NoHttpResponseException("none"), 2, post));
    assertFalse(handler.retryRequest(new NoHttpResponseException("none"), 3, get));
    assertFalse(handler.retryRequest(new SSLHandshakeException("handshake"), 1, get));
  }

  @Test
  public void getReadsTheDeclaredCharsetOrUtf8AndEncodesChineseInTheUrl() throws IOException {
    PageServer server = new PageServer();
    HttpApi http = HttpFactory.getHttp();

    // The first body is GBK bytes with GBK declared in its header. The second has no charset
    // declared, and the test expects it to be read as UTF-8.
    assertEquals("中文页面", http.getUrlContext(
        server.serve("/gbk", "text/html; charset=GBK", "中文页面".getBytes("GBK"))));
    assertEquals("中文页面", http.getUrlContext(
        server.serve("/undeclared", "text/html", "中文页面".getBytes(StandardCharsets.UTF_8))));
    // /echo returns the raw query. The test expects the UTF-8 percent-encoding of the Chinese
    // keyword, with the "+" and "&" left as they are.
    assertEquals("q=%E7%94%B5%E5%BD%B1+1&page=2",
        http.getUrlContext(server.url("/echo?q=电影+1&page=2")));
  }
}
