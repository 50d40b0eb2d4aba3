/*
 * Checks that Facade's title list keeps only thread links. From four anchors it expects the texts
 * of the two relative viewthread links, in page order, and drops the forumdisplay link and the
 * absolute link to another host.
 */
package com.melvirex.facade;

import static org.junit.Assert.assertEquals;

import com.melvirex.PageServer;

import java.util.Arrays;

import org.junit.Test;

public class FacadeTest {

  @Test
  public void titleListKeepsTheForumThreadLinksAlone() throws Exception {
    String page = new PageServer().html("/forum.php", "<a href=\"forum.php?mod=viewthread&amp;tid=1\">第一帖</a>"
        + "<a href=\"forum.php?mod=forumdisplay&amp;fid=2\">版块</a>"
        + "<a href=\"http://x/forum.php?mod=viewthread&amp;tid=3\">外站帖</a>"
        + "<a href=\"forum.php?mod=viewthread&amp;tid=4\">Second thread</a>");

    assertEquals(Arrays.asList("第一帖", "Second thread"), Facade.getTitleListFromUrl(page));
  }
}
