package com.cj.sort;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;

/**
 *  Starts embedded Tomcat with src/test/webapp as the web application, on port 8080 or the port
 *  given as the first argument.
 */
public class ExampleServer
{
  public static Tomcat start(int port) throws Exception
  {
    Tomcat tomcat = new Tomcat();
    tomcat.setBaseDir(new File("target/tomcat").getAbsolutePath());
    tomcat.setPort(port);
    Context context = tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
    // Without these the web application finds neither JspServlet nor the TLD in target/classes.
    context.setParentClassLoader(ExampleServer.class.getClassLoader());
    ((StandardJarScanner) context.getJarScanner()).setScanAllDirectories(true);
    tomcat.getConnector();
    tomcat.start();
    return tomcat;
  }

  public static void main(String[] args) throws Exception
  {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).getServer().await();
  }
}
