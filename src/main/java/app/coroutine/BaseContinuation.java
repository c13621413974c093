/*
 * Keeps a continuation's context, taken from its completion unless one is passed in. On h() it
 * forwards any stored intercepted continuation to the context element keyed by fa.e_2.a.g, then
 * resets that field to ha.b_2.g.
 */
package app.coroutine;

public abstract class BaseContinuation extends ha.a {

    @Override
    public final fa.f_2 getContext() {
        ma.f_2.b(context);
        return context;
    }

    public final fa.f_2 context;

    public BaseContinuation(fa.d_2<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public BaseContinuation(fa.d_2<Object> completion, fa.f_2 context) {
        super(completion);
        this.context = context;
    }

    public transient fa.d_2<Object> intercepted;

    /**
     * Passes the intercepted continuation to the context's interceptor,
     * then replaces it with the released marker.
     */
    @Override
    public final void h() {
        fa.d_2<Object> intercepted = this.intercepted;
        // A null field means nothing was stored, and a field equal to this means the continuation
        // is its own intercepted value, so both cases skip the hand-off.
        if (intercepted != null && intercepted != this) {
            fa.f_2 context = this.context;
            ma.f_2.b(context);
            int interceptorField = fa.e_2.f;
            fa.f_2.b_2 element = context.a(fa.e_2.a.g);
            ma.f_2.b(element);
            ((fa.e_2) element).F(intercepted);
        }
        this.intercepted = ha.b_2.g;
    }
}
