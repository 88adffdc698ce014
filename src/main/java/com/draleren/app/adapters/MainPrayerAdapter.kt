/*
 * A RecyclerView adapter with exactly six rows, each showing an icon, a title and a background
 * chosen only by its position. The position-to-resource mapping is hard-coded in onBindViewHolder,
 * and getItemCount returns 6, so only positions 0 to 5 are ever bound. A tap on a row passes that
 * row's position to the callback given to setOnItemClickListener, if one has been set. The holder
 * caches nothing, so the row's views are looked up again on every bind.
 */
package com.draleren.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.draleren.app.R

class MainPrayerAdapter : RecyclerView.Adapter<MainPrayerAdapter.MainPrayerViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called, and the safe call below makes taps do
     * nothing until then.
     */
    private var onItemClickListener : ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener : (Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainPrayerViewHolder {
        return MainPrayerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.main_prayer_item, parent, false
            )
        )
    }

    class MainPrayerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * The three views are found by id on each bind because MainPrayerViewHolder keeps no
     * references to them.
     */
    override fun onBindViewHolder(holder: MainPrayerViewHolder, position: Int) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.cvPrayerIcon)
        val title = holder.itemView.findViewById<TextView>(R.id.tvTitle)
        val layout = holder.itemView.findViewById<ConstraintLayout>(R.id.backgroundHolder)
        /**
         * The lambda captures the position passed to this bind, not the holder's current position.
         * This holds because the row count is fixed at 6 and this adapter sends no change
         * notifications.
         */
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        /**
         * Every branch sets all three views, so a recycled holder never keeps an earlier row's
         * icon, title or background. For example, a holder reused for position 3 gets the asr
         * background even if it last showed position 0.
         */
        when(position) {
            0 -> {
                imageView.setImageResource(R.drawable.ic_prayer0)
                title.setText(R.string.app_salah_preparation_title)
                layout.setBackgroundResource(R.drawable.prayer0_background)
            }

            1 -> {
                imageView.setImageResource(R.drawable.ic_prayer1)
                title.setText(R.string.app_salah_specific_salah0)
                layout.setBackgroundResource(R.drawable.fajr_background)
            }

            2 -> {
                imageView.setImageResource(R.drawable.ic_prayer2)
                title.setText(R.string.app_salah_specific_salah1)
                layout.setBackgroundResource(R.drawable.dhuhr_background)
            }

            3 -> {
                imageView.setImageResource(R.drawable.ic_prayer3)
                title.setText(R.string.app_salah_specific_salah2)
                layout.setBackgroundResource(R.drawable.asr_background)
            }

            4 -> {
                imageView.setImageResource(R.drawable.ic_prayer4)
                title.setText(R.string.app_salah_specific_salah3)
                layout.setBackgroundResource(R.drawable.maghrib_background)
            }

            5 -> {
                imageView.setImageResource(R.drawable.ic_prayer5)
                title.setText(R.string.app_salah_specific_salah4)
                layout.setBackgroundResource(R.drawable.isha_background)
            }
        }
    }

    override fun getItemCount(): Int {
        return 6
    }
}
