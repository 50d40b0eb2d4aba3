/*
 * Shows the results handed over in the starting intent. It titles the screen with the "Title"
 * extra and makes one list row from each "resulttext" entry. It keeps the "resulthref" links and
 * the DownMode radio group in fields, where DownloadItemClickListener reads them when a row is
 * tapped.
 */
package com.melvirex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;

import com.melvirex.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The result screen: one row a download link, under the title of the search or topic.
 */
public final class BounceListViewActivity extends Activity {
  ArrayList<String> resultHref;
  RadioGroup downMode;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.result);
    setTitle(getIntent().getStringExtra("Title"));
    // The two lists are read by position: row N shows the Nth resulttext, and a tap on it opens
    // resultHref.get(N). The two extras have to be in the same order.
    resultHref = getIntent().getStringArrayListExtra("resulthref");
    downMode = (RadioGroup) findViewById(R.id.DownMode);

    ArrayList<HashMap<String, String>> listItem =
        new ArrayList<HashMap<String, String>>();
    for (String text : getIntent().getStringArrayListExtra("resulttext")) {
      HashMap<String, String> map = new HashMap<String, String>();
      map.put("resulttext", text);
      listItem.add(map);
    }
    ListView list = (ListView) findViewById(R.id.resultlist);
    // The "resulttext" key here has to match the key put into each map above, or the rows'
    // TextViews stay empty.
    list.setAdapter(new SimpleAdapter(this, listItem, R.layout.list_item,
        new String[] { "resulttext"}, new int[] { R.id.resulttext}));
    list.setOnItemClickListener(new DownloadItemClickListener(this));
  }
}
