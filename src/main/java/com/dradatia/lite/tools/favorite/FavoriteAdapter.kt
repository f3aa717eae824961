/*
 * Binds each FavoriteItem to one row: title, tag-stripped body text, a date and a divider. It also
 * connects the row and its favorite button to the two callbacks passed in by the owner, which
 * decides what each tap does.
 */
package com.dradatia.lite.tools.favorite

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import resources.Layouts
import app.resources.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.repository.VerseRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FavoriteAdapter(
    private val onItemClick: (FavoriteItem) -> Unit,
    private val onFavoriteClick: (FavoriteItem) -> Unit
) : BaseQuickAdapter<FavoriteItem, BaseViewHolder>(Layouts.itemFavorite) {

    /**
     * Locale.US keeps month abbreviations in English whatever the device language.
     */
    private val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)

    override fun convert(holder: BaseViewHolder, item: FavoriteItem) {
        val tvTitle = holder.getView<TextView>(ResourceIds.tvTitle)
        val tvContent = holder.getView<TextView>(ResourceIds.tvContent)
        val tvDate = holder.getView<TextView>(ResourceIds.tvDate)
        val btnFavorite = holder.getView<FrameLayout>(ResourceIds.btnFavorite)
        val vDivider = holder.getView<View>(ResourceIds.vDivider)

        tvTitle.text = item.title

        // Verse content wins over devotion content, and an item with neither shows an empty body.
        val content = item.verse?.content ?: item.devotion?.content ?: ""
        tvContent.text = VerseRepository.stripTags(content)

        // A saved time of zero or less, or no verseData at all, falls back to the stored verseDate
        // text, or to empty.
        val collectDate = item.verseData?.collectDateInMillis ?: 0L
        if (collectDate > 0) {
            tvDate.text = outputFormat.format(Date(collectDate))
        } else {
            tvDate.text = item.verseData?.verseDate ?: ""
        }

        // Only the last row hides its divider: with 3 items, position 2 hides it and positions 0
        // and 1 show it.
        vDivider.visibility = if (holder.adapterPosition == data.size - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Click listeners
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }

        btnFavorite.setOnClickListener {
            onFavoriteClick(item)
        }
    }
}
