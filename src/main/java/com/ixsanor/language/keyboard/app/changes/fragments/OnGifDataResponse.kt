/*
 * The callback pair that ApiCall invokes once, on the main thread.
 */
package com.ixsanor.language.keyboard.app.changes.fragments

interface OnGifDataResponse {
    fun success(allList: ArrayList<String>)
    fun faliour()
}
