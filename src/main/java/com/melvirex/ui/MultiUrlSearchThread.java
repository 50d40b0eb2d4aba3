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

/**
 * Visits each URL in order and keeps at most one ed2k link per page. When all pages are done it
 * publishes the lists to FacadeActivity and opens the result screen.
 */
final class MultiUrlSearchThread extends Thread {
	private List urls; 
	final FacadeActivity activity;
	
	public MultiUrlSearchThread(FacadeActivity activity, List urls) {
		this.activity = activity;
		this.urls = urls;
	}
	
	@Override
	public final void run() {
	List localList1 = new ArrayList();
    List localList2 = new ArrayList();
	int count = 0;
    activity.statusMessage = activity.getResources().getString(R.string.REQUEST_HTTP) ;
	Message localMessage = new Message();
	localMessage.what = 4;
	activity.statusHandler.sendMessage(localMessage);
	outerloop: for (int i = 0; i < urls.size(); i++) {
		// A page that gives null elements is skipped and adds nothing to the count.
		Elements elements = Facade.getElementsFromUrl((String) urls.get(i));
        if (elements != null) {
            // The status switches to searching only when the first URL loads, not on later pages.
            if (i == 0) {
            	activity.statusMessage = activity.getResources().getString(R.string.PARSE_HTML) ;
        		
        		localMessage = new Message();
        		localMessage.what = 4;
        		activity.statusHandler.sendMessage(localMessage);
            }
            Iterator localIterator = elements.iterator();
            String hrefStr;
            String localStr2;
            // only the first ed2k link of each page is taken
            do {
                // If a page runs out of anchors with no match, the loop moves to the next URL and
                // this page adds nothing.
                if (!localIterator.hasNext()) {
                    continue outerloop;
                }
                Element localElement = (Element) localIterator.next();
                hrefStr = localElement.attr("href");
                localStr2 = localElement.text();
            } while (!hrefStr.contains(VerycdConstant.ed2kStr) || localStr2.contains("手动点击下载"));
			// Both lists grow together, so index i of the text list labels index i of the href
			// list.
			localList1.add(hrefStr);
			localList2.add(localStr2);
			count++;
			activity.statusMessage
					= activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
			
			localMessage = new Message();
			localMessage.what = 4;
			activity.statusHandler.sendMessage(localMessage);
        }
	}
	
	FacadeActivity.resultText = localList2;
	FacadeActivity.resultHref = localList1;
	activity.statusMessage
		= activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
	
	localMessage = new Message();
	localMessage.what = 4;
	activity.statusHandler.sendMessage(localMessage);
	    
	localMessage = new Message();
	localMessage.what = 2;
	activity.statusHandler.sendMessage(localMessage);
	 
	// With no link found, code 2 is followed by code 3, with toastMessage set first. Otherwise the
	// result screen opens.
	if (localList1.size() == 0) {
		
		activity.toastMessage = VerycdConstant.CrackFail;
		localMessage = new Message();
		localMessage.what = 3;
		activity.statusHandler.sendMessage(localMessage);
	}else {
		activity.statusMessage
				= activity.getResources().getString(R.string.State_IDEL);
		localMessage = new Message();
		localMessage.what = 4;
		activity.statusHandler.sendMessage(localMessage);
		
		Intent localIntent = new Intent();
		// searchStage must be a valid index into both topicText and topicHref.
		localIntent.putExtra("Title", (String)FacadeActivity.topicText.get(FacadeActivity.searchStage));
		localIntent.putExtra("refid", StringUtils.getNumFromStr((String)FacadeActivity.topicHref.get(FacadeActivity.searchStage)));
		// The casts hold because both lists were created as ArrayList in this method.
		localIntent.putStringArrayListExtra("resulttext", (ArrayList<String>)FacadeActivity.resultText);
		localIntent.putStringArrayListExtra("resulthref", (ArrayList<String>)FacadeActivity.resultHref);
		localIntent.setClass(activity, BounceListViewActivity.class);
		activity.startActivity(localIntent);
	}
	}
	}
