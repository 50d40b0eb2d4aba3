/*
 * Fetches one page on a background thread and keeps each link whose href contains the
 * gdajieIDkeywd constant and at least one digit and whose text is longer than one character. The
 * matching hrefs and texts go into static lists on FacadeActivity. Progress reaches the UI by
 * setting the activity's statusMessage field and then sending what=4 to statusHandler, so the
 * field is always set before its send. A failed fetch or an empty match ends with codes 2 and 3
 * and a toastMessage; any match is stored as pendingList and code 7 is sent.
 */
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
		
		// A fresh Message is built for every send, since Android does not allow a Message already
		// handed to sendMessage to be sent again.
		Message msg = new Message();
		msg.what = 4;
		activity.statusHandler.sendMessage(msg);
		List<String> hrefs = new ArrayList<String>();
        List<String> texts = new ArrayList<String>();
        // Only a null result reaches the network-error branch; an empty Elements falls through to
        // the no-match path.
        Elements links = Facade.getElementsFromUrl(url);
        if (links != null) {
        	activity.statusMessage = activity.getResources().getString(R.string.PARSE_HTML) ;
    		
    		msg = new Message();
    		msg.what = 4;
    		activity.statusHandler.sendMessage(msg);
    		int count = 0;
    		 for (Element link : links) {
                 String linkHref = link.attr("href");
                 String linkText = link.text();
                 // Example: an href with the keyword and "123" and link text "ab" is kept; the
                 // same href with one-character text, or an href with no digit, is skipped.
                 if (linkHref.contains(VerycdConstant.gdajieIDkeywd)&&StringUtils.isStrContainsNum(linkHref)&&linkText.length() > 1) {
                	 count++;
 					hrefs.add(linkHref);
 					texts.add(linkText);
 					
 					activity.statusMessage
 					= activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
 			
 					msg = new Message();
 					msg.what = 4;
 					activity.statusHandler.sendMessage(msg);
                 }
             }
    		
    		// The static lists are replaced, not appended to, so they hold only this search's
    		// matches.
    		FacadeActivity.gdajieIDHref = hrefs;
    		FacadeActivity.gdajieIDText = texts;
    		activity.statusMessage
        		= activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
        	
        	msg = new Message();
        	msg.what = 4;
        	activity.statusHandler.sendMessage(msg);
        	// toastMessage is assigned after code 2 is sent but before code 3 is sent.
        	if (hrefs.size() == 0) {
				 msg = new Message();
				 msg.what = 2;
				 activity.statusHandler.sendMessage(msg);
				 activity.toastMessage = VerycdConstant.CrackFail;
				
				msg = new Message();
				msg.what = 3;
				activity.statusHandler.sendMessage(msg);
			}else if (hrefs.size() > 0) {
				// pendingList points at the same list object as gdajieIDHref.
				FacadeActivity.pendingList = hrefs;
				msg = new Message();
				msg.what = 7;
				activity.statusHandler.sendMessage(msg);
			}
        }else {
			activity.statusMessage = activity.getResources().getString(R.string.REQUEST_ERROR);
			msg = new Message();
			msg.what = 4;
			activity.statusHandler.sendMessage(msg);
			msg = new Message();
			msg.what = 2;
			activity.statusHandler.sendMessage(msg);
			activity.toastMessage = activity.getResources().getString(R.string.Net_Error) ;
			msg = new Message();
			msg.what = 3;
			activity.statusHandler.sendMessage(msg);
		}
	}
}
