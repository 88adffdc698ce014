/*
 * Shows a list of PrayerModel entries, where each row is either a heading or a scrollable block of
 * HTML-formatted text, with an optional drawable chosen by name. ListAdapter diffs each submitted
 * list with MATCH_COMPARATOR, so only the changed rows are rebound. The bigLetters flag is fixed
 * at construction and sets the body text size on every bind. An entry whose text is null or empty
 * is shown as a heading using its title.
 */
package com.draleren.app.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.draleren.app.R
import com.draleren.app.util.PrayerModel

class PrayerAdapter(private val bigLetters : Boolean) :
    ListAdapter<PrayerModel, PrayerAdapter.ViewHolder>(MATCH_COMPARATOR) {

    companion object {
        private val MATCH_COMPARATOR =
        object : DiffUtil.ItemCallback<PrayerModel>() {
            // Row identity is the text alone. Two heading entries with empty text therefore count
            // as the same item to the diff.
            override fun areItemsTheSame(oldItem: PrayerModel, newItem: PrayerModel): Boolean {
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(oldItem: PrayerModel, newItem: PrayerModel): Boolean {
                // Relies on PrayerModel's own equals, so "unchanged" means whatever that type
                // defines as equal.
                return oldItem == newItem
            }
        }
        }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val text: TextView = view.findViewById(R.id.text)
        val rekat : TextView = view.findViewById(R.id.rekat)
        val scroll : ScrollView = view.findViewById(R.id.scroll)

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.namaz_item, parent, false)
                return ViewHolder(view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val field = currentList[position]
        // TextView.setTextSize(float) takes scaled pixels, so the body is 18sp with big letters
        // and 16sp without. The heading text is left at its layout size.
        val textSizeToSet = if (bigLetters) {
            18f
        } else {
            16f
        }
        holder.text.setTextSize(textSizeToSet)
        // TextUtils.isEmpty is true for both null and "". Both branches set the visibility of
        // rekat and scroll, so a recycled holder never shows both modes at once.
        if (TextUtils.isEmpty(field.text)) {
            holder.rekat.visibility = View.VISIBLE
            holder.rekat.text = field.title
            holder.scroll.visibility = View.GONE
        }
        else {
            holder.scroll.visibility = View.VISIBLE
            holder.rekat.visibility = View.GONE
            holder.text.text =
                HtmlCompat.fromHtml(field.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        if (field.image != null) {
            holder.image.visibility = View.VISIBLE
            // Looks up a drawable by its resource name at runtime. getIdentifier returns 0 when
            // the app package has no drawable with that name.
            val resId = holder.itemView.resources.getIdentifier(field.image, "drawable" , holder.itemView.context.packageName)
            holder.image.setImageResource(resId)
        } else {
            holder.image.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }
}
