/*
 * Shows each MoodItem as a chip and keeps the selection on the MoodItem objects themselves, so the
 * caller's list reflects the choice. A tap rewrites every item's isSelected flag and then rebinds
 * the whole grid. The grid therefore draws from that shared state alone.
 */
package com.dradatia.lite.onboarding.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.databinding.ItemOnboardingMoodBinding
import com.dradatia.lite.model.MoodItem

/**
 * Grid of mood chips (icon and label). A tap selects that chip alone in this grid and hands it to
 * onMoodClick; clearSelection unselects the whole grid.
 */
class MoodAdapter(
    private val context: Context,
    private val moods: List<MoodItem>,
    private val onMoodClick: (MoodItem) -> Unit
) : RecyclerView.Adapter<MoodAdapter.MoodViewHolder>() {

    class MoodViewHolder(val binding: ItemOnboardingMoodBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodViewHolder {
        return MoodViewHolder(ItemOnboardingMoodBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = moods.size

    override fun onBindViewHolder(holder: MoodViewHolder, position: Int) {
        val item = moods[position]
        holder.binding.ivMoodIcon.setImageResource(item.iconResId)
        holder.binding.tvMoodLabel.setText(item.labelResId)
        // Set on every bind because holders are reused: a recycled holder would otherwise keep the
        // previous chip's selected look.
        holder.binding.moodItemContainer.isSelected = item.isSelected
        holder.binding.root.setOnClickListener {
            // Compares by identity, so only this exact instance is selected even if another item
            // is equal to it. For example, tapping the third of five chips leaves one true and
            // four false.
            moods.forEach { it.isSelected = it === item }
            // The whole grid is rebound because the previously selected position is not tracked.
            notifyDataSetChanged()
            onMoodClick(item)
        }
    }

    fun clearSelection() {
        moods.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }
}
