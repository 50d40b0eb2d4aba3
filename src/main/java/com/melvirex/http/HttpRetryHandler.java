/*
 * Tells HttpClient whether to resend a request after an IOException; the checks run in order, so
 * the attempt limit overrides every later rule.
 */
package com.melvirex.http;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * HttpRetryHandler重试策略类
 * 
 * 最多重试3次：服务器无响应时重试，SSL握手异常不重试，其余情况只重试不带实体的请求
 * 
 * */
final class HttpRetryHandler implements HttpRequestRetryHandler {	
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		// executionCount includes the failed attempt, so counts 1 and 2 may retry and 3 stops,
		// giving at most three attempts.
		if (executionCount >= 3) {
			return false;
		}
		if (exception instanceof NoHttpResponseException) {
			return true;
		}
		if (exception instanceof SSLHandshakeException) {
			return false;
		}
		HttpRequest request = (HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
		// Requests carrying a body, such as form POSTs, count as non-idempotent.
		boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
		if (idempotent) {
			return true;
		}
		return false;
	}
}
