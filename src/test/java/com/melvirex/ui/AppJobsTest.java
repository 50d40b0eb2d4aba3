/*
 * Drives the whole app through Start, the same way a user's touches would. Each test boots to the
 * main screen, types touches such as "study 电影", "open 0" or "down", and then checks the rows, the
 * status text, the button states, the toasts and the intents handed to outside apps. Start.settle
 * runs inside every touch, so each assertion sees the state after the background threads have
 * ended.
 */
package com.melvirex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvirex.R;
import com.melvirex.Start;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, from the start, against the sites stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
  private final Start app = new Start();
  private FacadeActivity main;

  @Before
  public void boot() throws Exception {
    // boot waits out the splash, so the current screen is already the search screen.
    main = (FacadeActivity) app.boot();
  }

  private BounceListViewActivity results() {
    return (BounceListViewActivity) app.current();
  }

  @Test
  public void splashOpensTheMainScreenAndCloses() {
    // The splash has finished itself, which leaves only the search screen open.
    assertEquals(1, app.screens.size());
  }

  @Test
  public void studySearchShowsTopicsAndPages() throws Exception {
    app.touch("study 电影");
    List<String> firstPage = Start.rows(main);
    // The served search pages hold five matches each, so these five rows are the whole first page.
    assertEquals(Arrays.asList("星际穿越 电影 Interstellar", "盗梦空间 电影 Inception", "霸王别姬 电影",
        "大话西游 电影 全集", "活着 电影"), firstPage);
    assertEquals(main.getString(R.string.Get_Result_Num) + " 5", main.statusText.getText().toString());
    // On page one only the next-page link exists, so only the down button is enabled.
    assertFalse(main.upPageButton.isEnabled());
    assertTrue(main.downPageButton.isEnabled());

    app.touch("down");
    assertEquals("让子弹飞 电影", Start.rows(main).get(0));
    assertTrue(main.upPageButton.isEnabled());
    app.touch("up");
    assertEquals(firstPage, Start.rows(main));
  }

  @Test
  public void topicOpensItsEd2kLinks() throws Exception {
    app.touch("study 电影");
    app.touch("open 0");
    assertEquals("星际穿越 电影 Interstellar", results().getTitle());
    assertEquals(Arrays.asList("Interstellar.2014.1080p.mkv", "Interstellar.2014.chs.srt"), Start.rows(results()));
    assertTrue(results().resultHref.get(0).startsWith("ed2k://|file|Interstellar.2014.1080p.mkv|4520133120|"));
  }

  /**
   * This topic's files have been removed from verycd, so the app has to take them from the gdajie
   * detail pages instead. The expected rows and links are the same kind the first topic gives.
   */
  @Test
  public void takenDownTopicGoesOnToTheCarpetSearch() throws Exception {
    app.touch("study 电影");
    app.touch("open 1");
    assertEquals("盗梦空间 电影 Inception", results().getTitle());
    assertEquals(Arrays.asList("Inception.2010.720p.mkv", "Inception.2010.chs.srt"), Start.rows(results()));
    assertTrue(results().resultHref.get(1).startsWith("ed2k://|file|Inception.2010.chs.srt|76800|"));
  }

  @Test
  public void btSearchShowsMagnetsAndOpensThemAll() throws Exception {
    app.touch("BT linux");
    assertEquals("鸟哥的Linux私房菜 基础学习篇", Start.rows(main).get(2));
    assertTrue(main.downPageButton.isEnabled());
    // The test checks another source button before it opens a row. It expects the rows to be the
    // BT results and the BT button to be checked again afterward.
    main.sourceGroup.check(R.id.study);

    app.touch("open 2");
    assertEquals(Start.rows(main), Start.rows(results()));
    // Forty uppercase hex digits, the length of a SHA-1 digest written in hex.
    assertTrue(results().resultHref.get(2).matches("magnet:\\?xt=urn:btih:[0-9A-F]{40}"));
    assertEquals(R.id.BT, main.sourceGroup.getCheckedRadioButtonId());
  }

  @Test
  public void ciliSearchOpensTheResultScreen() throws Exception {
    // The Cili search skips the topic list and opens the result screen, titled with the keyword.
    app.touch("Cili 纪录片");
    assertEquals("纪录片", results().getTitle());
    assertEquals(Arrays.asList("Planet Earth 地球脉动 纪录片", "舌尖上的中国 纪录片"), Start.rows(results()));
  }

  @Test
  public void playSearchOpensOnceTheCountSettlesOrTimesOut() throws Exception {
    app.touch("play 动画电影");
    assertEquals(Arrays.asList("千与千寻 动画电影", "龙猫 动画电影"), Start.rows(results()));
    assertTrue(results().resultHref.get(0).startsWith("magnet:?xt=urn:btih:"));

    app.touch("back");
    // When no entry matches, the count never rises. The polled search ends with the timeout toast,
    // and the search screen stays current.
    app.touch("play nothing-matches-this");
    assertEquals(main, app.current());
    assertEquals("搜索超时，可以重试一次", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void resultRowGoesToTheChosenDownloader() throws Exception {
    app.touch("Cili 纪录片");
    app.touch("open 1");
    // No download mode has been picked yet, so the first handed-on intent goes to the non-lixian
    // package.
    Intent shoulei = app.handedOn.get(0);
    assertEquals("com.xunlei.downloadprovider", shoulei.getComponent().getPackageName());
    assertEquals(results().resultHref.get(1), shoulei.getDataString());
    assertEquals(main.getString(R.string.Xunlei_OK), ShadowToast.getTextOfLatestToast());

    app.touch("lixian");
    app.touch("open 0");
    Intent lixian = app.handedOn.get(1);
    assertEquals("com.xunlei.share", lixian.getComponent().getPackageName());
    assertEquals(results().resultHref.get(0), lixian.getDataString());
    assertEquals(main.getString(R.string.Xunleilx_OK), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void missingDownloaderGivesTheUnableToast() throws Exception {
    // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
    // nothing resolves. Nothing is handed on, and the Unable toast appears.
    shadowOf(main.getApplication()).checkActivities(true);
    app.touch("Cili 纪录片");
    app.touch("open 0");
    assertTrue(app.handedOn.isEmpty());
    assertEquals(main.getString(R.string.Xunlei_Unable), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aboutOpens() throws Exception {
    app.touch("about");
    assertTrue(app.current() instanceof About);
  }

  @Test
  public void emptyKeywordOnlyToasts() throws Exception {
    app.touch("study   ");
    assertEquals(main.getString(R.string.Input_KeyWords), ShadowToast.getTextOfLatestToast());
    // Since the empty keyword returns before showProgress, no dialog was ever made.
    assertNull(main.progressDialog);
  }
}
