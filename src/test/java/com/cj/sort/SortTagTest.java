/*
 * Starts embedded Tomcat once on a free port, downloads the root page into a shared static string,
 * and shuts the server down after all tests. Each test then looks up one labelled span of that
 * page and compares it with the expected output.
 */
package com.cj.sort;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 *  Fetches the example page from embedded Tomcat and checks what each sort tag on it writes.
 */
public class SortTagTest
{
  private static Tomcat tomcat;
  private static String page;

  @BeforeClass
  public static void fetchPage() throws Exception
  {
    // Port 0 lets the system choose a free port, so the real port must be read back from the
    // connector.
    tomcat = ExampleServer.start(0);
    URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
    try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8"))
    {
      // The delimiter "\\A" matches only at the start of input, so next() returns the whole stream
      // as one token.
      page = scanner.useDelimiter("\\A").next();
    }
  }

  @AfterClass
  public static void stop() throws Exception
  {
    tomcat.stop();
    tomcat.destroy();
  }

  /** The text between "label:[" at the start of a line and the next "]" on the page. */
  private static String written(String label)
  {
    // The leading newline makes the label match only at a line start, so "sorted" never matches
    // inside "unsorted".
    String marker = "\n" + label + ":[";
    int start = page.indexOf(marker) + marker.length();
    // Only ']' ends the span, so it may hold newlines, as in "apple\nfig\npear".
    return page.substring(start, page.indexOf(']', start));
  }

  @Test
  public void writesSortedBodyToPage()
  {
    assertEquals("apple\nfig\npear", written("sorted"));
  }

  @Test
  public void storesSortedBodyInVariableNamedById()
  {
    assertEquals("", written("stored"));
    assertEquals("apple\nfig\npear", written("fruits"));
    assertEquals("", written("none"));
  }

  @Test
  public void anyDirectionButAscReverses()
  {
    assertEquals("pear,fig,apple", written("commas"));
    assertEquals("pear\nfig\napple", written("mixed"));
  }

  @Test
  public void condFalseKeepsBodyOrder()
  {
    assertEquals("pear\napple\nfig", written("unsorted"));
    assertEquals("fig\napple\npear", written("reversed"));
  }

  @Test
  public void emptyBodyWritesNothing()
  {
    assertEquals("", written("blank"));
    assertEquals("", written("empty"));
  }
}
