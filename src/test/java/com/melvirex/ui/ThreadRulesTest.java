/*
 * Checks the rules the search threads keep. It starts MelviRexThread and MultiUrlSearchThread
 * directly on pages served by its own PageServer, or on a host that cannot resolve, and waits with
 * Start.settle. It then asserts what reached the screen and the static FacadeActivity lists.
 */
package com.melvirex.ui;

import static org.junit.Assert.assertEquals;

import com.melvirex.PageServer;
import com.melvirex.R;
import com.melvirex.Start;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules that the search threads rest on, on pages of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class ThreadRulesTest {
  private final Start app = new Start();
  private final PageServer server;
  private FacadeActivity main;

  public ThreadRulesTest() throws Exception {
    // Every test instance gets its own server on a new port, so the paths registered in one test
    // never clash with another's.
    server = new PageServer();
  }

  @Before
  public void boot() throws Exception {
    main = (FacadeActivity) app.boot();
  }

  @Test
  public void unreachableSiteShowsRequestErrorAndNetErrorToast() throws Exception {
    // The reserved .invalid domain never resolves, so the request fails. The test expects the
    // REQUEST_ERROR status together with the Net_Error toast.
    new MelviRexThread(main, "http://www.unreachable.invalid/search/folders/x").start();
    app.settle();
    assertEquals(main.getString(R.string.REQUEST_ERROR), main.statusText.getText().toString());
    assertEquals(main.getString(R.string.Net_Error), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void studySearchTakesNeitherTheCountNorReadAllLinksAsTopics() throws Exception {
    String page = server.html("/folders", "<a href=\"/search/topics/3/\">资源(3)</a>"
        + "<a href=\"/topics/7/\">阅读全文</a><a href=\"/topics/7/\">一个主题</a>"
        + "<a href=\"/topics/8/\">第二个主题 阅读全文</a>");
    new MelviRexThread(main, page).start();
    app.settle();
    assertEquals(Arrays.asList("一个主题"), Start.rows(main));
    assertEquals(Arrays.asList("http://www.verycd.com/topics/7/"), FacadeActivity.topicHref);
  }

  @Test
  public void carpetSearchSkipsManualLinksAndTakesOneLinkAPage() throws Exception {
    // MultiUrlSearchThread relies on these static fields, so the test sets the topic lists and
    // stage 0 itself. The result screen's title is expected to be "主题".
    FacadeActivity.topicText = new ArrayList<String>(Arrays.asList("主题"));
    FacadeActivity.topicHref = new ArrayList<String>(Arrays.asList("http://www.verycd.com/topics/9/"));
    FacadeActivity.searchStage = 0;
    // On the first page, the link whose text starts with 手动点击下载 is skipped and "a" is taken. On
    // the second page, "c" is taken. One link per page gives the rows "a" and "c".
    String first = server.html("/detail1", "<a href=\"ed2k://|file|a|1|A|/\">手动点击下载 a</a>"
        + "<a href=\"ed2k://|file|a|1|A|/\">a</a><a href=\"ed2k://|file|b|2|B|/\">b</a>");
    String second = server.html("/detail2", "<a href=\"http://x/\">首页</a>"
        + "<a href=\"ed2k://|file|c|3|C|/\">c</a><a href=\"ed2k://|file|d|4|D|/\">d</a>");
    new MultiUrlSearchThread(main, Arrays.asList(first, second)).start();
    app.settle();
    assertEquals("主题", app.current().getTitle());
    assertEquals(Arrays.asList("a", "c"), Start.rows(app.current()));
  }
}
