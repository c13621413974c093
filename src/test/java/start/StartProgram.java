package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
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

import lorretra.russianprideonwatch.russiavistorywatchface.RussiaNationalFlagMainActivity;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start command: runs the program in Robolectric. It starts the launcher activity and
 * follows the screens it hands over to, opens the screens behind the watch-face screen's buttons,
 * then the watch side's screen, writing a PNG of each
 * screen it reaches under target/screens/; then it creates each declared service, drawing a watch face's
 * engine into a PNG too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h900dp")
public class StartProgram {
    static final File OUT = new File("target/screens");
    /**
     * This holds the class names already started. It keeps follow and next from reopening a
     * screen, which would loop forever on screens that start each other.
     */
    final Set<String> shown = new HashSet<>();

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // GET_SERVICES is needed for info.services to be filled in. Without it no service would be
        // started below.
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        // One watch with the app, so the screens that look for it find it.
        Wearable.addNode("watch", "Watch", "butterfly_watch", "russia_flag_words_wear");
        // If there is no launcher intent, follow returns null and the button loop skips every
        // button.
        Activity last = follow(pm.getLaunchIntentForPackage(app.getPackageName()));
        // From the screen the launcher hands over to, the buttons that open further screens.
        for (String button : new String[] {"btnShortcuts", "btnNoAds"}) {
            int id = app.getResources().getIdentifier(button, "id", app.getPackageName());
            // A button that the reached screen lacks is skipped rather than failing the run.
            if (last == null || last.findViewById(id) == null) continue;
            last.findViewById(id).performClick();
            // One second of looper time lets delayed work after the click run before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            follow(next(last));
        }
        // The watch side's own screen.
        follow(new Intent().setComponent(new ComponentName(app, RussiaNationalFlagMainActivity.class)));
        if (info.services != null) {
            // asSubclass throws if a declared service class is not a Service.
            for (ServiceInfo s : info.services) startService(Class.forName(s.name).asSubclass(Service.class));
        }
    }

    // Creates the service; a watch face also gets its engine created and drawn.
    void startService(Class<? extends Service> cls) throws Exception {
        Service service = Robolectric.buildService(cls).create().get();
        System.out.println("started " + cls.getName());
        if (service instanceof CanvasWatchFaceService) {
            // The engine is created by hand because nothing binds this wallpaper service here.
            CanvasWatchFaceService.Engine engine = ((CanvasWatchFaceService) service).onCreateEngine();
            engine.onCreate(engine.getSurfaceHolder());
            // Becoming visible draws once. The frame saved below is drawn straight into a 400 ×
            // 400 bitmap, so the PNG does not depend on the surface giving a canvas.
            engine.onVisibilityChanged(true);
            Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            engine.onDraw(new Canvas(bitmap), new Rect(0, 0, 400, 400));
            save(bitmap, cls.getSimpleName());
        }
    }

    // Starts the screen and follows the screens it starts in turn; returns the last one. A screen
    // started for a result runs first and hands its result back.
    Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        // At most five screens are chained per call. A null intent, meaning nothing more was
        // started, ends the chain sooner.
        for (int hops = 0; intent != null && hops < 5; hops++) {
            activity = start(intent);
            intent = null;
            ShadowActivity.IntentForResult started;
            // Every start the screen made is drained, so none is left to be read by a later next()
            // call.
            while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                // Implicit intents and screens already shown are passed over.
                if (started.intent.getComponent() == null || shown.contains(started.intent.getComponent().getClassName())) continue;
                // Plain starts are recorded with a negative request code. Only the first is
                // followed, as the next hop.
                if (started.requestCode < 0) {
                    if (intent == null) intent = started.intent;
                    continue;
                }
                Activity child = start(started.intent);
                // A screen started for a result is run and its result is handed straight back, so
                // the parent sees it as it would on a device.
                shadowOf(activity).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        return activity;
    }

    Intent next(Activity activity) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // Starts recorded before the first unseen screen are discarded.
            if (started.intent.getComponent() != null && !shown.contains(started.intent.getComponent().getClassName())) return started.intent;
        }
        return null;
    }

    Activity start(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        // The name is recorded before the screen starts, so a screen that starts itself is not
        // followed again.
        shown.add(name);
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Six seconds of the screen's clock, with real time for its work off the main thread.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
        snapshot(activity.getWindow().getDecorView().getRootView(), cls.getSimpleName());
        System.out.println("started " + name);
        return activity;
    }

    static void snapshot(View view, String name) throws Exception {
        // A view that was never laid out has zero size, so it falls back to 480 × 800.
        int w = view.getWidth() > 0 ? view.getWidth() : 480, h = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        save(bitmap, name);
    }

    static void save(Bitmap bitmap, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + new File(OUT, name + ".png"));
    }
}
