/*
 * getGifs reads the address from a string resource, fetches and parses it on a new thread, and
 * posts exactly one callback to the main looper: the list on success, faliour otherwise.
 */
package com.ixsanor.language.keyboard.app.changes.fragments

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixsanor.language.keyboard.app.R
import org.json.JSONArray
import java.net.URL

// Fetches the theme image links, a JSON array of URLs, off the main thread.
class ApiCall(val context: Context) {

    fun getGifs(listener: OnGifDataResponse) {
        val url = context.getString(R.string.links_api)
        Thread {
            val list = try {
                val json = JSONArray(URL(url).readText())
                ArrayList((0 until json.length()).map { json.getString(it) })
            } catch (e: Exception) {
                // Any network or parse error, including an element that is not a string, becomes
                // null and so a faliour call.
                null
            }
            Handler(Looper.getMainLooper()).post {
                if (list == null) listener.faliour() else listener.success(list)
            }
        }.start()
    }
}
