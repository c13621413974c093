// Stand-in for the InAppUpdate activity of the in-app update wrapper library, not the library: asks Play
// Core app-update for an update and finishes with RESULT_OK, since this host never has one.
package inappupdate.updateimmediate.updateflexible;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public class InAppUpdate extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnCompleteListener(task -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
