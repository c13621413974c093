/*
 * Lays out the face folders passed in the intent as a two-column grid, with the selected url
 * handed to the adapter. Taps go to a SeeAllSelectionListener holding this activity, and the back
 * button closes the screen.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listeners.SeeAllSelectionListener;
import lorretra.russianprideonwatch.russiavistorywatchface.R;
import watchface.preview.WatchFaceGridAdapter;

/** Every face of the current type in a grid; the one tapped goes back to the watch-face screen. */
public final class RussiaNationalFlagSeeAllWatchFacesActivity extends AppCompatActivity {
    public ArrayList<String> watchFacePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("url_list");
        // Without the "url_list" extra the empty list stays, so the grid shows nothing instead of
        // failing.
        if (paths != null) watchFacePaths = paths;
        RecyclerView grid = findViewById(R.id.rvWatchFaces);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(new WatchFaceGridAdapter(this, getIntent().getStringExtra("selected_url"), watchFacePaths, new SeeAllSelectionListener(this)));
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
    }
}
