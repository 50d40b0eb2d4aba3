/*
 * Mirrors the down-page listener for upPageUrl: shows progress, sets checkedid and sends code 8,
 * then reloads with BtdiggSearchThread for BTHostBase URLs or MelviRexThread for verycdBase URLs.
 */
package com.melvirex.ui;

import android.os.Message;
import android.view.View;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;

final class UpPageClickListener implements View.OnClickListener {
  final FacadeActivity activity;

  UpPageClickListener(FacadeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.showProgress("正在加载中。。。。。");
    // BTHostBase is tested first, so a URL containing both bases goes to BtdiggSearchThread.
    if (FacadeActivity.upPageUrl.contains(VerycdConstant.BTHostBase)) {
      FacadeActivity.checkedid = R.id.BT;
      Message msgx = new Message();
      msgx.what = 8;
      activity.statusHandler.sendMessage(msgx);

      new BtdiggSearchThread(activity, FacadeActivity.upPageUrl).start();
    } else if (FacadeActivity.upPageUrl.contains(VerycdConstant.verycdBase)) {
      FacadeActivity.checkedid = R.id.study;
      Message msgx = new Message();
      msgx.what = 8;
      activity.statusHandler.sendMessage(msgx);

      new MelviRexThread(activity, FacadeActivity.upPageUrl).start();
    }
  }
}
