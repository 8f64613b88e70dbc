/*
 * Lets the user preview and store a key opacity level. The seek bar's value becomes the image
 * alpha of eleven key preview images, and it is saved under "progress" in the private "opacity"
 * preferences file. On creation the saved value, or 100 when nothing is stored, is pushed into the
 * seek bar after its listener is attached, so it reaches the previews through the same path as a
 * drag. A separate reset button writes a background image setting into the app's default
 * preferences and shows a toast.
 */
package com.ixsanor.language.keyboard.app.changes.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixsanor.language.keyboard.app.R
import com.ixsanor.language.keyboard.app.keyboard.KeyboardView
import com.ixsanor.language.keyboard.app.latin.settings.Settings

class OpacityFragment : Fragment() {

    var sharedPreferences: SharedPreferences? = null
    lateinit var root: View
    lateinit var reset: ImageView
    lateinit var dark: ImageView
    lateinit var viewPager: ViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        root = inflater.inflate(R.layout.fragment_opacity, container, false)

        // This is the same file name and mode that RGBFragment opens, so both fragments share one
        // preferences store.
        sharedPreferences = requireActivity().getSharedPreferences("opacity", Context.MODE_PRIVATE)

        val key1 = root.findViewById<ImageView>(R.id.key1)
        val key2 = root.findViewById<ImageView>(R.id.key2)
        val key3 = root.findViewById<ImageView>(R.id.key3)
        val key4 = root.findViewById<ImageView>(R.id.key4)
        val key5 = root.findViewById<ImageView>(R.id.key5)
        val key6 = root.findViewById<ImageView>(R.id.key6)
        val key7 = root.findViewById<ImageView>(R.id.key7)
        val key8 = root.findViewById<ImageView>(R.id.key8)
        val key9 = root.findViewById<ImageView>(R.id.key9)
        val key10 = root.findViewById<ImageView>(R.id.key10)
        val key11 = root.findViewById<ImageView>(R.id.key11)

        val reset = root.findViewById<ImageView>(R.id.reset)
        // Reset writes to the default preferences, not the "opacity" file, so the stored opacity
        // progress survives a reset.
        reset.setOnClickListener {
                Settings.setBgImageResource(
                    PreferenceManager.getDefaultSharedPreferences(requireContext()),
                    this.id, 2
                )
                Toast.makeText(requireContext(), "Theme Reset Successfully", Toast.LENGTH_LONG)
                    .show()
        }

        val seekbar = root.findViewById<SeekBar>(R.id.seekbar)
        // The default of 100 applies only when no progress has been saved yet.
        val progress = sharedPreferences!!.getInt("progress", 100)
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This fires for user drags and for the programmatic assignment below. The same value
            // becomes each preview's alpha, which runs from 0 (invisible) to 255 (opaque), so 100
            // gives roughly 39% opacity.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                key1.imageAlpha = progress
                key2.imageAlpha = progress
                key3.imageAlpha = progress
                key4.imageAlpha = progress
                key5.imageAlpha = progress
                key6.imageAlpha = progress
                key7.imageAlpha = progress
                key8.imageAlpha = progress
                key9.imageAlpha = progress
                key10.imageAlpha = progress
                key11.imageAlpha = progress


                // commit() writes synchronously on every progress step, so the stored value is
                // current as soon as this callback returns.
                val editor = sharedPreferences!!.edit()
                editor.putInt("progress", seekBar.progress)
                editor.commit()

                KeyboardView(context)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seekBar.progress = seekBar.progress


            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekBar.progress = seekBar.progress
            }
        })
        // This must come after the listener is set, because SeekBar only notifies on an actual
        // change. A restored value that differs from the layout's starting progress is what
        // applies the saved alpha to the previews.
        seekbar.progress = progress

        return root
    }


}
