/*
 * Binds each HighlightItem to an item_highlight row. Each row shows a "book chapter:verse"
 * reference, the verse text and a color stripe chosen from the highlight type. A row click hands
 * the item to the callback supplied by the activity.
 */
package com.dradatia.lite.tools.highlights

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.R

class HighlightsAdapter(
    private val onItemClick: (HighlightItem) -> Unit
) : BaseQuickAdapter<HighlightItem, BaseViewHolder>(R.layout.item_highlight) {

    override fun convert(holder: BaseViewHolder, item: HighlightItem) {
        val tvRef = holder.getView<android.widget.TextView>(R.id.tv_reference)
        val tvVerse = holder.getView<android.widget.TextView>(R.id.tv_verse_text)
        val viewStripe = holder.getView<View>(R.id.view_color_stripe)

        // For example, book "John", chapter 3 and verse 16 render as "John 3:16".
        tvRef.text = "${item.bookName} ${item.chapterNum}:${item.verseNum}"
        tvVerse.text = item.verseText

        // highlightType: 1=cream, 2=sage, 3=sky, 4=rose
        val colorRes = when (item.highlightType) {
            1 -> R.color.highlight_cream       // cream
            2 -> R.color.highlight_sage        // sage
            3 -> R.color.highlight_sky         // sky
            4 -> R.color.highlight_rose        // rose
            else -> R.color.highlight_cream
        }
        // Types outside 1 to 4, such as 0, fall back to cream through the else branch.
        viewStripe.setBackgroundColor(ContextCompat.getColor(context, colorRes))

        // The listener is reset on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }
}
