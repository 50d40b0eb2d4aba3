package com.melvirex.ui;

import com.melvirex.constant.VerycdConstant;
import com.melvirex.facade.Facade;
import com.melvirex.utils.StringUtils;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The polled search. search posts the keyword to the site's search page in the background and
 * adds each magnet found to FacadeActivity.sexName/sexUrl, counting VerycdConstant.sexcnt up;
 * SearchPollHandler watches that count and calls destory once it settles.
 */
final class SearchCore {
  private int lastId = 0;
  private volatile int liveId = 0;

  final int search(final String keyword) {
    final int id = ++lastId;
    liveId = id;
    new Thread() {
      @Override
      public final void run() {
        // A keyword, not a URL: Facade posts it to the search page.
        Elements links = Facade.getElementsFromUrl(keyword);
        if (links == null) {
          return;
        }
        for (Element link : links) {
          String linkHref = link.attr("href");
          if (linkHref.contains(VerycdConstant.CiliStr)) {
            String[] splitArray = linkHref.split("&dn=");
            if (splitArray.length >= 2 && liveId == id) {
              FacadeActivity.sexName.add(StringUtils.urlDecode(splitArray[1]));
              FacadeActivity.sexUrl.add(splitArray[0]);
              VerycdConstant.sexcnt++;
            }
          }
        }
      }
    }.start();
    return id;
  }

  /**
   * After this the search with that id adds nothing more.
   */
  final void destory(int id) {
    if (liveId == id) {
      liveId = 0;
    }
  }
}
