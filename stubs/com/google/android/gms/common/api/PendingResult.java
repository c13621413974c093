// Stand-in for PendingResult of Play services base, not the library: the stand-in's calls complete
// at once, so await() hands back the result they made.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public R await() {
        return result;
    }
}
