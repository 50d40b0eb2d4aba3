package com.melvirex.analyze;

/**
 * DataAnalyze 内容分析工厂类
 * 
 * 用于获取DataAnalyze的实列
 * 
 * */
public class DataAnalyzeFactory {
	/**
	 * Each call returns a new HtmlAnalyze. It keeps no fields, so callers never share state
	 * through the returned instance.
	 */
	public static DataAnalyze getAnalyze() {
		// 这里返回的具体实现类
		return new HtmlAnalyze();
	}
}
