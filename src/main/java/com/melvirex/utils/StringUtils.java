package com.melvirex.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串的一些工具
 *
 */
public class StringUtils {
	// URL-encodes the string as UTF-8, null on failure
	public static  String urlEncode(String html)  { 
		String encoderHtml = null;
		try {
			encoderHtml = URLEncoder.encode(html,"UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
			System.out.println("-------------------UnsupportedEncodingException happen");
		}
		return encoderHtml;
	 }
	// URL-decodes the string as UTF-8, null on failure
	public static  String urlDecode(String html)   {
		String decoderHtml = null;
		try {
			decoderHtml = URLDecoder.decode(html,  "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
			System.out.println("-------------------UnsupportedEncodingException happen");
		}
		return decoderHtml;
	}
	/**
	 *  get the NumFromStr
	 * @param key_str
	 * @return 
	 */
	public static String getNumFromStr(String key_str)  {
		// Keeps only the characters 0-9, e.g. "detail.htm?id=123" gives "123". Input with no
		// digits gives "".
		String NumStr = "";
		String regEx="[^0-9]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(key_str);
		NumStr = m.replaceAll("").trim();
		return NumStr;
	}
	/**
	 *  is the String contain num
	 * @param key_str
	 * @return 
	 */
	public static Boolean isStrContainsNum(String key_str)  {
		Boolean isNumStr;
		// True if any character is 0-9, e.g. "a1" gives true and "abc" gives false. A null
		// argument throws NullPointerException.
		key_str=key_str.replaceAll("[^0-9]", "");
		isNumStr = (key_str.length() == 0) ? false : true;
		return isNumStr;
	}
}
