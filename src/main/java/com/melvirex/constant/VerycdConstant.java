/*
 * Holds shared constants: base and search addresses of several resource sites, Chinese and English
 * paging labels, ed2k and magnet link prefixes, package and activity names of an external download
 * app, and user messages; sexcnt is the one non-final field, a static counter shared by the whole
 * process.
 */
package com.melvirex.constant;

/**
 * VerycdConstant常量
 * 
 * 保存软件中用的到的常量
 * 
 * */
public class VerycdConstant {
	// Verycd网站地址
	public static final String verycdBase = "http://www.verycd.com";
	// 搜索结果页面前
	public static final String topics = "topics";
	// 搜索文件链接域名
	public static final String foldersUrlPrx = "http://www.verycd.com/search/folders/";
	// gdajie资源页面
	public static final String gdajietopicBase = "http://www.verycd.gdajie.com/topics/";
	// gdajie资源ID参数
	public static final String gdajieIDkeywd = "detail.htm?id=";

	/**
	 * These end in an open query parameter, so a search term is appended straight after the '='.
	 */
	public static final String BTBase = "http://btdigg.org/search?info_hash=&q=";
	public static final String ciliBase = "http://bt.shousibaocai.com/?s=";
	public static final String DownPage = "下一页";
	public static final String upPage = "上一页";
	public static final String DownEnPage = "Next";
	public static final String upEnPage = "Previous";

	// 标志符号定义
	public static final String thunderPackage = "com.xunlei.downloadprovider";
	public static final String thunderLXPackage = "com.xunlei.share";
	public static final String thunderClass = "com.xunlei.downloadprovider.app.LoadingActivity";
	public static final String thunderLXClass = "com.xunlei.share.LoadingActivity";
	/**
	 * Scheme prefixes that start ed2k file links and magnet links.
	 */
	public static final String ed2kStr = "ed2k://|file|";
	public static final String CiliStr = "magnet:?xt=";
	public static final String NoDownload = "进入地毯式搜索";
	public static final String resourceNum = "资源(";
	public static final String readAll = "阅读全文";
	public static final String BTHostBase = "http://btdigg.org";
	
	public static final String SearchOvertime = "搜索超时，可以重试一次";
	public static final String CrackFail = "破解失败,可以重试一次";

	public static final String BTtopics = ".torrent.html";
	public static int sexcnt = 0;
}
