/*
 * Shows a fixed list of installed applications as rows, each with the app's icon and label, and
 * reports the ApplicationInfo of a tapped row to a click listener. Each holder inflates one row
 * layout and keeps the item it was last bound to. A click hands that item to whatever listener the
 * adapter holds at the moment of the click, so setListener also affects rows already on screen.
 */
package app.share

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import res.R

class AppShareAdapter(private val items: List<ApplicationInfo>,
    private var mListener: OnItemClickListener?) : RecyclerView.Adapter<AppShareAdapter.AppViewHolder>() {

    override fun getItemCount(): Int = items.size

    fun setListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) = holder.setData(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.share_intent_row, parent, false)
        return AppViewHolder(view)
    }

    inner class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)!!
        var textView: TextView = itemView.findViewById<TextView>(R.id.textView)!!
        /**
         * Null until the holder is first bound, and replaced on every rebind, so a click always
         * reports the row's current item.
         */
        var mItem: ApplicationInfo? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            mListener
                ?.onItemClick(mItem)
        }

        fun setData(item: ApplicationInfo) {
            this.mItem = item

            val pm = imageView.context.applicationContext.packageManager

            imageView.setImageDrawable(this.mItem?.loadIcon(pm))
            textView.text = this.mItem?.loadLabel(pm)
        }

    }

    interface OnItemClickListener {

        fun onItemClick(item: ApplicationInfo?)

    }

}
