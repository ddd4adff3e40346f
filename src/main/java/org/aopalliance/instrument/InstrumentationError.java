package org.aopalliance.instrument;

/** Instrumentation error. */
public class InstrumentationError extends Error
{
    /**
     * Create a new InstrumentationError instance.
     */
    public InstrumentationError (Instrumentation instr, Throwable e)
    {
        // The message embeds the instrumentation's toString, and the original throwable is kept as
        // the cause.
        super("Error while instrumenting " + instr, e);
    }
}
