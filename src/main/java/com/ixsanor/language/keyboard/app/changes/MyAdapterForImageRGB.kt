/*
 * Shows each theme link as an image that Glide loads into an item_rgb cell, and passes the tapped
 * link to the listener.
 */
package com.ixsanor.language.keyboard.app.changes

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsanor.language.keyboard.app.R

class MyAdapterForImageRGB(
    val context: Context,
    val links: ArrayList<String>,
    val listener: (String) -> Unit
) : RecyclerView.Adapter<MyAdapterForImageRGB.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_rgb, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(context).load(links[position]).into(holder.image)
        /**
         * The link is looked up at click time from the position this cell was bound with.
         */
        holder.image.setOnClickListener { listener(links[position]) }
    }

    override fun getItemCount() = links.size
}
