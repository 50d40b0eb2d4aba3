/*
 * Runs HTTP GET and form POST requests with Apache HttpClient and returns the body as a String, or
 * null on any failure. Each call builds a fresh client with 6-second timeouts, UTF-8 content
 * charset and the shared retry handler, sends one request, then aborts it and shuts the connection
 * manager down in finally, so no connection outlives the call. Only the singleton and the two
 * static handlers are shared between calls.
 */
package com.melvirex.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * HttpClientUtils 工具类
 * 
 * HTTP的工具类
 * 
 * */
public class HttpClientUtils implements HttpApi {

	/**
	 * Created on the first get() call and returned by every later one.
	 */
	private static HttpClientUtils instance = null;
	private static HttpRequestRetryHandler myRetryHandler = new HttpRetryHandler();// 重试策略
	private static ResponseHandler<String> mStringRespHandler = new StringResponseHandler();// 返回数据的策略

	// 设置为单例模式
	public static HttpClientUtils get() {
		if (instance == null) {
			instance = new HttpClientUtils();
		}
		return instance;
	}

	/**
	 * 设置为单例模式
	 * */
	private HttpClientUtils() {
	}

	/**
	 * 将中文参数按指定编码进行编码
	 * @throws UnsupportedEncodingException 
	 * */
	private static String encodeChineseParams(String params, String encode) throws UnsupportedEncodingException {
		// Only runs of ideographs in U+4E00 to U+9FA5 are encoded, e.g. "q=中文&p=1" becomes
		// "q=%E4%B8%AD%E6%96%87&p=1"; ASCII and existing %-escapes pass through, so an already
		// encoded URL is not encoded twice.
		String regex = "[\u4e00-\u9fa5]+";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(params);
		StringBuffer sb = new StringBuffer();
		while (matcher.find()) {
			// URLEncoder output holds no '$' or '\', which appendReplacement would otherwise treat
			// as group references or escapes.
			matcher.appendReplacement(sb, URLEncoder.encode(matcher.group(0), encode));
		}
		// Copies the text after the last match; with no match it copies the whole input.
		matcher.appendTail(sb);
		return sb.toString();
	}

	/**
	 * 创建 DefaultHttpClient 对象，设置连接超时，设置请求超时，设置重试策略，设置请求的字符集
	 * */
	private static DefaultHttpClient createHttpClient() {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		// Milliseconds: 6 seconds to connect and 6 seconds of read inactivity before a timeout.
		httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 6000);
		httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 6000);
		httpclient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
		httpclient.setHttpRequestRetryHandler(myRetryHandler);
		return httpclient;
	}

	/**
	 * 请求结束后，中断请求并关闭连接
	 * */
	private static void abortAndShutdown(HttpRequestBase httpRequest,
			HttpClient httpclient) {
		// Either may be null when the try block failed before creating it, e.g. when a null Url
		// throws at trim().
		if (httpRequest != null) {
			httpRequest.abort();
		}
		if (httpclient != null) {
			httpclient.getConnectionManager().shutdown();
		}

	}

	/**
	 * 从网站取到的内容--GET模式
	 * */
	@Override
	public String getUrlContext(String Url) {		
		String returnString = null;
		DefaultHttpClient httpclient = null;
		HttpGet httpRequest = null;
		try {
			String newUrl = encodeChineseParams(Url.trim(), HTTP.UTF_8);
			httpclient = createHttpClient();
			httpRequest = new HttpGet(newUrl);
			// The handler reads the whole body before execute returns, so the string survives the
			// shutdown in finally.
			returnString = httpclient.execute(httpRequest, mStringRespHandler);
		} catch (ClientProtocolException e) {
			System.out.println("-------------ClientProtocolException happen");
		} catch (IOException e) {
			System.out.println("---------------IOException");
		} catch (Exception e) {
			System.out.println("Exception");
		} finally {
			abortAndShutdown(httpRequest, httpclient);
		}
		// Every failure is only printed to stdout; callers see it solely as a null result.
		return returnString;
	}

	/**
	 * 从网站取到的内容--POST模式
	 * */
	@Override
	public String getUrlPostContext(String keyword) {	
		// The address is fixed; the argument only fills the keyword form field.
		String Url="http://www.btkitty.com/search.php";
		String returnString = null;
		DefaultHttpClient httpclient = null;
		HttpPost httpRequest = null;
		try {
			String newUrl = encodeChineseParams(Url.trim(), HTTP.UTF_8);
			httpclient = createHttpClient();
			httpRequest = new HttpPost(newUrl);
			
			httpRequest.addHeader("Accept", "text/html, application/xhtml+xml, */*");  
			httpRequest.addHeader("Referer", "http://www.www.btkitty.com/");  
	        httpRequest.addHeader("Accept-Language", "zh-CN");  
	        httpRequest.addHeader("Connection", "Keep-Alive");  
	        httpRequest.addHeader("Cache-Control", "no-cache"); 

			// 设置参数 
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("keyword",keyword));
			params.add(new BasicNameValuePair("submit","搜 索"));
			params.add(new BasicNameValuePair("type","all"));
			UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(params, HTTP.UTF_8);      
			httpRequest.setEntity(formEntity);   
			// With a form body, this request is resent only after a NoHttpResponseException, since
			// the retry handler refuses other retries for requests with entities.
			HttpResponse httpResponse = httpclient.execute(httpRequest);  
            HttpEntity httpEntity = httpResponse.getEntity();  
            // EntityUtils.toString decodes with the charset in Content-Type, falling back to
            // ISO-8859-1 rather than the UTF-8 the GET path uses.
            returnString = EntityUtils.toString(httpEntity);  
           
		} catch (ClientProtocolException e) {
			System.out.println("-------------ClientProtocolException happen");
		} catch (IOException e) {
			System.out.println("---------------IOException");
		} catch (Exception e) {
			System.out.println("Exception");
		} finally {
			abortAndShutdown(httpRequest, httpclient);
		}
		return returnString;
	}

}
