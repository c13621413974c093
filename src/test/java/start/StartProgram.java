package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.View;

import com.google.android.gms.wearable.Wearable;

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
 * screen it reaches under target/screens/; then it creates each declared service, drawing a watch face's
 * engine into a PNG too.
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
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        // One watch with the app, so the screens that look for it find it.
        Wearable.addNode("watch", "Watch", "butterfly_watch");
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launch != null) follow(launch);
        if (info.activities != null) {
            for (ActivityInfo a : info.activities) {
                if (!shown.contains(a.name)) follow(new Intent().setComponent(new ComponentName(app, a.name)));
            }
        }
        if (info.services != null) {
            for (ServiceInfo s : info.services) startService(Class.forName(s.name).asSubclass(Service.class));
        }
    }

    // Creates the service; a watch face also gets its engine created and drawn.
    void startService(Class<? extends Service> cls) throws Exception {
        Service service = Robolectric.buildService(cls).create().get();
        System.out.println("started " + cls.getName());
        if (service instanceof CanvasWatchFaceService) {
            CanvasWatchFaceService.Engine engine = ((CanvasWatchFaceService) service).onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            engine.onVisibilityChanged(true);
            Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            engine.onDraw(new Canvas(bitmap), new Rect(0, 0, 400, 400));
            save(bitmap, cls.getSimpleName());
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
        view.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    static void save(Bitmap bitmap, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(OUT, name + ".png"));
    }
}
