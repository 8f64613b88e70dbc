/*
 * Shows a blocking spinner, asks ApiCall for a list of image links and fills a two-column grid
 * when the list arrives through the OnGifDataResponse callbacks. success replaces the held list
 * and builds MyAdapterForImageRGB with the host activity's theme-change listener. Purchased users
 * get that adapter directly, and everyone else gets it wrapped in a native-ad adapter. Both
 * success and faliour dismiss the spinner, which the user cannot cancel, so one of them must run
 * before the screen becomes usable.
 */
package com.ixsanor.language.keyboard.app.changes.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.ixsanor.language.keyboard.app.R
import com.ixsanor.language.keyboard.app.changes.MyAdapterForImageRGB
import com.ixsanor.language.keyboard.app.changes.NewHomeActivity
import com.module.ads.MySharedPref
import com.module.ads.rvadapter.AdmobNativeAdAdapter

class RGBFragment : Fragment(), OnGifDataResponse {

    var sharedPreferences: SharedPreferences? = null
    lateinit var root: View
    lateinit var rgbImagesList: ArrayList<String>
    lateinit var recylerView: RecyclerView
    lateinit var progressDialog: KProgressHUD
    lateinit var adapter: MyAdapterForImageRGB
    var handler: Handler? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        root = inflater.inflate(R.layout.fragment_rgb, container, false)
        handler = Handler(Looper.getMainLooper())

        sharedPreferences = context?.getSharedPreferences("opacity", Context.MODE_PRIVATE)

        recylerView = root.findViewById<RecyclerView>(R.id.data_list)

        rgbImagesList = ArrayList()

        progressDialog = KProgressHUD.create(requireContext())
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Please wait")
            .setDetailsLabel(getString(R.string.gifloaded))
            .setCancellable(false)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()

        // The spinner is already showing when the request starts, and the outcome comes back
        // through success or faliour on this fragment.
        ApiCall(requireActivity()).getGifs(this@RGBFragment)

        handler!!.postDelayed({
        }, 50)
        return root
    }


    override fun success(allList: ArrayList<String>) {
        // The response can arrive after the fragment is detached, and returning here keeps
        // requireContext() below from throwing.
        if (context == null) return

        // Clearing before adding means a repeated callback replaces the list the adapter reads
        // rather than appending to it.
        rgbImagesList.clear()
        rgbImagesList.addAll(allList)
        allList.forEach {
            Log.e("theLinkIs", "linko : " + it)
        }

        // The cast requires the host to be NewHomeActivity.
        adapter = MyAdapterForImageRGB(
            requireContext(),
            rgbImagesList,
            (requireContext() as NewHomeActivity).onThemeChnagedListener
        )
        recylerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Only the purchase flag decides whether items are shown plainly or wrapped with ad items
        // at interval 5.
        if (MySharedPref(requireActivity() as Context).isPurshed()) {
            recylerView?.adapter = adapter
        } else {
            val adapterWithAds: RecyclerView.Adapter<*> =
                AdmobNativeAdAdapter.Builder.with(
                    adapter,
                    "custom"
                )
                    .adItemInterval(5)
                    .setContext(requireActivity())
                    .build()
            recylerView?.adapter = adapterWithAds
        }

        progressDialog.dismiss()


    }

    /**
     * On failure the grid never gets an adapter and stays empty, so removing the spinner is the
     * only visible effect.
     */
    override fun faliour() {
        Log.d("***Response", "Failure: ")
        progressDialog.dismiss()
    }

}
