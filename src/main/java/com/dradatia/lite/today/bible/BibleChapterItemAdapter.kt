/*
 * Shows the numbers from 1 up to a given maximum in a grid and highlights one chosen number with
 * its own background and text colours. It reports each tapped number to onItemClick, and serves
 * both chapter and verse picking.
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

/**
 * 用于显示数字的Grid适配器
 * 可用于章节和经文的显示
 */
class BibleChapterItemAdapter(
    private val onItemClick: (Int) -> Unit
) : BaseQuickAdapter<Int, BaseViewHolder>(ResourceIdBankA.itemBibleNumber) {

    private var selectedNumber = 0

    /**
     * 设置列表数据
     * @param maxNum 最大数字
     * @param selected 选中的数字
     */
    fun setListData(maxNum: Int, selected: Int = 0) {
        // selectedNumber is set before setList so the rebind it triggers already uses the new
        // value. setListData(4, 2) gives 1, 2, 3, 4 with 2 highlighted. A maxNum of 0 or less
        // gives an empty list, and selected 0 highlights nothing.
        selectedNumber = selected
        setList((1..maxNum).toList())
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val tvNumber = holder.getView<AppRoundTextView>(ResourceIds.tvNumber)
        tvNumber.text = item.toString()

        // 设置选中状态
        if (item == selectedNumber) {
            tvNumber.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.selectedNumberBackground))
            tvNumber.setTextColor(ContextCompat.getColor(context, ColorRes2.selectedNumberText))
        } else {
            tvNumber.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.itemBackground))
            tvNumber.setTextColor(ContextCompat.getColor(context, ColorRes2.numberText))
        }

        tvNumber.setOnClickListener {
            onItemClick(item)
        }
    }
}
