/*
 * Applies the UI change chosen by each message's what-code, on the thread of the Looper this
 * Handler is bound to. Messages carry no data: each case reads FacadeActivity's static fields when
 * it is handled, so any write made before handling is what appears. Codes 6 and 7 start
 * DetailSearchThread or MultiUrlSearchThread, and unknown codes are ignored.
 */
package com.melvirex.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.melvirex.R;

import java.util.ArrayList;
import java.util.HashMap;

final class UiUpdateHandler extends Handler {
  final FacadeActivity activity;

  UiUpdateHandler(FacadeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // Rebuilds the adapter from topicText, mapping each entry under the key "resulttext" to
        // the R.id.resulttext view of list_item; an empty topicText gives an empty list.
        ArrayList<HashMap<String, String>> listItem =
            new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < FacadeActivity.topicText.size(); i++) {
          HashMap<String, String> map = new HashMap<String, String>();
          map.put("resulttext", FacadeActivity.topicText.get(i));
          listItem.add(map);
        }
        SimpleAdapter adapter =
            new SimpleAdapter(activity, listItem, R.layout.list_item,
                new String[] { "resulttext"}, new int[] { R.id.resulttext});
        activity.resultList.setAdapter(adapter);
        break;
      case 2:
        // The null check lets code 2 arrive before any dialog has been shown.
        if (activity.progressDialog != null) {
          activity.progressDialog.dismiss();
        }
        break;
      case 3:
        Toast.makeText(activity, FacadeActivity.toastMessage, Toast.LENGTH_SHORT)
            .show();
        break;
      case 4:
        activity.statusText.setText(FacadeActivity.statusMessage);
        break;
      case 5:
        activity.upPageButton.setEnabled(FacadeActivity.btnUpState);
        activity.downPageButton.setEnabled(FacadeActivity.btnDownState);
        break;
      case 6:
        activity.showProgress("正在努力搜索。。。");
        new DetailSearchThread(activity, FacadeActivity.gdajieURL).start();
        break;
      case 7:
        new MultiUrlSearchThread(activity, FacadeActivity.pendingList).start();
        break;
      case 8:
        activity.sourceGroup.check(FacadeActivity.checkedid);
        break;
    }
  }
}
