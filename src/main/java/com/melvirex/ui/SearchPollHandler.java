/*
 * Reacts to two polling codes: 1001 decides from VerycdConstant.sexcnt whether a running search
 * has finished, and 1002 shows that count as status. A search ends when a poll sees no growth
 * since the previous poll. If it has results, it is destroyed, both background tasks are stopped
 * and BounceListViewActivity opens with sexName and sexUrl. If it has none, the poll counts toward
 * a six-poll timeout. FacadeActivity.sexCount holds the count seen at the previous poll and is
 * updated after every 1001.
 */
package com.melvirex.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;

import java.util.ArrayList;

final class SearchPollHandler extends Handler {
  final FacadeActivity activity;

  SearchPollHandler(FacadeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1001:
        // count has not grown since the last poll: the search has settled
        if (VerycdConstant.sexcnt <= FacadeActivity.sexCount) {
          // Example: polls that see 3, then 5, then 5 finish on the third, because 5 is not above
          // the stored 5.
          if (VerycdConstant.sexcnt > 0) {
            activity.searchCore.destory(activity.searchId);
            FacadeActivity.handlealive = false;
            activity.monitorTask.end();
            activity.scanTask.end();

            // sexName and sexUrl must be ArrayLists, or the casts below throw ClassCastException.
            FacadeActivity.resultText = FacadeActivity.sexName;
            FacadeActivity.resultHref = FacadeActivity.sexUrl;
            Message msgx = new Message();
            msgx.what = 2;
            activity.statusHandler.sendMessage(msgx);

            FacadeActivity.statusMessage =
                activity.getResources().getString(R.string.State_IDEL);

            Message statMsg = new Message();
            statMsg.what = 4;
            activity.statusHandler.sendMessage(statMsg);

            Intent intent = new Intent();
            intent.putExtra("Title", activity.searchText);
            intent.putExtra("refid", new StringBuilder()
                .append(Math.round(Math.random() * 1000000)).toString());
            intent.putStringArrayListExtra("resulttext",
                (ArrayList<String>) (FacadeActivity.resultText));
            intent.putStringArrayListExtra("resulthref",
                (ArrayList<String>) (FacadeActivity.resultHref));
            intent.setClass(activity, BounceListViewActivity.class);
            activity.startActivity(intent);
          } else if (VerycdConstant.sexcnt == 0) {
            FacadeActivity.timeoutcnt++;
            // Only the poll that brings timeoutcnt to exactly 6 gives up; polls that see results
            // never add to it.
            if (FacadeActivity.timeoutcnt == 6) {
              activity.searchCore.destory(activity.searchId);
              FacadeActivity.handlealive = false;
              activity.monitorTask.end();
              activity.scanTask.end();

              Message msgx = new Message();
              msgx.what = 2;
              activity.statusHandler.sendMessage(msgx);
              FacadeActivity.toastMessage = VerycdConstant.SearchOvertime;
              Message msg1 = new Message();
              msg1.what = 3;
              activity.statusHandler.sendMessage(msg1);
            }
          }
        }
        FacadeActivity.sexCount = VerycdConstant.sexcnt;
        break;
      case 1002:
        // This reads the live sexcnt when the message is handled, so it can run ahead of the last
        // poll's snapshot.
        FacadeActivity.statusMessage =
            activity.getResources().getString(R.string.Get_Result_Num) + " "
                + VerycdConstant.sexcnt;
        Message msg1 = new Message();
        msg1.what = 4;
        activity.statusHandler.sendMessage(msg1);
        break;
    }
  }
}
