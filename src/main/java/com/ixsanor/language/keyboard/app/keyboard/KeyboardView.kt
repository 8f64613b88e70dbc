/*
 * Reads the stored opacity progress as a 0–255 alpha; the default of 100 gives about 0.39.
 */
package com.ixsanor.language.keyboard.app.keyboard

import android.content.Context
import android.view.View

class KeyboardView(context: Context?) : View(context) {
    init {
        alpha = context!!.getSharedPreferences("opacity", Context.MODE_PRIVATE).getInt("progress", 100) / 255f
    }
}
