/*
 * Calls the activity's runSearch when the keyboard's search action fires; other editor actions are
 * ignored.
 */
package com.melvirex.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final FacadeActivity activity;

  SearchEditorActionListener(FacadeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId,
      KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      activity.runSearch();
    }
    // False is returned even after a search, so the event is reported as unhandled.
    return false;
  }
}
