package org.aopalliance.intercept;

 /**
  * Thrown when an invocation is not available.
  *
  */
public class InvocationNotAvailableException extends AspectException
{

    /**
      * Create a new instance of InvocationNotAvailableException with
      * the given message.
      */
    public InvocationNotAvailableException(String message)
    {
        // The prefix is prepended, so a message "x" becomes "Invocation not available: x".
        super("Invocation not available: "+message);
    }

}
