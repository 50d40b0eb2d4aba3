/*
 * Converts an HttpClient response into a String by decoding the entity bytes with the Content-Type
 * charset, or UTF-8 when none is declared; a response with no entity yields null.
 */
package com.melvirex.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

/**
 * StringResponseHandler 数据处理类
 * 
 * 设置数据的编码方式，进行数据转换和编码
 * 
 * */
final class StringResponseHandler implements ResponseHandler<String> {

	public final String handleResponse(HttpResponse response) throws IOException {
		HttpEntity entity = response.getEntity();
		return entity != null ? new String(EntityUtils.toByteArray(entity),
				EntityUtils.getContentCharSet(entity) == null ? "UTF-8"
						: EntityUtils.getContentCharSet(entity)) : null;
	}

}
