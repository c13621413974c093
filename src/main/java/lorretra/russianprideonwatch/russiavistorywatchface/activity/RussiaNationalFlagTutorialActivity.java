/*
 * Shows the tutorial layout and gives its close button an ActionClickListener with code 0 and this
 * activity; what that code does is up to the listener.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ActionClickListener;
import lorretra.russianprideonwatch.russiavistorywatchface.R;

/** How to use the app: the tutorial pages, and a close button. */
public final class RussiaNationalFlagTutorialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener(0, this));
    }
}
