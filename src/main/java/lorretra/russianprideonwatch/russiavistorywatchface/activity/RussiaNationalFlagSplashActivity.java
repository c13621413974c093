/*
 * Startup screen. onCreate restores the last saved watch positions, launches the in-app update
 * screen for a result, starts a five-second countdown and sends a consent information update
 * request. If consent already allows ads, it also starts ad initialization. The update result
 * decides whether billing is set up or the splash closes. initializeAds is guarded by an atomic
 * flag, so several call paths can reach it while mobile ads setup and the app-open ad load happen
 * at most once per activity instance. openWatchSelection moves on to the watch background
 * selection screen.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.ml;
import com.google.android.gms.internal.ads.pm;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.z30;
import com.google.nativetemplates.utils.BaseApplication;
import com.google.nativetemplates.utils.ConsentHelper;
import com.google.nativetemplates.utils.InterstitialReloadCallback;

import app.ads.billing.BillingClientWrapper;
import app.dialog.AppPreferences;

import f5.q2_2;
import f5.r2_2;
import f5.r_2;
import f5.s2_2;
import f5.t2_2;

import inappupdate.updateimmediate.updateflexible.InAppUpdate;

import java.util.concurrent.atomic.AtomicBoolean;

import app.listeners.SplashCountDownTimer;

import m6.e1_2;
import m6.k1;

import com.google.nativetemplates.utils.ConsentUpdateFailureListener;
import com.google.nativetemplates.utils.ConsentUpdateSuccessListener;

import app.listeners.NoOpListener;
import app.listeners.SplashConsentCallback;

import update.UpdateMode;

public final class RussiaNationalFlagSplashActivity extends AppCompatActivity {

    public static final int ZERO = 0;
    public b8.b_2 consentInformation;
    public ConsentHelper consentManager;
    public AppPreferences preferences;
    public long startTime;
    public final String className = "RussiaNationalFlagSplashActivity";
    /**
     * Multiplied by 1000 for the countdown timer, giving 5000 ms.
     */
    public final long splashDelaySeconds = 5;
    /**
     * Set by the first initializeAds call; later calls see true and return at once.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    /**
     * Starts the watch background selection screen without finishing this activity.
     */
    public final void openWatchSelection() {
        this.preferences = new AppPreferences(this);
        startActivity(new Intent(this, (Class<?>) RussiaNationalFlagSelectWatchBGActivity.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.e("MY__HOME", "splash: ");
        Log.e("TAG", "startMainActivity: hello");
        b8.b_2 mobileAdappinstance = ml.d(this);
        this.consentInformation = mobileAdappinstance;
        this.preferences = new AppPreferences(this);
        AppPreferences appPreferences = this.preferences;
        // The last saved digital and analog picks, each defaulting to 0, are copied into the
        // current selection keys so every launch starts from them.
        int digitalLastPos = appPreferences.prefs.getInt("selected_digital_last_pos", 0);
        AppPreferences appPreferences2 = this.preferences;
        int analogLastPos = appPreferences2.prefs.getInt("selected_analog_last_pos", 0);
        AppPreferences appPreferences3 = this.preferences;
        appPreferences3.putInt("selected_digital_pos", digitalLastPos);
        AppPreferences appPreferences4 = this.preferences;
        appPreferences4.putInt("selected_analog_pos", analogLastPos);
        Intent intent = new Intent(this, (Class<?>) InAppUpdate.class);
        intent.putExtra("key", UpdateMode.FLEXIBLE);
        // Request code 123 is the one onActivityResult matches to decide between billing and
        // finishing.
        startActivityForResult(intent, 123);
        // The timer is created with this activity and 5000 ms.
        new SplashCountDownTimer(this, this.splashDelaySeconds * 1000).start();
        Context context = getApplicationContext();
        // The consent helper is created once with the application context and then shared.
        if (ConsentHelper.instance == null) {
            ConsentHelper.instance = new ConsentHelper(context);
        }
        ConsentHelper consentManagerInstance = ConsentHelper.instance;
        this.consentManager = consentManagerInstance;
        SplashConsentCallback consentCallback = new SplashConsentCallback(this);
        n8.a.a_2 debugSettingsBuilder = new n8.a.a_2(this);
        // One test device id string goes into the debug settings, which become part of the request
        // parameters.
        debugSettingsBuilder.a.add("TEST-DEVICE-HASHED-ID");
        n8.a debugSettings = debugSettingsBuilder.a();
        n8.e_2.a requestBuilder = new n8.e_2.a();
        requestBuilder.a = debugSettings;
        n8.e_2 requestParameters = new n8.e_2(requestBuilder);
        e1_2 consentInfo = consentManagerInstance.consentInfo;
        // The success and failure listeners both report to the same SplashConsentCallback.
        ConsentUpdateSuccessListener onUpdatedListener = new ConsentUpdateSuccessListener(this, consentCallback);
        ConsentUpdateFailureListener onFailedListener = new ConsentUpdateFailureListener(consentCallback);
        synchronized (consentInfo.d) {
            consentInfo.f = true;
        }
        consentInfo.h = requestParameters;
        k1 consentClient = consentInfo.b;
        // The update request is run on the consent client's executor rather than inline.
        consentClient.c.execute(new o5.b_2(consentClient, this, requestParameters, onUpdatedListener, onFailedListener, 1));
        // If the helper already reports that ads may be requested, initialization starts now
        // instead of waiting for the consent update.
        if (this.consentManager.canRequestAds()) {
            initializeAds();
        }
    }

    public final void initializeAds() {
        if (this.adsInitStarted.getAndSet(true)) {
            return;
        }
        Context appContext = BaseApplication.appContext;
        InterstitialReloadCallback splashAdCallback = new InterstitialReloadCallback(this);
        t2_2 settingManager = t2_2.c();
        // Only the first caller starts initialization, outside the listener lock
        boolean startInitialization = false;
        // Under the lock, the callback is either queued behind an initialization already in
        // progress, run at once, or queued with this call marked as the one that starts
        // initialization.
        synchronized (settingManager.a_4) {
            if (settingManager.c) {
                settingManager.b.add(splashAdCallback);
            } else if (settingManager.d) {
                settingManager.b();
                splashAdCallback.a();
            } else {
                settingManager.c = true;
                settingManager.b.add(splashAdCallback);
                startInitialization = true;
            }
        }
        // Only the call that started initialization runs this block, under a second lock.
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.U1(new s2_2(settingManager));
                    settingManager.f.s0(new uu());
                    settingManager.g.getClass();
                    settingManager.g.getClass();
                } catch (RemoteException e) {
                    // A RemoteException is logged and initialization continues.
                    z30.h("MobileAdsSettingManager initialization failed", e);
                }
                gl.a(this);
                // Flag values choose between two background executors and the calling thread for
                // the final initialization step.
                if (((Boolean) pm.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(gl.w9)).booleanValue()) {
                    z30.b("Initializing on bg thread");
                    s30.a.execute(new q2_2(settingManager, this));
                } else if (((Boolean) pm.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(gl.w9)).booleanValue()) {
                    s30.b.execute(new r2_2(settingManager, this));
                } else {
                    z30.b("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }
        // Reached only by the call that won the atomic flag, so the app-open ad is loaded once per
        // activity instance.
        BaseApplication.appOpenAdManager.loadAd(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e("MY__HOME", "----onActivityResult:----");
        // Results for other request codes are ignored.
        if (requestCode == 123) {
            // Billing starts unless the result carries "from"=123456, which closes the splash
            // instead.
            if (resultCode == RESULT_OK || intent == null || intent.getIntExtra("from", 0) != 123456) {
                initBilling();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds a billing wrapper whose purchase updates go to a NoOpListener, then connects it. The
     * setup listener gets the same wrapper so it can query purchases once connected, and any
     * throwable is rethrown unchanged.
     */
    public final void initBilling() {
        try {
            NoOpListener purchasesListener = new NoOpListener();
            BillingClientWrapper billingClient = new BillingClientWrapper(true, this, purchasesListener);
            billingClient.startConnection(new RussiaNationalFlagSplashActivity$BillingSetupListener(billingClient, this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onBackPressed() {
        // Only delegates to the default back handling.
        super.onBackPressed();
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same unchecked rethrow as in the shortcut activity: the original throwable propagates
        // unwrapped.
        throw (T) thrown;
    }
}
