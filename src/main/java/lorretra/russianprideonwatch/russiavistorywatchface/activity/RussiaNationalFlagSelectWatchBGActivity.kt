/*
 * A screen for choosing between analog and digital watch faces. It shows a live preview and a
 * horizontal strip of face thumbnails, and loads a native ad into adFrame. onCreate wires the
 * views and click listeners and restores the 24-hour toggle. onResume rebuilds the strip on every
 * return, calling loadData when a list is still empty. loadData lists the face folders in assets
 * on the IO dispatcher, then hands the result to the adapter on Main. The preview lists, the URL
 * lists, selectedAnalogPos, selectedDigitalPos and prefs are shared by all these steps, and
 * updatePreview draws one face from its folder files and JSON.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.activity

import ads.AdsManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.DigitalWatchClickListener
import app.listeners.Format24ToggleListener
import app.listeners.MenuOrSubscribeListener
import app.listeners.ShareAppListener
import app.listeners.ShortcutClickListener
import app.listeners.SubscribeOrSelectClickListener
import app.listeners.SubscribePurchaseListener
import app.listeners.WatchFaceSelectListener
import callbacks.ActivityResultHandler
import com.google.nativetemplates.utils.ConsentHelper
import com.google.nativetemplates.utils.NativeAdLoader
import com.google.nativetemplates.utils.DarkModeNativeAdRenderer
import databinding.ActivitySelectWatchBgBinding
import handlers.AnalogWatchClickListener
import handlers.HelpClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorretra.russianprideonwatch.russiavistorywatchface.R
import lorretra.russianprideonwatch.russiavistorywatchface.shortcut.RussiaNationalFlagAppShortCut
import org.json.JSONObject
import watchface.preview.PreviewAdapter

class RussiaNationalFlagSelectWatchBGActivity : RussiaNationalFlagBaseActivity() {

    /**
     * Set to this in onCreate and used by onBackPressed, so back presses must not arrive before
     * onCreate has run.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var context: RussiaNationalFlagSelectWatchBGActivity
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivitySelectWatchBgBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate, so onResume and the loadData coroutines can reach it with !! only after
     * that.
     */
    @JvmField
    var previewAdapter: PreviewAdapter? = null
    lateinit var consentHelper: ConsentHelper
    /**
     * Asset folder paths for every analog face, in the order free, pro, new; loadData fills it and
     * onResume reuses it.
     */
    @JvmField
    val analogUrls = ArrayList<String>()
    /**
     * Digital face folder paths in the order free, pro, new, excluding entries named "new" inside
     * the free and pro folders.
     */
    @JvmField
    val digitalUrls = ArrayList<String>()
    /**
     * Registered during field initialisation, which is before the activity is started, as
     * registerForActivityResult requires.
     */
    @JvmField
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )
    /**
     * The analog strip: the selected face first, up to two other faces, then the string "null" as
     * the last entry.
     */
    @JvmField
    val analogPreview = ArrayList<String>()
    /**
     * Built the same way as analogPreview, from digitalUrls and selectedDigitalPos.
     */
    @JvmField
    val digitalPreview = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        consentHelper = ConsentHelper.getInstance(applicationContext)
        // The ad loads as soon as the layout is attached, before context and the listeners are
        // set.
        NativeAdLoader.loadNativeAdWithRenderer(this, DarkModeNativeAdRenderer(this, binding.adFrame, this))
        context = this
        // Both selected markers and both groups start hidden and both unselected images start
        // visible; onResume then updates the selectd* markers from the stored watch type.
        binding.ivAnalogSelected.visibility = View.GONE
        binding.ivDigitalSelected.visibility = View.GONE

        binding.ivDigitalUnselected.visibility = View.VISIBLE
        binding.group1.visibility = View.GONE
        binding.group2.visibility = View.GONE
        binding.ivAnalogUnselected.visibility = View.VISIBLE

        // The strip scrolls sideways, one thumbnail after another.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvPreview.layoutManager = layoutManager

        previewAdapter = PreviewAdapter(this)
        previewAdapter?.listener = WatchFaceSelectListener(this)
        binding.rvPreview.adapter = previewAdapter

        binding.digitalWCard.setOnClickListener(DigitalWatchClickListener(this))
        // The analog card and help listeners take a leading 1, while the subscribe, menu and
        // no-ads listeners take a trailing 0.
        binding.analogWCard.setOnClickListener(AnalogWatchClickListener(1, this))
        binding.btnSubscribe.setOnClickListener(SubscribeOrSelectClickListener(this, 0))
        binding.btnMenu.setOnClickListener(MenuOrSubscribeListener(this, 0))
        binding.btnNoAds.setOnClickListener(SubscribePurchaseListener(this, 0))
        binding.btnShare.setOnClickListener(ShareAppListener(this))
        binding.btnShortcuts.setOnClickListener(ShortcutClickListener(this))
        binding.btnHelp.setOnClickListener(HelpClickListener(1, this))

        // Set initial drawable
        if (prefs.prefs.getBoolean("is24Hour", true)) {
            // The toggle's background reflects the stored is24Hour flag, which defaults to 24-hour
            // when nothing is stored.
            binding.format24Toggle.setBackgroundResource(R.drawable.format_24)
        } else {
            binding.format24Toggle.setBackgroundResource(R.drawable.format_12)
        }
        // Set initial state
        binding.format24Toggle.isChecked = prefs.prefs.getBoolean("is24Hour", true)

        // The listener is attached after isChecked is set, so restoring the saved state does not
        // fire Format24ToggleListener.
        binding.format24Toggle.setOnCheckedChangeListener(Format24ToggleListener(this))
    }

    override fun onResume() {
        super.onResume()

        // Each return to the screen starts the scroll view at the top.
        binding.scrollView.scrollY = 0
        // Once ads are removed the button is hidden; nothing here makes it visible again.
        if (prefs.isAdRemoved()) binding.btnNoAds.visibility = View.GONE
        // Applies the stored complication visibility, false when unset, to the preview before the
        // four corner slots are set.
        binding.watchPreview.setShortCutVisibleAndRedraw(prefs.prefs.getBoolean("toggle_button_status", false))
        // Each corner falls back to its own default slot number (1 top-left through 4
        // bottom-right) when nothing is stored, and the number is mapped through getShortCutType.
        prefs.prefs.getInt("TOP_LEFT", 1)
            .also { binding.watchPreview.setTopLeft(RussiaNationalFlagAppShortCut.getShortCutType(it)) }
        prefs.prefs.getInt("TOP_RIGHT", 2)
            .also { binding.watchPreview.setTopRight(RussiaNationalFlagAppShortCut.getShortCutType(it)) }
        prefs.prefs.getInt("BOTTOM_LEFT", 3)
            .also { binding.watchPreview.setBottomLeft(RussiaNationalFlagAppShortCut.getShortCutType(it)) }
        prefs.prefs.getInt("BOTTOM_RIGHT", 4)
            .also { binding.watchPreview.setBottomRight(RussiaNationalFlagAppShortCut.getShortCutType(it)) }

        // Pushes the current ad-removed state into the adapter and redraws every row.
        if (previewAdapter != null) {
            previewAdapter!!.isPro = prefs.isAdRemoved()
            previewAdapter!!.notifyDataSetChanged()
        }

        // Read once here and used below to choose which card is marked selected.
        val isDigital: Boolean = prefs.prefs.getBoolean("watch_type_digital", false)

        // Load analog preview if empty
        if (analogPreview.isEmpty() || analogUrls.isEmpty()) {
            loadData("Analog")
        } else {
            // Refresh analog preview list and ensure it's not empty
            val tempAnalogUrls = analogUrls
            // Here the branch is chosen by the stored int "Premium" being 1, while loadData uses
            // prefs.isAdRemoved().
            analogPreview.clear()
            var isPremiumStored = prefs.prefs.getInt("Premium", 0)

            // Add the selected item first
            analogPreview.add(tempAnalogUrls[selectedAnalogPos])
            if ((isPremiumStored == 1)) {
                // The premium order walks from the last index down to 1, so index 0 is only shown
                // when it is the selected face. Example: 6 URLs with selected 2 gives [2, 5, 4],
                // then "null".
                for (i in tempAnalogUrls.size - 1 downTo 1) {
                    if (i != selectedAnalogPos) {
                        if (analogPreview.size < 3) {  // Ensure only 3 items are added
                            analogPreview.add(tempAnalogUrls[i])
                        } else {
                            break  // Stop adding items once we have 3
                        }
                    }
                }
            } else {
                // The free order walks from index 0 upward. Example: selected 2 gives [2, 0, 1],
                // and the loop breaks at index 3.
                for (i in tempAnalogUrls.indices) {
                    if (i != selectedAnalogPos) {
                        if (analogPreview.size < 3) {  // Ensure only3 items are added
                            analogPreview.add(tempAnalogUrls[i])
                        } else {
                            break  // Stop adding items once we have 3
                        }
                    }
                }
            }

            // Add "null" at the end
            analogPreview.add("null")

            // Only the list for the current watch type is handed to the adapter; the other list is
            // rebuilt but not shown.
            if (!prefs.prefs.getBoolean("watch_type_digital", false)) {
                previewAdapter!!.setPreviewList(analogPreview)
                // tempAnalogUrls[selectedAnalogPos] throws IndexOutOfBoundsException if the
                // position is beyond the cached list.
                previewAdapter!!.setSelectedUrl(tempAnalogUrls[selectedAnalogPos])
            }
        }

        // Load digital preview if empty
        if (digitalPreview.isEmpty() || digitalUrls.isEmpty()) {
            loadData("Digital")
        } else {
            // Refresh digital preview list and ensure it's not empty
            val tempDigitalUrls = digitalUrls
            digitalPreview.clear()
            var isPremiumStored = prefs.prefs.getInt("Premium", 0)

            // Add the selected item first
            digitalPreview.add(tempDigitalUrls[selectedDigitalPos])
            // Same split as the analog branch: a stored "Premium" of 1 fills from the end,
            // anything else fills from the start.
            if ((isPremiumStored == 1)) {
                for (i in tempDigitalUrls.size - 1 downTo 1) {
                    if (i != selectedDigitalPos) {
                        if (digitalPreview.size < 3) {  // Add up to 3 items
                            digitalPreview.add(tempDigitalUrls[i])
                        } else {
                            break  // Stop adding once we have 3 items
                        }
                    }
                }
            } else {
                for (i in tempDigitalUrls.indices) {
                    if (i != selectedDigitalPos) {
                        if (digitalPreview.size < 3) {  // Add up to 3 items
                            digitalPreview.add(tempDigitalUrls[i])
                        } else {
                            break  // Stop adding once we have 3 items
                        }
                    }
                }
            }

            // Add "null" at the end
            digitalPreview.add("null")

            // The digital list replaces the adapter's data only when the stored watch type is
            // digital.
            if (prefs.prefs.getBoolean("watch_type_digital", false)) {
                previewAdapter!!.setPreviewList(digitalPreview)
                previewAdapter!!.setSelectedUrl(tempDigitalUrls[selectedDigitalPos])
            }
        }

        // Set digital/analog selection states
        if (isDigital) {
            // The 24-hour toggle is shown only for digital faces.
            binding.digitalWCard.isSelected = true
            binding.analogWCard.isSelected = false
            binding.format24Toggle.visibility = View.VISIBLE
            binding.selectdAnalog.visibility = View.GONE
            binding.selectdDigital.visibility = View.VISIBLE
            // The stored position is read after the lists above were built, so it applies from the
            // next rebuild or load.
            selectedDigitalPos = prefs.prefs.getInt("selected_digital_pos", 0)
        } else {
            binding.selectdAnalog.visibility = View.VISIBLE
            binding.selectdDigital.visibility = View.GONE
            binding.format24Toggle.visibility = View.GONE
            binding.digitalWCard.isSelected = false
            binding.analogWCard.isSelected = true
            selectedAnalogPos = prefs.prefs.getInt("selected_analog_pos", 0)
        }

        val typedArray = resources.obtainTypedArray(R.array.complication_icon)
        val i = typedArray.length()
        val resourceId = IntArray(i)
        for (i2 in 0 until i) {
            resourceId[i2] = typedArray.getResourceId(i2, 0)
        }
        typedArray.recycle()
    }

    override fun onBackPressed() {
        // The activity leaves only when showInterstitial returns false. It then moves the task to
        // the back and finishes this activity and those below it in the same task.
        if (!AdsManager.getInstance(context).showInterstitial(context, true)) {
            moveTaskToBack(true)
            finishAffinity()
        }
    }

    /**
     * Any type other than "Digital" loads the analog faces. Each call launches a new
     * Main-dispatcher coroutine that nothing here cancels, and clears the URL list before the IO
     * block refills it.
     */
    fun loadData(type: String) {
        if (type == "Digital") {
            CoroutineScope(Dispatchers.Main).launch { // Use CoroutineScope on the Main thread
                digitalUrls.clear()

                // Asset loading operation performed on background thread
                withContext(Dispatchers.IO) {
                    // assets.list returns the entry names of an asset folder, and a null result
                    // simply adds nothing.
                    val newList = assets.list("Digital watch/free")
                    if (newList != null) {
                        for (name in newList) {
                            // An entry named "new" inside the free folder is skipped; the "new"
                            // folder itself is listed separately below.
                            if (name != "new") {
                                val path = "Digital watch/free/$name"
                                digitalUrls.add(path)
                            }
                        }
                    }

                    val newList2 = assets.list("Digital watch/pro")
                    if (newList2 != null) {
                        for (name2 in newList2) {
                            if (name2 != "new") {
                                val path2 = "Digital watch/pro/$name2"
                                digitalUrls.add(path2)
                            }
                        }
                    }

                    // Every entry in the new folder is added, with no "new" filter.
                    val newList3 = assets.list("Digital watch/new")
                    if (newList3 != null) {
                        for (name3 in newList3) {
                            val path3 = "Digital watch/new/$name3"
                            digitalUrls.add(path3)
                        }
                    }

                    digitalPreview.clear()

                    // Throws IndexOutOfBoundsException when selectedDigitalPos is not below
                    // digitalUrls.size, which includes an empty folder listing.
                    if (prefs.isAdRemoved()) {
                        // Add selected item first
                        digitalPreview.add(digitalUrls[selectedDigitalPos])

                        // Add remaining items until limit or index == 0
                        var index = digitalUrls.size - 1
                        // The loop stops before index 0, so the first URL appears only when it is
                        // the selected one.
                        while (index > 0) {
                            if (index != selectedDigitalPos) {
                                if (digitalPreview.size < 3) {
                                    digitalPreview.add(digitalUrls[index])
                                } else break
                            }
                            index--
                        }
                    } else {
                        digitalPreview.add(digitalUrls[selectedDigitalPos])
                        for (i in digitalUrls.indices) {
                            if (i != selectedDigitalPos) {
                                if (digitalPreview.size < 3) {
                                    digitalPreview.add(digitalUrls[i])
                                } else break
                            }
                        }
                    }

                    // Three faces at most plus "null" gives no more than four entries.
                    digitalPreview.add("null")
                }

                // Update UI on the main thread
                if (prefs.prefs.getBoolean("watch_type_digital", false)) {
                    previewAdapter!!.setPreviewList(digitalPreview)
                    previewAdapter!!.setSelectedUrl(digitalUrls[selectedDigitalPos])
                    // The preview is drawn only for the current type; the analog branch does the
                    // same for analog.
                    updatePreview(digitalUrls[selectedDigitalPos])
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch { // Use CoroutineScope on the Main thread
                analogUrls.clear()
                // Asset loading operation performed on background thread
                withContext(Dispatchers.IO) {
                    // The analog lists are not filtered by name, so every entry of free, pro and
                    // new is added.
                    var newList = assets.list("Analog watch/free")
                    if (newList != null) {
                        for (name in newList) {
                            val path = "Analog watch/free/$name"
                            analogUrls.add(path)
                        }
                    }

                    newList = assets.list("Analog watch/pro")
                    if (newList != null) {
                        for (name in newList) {
                            val path = "Analog watch/pro/$name"
                            analogUrls.add(path)
                        }
                    }

                    newList = assets.list("Analog watch/new")
                    if (newList != null) {
                        for (name in newList) {
                            val path = "Analog watch/new/$name"
                            analogUrls.add(path)
                        }
                    }

                    analogPreview.clear()

                    // Logs the cleared preview size, which is always 0 here, and the total number
                    // of analog URLs found.
                    Log.e("loadData", "loadData: ${analogPreview.size}")
                    Log.e("loadData", "44--urlList: ${analogUrls.size}")

                    if (prefs.isAdRemoved()) {
                        Log.e("loadData", "urlList: ${analogUrls.size}")

                        // Add selected item first
                        analogPreview.add(analogUrls[selectedAnalogPos])

                        // Add remaining items from end to start until preview has 3 items
                        var index = analogUrls.size - 1
                        // Walks from the end down to index 1 and skips the selected index.
                        // Example: 4 URLs with selected 0 gives [0, 3, 2].
                        while (index > 0) {
                            if (index != selectedAnalogPos) {
                                if (analogPreview.size < 3) {
                                    analogPreview.add(analogUrls[index])
                                } else break
                            }
                            index--
                        }
                    } else {
                        // Add selected item
                        analogPreview.add(analogUrls[selectedAnalogPos])

                        // Add remaining items from start until preview has 3 items
                        for (i in analogUrls.indices) {
                            // With selected 1 and 5 URLs this gives [1, 0, 2], then breaks at
                            // index 3.
                            if (i != selectedAnalogPos) {
                                if (analogPreview.size < 3) {
                                    analogPreview.add(analogUrls[i])
                                } else break
                            }
                        }
                    }

                    analogPreview.add("null")
                }

                if (!prefs.prefs.getBoolean("watch_type_digital", false)) {
                    previewAdapter!!.setPreviewList(analogPreview)
                    previewAdapter!!.setSelectedUrl(analogUrls[selectedAnalogPos])
                    updatePreview(analogUrls[selectedAnalogPos])
                }
            }
        }
    }

    /**
     * Makes url the selected face and draws it in the preview from the face folder's files and
     * its russia_flag_words_data.json.
     */
    fun updatePreview(url: String) {
        // selectedUrl is set before the JSON is read, so it is updated even when the read below
        // throws.
        selectedUrl = url
        // assets.open throws IOException if the folder has no russia_flag_words_data.json. Each
        // JSONObject getter throws JSONException when its key is missing or has the wrong type.
        val data = JSONObject(String(assets.open("$url/russia_flag_words_data.json").use { it.readBytes() }))
        // A face counts as digital when its path contains "Digital watch"; any other path is drawn
        // as an analog face.
        if (url.contains("Digital watch")) {
            // Digital faces take their font, positions, sizes, colours and the is_bottom and
            // is_left layout flags from the JSON. The 12/24-hour flag comes from prefs, with
            // 24-hour as the default.
            binding.watchPreview.applyDigitalWatchFace(
                "$url/bg.png", data.getString("font"), data.getDouble("com_y1").toFloat(), "",
                data.getDouble("x1").toFloat(), data.getDouble("y1").toFloat(),
                data.getDouble("hour_x").toFloat(), data.getDouble("hour_y").toFloat(),
                data.getDouble("min_x").toFloat(), data.getDouble("min_y").toFloat(),
                data.getInt("time_size"), data.getInt("date_size"),
                R.drawable.battery, R.drawable.com_steps, R.drawable.battery, 0, 0, 0,
                data.getString("text_color"), data.getString("shadow_color"),
                data.getBoolean("is_bottom"), prefs.prefs.getBoolean("is24Hour", true), data.getBoolean("is_left")
            )
        } else {
            // Analog faces need bg.png, hour.png, minute.png and second.png in the folder, plus
            // the three hand offsets and the complication colour from the JSON.
            binding.watchPreview.applyWatchFaceResources(
                "$url/bg.png", "$url/hour.png", "$url/minute.png", "$url/second.png", "",
                data.getInt("hour_offset"), data.getInt("minute_offset"), data.getInt("second_offset"),
                0, 0, 0, R.drawable.battery, R.drawable.com_steps, R.drawable.battery,
                data.getString("complication_color")
            )
        }
    }

    /**
     * Logs at error level after the superclass has paused; onStop does the same.
     */
    override fun onPause() {
        super.onPause()
        Log.e("TAG", "onPause: ", )
    }

    override fun onStop() {
        super.onStop()
        Log.e("TAG", "onStop: ", )
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

}
