/*
 * Keeps a single static instance in b, whose Context field a starts out null.
 */
package com.google.android.gms.internal.ads;

import android.annotation.SuppressLint;
import android.content.Context;

public final class ll1 {
    
    /**
     * シングルトンインスタンス
     */
    @SuppressLint("StaticFieldLeak")
    public static final ll1 b = new ll1();

    public Context a;
}
