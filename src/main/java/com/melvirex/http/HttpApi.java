package com.melvirex.http;

/**
 * HttpApi HTTP总接口
 * 
 * 将字符串或类给UI层使用
 * 
 * */
public interface HttpApi {

	// 从网站取到的内容
	public String getUrlContext(String Url);
	// 从网站取到的内容--Post模式
	public String getUrlPostContext(String keyword);
}
