/*
 * Reads the purchase flag from the ads preferences, giving false when it was never stored.
 */
package com.module.ads

import android.content.Context

class MySharedPref(context: Context) {
    private val prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE)

    fun isPurshed() = prefs.getBoolean("isPurshed", false)
}
