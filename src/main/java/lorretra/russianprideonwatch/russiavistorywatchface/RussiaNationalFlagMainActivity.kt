/*
 * Phone-side screen whose single button either opens the Play Store through
 * RussiaNationalFlagConnectionHelper or, while no watch is known to be connected, only shows a
 * toast. On every resume the helper reconnects to the Google API client. A successful connection
 * clears the helper's node lists, installs a listener that sets the button label and the
 * connection flag, and then starts the installation check. isWatchConnect starts false, so clicks
 * before the listener reports a connection always toast.
 */
package lorretra.russianprideonwatch.russiavistorywatchface

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

class RussiaNationalFlagMainActivity : Activity() {
    var installationHelper: RussiaNationalFlagConnectionHelper? = null
    var textInstall: TextView? = null
    var isWatchConnect = false
    var installBtn: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        installBtn = findViewById(R.id.lin_open)
        textInstall = findViewById(R.id.txt_open)
        installationHelper = RussiaNationalFlagConnectionHelper(this)
        val textView = findViewById<TextView>(R.id.mytext)
        // Marks the text view as selected; a marquee set up in the layout scrolls only while its
        // view is selected.
        textView?.setSelected(true)
        installBtn!!.setOnClickListener {
            if (!isWatchConnect) {
                toast(this@RussiaNationalFlagMainActivity, "Watch not connected")
            } else {
                installationHelper!!.openPlayStoreOnPhone()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        installationHelper!!.connectToGoogleApiClient(object : RussiaNationalFlagConnectionHelper.Callback {
            override fun success() {
                // Both node lists are nulled on each successful connect, before the listener is
                // attached and the check starts.
                installationHelper!!.wearNodesWithApp = null
                installationHelper!!.allConnectedNodes = null
                installationHelper!!.listener = object : RussiaNationalFlagConnectionHelper.ButterflyOnWatchState {
                    override fun isWearAppInstalled(isInstalled: Boolean) {
                        if (isInstalled) {
                            textInstall!!.text = "Open on Phone"
                        } else {
                            textInstall!!.text = "Install on Phone"
                        }
                    }

                    override fun isWearConnected() {
                        // This is the only place the flag becomes true; only failed() sets it back
                        // to false.
                        isWatchConnect = true
                    }
                }
                // Must come after the listener is assigned, so the check's results reach the label
                // and the flag.
                installationHelper!!.verifyInstallation()
            }

            override fun failed() {
                isWatchConnect = false
            }
        })
    }
}
