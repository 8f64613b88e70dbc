// Stand-in for the KProgressHUD library, which no registry here serves: a dialog with a spinner and labels.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD(context: Context) {

    enum class Style { SPIN_INDETERMINATE }

    val dialog = Dialog(context)
    val box = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ProgressBar(context).apply { isIndeterminate = true })
    }

    fun setStyle(style: Style) = this
    /**
     * Each call adds another TextView in this stub, unlike KProgressHUD, where a later label
     * replaces the earlier one.
     */
    fun setLabel(text: String) = apply { box.addView(TextView(box.context).also { it.text = text }) }
    fun setDetailsLabel(text: String) = setLabel(text)
    fun setCancellable(cancellable: Boolean) = apply { dialog.setCancelable(cancellable) }
    fun setAnimationSpeed(speed: Int) = this
    fun setDimAmount(amount: Float) = apply { dialog.window!!.setDimAmount(amount) }
    fun show() = apply { dialog.setContentView(box); dialog.show() }
    fun dismiss() = dialog.dismiss()

    companion object {
        fun create(context: Context) = KProgressHUD(context)
    }
}
