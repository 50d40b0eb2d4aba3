/*
 * Runs the search screen. The typed keyword and the checked SearchMode button decide which search
 * starts. Three modes each start one background thread on a URL built from a base plus the raw
 * keyword. The fourth, play, starts SearchCore's polled search together with two timer threads.
 * The results travel back through the static fields, which are shared by every thread and handler
 * without locking. statusHandler updates the screen, pollHandler takes the timer ticks, and the
 * button and list listeners created here call back into runSearch and the fields.
 */
package com.melvirex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.melvirex.R;
import com.melvirex.constant.VerycdConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * The main search screen. The threads and handlers share their results through the static fields
 * and report back through statusHandler.
 */
public final class FacadeActivity extends Activity {
  static String statusMessage;
  static String toastMessage;
  static boolean btnUpState = false;
  static boolean btnDownState = false;
  static String upPageUrl;
  static String downPageUrl;
  /**
   * Only the topic lists start out empty. The other lists stay null until a search assigns them.
   */
  static List<String> topicHref = new ArrayList<String>();
  static List<String> topicText = new ArrayList<String>();
  static List<String> resultText;
  static List<String> resultHref;
  static List<String> gdajieIDHref;
  static List<String> gdajieIDText;
  /**
   * The threads and handlers read and write these static fields directly, so one search's values
   * stay visible to the next search until something overwrites them.
   */
  static List<String> pendingList;
  static String gdajieURL;
  static int searchStage;
  static int checkedid;
  // the polled search
  static int sexCount = 0;
  static int timeoutcnt = 0;
  static boolean handlealive = false;
  static List<String> sexName;
  static List<String> sexUrl;

  /**
   * statusHandler answers the search threads' status codes. pollHandler answers the 1001 and 1002
   * ticks of the polled search.
   */
  UiUpdateHandler statusHandler;
  SearchPollHandler pollHandler;
  ListView resultList;
  Dialog progressDialog;
  TextView statusText;
  Button upPageButton;
  Button downPageButton;
  RadioGroup sourceGroup;
  String searchText;
  SearchCore searchCore = new SearchCore();
  /**
   * This is the id that searchCore.search returned for the current polled search. Passing it to
   * SearchCore.destory stops only that search from adding results.
   */
  int searchId;
  PollTimerThread monitorTask;
  CountRefreshThread scanTask;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    statusHandler = new UiUpdateHandler(this);
    pollHandler = new SearchPollHandler(this);
    resultList = (ListView) findViewById(R.id.list);
    statusText = (TextView) findViewById(R.id.searchState);
    upPageButton = (Button) findViewById(R.id.btnUppage);
    downPageButton = (Button) findViewById(R.id.btnDownpage);
    sourceGroup = (RadioGroup) findViewById(R.id.SearchMode);

    findViewById(R.id.btnSearch).setOnClickListener(new SearchButtonClickListener(this));
    ((EditText) findViewById(R.id.editText)).setOnEditorActionListener(
        new SearchEditorActionListener(this));
    upPageButton.setOnClickListener(new UpPageClickListener(this));
    downPageButton.setOnClickListener(new DownPageClickListener(this));
    resultList.setOnItemClickListener(new TopicItemClickListener(this));
    findViewById(R.id.btn_help).setOnClickListener(new AboutClickListener(this));
  }

  /**
   * Shows the turning progress dialog; code 2 of statusHandler dismisses it.
   */
  void showProgress(String message) {
    // Each call builds a new Dialog. The field stays null until the first search that gets past
    // the empty-keyword check.
    progressDialog = new Dialog(this, R.style.CustomProgressDialog);
    progressDialog.setContentView(R.layout.customprogressdialog);
    ((TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg)).setText(message);
    progressDialog.findViewById(R.id.loadingImageView).startAnimation(
        AnimationUtils.loadAnimation(this, R.anim.progress_round));
    progressDialog.show();
  }

  /**
   * Called by PollTimerThread (1001) and CountRefreshThread (1002) from their own threads.
   */
  void sendStatusMessage(int what) {
    // sendEmptyMessage only queues the code. pollHandler then handles it on its own looper, not on
    // the timer thread that called this method.
    pollHandler.sendEmptyMessage(what);
  }

  /**
   * Searches the keyword in the mode of the checked radio button.
   */
  void runSearch() {
    // The keyword is trimmed before the check, so a keyword of only spaces such as "study   "
    // counts as empty. It then gets a toast and no dialog.
    searchText = ((EditText) findViewById(R.id.editText)).getText().toString().trim();
    if (searchText.length() == 0) {
      Toast.makeText(this, R.string.Input_KeyWords, Toast.LENGTH_SHORT).show();
      return;
    }
    // The dialog goes up before any thread starts, so a thread that finishes early still finds a
    // dialog for statusHandler to dismiss.
    showProgress("正在努力搜索。。。");
    int mode = sourceGroup.getCheckedRadioButtonId();
    if (mode == R.id.study) {
      new MelviRexThread(this, VerycdConstant.foldersUrlPrx + searchText).start();
    } else if (mode == R.id.BT) {
      new BtdiggSearchThread(this, VerycdConstant.BTBase + searchText).start();
    } else if (mode == R.id.Cili) {
      new MagnetSearchThread(this, VerycdConstant.ciliBase + searchText).start();
    } else if (mode == R.id.play) {
      // The play mode resets the counters and gives SearchCore's thread fresh lists before the
      // search starts. Without this, results and counts from a previous polled search would add to
      // the new one.
      VerycdConstant.sexcnt = 0;
      sexCount = 0;
      timeoutcnt = 0;
      sexName = new ArrayList<String>();
      sexUrl = new ArrayList<String>();
      handlealive = true;
      // The search runs first so that searchId is set before either timer thread can tick and
      // reach pollHandler.
      searchId = searchCore.search(searchText);
      monitorTask = new PollTimerThread(this);
      scanTask = new CountRefreshThread(this);
      monitorTask.begin();
      scanTask.begin();
    }
  }
}
