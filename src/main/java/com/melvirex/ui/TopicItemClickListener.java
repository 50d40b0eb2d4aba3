/*
 * Handles a tap on a topic row. A href starting with CiliStr is already a result, so topicText and
 * topicHref go straight to BounceListViewActivity. Any other href gets a TopicLoadThread that
 * fetches that topic page. Both paths set checkedid and send code 8 so the source selector
 * matches.
 */
package com.melvirex.ui;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;

import java.util.ArrayList;

final class TopicItemClickListener implements AdapterView.OnItemClickListener {
  final FacadeActivity activity;

  TopicItemClickListener(FacadeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    FacadeActivity.searchStage = position;
    if (FacadeActivity.topicHref.get(position).startsWith(VerycdConstant.CiliStr)) {
      FacadeActivity.checkedid = R.id.BT;
      Message msgx = new Message();
      msgx.what = 8;
      activity.statusHandler.sendMessage(msgx);

      Intent intent = new Intent();
      intent.putExtra("Title", activity.searchText);
      // refid is a random rounded number up to 1000000, unlike the topic-based refid that
      // TopicLoadThread sends.
      intent.putExtra("refid", new StringBuilder()
          .append(Math.round(Math.random() * 1000000)).toString());
      // topicText and topicHref must be ArrayLists for these casts; the search threads create them
      // that way.
      intent.putStringArrayListExtra("resulttext",
          (ArrayList<String>) (FacadeActivity.topicText));
      intent.putStringArrayListExtra("resulthref",
          (ArrayList<String>) (FacadeActivity.topicHref));
      intent.setClass(activity, BounceListViewActivity.class);
      activity.startActivity(intent);
    } else {
      FacadeActivity.checkedid = R.id.study;
      Message msgx = new Message();
      msgx.what = 8;
      activity.statusHandler.sendMessage(msgx);

      activity.showProgress("正在加载中。。。。。");
      new TopicLoadThread(activity, position).start();
    }
  }
}
