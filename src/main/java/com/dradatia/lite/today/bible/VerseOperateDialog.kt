/*
 * Dialog with one bookmark toggle and four highlight colour buttons for a set of selected verses.
 * initView first works out the starting state from selectedList, so the owner must set that list
 * and the callbacks before the view is created. Each click changes the local state, redraws the
 * matching controls, passes the new value to the owner's callback and closes the dialog. The
 * dialog stores nothing itself; the callbacks are the only way the choice leaves it.
 */
package com.dradatia.lite.today.bible

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.bible.BibleSectionData
import com.dradatia.lite.databinding.DialogVerseOperateBinding

/**
 * Verse Operation Dialog
 * Provides bookmark and highlight functions
 */
class VerseOperateDialog : BaseDialogFragment<DialogVerseOperateBinding, BaseViewModel>() {

    // Current state
    private var isBookmarked: Boolean = false
    /**
     * Holds one of the HIGHLIGHT_* constants. It is replaced by updateSelectedState when the view
     * is set up, and by toggleHighlight on each colour click.
     */
    private var currentHighlightType: Int = HIGHLIGHT_NONE
    
    // Callbacks
    var onBookmarkToggled: ((Boolean) -> Unit)? = null
    /**
     * Both callbacks are optional; if one is unset, a click still updates the UI and dismisses the
     * dialog, but the choice goes nowhere.
     */
    var onHighlightSelected: ((Int) -> Unit)? = null
    
    // Data
    var selectedList: List<BibleSectionData> = ArrayList()
    
    /**
     * The four colour buttons map to 1 through 4. HIGHLIGHT_NONE (0) means the highlight was
     * cleared, and it is also the value sent when a selected colour is tapped again.
     */
    companion object {
        const val TAG = "VerseOperateDialog"
        
        // Highlight type constants
        const val HIGHLIGHT_NONE = 0
        const val HIGHLIGHT_CREAM = 1
        const val HIGHLIGHT_SAGE = 2
        const val HIGHLIGHT_SKY = 3
        const val HIGHLIGHT_ROSE = 4
    }

    /**
     * updateSelectedState must run first so that the toggles start from the selection's real
     * state, not from the field defaults.
     */
    override fun initView() {
        updateSelectedState()
        setupHighlightButtons()
        setupBookmarkButton()
    }

    private fun setupBookmarkButton() {
        // The click flips the state before reporting it: if all selected verses were bookmarked,
        // the callback receives false.
        binding?.clBookmark?.setOnClickListener {
            // Toggle bookmark state
            isBookmarked = !isBookmarked
            updateBookmarkUI()
            
            // Notify callback
            onBookmarkToggled?.invoke(isBookmarked)
            dismiss()
        }
    }

    private fun setupHighlightButtons() {
        binding?.clColorCream?.setOnClickListener {
            toggleHighlight(HIGHLIGHT_CREAM)
        }
        
        binding?.clColorSage?.setOnClickListener {
            toggleHighlight(HIGHLIGHT_SAGE)
        }
        
        binding?.clColorSky?.setOnClickListener {
            toggleHighlight(HIGHLIGHT_SKY)
        }
        
        binding?.clColorRose?.setOnClickListener {
            toggleHighlight(HIGHLIGHT_ROSE)
        }
    }
    
    /**
     * Tapping the active colour clears it: with SAGE (2) active, tapping sage sends 0; tapping sky
     * instead sends 3.
     */
    private fun toggleHighlight(type: Int) {
        currentHighlightType = if (currentHighlightType == type) HIGHLIGHT_NONE else type
        updateHighlightUI()
        onHighlightSelected?.invoke(currentHighlightType)
        dismiss()
    }

    /**
     * Calls requireContext, so it must only run while the dialog is attached; initView and click
     * handlers meet that.
     */
    private fun updateBookmarkUI() {
        if (isBookmarked) {
            binding?.ivBookmark?.setImageResource(R.drawable.bank_ic_bookmark_white_selected)
            binding?.ivBookmark?.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.orange_FF8A4C)
            )
            binding?.clBookmark?.delegate?.setNormalColor(ContextCompat.getColor(requireContext(), R.color.orange_FFF3EB))
        } else {
            binding?.ivBookmark?.setImageResource(R.drawable.bank_ic_bookmark_white_unselected)
            binding?.ivBookmark?.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.gray_B0B0B0)
            )
            binding?.clBookmark?.delegate?.setNormalColor(ContextCompat.getColor(requireContext(), R.color.gray_F0F1F5))
        }
    }
    
    /**
     * Every check icon and border is reset first, so at most one colour appears selected.
     * HIGHLIGHT_NONE has no branch, which leaves every colour unselected.
     */
    private fun updateHighlightUI() {
        // Hide all check icons
        binding?.ivCreamCheck?.visibility = View.GONE
        binding?.ivSageCheck?.visibility = View.GONE
        binding?.ivSkyCheck?.visibility = View.GONE
        binding?.ivRoseCheck?.visibility = View.GONE
        
        // Reset all borders
        binding?.clColorCream?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding?.clColorSage?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding?.clColorSky?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding?.clColorRose?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

        // Show selected highlight UI
        when (currentHighlightType) {
            HIGHLIGHT_CREAM -> {
                binding?.ivCreamCheck?.visibility = android.view.View.VISIBLE
                binding?.clColorCream?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.orange_FF8A4C))
            }
            HIGHLIGHT_SAGE -> {
                binding?.ivSageCheck?.visibility = android.view.View.VISIBLE
                binding?.clColorSage?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.orange_FF8A4C))
            }
            HIGHLIGHT_SKY -> {
                binding?.ivSkyCheck?.visibility = android.view.View.VISIBLE
                binding?.clColorSky?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.orange_FF8A4C))
            }
            HIGHLIGHT_ROSE -> {
                binding?.ivRoseCheck?.visibility = android.view.View.VISIBLE
                binding?.clColorRose?.delegate?.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.orange_FF8A4C))
            }
        }
    }

    /**
     * Returns a plain BaseViewModel scoped to this dialog; it shares no state with the reading
     * screen's view model.
     */
    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun initViewBinding(): DialogVerseOperateBinding {
        return DialogVerseOperateBinding.inflate(layoutInflater)
    }

    /**
     * An empty list returns early, so the defaults stay in place and neither the highlight nor the
     * bookmark UI is drawn here.
     */
    private fun updateSelectedState() {
        if (selectedList.isEmpty()) return
        
        // -1 means no value seen yet. Types [2, 2, 2] give 2, while [2, 3] give HIGHLIGHT_NONE. If
        // an item's type is itself -1, the next item's type is taken as the first.
        var firstHighlight = -1
        var allHaveSameHighlight = true
        var allBookmarked = true
        
        for (item in selectedList) {
            if (firstHighlight == -1) {
                firstHighlight = item.highLightType
            } else if (firstHighlight != item.highLightType) {
                allHaveSameHighlight = false
            }
            
            if (!item.isMark) {
                allBookmarked = false
            }
        }
        
        // Initialize highlight
        if (allHaveSameHighlight && firstHighlight != -1) {
            currentHighlightType = firstHighlight
        } else {
            currentHighlightType = HIGHLIGHT_NONE
        }
        
        // Initialize bookmark
        isBookmarked = allBookmarked && selectedList.isNotEmpty()
        
        // Both views are redrawn only after both values are final, so the first frame shows the
        // combined state.
        updateHighlightUI()
        updateBookmarkUI()
    }
}
