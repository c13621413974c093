/*
 * Logs the error's b field under tag "TAG" when a non-null error arrives; a null argument is
 * ignored.
 */
package app.listeners;

import android.util.Log;

public final class MenuItemSelectionLogger implements n8.b_2.a {
    @Override
    public final void a(n8.f_2 error) {
        if (error != null) {
            Log.e("TAG", "onMenuItemSelected: " + error.b);
        }
    }
}
