/*
 * Fetches a listing page on a background thread and turns its links into previous-page and
 * next-page URLs and topic entries in FacadeActivity's static fields; each relative href is
 * prefixed with verycdBase. Progress goes out as what-code 4 status messages. On success it sends
 * 5, 2 and 4, then a NoDownload toast with 3 when nothing matched, then 1. A null fetch sends an
 * error status, then 2, then a Net_Error toast. The message sequence matches BtdiggSearchThread,
 * so the same page buttons and list can drive either thread.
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

final class MelviRexThread extends Thread {
  final FacadeActivity activity;
  private String url;

  public MelviRexThread(FacadeActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public final void run() {
    // Both flags are cleared up front, so a page without paging links leaves both buttons disabled
    // once code 5 is handled.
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
        // Branch order matters: a link whose text starts with resourceNum is never tested as a
        // paging link or a topic.
        if (linkText.startsWith(VerycdConstant.resourceNum)) {
          // the parsed count is unused; a non-numeric value still throws
          Integer.parseInt(StringUtils.getNumFromStr(linkText));
        } else if (linkText.contains(VerycdConstant.upPage)) {
          FacadeActivity.upPageUrl = VerycdConstant.verycdBase + linkHref;
          FacadeActivity.btnUpState = true;
        } else if (linkText.contains(VerycdConstant.DownPage)) {
          FacadeActivity.downPageUrl = VerycdConstant.verycdBase + linkHref;
          FacadeActivity.btnDownState = true;
        } else if (linkHref.contains(VerycdConstant.topics)
            && StringUtils.isStrContainsNum(linkHref) && linkText.length() > 1
            && !linkText.contains(VerycdConstant.readAll)) {
          count++;
          hrefs.add(VerycdConstant.verycdBase + linkHref);
          texts.add(linkText);
          FacadeActivity.statusMessage =
              activity.getResources().getString(R.string.Get_Result_Num) + " " + count;

          Message msg = new Message();
          msg.what = 4;
          activity.statusHandler.sendMessage(msg);
        }
      }
      // The lists are swapped in after the loop rather than filled in place.
      FacadeActivity.topicHref = hrefs;
      FacadeActivity.topicText = texts;
      Message msgx = new Message();
      msgx.what = 5;
      activity.statusHandler.sendMessage(msgx);

      msgx = new Message();
      msgx.what = 2;
      activity.statusHandler.sendMessage(msgx);
      FacadeActivity.statusMessage =
          activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
      Message msg = new Message();
      msg.what = 4;
      activity.statusHandler.sendMessage(msg);

      if (hrefs.size() == 0) {
        FacadeActivity.toastMessage = VerycdConstant.NoDownload;
        Message msg1 = new Message();
        msg1.what = 3;
        activity.statusHandler.sendMessage(msg1);
      }

      // Code 1 is sent even when nothing matched, so the list is rebuilt empty.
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
