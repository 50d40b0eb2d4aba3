/*
 * Hands out the shared HttpClientUtils singleton behind the HttpApi interface.
 */
package com.melvirex.http;

/**
 * HttpFactory工厂类
 * 
 * 用于获取HttpApi的实列
 * 
 * */
public class HttpFactory {

	public static HttpApi getHttp() {
		return HttpClientUtils.get();
	}
}
