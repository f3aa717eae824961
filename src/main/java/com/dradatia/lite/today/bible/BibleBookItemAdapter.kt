/*
 * Binds each BookItem to a rounded text view in a list row, showing its name on a selected or
 * normal background colour, and forwards taps to the onBookClick callback with the book's id, name
 * and chapter count.
 */
package com.dradatia.lite.today.bible

import android.view.View
import androidx.core.content.ContextCompat
import app.resources.ColorRes2
import app.resources.ResourceIdBankA
import app.resources.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.widget.AppRoundTextView

class BibleBookItemAdapter(
    private val onBookClick: (bookId: Int, bookName: String, chapterCount: Int) -> Unit
) : BaseQuickAdapter<BookItem, BaseViewHolder>(ResourceIdBankA.itemBibleBook) {

    override fun convert(holder: BaseViewHolder, item: BookItem) {
        val tvBookName = holder.getView<AppRoundTextView>(ResourceIds.tvBookName)
        tvBookName.text = item.name

        if (item.isSelected) {
            tvBookName.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.selectedBookBackground))
        } else {

            tvBookName.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.itemBackground))
        }

        // The listener is set again on every bind, so a recycled view always reports the item it
        // currently shows.
        tvBookName.setOnClickListener {
            onBookClick.invoke(item.id, item.name, item.chapterCount)
        }
    }
}
