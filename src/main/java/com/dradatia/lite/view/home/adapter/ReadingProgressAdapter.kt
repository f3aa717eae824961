/*
 * Binds each book-progress entry to a list row, showing the book's name and a progress bar driven
 * by the book's chapter count and the chapter reached.
 */
package com.dradatia.lite.view.home.adapter

import app.resources.ResourceIdBankA
import app.resources.ResourceIds

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.model.bean.book.BookProgressEntity
import com.dradatia.lite.widget.progress.ReadingProgressView

class ReadingProgressAdapter : BaseQuickAdapter<BookProgressEntity, BaseViewHolder>(ResourceIdBankA.itemReadingProgress) {

    override fun convert(holder: BaseViewHolder, item: BookProgressEntity) {
        holder.setText(ResourceIds.bookNameText, item.bookEntity.bookName)
        val progressView = holder.getView<ReadingProgressView>(ResourceIds.readingProgressView)
        // The total is the chapter list's size, so chapters must already be loaded into the book
        // entity before binding.
        progressView.updateProgress(item.bookEntity.chapterList.size, item.readingChapter)
    }

}
