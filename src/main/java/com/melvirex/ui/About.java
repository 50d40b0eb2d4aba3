/*
 * Shows the help screen; on creation it only sets the help_soft layout as its content and keeps no
 * state.
 */
package com.melvirex.ui;

import android.app.Activity;
import android.os.Bundle;

import com.melvirex.R;

/**
 * The help text, opened by AboutClickListener.
 */
public final class About extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.help_soft);
  }
}
