/*
 * Robolectric tests of the watch face LorreTra, with native graphics so drawn pixels are real.
 * Each test builds the service and its engine and stores a face through
 * RussiaNationalFlagBGWearableListenerService the way the phone sends it. It then draws the engine
 * onto a 400 px bitmap and checks chosen pixels. Helpers put assets and settings into the shared
 * request's map first; send then adds the names, count and time and delivers it. Other tests press
 * the engine's tap command, reload its settings or broadcast a time-zone change.
 */
package lorretra.russianprideonwatch.russiavistorywatchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import lorretra.russianprideonwatch.russiavistorywatchface.service.ListenerServiceTest;
import lorretra.russianprideonwatch.russiavistorywatchface.service.RussiaNationalFlagBGWearableListenerService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LorreTraTest {
    LorreTra face;
    LorreTra.Engine engine;
    /**
     * The default zone is saved before each test and restored after, since changing it affects the
     * whole JVM.
     */
    TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // The engine is created and made visible before any draw, as a running watch would do.
        face = Robolectric.buildService(LorreTra.class).create().get();
        engine = face.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * Encodes a one-colour bitmap as PNG bytes to use as a face asset.
     */
    static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * JUnit makes a new test object per test, so each test starts from an empty map that its
     * helpers fill before send.
     */
    final PutDataMapRequest request = PutDataMapRequest.create("/russiaflagwordsdata");

    // Stores a face on the watch the way the phone sends it: through the listener service.
    void send(String... files) throws Exception {
        DataMap map = request.getDataMap();
        RussiaNationalFlagBGWearableListenerService service =
                Robolectric.buildService(RussiaNationalFlagBGWearableListenerService.class).create().get();
        // Names go under "0".."n-1" with their count, as applyWatchFace lays them out; the caller
        // must already have put the assets.
        map.putInt("size", files.length);
        for (int i = 0; i < files.length; i++) map.putString("" + i, files[i]);
        // The time makes each put differ from the previous one, so a second send still counts as a
        // change.
        map.putLong("time", System.currentTimeMillis());
        ListenerServiceTest.deliver(service, Wearable.getDataClient(service).putDataItem(
                request.asPutDataRequest()).getResult());
    }

    Bitmap draw(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Bounds match the bitmap so the face fills it; the PNG copy in target/screens is for
        // checking by eye.
        engine.onDraw(new Canvas(bitmap), new Rect(0, 0, 400, 400));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    // Whether some pixel on the circle of radius 60 about the centre, which every hand crosses, has the colour.
    static boolean onRing(Bitmap drawn, int color) {
        for (int a = 0; a < 360; a++) {
            double r = Math.toRadians(a);
            // One sample per degree, truncated to whole pixels: 0° reads (200, 140) straight up
            // and 90° reads (260, 200).
            if (drawn.getPixel((int) (200 + 60 * Math.sin(r)), (int) (200 - 60 * Math.cos(r))) == color) return true;
        }
        return false;
    }

    /**
     * Counts matching pixels over the full width, in rows from top up to but not including bottom.
     */
    static int count(Bitmap drawn, int color, int top, int bottom) {
        int n = 0;
        for (int y = top; y < bottom; y++) for (int x = 0; x < 400; x++) if (drawn.getPixel(x, y) == color) n++;
        return n;
    }

    // A digital face as the phone's Apply sends it: its background and its json, in a colour the background lacks.
    void sendDigitalFace() throws Exception {
        DataMap map = request.getDataMap();
        map.putBoolean("type", true);
        map.putString("jsonString", "{\"font\":\"fonts/russia_flag_words_font.ttf\",\"x1\":100,\"y1\":100,"
                + "\"min_x\":100,\"min_y\":800,\"time_size\":200,\"date_size\":100,"
                + "\"text_color\":\"#FF0000\",\"shadow_color\":\"#000000\"}");
        // A blue background means any red pixel can only come from the drawn text.
        map.putAsset("bg.png", Asset.createFromBytes(png(64, 64, Color.BLUE)));
        send("bg.png");
    }

    @Test
    public void withNothingStoredDrawsTheDefaultFaceWithItsHands() throws Exception {
        Bitmap drawn = draw("LorreTra-default");

        // The first face of "Analog watch/free": its red background, white hour hand and yellow second hand.
        assertEquals(0xffc81e28, drawn.getPixel(320, 80));
        assertTrue(onRing(drawn, Color.WHITE));
        assertTrue(onRing(drawn, 0xffffd200));
    }

    @Test
    public void digitalFaceDrawsTimeAndDateWhereItsJsonPutsThem() throws Exception {
        sendDigitalFace();

        Bitmap drawn = draw("LorreTra-digital-json");

        // On 400 px, the time's box starts at row 39 and is 78 px high, the date's at row 312 and 39 px high.
        assertTrue(count(drawn, Color.RED, 39, 120) > 0);
        // Rows 120 and 360 lie just past the box ends at 39 + 78 = 117 and 312 + 39 = 351. Red
        // between 120 and 312 would mean text outside both boxes.
        assertEquals(0, count(drawn, Color.RED, 120, 312));
        assertTrue(count(drawn, Color.RED, 312, 360) > 0);
    }

    @Test
    public void startLoadingShowsLoadingUntilTheFaceDataArrives() throws Exception {
        sendDigitalFace();
        Robolectric.buildService(RussiaNationalFlagBGWearableListenerService.class).create().get()
                .onMessageReceived(new MessageEvent("/russia_flag_words_wear_start_loading", new byte[0]));
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap loading = draw("LorreTra-loading");
        assertTrue(count(loading, Color.WHITE, 0, 400) > 0);
        assertEquals(0, count(loading, Color.RED, 0, 400));

        // Sending the same face again, with a new time, ends the loading state.
        sendDigitalFace();
        Bitmap face = draw("LorreTra-loaded");
        assertEquals(0, count(face, Color.WHITE, 0, 400));
        assertTrue(count(face, Color.RED, 0, 400) > 0);
    }

    @Test
    public void drawsTheStoredAnalogFaceWithItsHands() throws Exception {
        DataMap map = request.getDataMap();
        map.putBoolean("type", false);
        map.putInt("hour_offset", 0);
        map.putAsset("bg.png", Asset.createFromBytes(png(64, 64, Color.BLUE)));
        // A tall red image is given as the minute hand asset.
        map.putAsset("minute.png", Asset.createFromBytes(png(40, 400, Color.RED)));
        send("bg.png", "minute.png");

        Bitmap drawn = draw("LorreTra-analog");

        // The 64 px background still colours (20, 200), so it is scaled over more than its own
        // size.
        assertEquals(Color.BLUE, drawn.getPixel(20, 200));
        // Some pixel along the minute hand, which turns about the centre, is red.
        assertTrue(onRing(drawn, Color.RED));
    }

    @Test
    public void drawsTheTimeTextForADigitalFace() throws Exception {
        DataMap map = request.getDataMap();
        map.putBoolean("type", true);
        map.putAsset("bg.png", Asset.createFromBytes(png(64, 64, Color.BLACK)));
        send("bg.png");

        Bitmap drawn = draw("LorreTra-digital");

        int white = 0;
        // On a black background, white pixels along row 200 can come only from the time text; one
        // is enough.
        for (int x = 100; x < 300; x++) if (drawn.getPixel(x, 200) == Color.WHITE) white++;
        assertNotEquals(0, white);
    }

    @Test
    public void tapInTheTopLeftAreaStartsThatSlotsApp() throws Exception {
        Context context = face;
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putBoolean("toggle_button_status", true).putInt("tl_position", 9).commit();
        engine.reload();
        draw("LorreTra-shortcuts");
        Application app = RuntimeEnvironment.getApplication();

        // Tap type 2 is a completed tap. The centre lies in no corner, so nothing starts.
        engine.onTapCommand(2, 200, 200, 0);
        assertNull(shadowOf(app).getNextStartedActivity());

        engine.onTapCommand(2, 80, 80, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The array entry is compared as a "package/class" string against the started component.
        assertEquals(context.getResources().getStringArray(R.array.shortcut_apps)[9],
                started.getComponent().getPackageName() + "/" + started.getComponent().getClassName());

        // Slot 0 is "None": its corner starts nothing.
        context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit()
                .putInt("tl_position", 0).commit();
        // reload rereads the preferences so the engine sees the new slot.
        engine.reload();
        engine.onTapCommand(2, 80, 80, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void timeZoneChangeMovesTheCalendarToTheNewZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        face.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        // Idling delivers the broadcast to registered receivers before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Asia/Tokyo", engine.getMCalendar().getTimeZone().getID());
    }
}
