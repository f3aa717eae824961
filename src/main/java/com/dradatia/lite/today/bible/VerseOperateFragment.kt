/*
 * Bottom-sheet panel for acting on a set of selected verses: it offers highlight colour swatches
 * and a bookmark button, and reports each pick to the OperateListener in operateAction. Assigning
 * selectedList recomputes the shared colour and bookmark state, but that refresh only runs once
 * the view is initialised, so initData repeats it. The chosen colour lives in currentColor, which
 * the adapter reads to place the selected indicator, and it is moved to the front of colorList.
 * Sheet state goes through sheetBehavior, which the host must assign; the back-press callback
 * starts off, and onHide(false) turns it on so Back hides the sheet.
 */
package com.dradatia.lite.today.bible

import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import resources.ColorRes
import resources.DrawableRes
import resources.LayoutRes
import app.resources.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.data.bible.BibleSectionData
import com.dradatia.lite.databinding.FragmentVerseOperateBinding
import com.dradatia.lite.widget.RoundConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class VerseOperateFragment : BaseViewModelFragment<FragmentVerseOperateBinding, BibleTabViewModel>() {
    companion object {
        /**
         * Highlight type codes; NONE means no highlight and resolves to transparent in colorResOf.
         */
        const val HIGHLIGHT_NONE = 0
        const val HIGHLIGHT_CREAM = 1
        const val HIGHLIGHT_SAGE = 2
        const val HIGHLIGHT_SKY = 3
        const val HIGHLIGHT_ROSE = 4

        /**
         * Default swatch order; NONE is not in this list, so it never gets a swatch.
         */
        private val highlightColors = listOf(
            HIGHLIGHT_CREAM,
            HIGHLIGHT_SAGE,
            HIGHLIGHT_SKY,
            HIGHLIGHT_ROSE
        )

        /**
         * Any code not listed, including HIGHLIGHT_NONE, gives the platform transparent colour.
         */
        fun colorResOf(type: Int): Int = when (type) {
            HIGHLIGHT_CREAM -> ColorRes.highlightCream
            HIGHLIGHT_SAGE  -> ColorRes.highlightSage
            HIGHLIGHT_SKY   -> ColorRes.highlightSky
            HIGHLIGHT_ROSE  -> ColorRes.highlightRose
            else            -> android.R.color.transparent
        }
    }

    interface OperateListener {
        fun onColorSelected(color: Int)
        fun onBookmarkToggle(isAddMark: Boolean)
    }

    var operateAction: OperateListener? = null
    private lateinit var colorAdapter: HighlightColorAdapter
    private var currentColor = HIGHLIGHT_NONE
    /**
     * A mutable copy, so reordering never changes the shared default list.
     */
    private var colorList: MutableList<Int> = highlightColors.toMutableList()

    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Disabled until onHide(false), so Back is only intercepted while the sheet is visible.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hide()
        }
    }

    /**
     * Each assignment refreshes the colour and bookmark state through updateView.
     */
    var selectedList: List<BibleSectionData> = ArrayList()
        set(value) {
            field = value
            updateView()
        }

    override fun ignoreCountPage(): Boolean = true

    override fun initViewBinding(): FragmentVerseOperateBinding {
        return FragmentVerseOperateBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BibleTabViewModel {
        return ViewModelProvider(this)[BibleTabViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        updateView()
    }

    override fun initView() {
        // The empty listener consumes taps on the sheet background so they do not reach views
        // behind it.
        binding.root.setOnClickListener { }
        binding.clBookmark.setOnClickListener {
            // If every verse is already marked, the toggle asks to remove marks; a mixed selection
            // asks to add them. An empty selection counts as all marked, because all() is true on
            // an empty list.
            val allBookmarked = selectedList.all { it.isMark }
            operateAction?.onBookmarkToggle(!allBookmarked)
        }

        colorAdapter = HighlightColorAdapter()
        binding.rvHighlightColors.isNestedScrollingEnabled = false
        binding.rvHighlightColors.adapter = colorAdapter
        colorAdapter.setOnItemChildClickListener { _, view, position ->
            val type = colorAdapter.getItem(position)
            if (view.id == ResourceIds.colorItem) {
                // Tapping the active colour clears the highlight; any other colour becomes current
                // and moves to the front, e.g. tapping 3 in [1,2,3,4] gives [3,1,2,4].
                val newColor = if (currentColor == type) HIGHLIGHT_NONE else {
                    colorList.remove(type)
                    colorList.add(0, type)
                    colorAdapter.setList(colorList)
                    type
                }
                currentColor = newColor
                // Every swatch is rebound so each one re-checks its indicator against the new
                // currentColor.
                colorAdapter.notifyDataSetChanged()
                operateAction?.onColorSelected(newColor)
            }
        }

        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)
    }

    private fun updateView() {
        // isInit keeps binding and colorAdapter from being used before initView; an empty
        // selection leaves the previous state shown.
        if (isInit() && selectedList.isNotEmpty()) {
            // -1 means no verse has been read yet; types [2,2] give 2, and [2,3] give NONE.
            var selectedColor: Int = -1
            var isAllMark = true
            selectedList.forEach {
                if (selectedColor == -1) {
                    selectedColor = it.highLightType
                } else if (selectedColor != it.highLightType) {
                    selectedColor = HIGHLIGHT_NONE
                }
                if (!it.isMark) isAllMark = false
            }
            if (selectedColor == -1) selectedColor = HIGHLIGHT_NONE
            currentColor = selectedColor

            // The contains check keeps codes that have no swatch out of colorList.
            if (currentColor != HIGHLIGHT_NONE && colorList.contains(currentColor)) {
                colorList.remove(currentColor)
                colorList.add(0, currentColor)
            }

            colorAdapter.setList(colorList)
            updateBookmarkUI(isAllMark && selectedList.isNotEmpty())
        }
    }

    private fun updateBookmarkUI(isBookmarked: Boolean) {
        if (isBookmarked) {
            binding.ivBookmark.setImageResource(DrawableRes.icBookmarkMarked)
            binding.ivBookmark.setColorFilter(
                ContextCompat.getColor(requireContext(), ColorRes.bookmarkIconMarked)
            )
            binding.clBookmark.delegate.setNormalColor(
                ContextCompat.getColor(requireContext(), ColorRes.bookmarkBgMarked)
            )
        } else {
            binding.ivBookmark.setImageResource(DrawableRes.icBookmarkNormal)
            binding.ivBookmark.setColorFilter(
                ContextCompat.getColor(requireContext(), ColorRes.bookmarkIconNormal)
            )
            binding.clBookmark.delegate.setNormalColor(
                ContextCompat.getColor(requireContext(), ColorRes.bookmarkBgNormal)
            )
        }
    }

    /**
     * Does nothing until sheetBehavior is assigned; the same holds for hide and show, and isOpen
     * then returns false.
     */
    fun addStateChange(callback: BottomSheetBehavior.BottomSheetCallback) {
        sheetBehavior?.addBottomSheetCallback(callback)
    }

    fun hide() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Collapsed counts as open because show() opens the sheet to the collapsed state.
     */
    fun isOpen(): Boolean = sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED ||
            sheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED

    fun onHide(hide: Boolean) {
        backPressedCallback.isEnabled = !hide
    }

    fun show() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    inner class HighlightColorAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(LayoutRes.itemHighlightColor) {
        init {
            addChildClickViewIds(ResourceIds.colorItem)
        }

        /**
         * Each swatch is filled with its type's colour, and only the one equal to currentColor
         * shows the indicator.
         */
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.getView<RoundConstraintLayout>(ResourceIds.colorItem).delegate
                .setNormalColor(ContextCompat.getColor(context, colorResOf(item)))
            holder.setVisible(ResourceIds.colorSelectedIndicator, currentColor == item)
        }
    }
}
