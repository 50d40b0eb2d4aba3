/*
 * Fetches one page on a background thread and keeps only links whose href contains CiliStr. Each
 * kept href is split into a href part and a name part, and the name is passed through
 * StringUtils.urlDecode. Unlike the paging threads, it stores them as resultText and resultHref,
 * reports progress with what-code 4 messages and always dismisses with code 2. On success it opens
 * BounceListViewActivity with the lists as extras. A failed fetch is not reported separately: it
 * leaves the lists empty and ends in the CrackFail toast.
 */
package com.melvirex.ui;

import android.content.Intent;
import android.os.Message;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;
import com.melvirex.facade.Facade;
import com.melvirex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

final class MagnetSearchThread extends Thread {
  final FacadeActivity activity;
  private String url;

  public MagnetSearchThread(FacadeActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public final void run() {
    List<String> hrefs = new ArrayList<String>();
    List<String> texts = new ArrayList<String>();

    FacadeActivity.statusMessage =
        activity.getResources().getString(R.string.REQUEST_HTTP);
    Message stMsg = new Message();
    stMsg.what = 4;
    activity.statusHandler.sendMessage(stMsg);

    int count = 0;
    Elements links = Facade.getElementsFromUrl(this.url);
    if (links != null) {
      FacadeActivity.statusMessage =
          activity.getResources().getString(R.string.PARSE_HTML);
      Message scmsg = new Message();
      scmsg.what = 4;
      activity.statusHandler.sendMessage(scmsg);

      for (Element link : links) {
        String linkHref = link.attr("href");
        if (linkHref.contains(VerycdConstant.CiliStr)) {
          // For "x&dn=a" the parts are "x" and "a"; a href without "&dn=" gives one part and is
          // skipped.
          String[] splitArray = linkHref.split("&dn=");
          if (splitArray != null && splitArray.length >= 2) {
            hrefs.add(splitArray[0]);
            texts.add(StringUtils.urlDecode(splitArray[1]));
            count++;
            FacadeActivity.statusMessage =
                activity.getResources().getString(R.string.Get_Result_Num) + " "
                    + count;

            Message msg = new Message();
            msg.what = 4;
            activity.statusHandler.sendMessage(msg);
          }
        }
      }
    }
    // These are assigned even when the fetch returned null, so a failure replaces earlier results
    // with empty lists.
    FacadeActivity.resultText = texts;
    FacadeActivity.resultHref = hrefs;

    FacadeActivity.statusMessage =
        activity.getResources().getString(R.string.Get_Result_Num) + " " + count;
    Message msg = new Message();
    msg.what = 4;
    activity.statusHandler.sendMessage(msg);

    Message msgx = new Message();
    msgx.what = 2;
    activity.statusHandler.sendMessage(msgx);

    if (hrefs.size() == 0) {
      FacadeActivity.toastMessage = VerycdConstant.CrackFail;
      Message msg1 = new Message();
      msg1.what = 3;
      activity.statusHandler.sendMessage(msg1);
    } else {
      FacadeActivity.statusMessage =
          activity.getResources().getString(R.string.State_IDEL);
      Message statMsg = new Message();
      statMsg.what = 4;
      activity.statusHandler.sendMessage(statMsg);
      Intent intent = new Intent();
      intent.putExtra("Title", activity.searchText);
      // refid is a random whole number from 0 to 1000000: a Math.random() of 0.4567891 gives
      // 456789.1, which rounds to 456789.
      intent.putExtra("refid", new StringBuilder()
          .append(Math.round(Math.random() * 1000000)).toString());
      // The casts hold because both lists were created as ArrayList above.
      intent.putStringArrayListExtra("resulttext",
          (ArrayList<String>) (FacadeActivity.resultText));
      intent.putStringArrayListExtra("resulthref",
          (ArrayList<String>) (FacadeActivity.resultHref));
      intent.setClass(activity, BounceListViewActivity.class);
      activity.startActivity(intent);
    }
  }
}
