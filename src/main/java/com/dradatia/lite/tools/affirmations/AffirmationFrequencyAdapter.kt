/*
 * Renders FrequencyOption rows. Each row's title and tag come from the item, the recommended badge
 * from isRecommended, and the check, fill, stroke and text colors from its isSelected flag. Taps
 * go to onFrequencyClick, which receives the adapter itself along with the tapped option.
 * selectFrequency moves the selection by hours, rewriting isSelected across the whole list and
 * redrawing only the rows whose flag flipped.
 */
package com.dradatia.lite.tools.affirmations

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R
import com.dradatia.lite.model.FrequencyOption
import com.dradatia.lite.widget.AppRoundTextView
import com.dradatia.lite.widget.RoundConstraintLayout
import app.resources.ColorRes2

/**
 * Adapter for Affirmation frequency options
 */
class AffirmationFrequencyAdapter(
    private val onFrequencyClick: (AffirmationFrequencyAdapter, FrequencyOption) -> Unit
) : BaseQuickAdapter<FrequencyOption, BaseViewHolder>(R.layout.item_affirmation_frequency) {

    override fun convert(holder: BaseViewHolder, item: FrequencyOption) {
        val layoutFrequency = holder.getView<RoundConstraintLayout>(R.id.layout_frequency)
        val tvTitle = holder.getView<TextView>(R.id.tv_frequency_title)
        val tvTag = holder.getView<TextView>(R.id.tv_frequency_tag)
        val tvRecommended = holder.getView<AppRoundTextView>(R.id.tv_recommended)
        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        
        // Set text
        tvTitle.text = item.title
        tvTag.text = item.tag
        
        // Recommended badge
        tvRecommended.visibility = if (item.isRecommended) View.VISIBLE else View.GONE
        
        // Selection state
        ivCheck.isSelected = item.isSelected
        
        // Both branches set the same four colors, so a recycled holder never keeps the previous
        // row's selected or unselected look.
        if (item.isSelected) {
            layoutFrequency.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.selected_bg))
            layoutFrequency.delegate.setStrokeColor(ContextCompat.getColor(context, ColorRes2.selected_accent))
            tvTitle.setTextColor(ContextCompat.getColor(context, ColorRes2.selected_title))
            tvTag.setTextColor(ContextCompat.getColor(context, ColorRes2.selected_accent))
        } else {
            layoutFrequency.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.unselected_bg))
            layoutFrequency.delegate.setStrokeColor(ContextCompat.getColor(context, ColorRes2.unselected_stroke))
            tvTitle.setTextColor(ContextCompat.getColor(context, ColorRes2.unselected_title))
            tvTag.setTextColor(ContextCompat.getColor(context, ColorRes2.unselected_subtitle))
        }
        
        // Click listener
        layoutFrequency.setOnClickListener {
            // Here this is the adapter, not the clicked view, because the lambda is not a receiver
            // lambda. The item is the one bound in this convert call, and each rebind replaces the
            // listener.
            onFrequencyClick(this, item)
        }
    }
    
    /**
     * This marks selected every option whose hours equal the argument and clears all others. For
     * example, with options at 1, 2 and 4 hours and 2 selected, selectFrequency(4) flips the items
     * at indices 1 and 2 and notifies just those two. If no option matches, all end up unselected,
     * and options sharing the same hours would all be selected.
     */
    fun selectFrequency(hours: Int) {
        data.forEachIndexed { index, frequency ->
            val wasSelected = frequency.isSelected
            frequency.isSelected = frequency.hours == hours
            if (wasSelected != frequency.isSelected) {
                notifyItemChanged(index)
            }
        }
    }
}
