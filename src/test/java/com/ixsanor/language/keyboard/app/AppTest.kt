/*
 * Drives the theme screens end to end under Robolectric. Each test builds NewHomeActivity, lets
 * the main looper run posted work, then checks views, shared preferences and toasts. The theme
 * tests depend on a local python3 server answering on port 8765 while the activity fetches.
 * start() holds each test until the progress dialog closes, so the result of the background fetch
 * is in place before the assertions run.
 */
package com.ixsanor.language.keyboard.app

import android.os.Looper.getMainLooper
import android.preference.PreferenceManager.getDefaultSharedPreferences
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixsanor.language.keyboard.app.changes.*
import com.ixsanor.language.keyboard.app.changes.fragments.RGBFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.net.Socket
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppTest {
    fun start() = Robolectric.setupActivity(NewHomeActivity::class.java).also {
        // Polls while the latest dialog is showing; each round sleeps 50 ms and then runs pending
        // main-looper work, so the wait ends after at most 100 rounds, about 5 s.
        repeat(100) { if (ShadowDialog.getLatestDialog().isShowing) Thread.sleep(50).also { shadowOf(getMainLooper()).idle() } }
    }

    fun themes(): RecyclerView {
        val dir = Files.createTempDirectory("gifs").toFile()
        (1..6).forEach { File(dir, "$it.gif").writeText("GIF89a") }
        // The script gets the temp dir as its only argument; the tests below expect each file's
        // name to appear in the stored link.
        val server = ProcessBuilder("python3", "stubs/links_server.py", "$dir").start()
        try {
            // Retries a connection every 50 ms until the server listens, since the activity's
            // fetch would fail otherwise.
            while (runCatching { Socket("localhost", 8765).close() }.isFailure) Thread.sleep(50)
            return start().findViewById(R.id.data_list)!!
        } finally {
            // Stopping and reaping the process in finally frees the port for the next test even
            // when start() throws; by then start() has already waited for the fetch.
            server.destroy()
            server.waitFor()
        }
    }

    @Test
    fun start_showsThreeScreens() = assertEquals(3, start().findViewById<ViewPager>(R.id.pager)!!.adapter!!.count)

    @Test
    fun testScreen_pansAndShowsField() {
        val pager = start().findViewById<ViewPager>(R.id.pager)!!
        pager.currentItem = 2
        // Idling after the page change lets the pager create and attach the third fragment before
        // its window mode and views are checked.
        shadowOf(getMainLooper()).idle()
        assertEquals(SOFT_INPUT_ADJUST_PAN, (pager.context as NewHomeActivity).window.attributes.softInputMode)
        assertTrue(pager.getChildAt(2) is EditText)
    }

    @Test
    fun opacity_showsSavedValueAndSavesMoves() {
        // Saved before start, so the opacity page has to read it when it is created.
        getApplication().getSharedPreferences("opacity", 0).edit().putInt("progress", 60).commit()
        val activity = start()
        // Looks up key1 to key11 by resource name, so all eleven ids must exist in the layout.
        val keys = (1..11).map { activity.findViewById<ImageView>(activity.resources.getIdentifier("key$it", "id", activity.packageName))!! }
        assertTrue(keys.all { it.imageAlpha == 60 })
        activity.findViewById<SeekBar>(R.id.seekbar)!!.progress = 200
        assertTrue(keys.all { it.imageAlpha == 200 })
        // A fresh activity showing 200 proves that the seekbar move was written back to storage.
        assertEquals(200, start().findViewById<ImageView>(R.id.key11)!!.imageAlpha)
    }

    @Test
    fun reset_storesBackgroundAndConfirms() {
        start().findViewById<ImageView>(R.id.reset)!!.performClick()
        assertEquals(2, getDefaultSharedPreferences(getApplication()).getInt("bg_image_type", 0))
        assertEquals("Theme Reset Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun themes_adAfterFiveAndSixthChosen() {
        val list = themes()
        val adapter = list.adapter!!
        // Creates and binds a holder directly, as RecyclerView would, so cells can be checked
        // without a layout pass.
        fun cell(position: Int) = adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        // Six links plus one ad after the fifth: 6 + 6 / 5 = 7.
        assertEquals(7, adapter.itemCount)
        assertEquals("Ad", (cell(5) as TextView).text)
        // Position 6 maps to link index 6 - 6 / 6 = 5, the sixth file, whose click applies that
        // theme.
        cell(6).performClick()
        assertEquals("http://localhost:8765/6.gif", getDefaultSharedPreferences(getApplication()).getString("rgb_theme", null))
        assertEquals("Theme Applied Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun themes_purchasedHasNoAds() {
        getApplication().getSharedPreferences("ads", 0).edit().putBoolean("isPurshed", true).commit()
        val adapter = themes().adapter
        // A buyer gets the plain adapter: six cells and no ad wrapper.
        assertTrue(adapter is MyAdapterForImageRGB && adapter.itemCount == 6)
    }

    @Test
    fun themes_listAfterLeavingIsDropped() = Robolectric.buildActivity(NewHomeActivity::class.java).setup().run {
        // The first fragment is the theme page; delivering a result after destroy passes only if
        // the fragment handles it without throwing.
        val themes = get().supportFragmentManager.fragments[0] as RGBFragment
        destroy()
        themes.success(arrayListOf())
    }

    @Test
    fun themes_noServerClosesHudWithoutGrid() {
        // With no server the fetch fails, so no grid adapter is set and the dialog still ends up
        // closed.
        assertNull(start().findViewById<RecyclerView>(R.id.data_list)!!.adapter)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
