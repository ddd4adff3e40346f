package org.aopalliance.intercept;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

 /**
  * Base class for the aspects runtime exceptions.
  */
public class AspectException extends RuntimeException
{

  private String message;
  private String stackTrace;
  private Throwable cause;


  /**
    * Construct a new AspectException with the <tt>message</tt> string.
    */
  public AspectException (String message)
  {
    super(message);
    this.message = message;
    // With no cause, the message itself is what the printStackTrace overloads print.
    this.stackTrace = message;
  }

  /**
    * Construct a new AspectException with the <tt>message</tt>
    *  string and the root <tt>cause</tt>.
    */
  public AspectException (String message, Throwable cause)
  {
    // The cause must not be null, because its message and stack trace are read here.
    super(message+"; nested exception is "+cause.getMessage());
    this.message = message;
    this.cause = cause;
    StringWriter sw = new StringWriter();
    cause.printStackTrace(new PrintWriter(sw));
    // The cause's trace is captured once, at construction.
    this.stackTrace = sw.toString();
  }

  /**
    * Return the root cause associated with this exception.
    */
  public Throwable getRootCause()
  {
    return cause;
  }

  public String toString()
  {
    return getMessage();
  }


  public String getMessage() {
    return message;
  }

  /**
   * This prints the captured text (the cause's trace or the message), not this exception's own
   * frames.
   */
  public void printStackTrace() {
    System.err.print(stackTrace);
  }

  public void printStackTrace(PrintStream out) {
    PrintWriter writer = new PrintWriter(out);
    printStackTrace(writer);
    writer.flush();
  }

  public void printStackTrace(PrintWriter out) {
    out.print(stackTrace);
  }

}
