/*
 * A continuation with a fixed arity of 2 whose toString uses the superclass's text when g is set
 * and otherwise renders itself through m_2.a.
 */
package app.coroutine;

import ma.l;
import ma.m_2;

public abstract class LambdaContinuation extends BaseContinuation implements ma.e_2<Object> {
    public final int arity;

    public LambdaContinuation(fa.d_2 completion) {
        super(completion);
        this.arity = 2;
    }

    @Override
    public final int a() {
        return arity;
    }

    @Override
    public final String toString() {
        if (g != null) {
            return super.toString();
        }
        l.a.getClass();
        String rendered = m_2.a(this);
        ma.f_2.d(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
