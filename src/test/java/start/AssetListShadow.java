package start;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.TreeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Host set-up, not project code: Robolectric 4.18.1's binary resources list nested asset paths
 * ("a1/preview.png") where Android lists a folder's direct children ("a1"). Registered in
 * robolectric.properties for the tests and the start runner alike.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetListShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // The binary-resources list may hold nested paths such as "a1/preview.png".
        String[] entries = ShadowArscAssetManager10.nativeList(ptr, path);
        // A path with no entries stays null, as the framework call gives.
        if (entries == null) return null;
        TreeSet<String> children = new TreeSet<>();
        // Only the first segment is kept, so "a1/preview.png" becomes "a1". The TreeSet merges
        // "a1/x" and "a1/y" into one sorted "a1".
        for (String entry : entries) children.add(entry.split("/", 2)[0]);
        return children.toArray(new String[0]);
    }
}
