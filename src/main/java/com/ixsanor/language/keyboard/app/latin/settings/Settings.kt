/*
 * Stores the background image resource and its type together in one asynchronous apply() edit.
 */
package com.ixsanor.language.keyboard.app.latin.settings

import android.content.SharedPreferences

object Settings {
    fun setBgImageResource(prefs: SharedPreferences, resId: Int, type: Int) {
        prefs.edit().putInt("bg_image_resource", resId).putInt("bg_image_type", type).apply()
    }
}
