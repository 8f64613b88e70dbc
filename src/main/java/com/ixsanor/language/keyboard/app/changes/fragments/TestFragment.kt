/*
 * Inflates a layout with no behaviour wired in code, after setting the host window to pan rather
 * than resize when the soft keyboard opens.
 */
package com.ixsanor.language.keyboard.app.changes.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixsanor.language.keyboard.app.R

class TestFragment : Fragment() {

    lateinit var root : View
    lateinit var viewPager: ViewPager
    lateinit var giflist: ArrayList<Int>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // activity!! throws if the fragment is not attached, and this setting changes the whole
        // host window, not just this fragment.
        activity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        root = inflater.inflate(R.layout.fragment_test, container, false)

        return root
    }


}
