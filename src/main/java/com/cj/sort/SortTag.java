package com.cj.sort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 *  This tag performs sorting of text functions
 */
public class SortTag extends BodyTagSupport
{
	private String id=null;
	private String delimiter="\n";
	private String direction="asc";
	private boolean cond=true;

	private String sBody=null;

	/**
	 *  Condition boolean variable, which define should be sorting performed or not.
	 *  This boolean attribute indicates whether it should be sorted list.
	 *  If cond=true then it is sorted and if cond=false then is unsorted.
	 *  By default cond=true
	 *
	 * @param  cond  boolean attribute. Value of condition
	 */
  public void setCond(boolean cond)
  {
  	this.cond=cond;
  }

	/**
	 *  Gets the cond attribute of the SortTag object
	 *
	 * @return    The cond value
	 */
  public boolean getCond()
  {
  	return cond;
  }


  /**
   *  Sets the id of the object where is listed sorted items.
   *  This attribute indicates the name of
   * the object where is result of this tag written.
   *
   * @param  id  object name with attribute scope set to page scope.
   */
  public void setId(String id)
  {
    this.id=id;
  }

  /**
   *  Gets the id attribute of the SortTag object
   *
   * @return    The id value
   */
  public String getId() {
    return id;
  }

  /**
   *  Defines separator for the items.
   *  Delimiter attribute defines the separator for the words.
   *
   * @param  string  delimiter
   */
  public void setDelimiter(String string) {
    delimiter=string;
  }

  /**
   *  Gets the Delimiter attribute of the SortTag object
   *
   * @return    The Delimiter value
   */
  public String getDelimiter() {
    return delimiter;
  }

  /**
   *  Sets the direction of sorted word in the list.
   *  ASC (ascending) or DESC (descending).
   *
   * @param  string  direction attribute
   */
  public void setDirection(String string) {
    direction=string;
  }

  /**
   *  Gets the direction attribute of the SortTag object
   *
   * @return    The direction value
   */
  public String getDirection() {
    return direction;
  }

  /**
   *  After gathering body content it stores it into string
   *
   * @return                   0 (Skip body)
   * @exception  JspException
   */
  public int doAfterBody()
    throws JspException
  {
    BodyContent bodyContent = getBodyContent();
    if (bodyContent==null)
    {
      sBody="";
    }
    else
    {
      sBody=bodyContent.getString();
    }
    // Trimming drops leading and trailing whitespace, so with the default newline delimiter a
    // trailing line break does not become an extra token.
    sBody=sBody.trim();
    if (bodyContent != null)
    {
      // Clearing keeps the unsorted text out of the enclosing writer, so only the result of
      // doEndTag reaches the page.
      bodyContent.clearBody();
    }
    return SKIP_BODY;
  }

  /**
   *  End of the SortTag tag gathers sorted body and writes result
   *
   * @return                 6 (Evaluate rest of the page)
   * @exception  JspException
   */
  public int doEndTag()
    throws JspException
  {
    StringBuffer buf=new StringBuffer("");
    // A container calls no doAfterBody for an empty element, so sBody may still be null
    StringTokenizer st = new StringTokenizer(sBody == null ? "" : sBody, delimiter);
    List items=new ArrayList();
    int i=0;

    while(st.hasMoreTokens())
    {
      items.add(st.nextToken());
    }

    Object sorted[]=null;
    if (cond)
    {
      sorted=shellSort(items.toArray());
    }
    else
    {
   	  sorted=items.toArray();
    }
    // Any direction other than ASC, in any letter case, gives reverse order; with cond false this
    // reverses the original item order.
    if (direction.equalsIgnoreCase("ASC"))
    {
      for(i=0; i<sorted.length; i++)
      {
      	if (i > 0) buf.append(delimiter);
      	buf.append(sorted[i]);
      }
    }
    else
    {
	    for(i=sorted.length-1; i>=0; i--)
	    {
	    	if (i < sorted.length-1) buf.append(delimiter);
	    	buf.append(sorted[i]);
	    }
    }



    // With an id the result goes only to a page-scope attribute, and nothing is written to the
    // page.
    if(id != null)
    {
      pageContext.setAttribute(id, buf.toString(), PageContext.PAGE_SCOPE);
    }
    else
    {
      try
      {
        pageContext.getOut().write(buf.toString());
      }
      catch( IOException ioe )
      {
        throw new JspException("Sort tag: could write data");
      }
    }
    // Attributes are reset to their defaults after each use so a reused handler does not keep
    // earlier settings.
    dropData();
    return EVAL_PAGE;
  }

  /**
   *  When a tag handler implements Tag, the release() method of that tag handler is called by the JSP page implementation when the tag handler is no longer needed
   */
  public void release()
  {
    dropData();
  }

  /**
   *  Makes all instance variables point to null and properties contain default values.
   */
  private void dropData()
  {
	  id=null;
	  delimiter="\n";
	  direction="asc";
		sBody=null;
		cond=true;
  }

  /**
   *  Perfoming sorting using Shell sort algorithm
   *
   * @param  array  Object array to sort
   * @return        The sorted array
   */
  private Object[] shellSort(Object[] array)
  {
    // Gaps halve down to 1; for 5 items they are 2 then 1. The final gap of 1 is a plain insertion
    // sort, so the result is fully ordered.
    int increment = array.length / 2;
    while (increment > 0)
    {
      for (int i = increment; i < array.length; i++)
      {
        int j = i;
        String temp = (String)array[i];
        // compareTo orders by UTF-16 char values, so upper case sorts before lower case and "10"
        // sorts before "9".
        while ((j >= increment) &&
                   (((String)array[j - increment]).compareTo(temp)> 0))
        {
          array[j] = array[j - increment];
          j = j - increment;
        }
        // The array is sorted in place, and the returned array is the argument itself.
        array[j] = temp;
      }

      increment /= 2;
    }
    return array;
  }
}
