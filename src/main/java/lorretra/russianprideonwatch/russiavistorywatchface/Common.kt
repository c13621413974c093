package lorretra.russianprideonwatch.russiavistorywatchface

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

fun log(context: Context, tag: String, msg: String) {
    // context is not used. Only the tag and the message reach the log.
    Log.d(tag, msg)
}

// Posts to the main looper: the listener service calls this from a worker thread.
fun toast(context: Context, msg: String) {
    Handler(Looper.getMainLooper()).post {
        // The application context keeps the calling service or activity out of the posted toast.
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
