/*
 * Parses an HTML string with jsoup and collects the anchor elements in its body: getElements
 * returns them all, while getTitleList keeps only the link text of anchors that point at forum
 * thread pages.
 */
package com.melvirex.analyze;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * HtmlAnalyze HTML分析类
 * 
 * 用于分析Html字符串的内容
 * 
 * */
public class HtmlAnalyze implements DataAnalyze {

	@Override
	public Elements getElements(String context) {
		Document doc = Jsoup.parse(context, "utf-8");
        Element body = doc.body();
		Elements links = body.getElementsByTag("a");
		return links;
	}
	
	@Override
	public List getTitleList(String context) {
		List titlelist = new ArrayList();
		Document doc = Jsoup.parse(context, "utf-8");
        Element body = doc.body();
		Elements links = body.getElementsByTag("a");	
		for (Element link : links) {
			String linkHref = link.attr("href");
			String linkText = link.text();
			System.out.println("---------linkHref:" + linkHref);
			System.out.println("---------linkText:" + linkText);
			// Case-sensitive prefix test on the raw href, so "forum.php?mod=viewthread&tid=7" is
			// kept but an absolute URL to the same page is not.
			if(linkHref.startsWith("forum.php?mod=viewthread")){
				titlelist.add(linkText);
			}
		}				
		return titlelist;
	}
	
	

}
