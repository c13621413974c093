package app.coroutine;

/**
 * A link in a chain of continuations.
 */
public interface ContinuationLink {

    /**
     * Returns the next link in the chain.
     */
    ContinuationLink unwrap();
}
