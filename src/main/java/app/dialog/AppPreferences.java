/*
 * Wraps one private SharedPreferences file, named by the app_name string resource, with typed
 * getters and setters. A single Editor is created in the constructor and reused by every put, and
 * each put calls apply(), so writes are queued asynchronously rather than committed. The
 * ad-removal flag is stored under the key isRemoveAd and defaults to false.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

public final class AppPreferences {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    
    public AppPreferences(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getResources().getString(R.string.app_name),
                Context.MODE_PRIVATE
        );
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026e), Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
        SharedPreferences.Editor editor = prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
        this.editor = editor;
    }

    public final String getString2(String key, String defaultValue) {
        // String.valueOf turns a null result into the text "null", so a missing key with a null
        // default returns the string "null" rather than null.
        return String.valueOf(prefs.getString(key, defaultValue));
    }

    public final int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public final boolean isAdRemoved() {
        return prefs.getBoolean("isRemoveAd", false);
    }

    public final void setAdRemoved(boolean removed) {
        editor.putBoolean("isRemoveAd", removed).apply();
    }
}
