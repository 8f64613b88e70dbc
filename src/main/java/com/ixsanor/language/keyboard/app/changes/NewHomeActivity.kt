/*
 * Hosts three swipeable pages: theme images, opacity, and a test page. The opacity and test
 * fragments get a reference to the pager. The activity also holds the theme callback, which saves
 * the chosen link as rgb_theme in the default preferences and confirms with a toast.
 */
package com.ixsanor.language.keyboard.app.changes

import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixsanor.language.keyboard.app.R
import com.ixsanor.language.keyboard.app.changes.fragments.OpacityFragment
import com.ixsanor.language.keyboard.app.changes.fragments.RGBFragment
import com.ixsanor.language.keyboard.app.changes.fragments.TestFragment

class NewHomeActivity : FragmentActivity() {

    /**
     * commit() writes synchronously, so a read made right after the toast already sees the new
     * theme.
     */
    val onThemeChnagedListener: (String) -> Unit = {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("rgb_theme", it).commit()
        Toast.makeText(this, "Theme Applied Successfully", Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_home)
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = 3
            override fun getItem(position: Int) = when (position) {
                0 -> RGBFragment()
                // The pager is handed over only when the adapter builds a fragment here;
                // FragmentPagerAdapter reuses fragments that the fragment manager already holds
                // without calling getItem.
                1 -> OpacityFragment().also { it.viewPager = pager }
                else -> TestFragment().also { it.viewPager = pager }
            }
        }
    }
}
