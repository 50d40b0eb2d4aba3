// Stand-in, not part of the app: the web sites that the app reads can't be reached here, so this
// small server plays www.verycd.com, www.verycd.gdajie.com, btdigg.org, bt.shousibaocai.com and
// www.btkitty.com on this machine's port 80, told apart by the Host header. It searches the
// entries of stubs/catalog.txt and renders the pages that the app's threads parse. stubs/hosts,
// given to the JVM as -Djdk.net.hosts.file=stubs/hosts, points the site names at this machine.
// Run by itself: java stubs/SiteStandIn.java   (the tests and the start also run it in their JVM)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteStandIn {
  static final int PAGE_SIZE = 5;
  /** Each entry: id, title, where its files are (verycd, or gdajie once taken down), files. */
  static final List<String[]> catalog = new ArrayList<String[]>();

  /** Starts the server; a port that is taken is left to whoever holds it. */
  public static void main(String[] args) throws IOException {
    HttpServer server;
    try {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
    } catch (BindException e) {
      System.out.println("SiteStandIn: port 80 is taken, going on with whoever holds it");
      return;
    }
    for (String line : Files.readAllLines(Paths.get("stubs/catalog.txt"), StandardCharsets.UTF_8)) {
      if (!line.isEmpty() && !line.startsWith("#")) {
        catalog.add(line.split("\\|"));
      }
    }
    server.createContext("/", SiteStandIn::answer);
    server.start();
  }

  static void answer(HttpExchange exchange) throws IOException {
    String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
    String path = exchange.getRequestURI().getRawPath();
    Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
    if ("POST".equals(exchange.getRequestMethod())) {
      params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
    }
    StringBuilder page = new StringBuilder("<html><head><title>").append(host)
        .append("</title></head><body>\n");
    boolean found = true;
    if (host.equals("www.verycd.com") && path.startsWith("/search/folders/")) {
      String keyword = decode(path.substring("/search/folders/".length()));
      List<String[]> matches = search(keyword);
      page.append(link("/search/folders/" + encode(keyword), "资源(" + matches.size() + ")"));
      pages(page, matches, params.get("page"), "/search/folders/" + encode(keyword) + "?page=",
          "上一页", "下一页", entry -> link("/topics/" + entry[0] + "/", entry[1]));
    } else if (host.equals("www.verycd.com") && path.matches("/topics/\\d+/?")) {
      String[] entry = entry(path.replaceAll("\\D", ""));
      found = entry != null;
      if (found && entry[2].equals("verycd")) {
        for (String[] file : files(entry)) {
          page.append(link(ed2k(file), file[0]));
        }
      } else if (found) {
        page.append("<p>该资源已被删除</p>\n");
      }
    } else if (host.equals("www.verycd.gdajie.com") && path.matches("/topics/\\d+/?")) {
      String[] entry = entry(path.replaceAll("\\D", ""));
      found = entry != null;
      List<String[]> files = found ? files(entry) : new ArrayList<String[]>();
      for (int i = 0; i < files.size(); i++) {
        page.append(link("http://www.verycd.gdajie.com/detail.htm?id=" + (Integer.parseInt(entry[0]) * 100 + i + 1),
            files.get(i)[0]));
      }
    } else if (host.equals("www.verycd.gdajie.com") && path.equals("/detail.htm") && params.containsKey("id")) {
      int id = Integer.parseInt(params.get("id"));
      String[] entry = entry(String.valueOf(id / 100));
      found = entry != null && id % 100 >= 1 && id % 100 <= files(entry).size();
      if (found) {
        String[] file = files(entry).get(id % 100 - 1);
        page.append(link(ed2k(file), "手动点击下载 " + file[0])).append(link(ed2k(file), file[0]));
      }
    } else if (host.equals("btdigg.org") && path.equals("/search")) {
      pages(page, search(params.get("q")), params.get("p"),
          "/search?info_hash=&q=" + encode(params.get("q")) + "&p=", "Previous", "Next", SiteStandIn::magnet);
    } else if (host.equals("bt.shousibaocai.com") && path.equals("/")) {
      search(params.get("s")).forEach(entry -> page.append(magnet(entry)));
    } else if (host.equals("www.btkitty.com") && path.equals("/search.php")) {
      search(params.get("keyword")).forEach(entry -> page.append(magnet(entry)));
    } else {
      found = false;
    }
    byte[] body = page.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    exchange.sendResponseHeaders(found ? 200 : 404, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** One page of the matches, with links to the pages before and after it where there are any. */
  static void pages(StringBuilder page, List<String[]> matches, String number, String pageHref,
      String previous, String next, java.util.function.Function<String[], String> row) {
    int current = number == null ? 1 : Integer.parseInt(number);
    int from = Math.min((current - 1) * PAGE_SIZE, matches.size());
    matches.subList(from, Math.min(from + PAGE_SIZE, matches.size())).forEach(entry -> page.append(row.apply(entry)));
    if (current > 1) {
      page.append(link(pageHref + (current - 1), previous));
    }
    if (from + PAGE_SIZE < matches.size()) {
      page.append(link(pageHref + (current + 1), next));
    }
  }

  /** The entries whose title holds the keyword, ignoring case. */
  static List<String[]> search(String keyword) {
    List<String[]> matches = new ArrayList<String[]>();
    for (String[] entry : catalog) {
      if (keyword != null && entry[1].toLowerCase().contains(keyword.trim().toLowerCase())) {
        matches.add(entry);
      }
    }
    return matches;
  }

  static String[] entry(String id) {
    return catalog.stream().filter(entry -> entry[0].equals(id)).findFirst().orElse(null);
  }

  /** The entry's files, each as name and size. */
  static List<String[]> files(String[] entry) {
    List<String[]> files = new ArrayList<String[]>();
    for (String file : entry[3].split(";")) {
      files.add(file.split(":"));
    }
    return files;
  }

  static String ed2k(String[] file) {
    return "ed2k://|file|" + file[0] + "|" + file[1] + "|" + hash("MD5", file[0]) + "|/";
  }

  static String magnet(String[] entry) {
    return link("magnet:?xt=urn:btih:" + hash("SHA-1", entry[1]) + "&dn=" + encode(entry[1]), entry[1]);
  }

  static String link(String href, String text) {
    return "<a href=\"" + href.replace("&", "&amp;") + "\">" + text + "</a>\n";
  }

  static String hash(String algorithm, String text) {
    try {
      byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
      return String.format("%0" + digest.length * 2 + "X", new BigInteger(1, digest));
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The fields of a query string or form body, decoded. */
  static Map<String, String> form(String text) {
    Map<String, String> fields = new HashMap<String, String>();
    for (String pair : text == null ? new String[0] : text.split("&")) {
      int equals = pair.indexOf('=');
      if (equals > 0) {
        fields.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
      }
    }
    return fields;
  }

  static String decode(String text) {
    return URLDecoder.decode(text, StandardCharsets.UTF_8);
  }

  static String encode(String text) {
    return URLEncoder.encode(text, StandardCharsets.UTF_8);
  }
}
