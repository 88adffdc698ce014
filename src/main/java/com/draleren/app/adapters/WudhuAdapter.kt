package com.draleren.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.draleren.app.BaseActivity
import com.draleren.app.R
import com.draleren.app.util.WudhuModel
import com.draleren.app.util.convertDpToPixel
import com.draleren.app.util.setLayoutHeightWidth

/**
 * Displays a fixed list of WudhuModel steps as expandable rows. Tapping a row toggles it: the
 * arrow rotates between -90 and 0 degrees, the image card changes between 50dp and 70dp, and the
 * HTML description shows or hides. The expanded state lives in a local variable captured by each
 * bind's click listener, so every bind starts collapsed. changeTextSize swaps the size flag and
 * rebinds all rows, which applies the new sizes and collapses any open rows.
 */
class WudhuAdapter(
    private var bigLetters: Boolean,
    private val wudhuList: List<WudhuModel>
) : RecyclerView.Adapter<WudhuAdapter.WudhuViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WudhuViewHolder {
        return WudhuViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.wudhu_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return wudhuList.size
    }

    /**
     * notifyDataSetChanged rebinds every visible row. That resets each row's expanded state along
     * with its text sizes.
     */
    fun changeTextSize(bigLetters : Boolean) {
        this.bigLetters = bigLetters
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WudhuViewHolder, position: Int) {
        val field = wudhuList[position]
        // Sizes are in sp: 18 and 16 with big letters, 16 and 14 without. The description is
        // always 2sp smaller than the title.
        val titleSize = if (bigLetters) 18f else 16f
        val descriptionSize = if (bigLetters) 16f else 14f
        val mIvWudhu = holder
            .itemView
            .findViewById<ImageView>(R.id.ivWudhu)
        val mCvImageHolder = holder.itemView
            .findViewById<CardView>(R.id.cvImageHolder)
        val mIvArrow = holder.itemView
            .findViewById<ImageView>(R.id.ivArrow)
        val mTvTitle = holder.itemView
            .findViewById<TextView>(R.id.tvTitle)
        val mTvDescription = holder.itemView
            .findViewById<TextView>(R.id.tvDescription)
        // This flag belongs to this bind only and is captured by the listener below. When the row
        // is rebound, a new listener with a fresh false replaces the old one, so expansion is not
        // kept across recycling.
        var clicked = false
        // A recycled or rebound row may have been left expanded, so the views start collapsed too.
        mIvArrow.rotation = -90f
        scaleView(false, mCvImageHolder)
        mTvDescription.visibility = View.GONE
        mTvTitle.setTextSize(titleSize)
        mTvDescription.setTextSize(descriptionSize)
        if (field.image != null) {
            // Resolves the drawable by name at runtime. getIdentifier returns 0 if no drawable
            // with that name exists in the app package.
            val resId = holder.itemView.resources
                .getIdentifier(
                    field.image,
                    "drawable",
                    holder.itemView.context.packageName
                )
            mIvWudhu.setImageResource(resId)
        }
        mTvTitle.text = field.title
        mTvDescription.text =
            HtmlCompat.fromHtml(field.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The views are updated from the current flag first, and the flag flips afterwards, so the
        // first tap expands the row. The logging cast requires the row's context to be a
        // BaseActivity, otherwise it throws ClassCastException.
        holder.itemView.setOnClickListener { v ->
            if (clicked) {
                mIvArrow.animate().rotation(-90f).start()
                scaleView(false, mCvImageHolder)
                mTvDescription.visibility = View.GONE
            } else {
                mIvArrow.animate().rotation(0f).start()
                scaleView(true, mCvImageHolder)
                mTvDescription.visibility = View.VISIBLE
            }
            clicked = !clicked

            // Analytics log
            (v.context as BaseActivity).logEvent("on_wudhu_item_click", null)
        }
    }

    /**
     * The base value is 50dp, plus 20dp when expanding, giving 70dp, converted to pixels by
     * convertDpToPixel. The result is truncated to Int before being passed to
     * setLayoutHeightWidth.
     */
    private fun scaleView(expand: Boolean, view: View) {
        var newHeight = convertDpToPixel(50f, view.context)
        if (expand) newHeight += convertDpToPixel(20f, view.context)
        setLayoutHeightWidth(view, newHeight.toInt())
    }

    /**
     * The holder is empty, so every view is looked up by id in onBindViewHolder.
     */
    class WudhuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
