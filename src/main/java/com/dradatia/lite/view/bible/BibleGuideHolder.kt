package com.dradatia.lite.view.bible

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dradatia.lite.databinding.BibleFirstSelectLayoutBinding

/**
 * The Bible tab's first-visit guide laid over the reader: the user picks where to start, the Old
 * Testament or the New. The listener gets true for the Old Testament.
 */
class BibleGuideHolder(private val parent: ViewGroup) {

    private val binding = BibleFirstSelectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    private var onSelect: ((Boolean) -> Unit)? = null

    init {
        binding.llOld.setOnClickListener { onSelect?.invoke(true) }
        binding.llNew.setOnClickListener { onSelect?.invoke(false) }
    }

    fun setOnSelectListener(listener: (oldTestament: Boolean) -> Unit) {
        onSelect = listener
    }

    fun show() {
        if (binding.root.parent == null) parent.addView(binding.root)
    }

    fun hide() {
        parent.removeView(binding.root)
    }
}
