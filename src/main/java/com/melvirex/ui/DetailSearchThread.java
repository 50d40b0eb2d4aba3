package com.melvirex.ui;

import android.os.Message;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;
import com.melvirex.facade.Facade;
import com.melvirex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Loads one page and keeps the anchors that look like detail links. It stores them in static
 * fields on FacadeActivity, then signals the activity through statusHandler.
 */
final class DetailSearchThread extends Thread {
	private String url; 
	final FacadeActivity activity;
	public DetailSearchThread(FacadeActivity activity, String url) {
		this.url = url;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
        activity.statusMessage = activity.getResources().getString(R.string.REQUEST_HTTP) ;
		
		Message localMessage = new Message();
		localMessage.what = 4;
		activity.statusHandler.sendMessage(localMessage);
		List localList1 = new ArrayList();
        List localList2 = new ArrayList();
        Elements localElements = Facade.getElementsFromUrl(url);
        if (localElements != null) {
        	activity.statusMessage = activity.getResources().getString(R.string.PARSE_HTML) ;
    		
    		localMessage = new Message();
    		localMessage.what = 4;
    		activity.statusHandler.sendMessage(localMessage);
    		int i = 0;
    		 for (Element localElementtmp : localElements) {
                 String hrefStr = localElementtmp.attr("href");
                 String localStr2 = localElementtmp.text();
                 // A match needs "detail.htm?id=" in the href, at least one digit in it, and link
                 // text longer than one character.
                 if (hrefStr.contains(VerycdConstant.gdajieIDkeywd)&&StringUtils.isStrContainsNum(hrefStr)&&localStr2.length() > 1) {
                	 i++;
 					localList1.add(hrefStr);
 					localList2.add(localStr2);
 					
 					activity.statusMessage
 					= activity.getResources().getString(R.string.Get_Result_Num) + " " + i;
 			
 					localMessage = new Message();
 					localMessage.what = 4;
 					activity.statusHandler.sendMessage(localMessage);
                 }
             }
    		
    		// Assigned even when empty, so results from an earlier run are always replaced.
    		FacadeActivity.gdajieIDHref = localList1;
    		FacadeActivity.gdajieIDText = localList2;
    		activity.statusMessage
        		= activity.getResources().getString(R.string.Get_Result_Num) + " " + i;
        	
        	localMessage = new Message();
        	localMessage.what = 4;
        	activity.statusHandler.sendMessage(localMessage);
        	// toastMessage is assigned after code 2 is sent but before code 3 is sent.
        	if (localList1.size() == 0) {
				 localMessage = new Message();
				 localMessage.what = 2;
				 activity.statusHandler.sendMessage(localMessage);
				 activity.toastMessage = VerycdConstant.CrackFail;
				
				localMessage = new Message();
				localMessage.what = 3;
				activity.statusHandler.sendMessage(localMessage);
			}else if (localList1.size() > 0) {
				// pendingList points to the same list object as gdajieIDHref, not a copy.
				FacadeActivity.pendingList = localList1;
				localMessage = new Message();
				localMessage.what = 7;
				activity.statusHandler.sendMessage(localMessage);
			}
        }else {
			// A null element list from the fetch leads to code 4, 2 and 3 in that order, with the
			// connection error text.
			activity.statusMessage = activity.getResources().getString(R.string.REQUEST_ERROR);
			localMessage = new Message();
			localMessage.what = 4;
			activity.statusHandler.sendMessage(localMessage);
			localMessage = new Message();
			localMessage.what = 2;
			activity.statusHandler.sendMessage(localMessage);
			activity.toastMessage = activity.getResources().getString(R.string.Net_Error) ;
			localMessage = new Message();
			localMessage.what = 3;
			activity.statusHandler.sendMessage(localMessage);
		}
	}
}
