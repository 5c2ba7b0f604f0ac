package com.cj.sort;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 *  Class that extends <code>TagExtraInfo</code> abstract class and provides 
 *  any and all translation-time information about
 *  that might be needed by an authoring tool or a syntax-directed translator.
 */
public class StrVariable 
  extends TagExtraInfo
{
  public VariableInfo[] getVariableInfo(TagData data) 
  {
    // The values of some attributes may not be known at translation time.
    String id = data.getAttributeString("id");
    if( id == null )
    {
      // Without an id the tag writes to the page, so no scripting variable is declared.
      return null;
    }
    // AT_END matches doEndTag storing the String attribute after the body.
    return new VariableInfo[] {
      new VariableInfo(id, "java.lang.String", true, VariableInfo.AT_END) };
  }
}
