/*
 * Renders affirmation topics as tappable tiles. Icon tint, name color, fill and stroke all follow
 * each topic's isSelected flag. Taps go to onTopicClick with the bound topic only. selectTopic
 * moves the selection by id, rewriting isSelected across the list and notifying only the rows
 * whose state changed.
 */
package com.dradatia.lite.tools.affirmations

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R
import com.dradatia.lite.model.AffirmationTopic
import com.dradatia.lite.widget.RoundConstraintLayout
import app.resources.ColorRes2

/**
 * Adapter for affirmation topics
 */
class AffirmationTopicAdapter(
    private val onTopicClick: (AffirmationTopic) -> Unit
) : BaseQuickAdapter<AffirmationTopic, BaseViewHolder>(R.layout.item_affirmation_topic) {

    override fun convert(holder: BaseViewHolder, item: AffirmationTopic) {
        val layoutTopic = holder.getView<RoundConstraintLayout>(R.id.layout_topic)
        val ivIcon = holder.getView<ImageView>(R.id.ivTopicIcon)
        val tvName = holder.getView<TextView>(R.id.tvTopicName)
        
        // Set icon and name
        ivIcon.setImageResource(item.iconRes)
        tvName.text = item.name
        
        // Selection state
        if (item.isSelected) {
            // setColorFilter tints the icon set just above, so one drawable shows in the accent or
            // the neutral color. Both branches set it so a recycled tile never keeps the other
            // state's tint.
            ivIcon.setColorFilter(ContextCompat.getColor(context, ColorRes2.selected_accent))
            tvName.setTextColor(ContextCompat.getColor(context, ColorRes2.selected_accent))
            layoutTopic.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.selected_bg))
            layoutTopic.delegate.setStrokeColor(ContextCompat.getColor(context, ColorRes2.selected_accent))
        } else {
            ivIcon.setColorFilter(ContextCompat.getColor(context, ColorRes2.unselected_text))
            tvName.setTextColor(ContextCompat.getColor(context, ColorRes2.unselected_text))
            layoutTopic.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.unselected_bg))
            layoutTopic.delegate.setStrokeColor(ContextCompat.getColor(context, ColorRes2.unselected_stroke))
        }
        
        // Click listener
        layoutTopic.setOnClickListener {
            onTopicClick(item)
        }
    }
    
    /**
     * This matches by exact id string, so an id that no topic has leaves every topic unselected.
     * For example, with ids a, b and c and b selected, selectTopic("c") changes indices 1 and 2
     * and rebinds only those two.
     */
    fun selectTopic(topicId: String) {
        data.forEachIndexed { index, topic ->
            val wasSelected = topic.isSelected
            topic.isSelected = topic.id == topicId
            if (wasSelected != topic.isSelected) {
                notifyItemChanged(index)
            }
        }
    }
}
