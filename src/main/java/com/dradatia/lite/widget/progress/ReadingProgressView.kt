package com.dradatia.lite.widget.progress

import android.content.Context
import android.util.AttributeSet
import com.dradatia.lite.widget.HorizontalProgressView

/** Progress bar of chapters read out of a book's chapters. */
class ReadingProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalProgressView(context, attrs) {

    fun updateProgress(total: Int, read: Int) {
        progress = if (total > 0) read.toFloat() / total else 0f
    }
}
