/*
 * Shortens stack traces longer than 1024 frames by trying each trimmer in order until the result
 * has 1024 or fewer frames. Any result that is still longer is handed to fallback.b.
 */
package app.trace;

import com.google.android.gms.internal.ads.cj2;

public final class StackTraceTrimmerChain implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;

    public final cj2 fallback = new cj2();

    public StackTraceTrimmerChain(StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stack) {
        // Traces of 1024 frames or fewer are returned unchanged without consulting any trimmer.
        if (stack.length <= 1024) {
            return stack;
        }
        StackTraceElement[] trimmedStack = stack;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (trimmedStack.length <= 1024) {
                break;
            }
            trimmedStack = trimmer.trim(stack);
        }
        if (trimmedStack.length > 1024) {
            trimmedStack = fallback.b(trimmedStack);
        }
        return trimmedStack;
    }
}
