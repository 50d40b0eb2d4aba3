package com.melvirex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvirex.ui.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of starting the app, not a test: under Robolectric and with the sites stand-in
 * (stubs/), it launches MainActivity, follows each activity that the app starts, and reads the
 * user's touches as lines on standard input. start.sh runs it; the tests drive the app through it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /** The touches that press a button, by the button's id; the others name their view's id. */
  static final Map<String, String> BUTTONS =
      Map.of("up", "btnUppage", "down", "btnDownpage", "about", "btn_help");

  /** The app's open screens, the current one last. */
  public final LinkedList<Activity> screens = new LinkedList<Activity>();
  /** The intents handed to other apps (the downloader), in order. */
  public final List<Intent> handedOn = new ArrayList<Intent>();
  private int toastsShown = 0;
  private int intentsShown = 0;

  public static void main(String[] args) {
    Result result = new JUnitCore().run(Start.class);
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    boot();
    print();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null; ) {
      System.out.println("> " + line);
      try {
        touch(line.trim());
      } catch (RuntimeException e) {
        System.out.println("(can't do " + line + ": " + e + ")");
      }
      print();
    }
  }

  /** Starts the sites stand-in, then the app, and waits out the splash. */
  public Activity boot() throws Exception {
    Class.forName("SiteStandIn").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    screens.add(Robolectric.buildActivity(MainActivity.class).setup().get());
    settle();
    return current();
  }

  public Activity current() {
    return screens.peekLast();
  }

  /**
   * One touch: study, play, Cili or BT and a keyword; open N; up; down; about; shoulei; lixian;
   * back. Then runs the app until what it set going has ended.
   */
  public void touch(String line) throws Exception {
    String[] words = line.split(" ", 2);
    Activity screen = current();
    if (screen == null) {
      return;
    } else if (words[0].equals("back")) {
      screen.finish();
    } else if (words[0].equals("open")) {
      ListView list = list(screen);
      int row = Integer.parseInt(words[1].trim());
      list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
    } else {
      String name = BUTTONS.getOrDefault(words[0], words[0]);
      View view = screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
      if (view == null || !view.isEnabled()) {
        System.out.println("(nothing to touch here for " + words[0] + ")");
        return;
      }
      view.performClick();
      if (((View) view.getParent()).getId() == R.id.SearchMode) {
        EditText keyword = screen.findViewById(R.id.editText);
        keyword.setText(words.length > 1 ? words[1] : "");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      }
    }
    settle();
  }

  /** Runs the main looper until the app's background threads have ended, opening what they start. */
  public void settle() throws Exception {
    boolean busy;
    do {
      busy = appThreadsAlive();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      follow();
      Thread.sleep(busy ? 50 : 0);
    } while (busy || appThreadsAlive());
  }

  private static boolean appThreadsAlive() {
    return Thread.getAllStackTraces().keySet().stream()
        .anyMatch(thread -> thread.getClass().getName().startsWith("com.melvirex."));
  }

  /** Opens each activity of the app that was started; keeps the intents for other apps. */
  private void follow() throws Exception {
    Intent intent;
    while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      ComponentName to = intent.getComponent();
      if (to != null && to.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
        Class<? extends Activity> activity = Class.forName(to.getClassName()).asSubclass(Activity.class);
        screens.add(Robolectric.buildActivity(activity, intent).setup().get());
      } else {
        handedOn.add(intent);
      }
    }
    screens.removeIf(Activity::isFinishing);
  }

  public static ListView list(Activity screen) {
    ListView list = screen.findViewById(R.id.list);
    return list != null ? list : screen.findViewById(R.id.resultlist);
  }

  /** The texts of the rows of the screen's list. */
  public static List<String> rows(Activity screen) {
    List<String> rows = new ArrayList<String>();
    ListView list = list(screen);
    for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
      View row = list.getAdapter().getView(i, null, list);
      rows.add(((TextView) row.findViewById(R.id.resulttext)).getText().toString());
    }
    return rows;
  }

  /** The current screen, the latest toast and the intents handed to other apps since last time. */
  public void print() {
    Activity screen = current();
    if (screen == null) {
      System.out.println("== (no screen: the app has ended)");
      return;
    }
    System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
    TextView status = screen.findViewById(R.id.searchState);
    if (status != null) {
      System.out.println("status: " + status.getText());
    }
    List<String> rows = rows(screen);
    for (int i = 0; i < rows.size(); i++) {
      System.out.println("  [" + i + "] " + rows.get(i));
    }
    if (ShadowToast.shownToastCount() > toastsShown) {
      toastsShown = ShadowToast.shownToastCount();
      System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }
    for (Intent intent : handedOn.subList(intentsShown, handedOn.size())) {
      System.out.println("handed to " + intent.getComponent().flattenToShortString() + ": " + intent.getDataString());
    }
    intentsShown = handedOn.size();
  }
}
