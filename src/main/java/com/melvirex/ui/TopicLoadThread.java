/*
 * Loads the topic page at topicHref[topicIndex] on a background thread and collects every link
 * whose href contains ed2kStr as resultHref and resultText, keeping href and text unchanged.
 * Status text goes out as what-code 4 messages, and code 2 closes the progress dialog. When links
 * are found, it opens BounceListViewActivity titled with the topic text. When none are found, it
 * toasts NoDownload and hands off to a second search by building gdajieURL and sending code 6. A
 * null fetch ends in a Net_Error toast.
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

final class TopicLoadThread extends Thread {
  final FacadeActivity activity;
  private int topicIndex;

  public TopicLoadThread(FacadeActivity activity, int topicIndex) {
    this.activity = activity;
    this.topicIndex = topicIndex;
  }

  @Override
  public final void run() {
    List<String> hrefs = new ArrayList<String>();
    List<String> texts = new ArrayList<String>();
    if (FacadeActivity.topicHref.size() >= topicIndex) {
      FacadeActivity.statusMessage =
          activity.getResources().getString(R.string.REQUEST_HTTP);
      Message stMsg = new Message();
      stMsg.what = 4;
      activity.statusHandler.sendMessage(stMsg);

      Elements links =
          Facade.getElementsFromUrl(FacadeActivity.topicHref.get(topicIndex));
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
          // Only the href is tested; the link text may be anything, even empty.
          if (linkHref.contains(VerycdConstant.ed2kStr)) {
            hrefs.add(linkHref);
            texts.add(linkText);
            count++;
            FacadeActivity.statusMessage =
                activity.getResources().getString(R.string.Get_Result_Num) + " "
                    + count;
            Message msg = new Message();
            msg.what = 4;
            activity.statusHandler.sendMessage(msg);
          }
        }
        // These are replaced even when nothing matched, so earlier results are cleared.
        FacadeActivity.resultText = texts;
        FacadeActivity.resultHref = hrefs;

        FacadeActivity.statusMessage =
            activity.getResources().getString(R.string.Get_Result_Num) + " "
                + count;
        Message msg = new Message();
        msg.what = 4;
        activity.statusHandler.sendMessage(msg);

        Message msgx = new Message();
        msgx.what = 2;
        activity.statusHandler.sendMessage(msgx);
        if (hrefs.size() == 0) {
          FacadeActivity.toastMessage = VerycdConstant.NoDownload;
          Message msg1 = new Message();
          msg1.what = 3;
          activity.statusHandler.sendMessage(msg1);
          try {
            sleep(1000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }

          String tmpStr = FacadeActivity.topicHref.get(topicIndex);
          // The URL is gdajietopicBase followed by whatever StringUtils.getNumFromStr returns for
          // the topic href; if it returns "2931", the URL ends in "2931".
          FacadeActivity.gdajieURL =
              VerycdConstant.gdajietopicBase
                  + StringUtils.getNumFromStr(tmpStr);
          Message msg2 = new Message();
          // Code 6 makes UiUpdateHandler show progress and start DetailSearchThread on gdajieURL,
          // so gdajieURL must be set before sending.
          msg2.what = 6;
          activity.statusHandler.sendMessage(msg2);
        } else {
          FacadeActivity.statusMessage =
              activity.getResources().getString(R.string.State_IDEL);
          Message statMsg = new Message();
          statMsg.what = 4;
          activity.statusHandler.sendMessage(statMsg);
          Intent intent = new Intent();
          intent.putExtra("Title", FacadeActivity.topicText.get(topicIndex));
          // Unlike the random refid used elsewhere, this one comes from the topic href, so
          // reopening the same topic gives the same refid.
          intent.putExtra("refid",
              StringUtils.getNumFromStr(FacadeActivity.topicHref
                  .get(topicIndex)));
          // The casts hold because resultText and resultHref were just set to the ArrayLists built
          // above.
          intent.putStringArrayListExtra("resulttext",
              (ArrayList<String>) (FacadeActivity.resultText));
          intent.putStringArrayListExtra("resulthref",
              (ArrayList<String>) (FacadeActivity.resultHref));
          intent.setClass(activity, BounceListViewActivity.class);
          activity.startActivity(intent);
        }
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
}
