package com.melvirex.analyze;

import java.util.List;

import org.jsoup.select.Elements;

/**
 * DataAnalyze 内容分析总接口
 * 
 * 将字符串或类给UI层使用
 * 
 * */
public interface DataAnalyze {
	/** 根据字符串解析出包含有"a"标签的内容 **/
	public Elements getElements(String context);

	/** 根据字符串解析出包含有文本内容的集合 **/
	public List getTitleList(String context);
}
