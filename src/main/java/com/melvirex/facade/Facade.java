/*
 * Fetches a page through the HTTP layer and hands the body to the HTML analyzer, returning either
 * its anchors or its thread-link texts; a failed fetch gives null instead.
 */
package com.melvirex.facade;

import com.melvirex.analyze.DataAnalyzeFactory;
import com.melvirex.http.HttpFactory;

import java.util.List;

import org.jsoup.select.Elements;

/**
 * Facade 总外观模式接口
 * 
 * 将字符串或类给UI层使用
 * 
 * */
public class Facade {
	// 从网站取到的内容
	public static Elements getElementsFromUrl(String url) {
		String UrlContext;
		// Any other string is posted as a search keyword, so "ubuntu" is sent as a form field
		// rather than fetched as a URL.
		if (url.startsWith("http"))//BT上的地址是post需要带参数
			UrlContext = HttpFactory.getHttp().getUrlContext(url);
		else
			UrlContext = HttpFactory.getHttp().getUrlPostContext(url);
		Elements links = (UrlContext != null) ? DataAnalyzeFactory
				.getAnalyze().getElements(UrlContext) : null;
		return links;
	}

	// 从网站取到的内容及标签中的内容
	public static List getTitleListFromUrl(String url) {
		String UrlContext;
		UrlContext = HttpFactory.getHttp().getUrlContext(url);
		List links = (UrlContext != null) ? DataAnalyzeFactory
				.getAnalyze().getTitleList(UrlContext) : null;
		return links;
	}
}
