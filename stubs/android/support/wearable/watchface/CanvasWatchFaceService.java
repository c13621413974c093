// Stand-in for CanvasWatchFaceService of the wearable support library, not the library: a
// WallpaperService whose engine draws through its surface holder's canvas, redraws on each time
// tick, and turns the wallpaper tap command into onTapCommand.
package android.support.wearable.watchface;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class CanvasWatchFaceService extends WallpaperService {
    public static final int TAP_TYPE_TAP = 2;

    @Override
    public abstract Engine onCreateEngine();

    public class Engine extends WallpaperService.Engine {
        private final BroadcastReceiver timeTick = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onTimeTick();
            }
        };

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            registerReceiver(timeTick, new IntentFilter(Intent.ACTION_TIME_TICK));
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(timeTick);
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) invalidate();
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            // Only taps are passed on here; the library also reports touch and touch-cancel.
            if (WallpaperManager.COMMAND_TAP.equals(action)) onTapCommand(TAP_TYPE_TAP, x, y, SystemClock.uptimeMillis());
            return null;
        }

        public void onTimeTick() {
            invalidate();
        }

        public void onTapCommand(int tapType, int x, int y, long eventTime) {
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        /** Draws a frame now; nothing happens while the surface cannot be drawn on. */
        public void invalidate() {
            SurfaceHolder holder = getSurfaceHolder();
            // This draws at once, while the library's invalidate only schedules onDraw for the
            // next frame.
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) return;
            try {
                onDraw(canvas, holder.getSurfaceFrame());
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
