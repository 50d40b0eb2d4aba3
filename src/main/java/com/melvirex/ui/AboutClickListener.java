/*
 * Opens the About screen: each click builds an explicit Intent for the About activity and starts
 * it from the owning FacadeActivity.
 */
package com.melvirex.ui;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
  final FacadeActivity activity;

  AboutClickListener(FacadeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(activity, About.class);
    activity.startActivity(intent);
  }
}
