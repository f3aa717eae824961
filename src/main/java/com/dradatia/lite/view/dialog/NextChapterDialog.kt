package com.dradatia.lite.view.dialog

import android.content.Context
import app.dialog.BaseDialog
import com.dradatia.lite.databinding.BibleMarkReadDialogBinding

/**
 * Shown at the end of a chapter: how far into the book the reader is (chapter n of the book's
 * count) and a button that marks the chapter read and moves on.
 */
class NextChapterDialog(
    context: Context,
    private val chapterCount: Int,
    private val chapterId: Int,
    private val onNext: () -> Unit
) : BaseDialog<BibleMarkReadDialogBinding>(context) {

    override fun createBinding(): BibleMarkReadDialogBinding =
        BibleMarkReadDialogBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvNext.setOnClickListener {
            dismiss()
            onNext()
        }
    }

    override fun bindContent() {
        binding.tvReadingChapter.text = chapterId.toString()
        binding.tvTotalChapter.text = "/$chapterCount"
        binding.readingProgressView.progress =
            if (chapterCount > 0) chapterId.toFloat() / chapterCount else 0f
    }
}
