/*
 * Wraps another adapter and inserts an extra cell after every interval items. It maps positions so
 * that the inner adapter only sees its own indexes. Ad cells use view type -1, get a TextView
 * built from context and are never bound. Set it up through the chained setters; setContext must
 * run before any ad cell is created, because context is lateinit.
 */
package com.module.ads.rvadapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// An ad cell after every [interval] items. Stand-in: no ad network, the ad cell is the word "Ad".
@Suppress("UNCHECKED_CAST")
class AdmobNativeAdAdapter(val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var interval = 0
    lateinit var context: Context

    object Builder {
        fun with(adapter: RecyclerView.Adapter<*>, layout: String) =
            AdmobNativeAdAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    fun adItemInterval(interval: Int) = apply { this.interval = interval }
    fun setContext(context: Context) = apply { this.context = context }
    fun build() = this

    /**
     * With an interval of 5, positions 5, 11 and 17 are ad cells, since (5 + 1) % 6 == 0.
     */
    fun isAd(position: Int) = (position + 1) % (interval + 1) == 0
    /**
     * Subtracts the ads that come before a position: position 6 gives 6 - 1 = 5.
     */
    fun index(position: Int) = position - position / (interval + 1)

    /**
     * Integer division counts only full runs: 6 items with an interval of 5 give 7 cells, while 4
     * items give no ad.
     */
    override fun getItemCount() = adapter.itemCount + adapter.itemCount / interval
    override fun getItemViewType(position: Int) = if (isAd(position)) -1 else adapter.getItemViewType(index(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == -1) object : RecyclerView.ViewHolder(TextView(context).also { it.text = "Ad" }) {}
        else adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!isAd(position)) adapter.onBindViewHolder(holder, index(position))
    }
}
