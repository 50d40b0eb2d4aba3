package com.melvirex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melvirex.R;

/**
 * The splash screen: fades its picture in, then MainAnimationListener opens the main screen.
 */
public final class MainActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.welcome);
    Animation animation = AnimationUtils.loadAnimation(this, R.anim.welcome_alpha);
    animation.setAnimationListener(new MainAnimationListener(this));
    findViewById(R.id.welcome_image_view).startAnimation(animation);
  }

  /**
   * Opens the main screen and closes the splash; MainAnimationListener calls it.
   */
  static void openMainScreen(MainActivity activity) {
    activity.startActivity(new Intent(activity, FacadeActivity.class));
    activity.finish();
  }
}
