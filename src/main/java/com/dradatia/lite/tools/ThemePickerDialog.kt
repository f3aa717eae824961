package com.dradatia.lite.tools

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.DialogThemePickerBinding
import com.dradatia.lite.utils.widget.ThemeManager

/**
 * Theme Picker Dialog
 * 
 * Dialog for selecting app theme: System / Light / Dark
 * 
 * Features:
 * - Three theme options
 * - Radio button selection
 * - Theme is handed to ThemeManager on confirm
 * 
 * @see BaseDialogFragment
 */
class ThemePickerDialog : BaseDialogFragment<DialogThemePickerBinding, BaseViewModel>() {
    
    private var onThemeSelectedListener: ((Int) -> Unit)? = null
    /**
     * Holds the choice only while the dialog is open. It starts as System until initView loads the
     * stored mode. Any value other than the three constants leaves no row marked.
     */
    private var selectedTheme: Int = THEME_SYSTEM
    
    // MARK: - Lifecycle Methods
    
    override fun initView() {
        // Load current theme
        selectedTheme = ThemeManager.getThemeMode()
        
        // Listeners are wired first. updateSelectedState then draws the rows from the mode loaded
        // above, so the stored mode shows as marked on opening.
        setupOptions()
        setupButtons()
        updateSelectedState()
    }
    
    override fun initViewBinding(): DialogThemePickerBinding {
        return DialogThemePickerBinding.inflate(layoutInflater)
    }
    
    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }
    
    // MARK: - Private Methods
    
    private fun setupOptions() {
        // Light theme option
        binding.optionLight.setOnClickListener {
            selectedTheme = THEME_LIGHT
            updateSelectedState()
        }
        
        // Dark theme option
        binding.optionDark.setOnClickListener {
            selectedTheme = THEME_DARK
            updateSelectedState()
        }
        
        // System default option
        binding.optionSystem.setOnClickListener {
            selectedTheme = THEME_SYSTEM
            updateSelectedState()
        }
    }
    
    private fun setupButtons() {
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        
        // Confirm is the only place the choice is applied. Tapping a row changes just the local
        // selection, and Cancel drops it.
        binding.btnConfirm.setOnClickListener {
            // Pass the chosen theme mode to ThemeManager
            ThemeManager.setThemeMode(selectedTheme)
            
            // Notify callback
            onThemeSelectedListener?.invoke(selectedTheme)
            
            dismiss()
        }
    }
    
    /**
     * Keeps exactly one of the three rows marked. Each row gets both isSelected and a radio
     * drawable, so both must change together.
     */
    private fun updateSelectedState() {
        // Update Light option
        binding.optionLight.isSelected = selectedTheme == THEME_LIGHT
        binding.radioLight.setBackgroundResource(
            if (selectedTheme == THEME_LIGHT) 
                R.drawable.ic_radio_selected 
            else 
                R.drawable.ic_radio_unselected
        )
        
        // Update Dark option
        binding.optionDark.isSelected = selectedTheme == THEME_DARK
        binding.radioDark.setBackgroundResource(
            if (selectedTheme == THEME_DARK) 
                R.drawable.ic_radio_selected 
            else 
                R.drawable.ic_radio_unselected
        )
        
        // Update System option
        binding.optionSystem.isSelected = selectedTheme == THEME_SYSTEM
        binding.radioSystem.setBackgroundResource(
            if (selectedTheme == THEME_SYSTEM) 
                R.drawable.ic_radio_selected 
            else 
                R.drawable.ic_radio_unselected
        )
    }
    
    // MARK: - Public Methods
    
    /**
     * Set theme selection listener
     */
    fun setOnThemeSelectedListener(listener: (Int) -> Unit) {
        // Kept in a plain field. A dialog re-created by the system starts with no listener, and
        // Confirm then only updates ThemeManager.
        onThemeSelectedListener = listener
    }
    
    // MARK: - Companion Object
    
    companion object {
        const val TAG = "ThemePickerDialog"

        /**
         * These values are what setThemeMode receives and what getThemeMode is compared against,
         * so renumbering them changes which stored mode each row means.
         */
        const val THEME_SYSTEM = 0
        const val THEME_LIGHT = 1
        const val THEME_DARK = 2

        /**
         * Create new instance of ThemePickerDialog
         */
        fun newInstance(): ThemePickerDialog {
            return ThemePickerDialog()
        }

        /**
         * Get current saved theme
         */
        fun getSavedTheme(context: Context): Int {
            return ThemeManager.getThemeMode()
        }
    }
}
