/*
 * Starts a search on each click by calling runSearch on the owning FacadeActivity.
 */
package com.melvirex.ui;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {
  final FacadeActivity activity;

  SearchButtonClickListener(FacadeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.runSearch();
  }
}
