/*
 * Binds a list of ApplicationInfo entries to rows that show each app's icon and label. A tap on a
 * row passes that row's ApplicationInfo to the current listener. The listener can be replaced
 * through setListener; while it is null, taps are ignored.
 */
package com.renvolia.framework.utils.share

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.utils.R

class ShareIntentListAdapter(private val items: List<ApplicationInfo>,
                             private var mListener: ItemListener?) :
        RecyclerView.Adapter<ShareIntentListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var textView: TextView
        var imageView: ImageView
        var mItem: ApplicationInfo? = null

        init {
            itemView.setOnClickListener(this)
            // Views are looked up once per holder and reused each time the holder is rebound.
            imageView = itemView.findViewById<View>(R.id.imageView) as ImageView
            textView = itemView.findViewById<View>(R.id.textView) as TextView
        }

        fun setData(item: ApplicationInfo) {
            mItem = item

            // The icon and label are loaded from the PackageManager on every bind, not cached.
            val packageManager = imageView.context.applicationContext.packageManager
            imageView.setImageDrawable(mItem?.loadIcon(packageManager))
            textView.text = mItem?.loadLabel(packageManager)
        }

        override fun onClick(v: View) {
            // Before the first bind, mItem is null, so the listener would receive null.
            mListener?.onItemClick(mItem)
        }
    }

    interface ItemListener {
        fun onItemClick(item: ApplicationInfo?)
    }

    fun setListener(listener: ItemListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.share_intent_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(items[position])
    }

    override fun getItemCount() = items.size
}
