/*
 * Visits each URL in turn on a background thread and takes at most one link per page, the first
 * whose href contains the ed2kStr constant and whose text lacks the "手动点击下载" label. Hrefs and
 * texts are gathered in step, so a page that fails to load or has no such link adds nothing and
 * the lists can be shorter than urls. Progress is shown by setting statusMessage and then sending
 * what=4. After the loop the lists become FacadeActivity's static results and code 2 is sent. Then
 * either a failure toast follows or BounceListViewActivity opens with the results and the topic
 * picked by searchStage.
 */
package com.melvirex.ui;

import android.content.Intent;
import android.os.Message;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;
import com.melvirex.facade.Facade;
import com.melvirex.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class MultiUrlSearchThread extends Thread {
	private List<String> urls; 
	final FacadeActivity activity;
	
	public MultiUrlSearchThread(FacadeActivity activity, List<String> urls) {
		this.activity = activity;
		this.urls = urls;
	}
	
	@Override
	public final void run() {
	List<String> hrefs = new ArrayList<String>();
    List<String> texts = new ArrayList<String>();
	int count = 0;
    activity.statusMessage = activity.getResources().getString(R.string.REQUEST_HTTP) ;
	Message msg = new Message();
	msg.what = 4;
	activity.statusHandler.sendMessage(msg);
	outerloop: for (int i = 0; i < urls.size(); i++) {
		Elements links = Facade.getElementsFromUrl(urls.get(i));
        if (links != null) {
            // The parse status is shown only when the first URL loads; if URL 0 fails it is never
            // shown.
            if (i == 0) {
            	activity.statusMessage = activity.getResources().getString(R.string.PARSE_HTML) ;
        		
        		msg = new Message();
        		msg.what = 4;
        		activity.statusHandler.sendMessage(msg);
            }
            Iterator<Element> linkIterator = links.iterator();
            String linkHref;
            String linkText;
            // only the first ed2k link of each page is taken
            do {
                if (!linkIterator.hasNext()) {
                    // The labelled continue moves on to the next URL, so a page with no matching
                    // link adds nothing to either list.
                    continue outerloop;
                }
                Element link = linkIterator.next();
                linkHref = link.attr("href");
                linkText = link.text();
            } while (!linkHref.contains(VerycdConstant.ed2kStr) || linkText.contains("手动点击下载"));
			hrefs.add(linkHref);
			texts.add(linkText);
			count++;
			activity.statusMessage
					= activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
			
			msg = new Message();
			msg.what = 4;
			activity.statusHandler.sendMessage(msg);
        }
	}
	
	FacadeActivity.resultText = texts;
	FacadeActivity.resultHref = hrefs;
	activity.statusMessage
		= activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
	
	msg = new Message();
	msg.what = 4;
	activity.statusHandler.sendMessage(msg);
	    
	msg = new Message();
	msg.what = 2;
	activity.statusHandler.sendMessage(msg);
	 
	// With no link found, code 2 is followed by code 3, with toastMessage set first. Otherwise the
	// result screen opens.
	if (hrefs.size() == 0) {
		
		activity.toastMessage = VerycdConstant.CrackFail;
		msg = new Message();
		msg.what = 3;
		activity.statusHandler.sendMessage(msg);
	}else {
		activity.statusMessage
				= activity.getResources().getString(R.string.State_IDEL);
		msg = new Message();
		msg.what = 4;
		activity.statusHandler.sendMessage(msg);
		
		Intent intent = new Intent();
		// searchStage must be a valid index into both topicText and topicHref.
		intent.putExtra("Title", FacadeActivity.topicText.get(FacadeActivity.searchStage));
		// getNumFromStr keeps only the digits, e.g. "/topics/2934/" gives "2934".
		intent.putExtra("refid", StringUtils.getNumFromStr(FacadeActivity.topicHref.get(FacadeActivity.searchStage)));
		// The casts hold because resultText and resultHref were just assigned the ArrayLists built
		// in this method.
		intent.putStringArrayListExtra("resulttext", (ArrayList<String>)FacadeActivity.resultText);
		intent.putStringArrayListExtra("resulthref", (ArrayList<String>)FacadeActivity.resultHref);
		intent.setClass(activity, BounceListViewActivity.class);
		activity.startActivity(intent);
	}
	}
	}
