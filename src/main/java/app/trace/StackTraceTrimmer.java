package app.trace;

/**
 * Strategy for shortening a stack trace. A chain of these can be combined by
 * StackTraceTrimmerChain.
 */
public interface StackTraceTrimmer {

    /**
     * Trim the given stack trace.
     *
     * @param stack the stack trace to trim
     * @return the trimmed stack trace
     */
    StackTraceElement[] trim(StackTraceElement[] stack);
}
