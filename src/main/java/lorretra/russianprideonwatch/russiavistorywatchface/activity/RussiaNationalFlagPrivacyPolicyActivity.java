/*
 * Only shows the privacy policy layout, extending AppCompatActivity directly rather than the
 * shared base screen.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lorretra.russianprideonwatch.russiavistorywatchface.R;

/** The privacy policy. */
public final class RussiaNationalFlagPrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
