/*
 * Fetches one results page on a background thread and sorts its links into previous-page and
 * next-page URLs and result entries, which it publishes through FacadeActivity's static fields.
 * Each change is followed by an empty Message to activity.statusHandler, and the message's
 * what-code picks the UI step; these are the codes UiUpdateHandler switches on. On success it
 * stores topicHref and topicText, then sends 5, 2 and 4, then 3 only when nothing was found, and
 * finally 1. A null fetch instead sends an error status, then 2, then a Net_Error toast with 3.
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

final class BtdiggSearchThread extends Thread {
  final FacadeActivity activity;
  private String url;

  public BtdiggSearchThread(FacadeActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public final void run() {
    // Paging flags are cleared first, so both buttons stay disabled unless this page yields
    // matching links.
    FacadeActivity.btnUpState = false;
    FacadeActivity.btnDownState = false;
    FacadeActivity.statusMessage =
        activity.getResources().getString(R.string.REQUEST_HTTP);

    Message stMsg = new Message();
    stMsg.what = 4;
    activity.statusHandler.sendMessage(stMsg);
    List<String> hrefs = new ArrayList<String>();
    List<String> texts = new ArrayList<String>();

    Elements links = Facade.getElementsFromUrl(this.url);
    if (links != null) {
      FacadeActivity.statusMessage =
          activity.getResources().getString(R.string.PARSE_HTML);
      Message scmsg = new Message();
      scmsg.what = 4;
      activity.statusHandler.sendMessage(scmsg);
      int count = 0;
      for (Element link : links) {
        String linkHref = link.attr("href");
        String linkText = link.text();
        // Text is tested before the href, so a link taken as a paging link is never also counted
        // as a result.
        if (linkText.contains(VerycdConstant.upEnPage)) {
          FacadeActivity.upPageUrl = VerycdConstant.BTHostBase + linkHref;
          FacadeActivity.btnUpState = true;
        } else if (linkText.contains(VerycdConstant.DownEnPage)) {
          FacadeActivity.downPageUrl = VerycdConstant.BTHostBase + linkHref;
          FacadeActivity.btnDownState = true;
        } else if (linkHref.contains(VerycdConstant.CiliStr)) {
          // Splitting "x&dn=a&dn=b" gives three parts, and only "x" and "a" are kept; a href
          // without "&dn=" gives one part and is skipped.
          String[] splitArray = linkHref.split("&dn=");
          if (splitArray != null && splitArray.length >= 2) {
            hrefs.add(splitArray[0]);
            texts.add(StringUtils.urlDecode(splitArray[1]));
            count++;
            FacadeActivity.statusMessage =
                activity.getResources().getString(R.string.Get_Result_Num)
                    + " "
                    + count;

            Message msg = new Message();
            msg.what = 4;
            activity.statusHandler.sendMessage(msg);
          }
        }
      }
      // The shared lists are replaced only after the loop, not filled in place.
      FacadeActivity.topicHref = hrefs;
      FacadeActivity.topicText = texts;
      Message msgx = new Message();
      msgx.what = 5;
      activity.statusHandler.sendMessage(msgx);

      msgx = new Message();
      msgx.what = 2;
      activity.statusHandler.sendMessage(msgx);
      FacadeActivity.statusMessage =
          activity.getResources().getString(R.string.Get_Result_Num) + " "
              + count;
      Message msg = new Message();
      msg.what = 4;
      activity.statusHandler.sendMessage(msg);

      // An empty page still sends code 1 below, so the list is rebuilt empty after the toast.
      if (hrefs.size() == 0) {
        FacadeActivity.toastMessage = VerycdConstant.NoDownload;
        Message msg1 = new Message();
        msg1.what = 3;
        activity.statusHandler.sendMessage(msg1);
      }

      Message msg2 = new Message();
      msg2.what = 1;
      activity.statusHandler.sendMessage(msg2);
    } else {
      FacadeActivity.statusMessage =
          activity.getResources().getString(R.string.REQUEST_ERROR);
      Message statMsg = new Message();
      statMsg.what = 4;
      activity.statusHandler.sendMessage(statMsg);

      Message msgx = new Message();
      msgx.what = 2;
      activity.statusHandler.sendMessage(msgx);
      FacadeActivity.toastMessage =
          activity.getResources().getString(R.string.Net_Error);
      Message msg = new Message();
      msg.what = 3;
      activity.statusHandler.sendMessage(msg);
    }

  }
}
