package org.aopalliance.intercept;

/**
  * Gives access to the invocation that is currently being handled.
  *
  * @see Invocation
  **/
public interface InvocationContext
{
    /**
     * Returns the current invocation.
     **/
    Invocation currentInvocation();
}
