package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the program in Robolectric. It starts the launcher activity and
 * follows the screens it hands over to, then every other declared activity, writing a PNG of each
 * screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    static final File OUT = new File("target/screens");
    final Set<String> shown = new HashSet<>();

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launch != null) follow(launch);
        if (info.activities != null) {
            for (ActivityInfo a : info.activities) {
                if (!shown.contains(a.name)) follow(new Intent().setComponent(new ComponentName(app, a.name)));
            }
        }
    }

    // Starts the screen, lets it run for a few seconds, and follows the screens it starts in turn.
    void follow(Intent intent) throws Exception {
        for (int hops = 0; intent != null && hops < 5; hops++) {
            String name = intent.getComponent().getClassName();
            if (!shown.add(name)) return;
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            snapshot(activity.getWindow().getDecorView().getRootView(), cls.getSimpleName());
            System.out.println("started " + name);
            intent = shadowOf(activity).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void snapshot(View view, String name) throws Exception {
        int w = view.getWidth() > 0 ? view.getWidth() : 480, h = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(OUT, name + ".png"));
    }
}
