/*
 * Lets the user pick one of three traditions, with the choice kept in AppPrefs. initView reads the
 * saved value, wires the clicks and paints the radio state. Tapping an option only changes
 * selectedDenomination in memory and repaints. Confirm saves that value and hands it to the
 * selection listener, while Cancel only calls the cancel listener; both then dismiss. A listener
 * must be set before the user taps, or that tap reports to no one.
 */
package com.dradatia.lite.today

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.resources.DrawableRes2
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.DialogDenominationPickerBinding
import com.dradatia.lite.utils.AdEventLogger

class DenominationPickerDialog : BaseDialogFragment<DialogDenominationPickerBinding, BaseViewModel>() {

    /**
     * Both listeners are invoked only from the Cancel and Confirm buttons; while they are null
     * those taps just dismiss.
     */
    private var onDenominationSelectedListener: ((String) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    
    /**
     * Holds the common value until initView loads the saved choice.
     */
    private var selectedDenomination: String = DENOMINATION_COMMON
    /**
     * Prefix for every event name, e.g. the default gives "TodayVerse_TraditionSelect_Click".
     */
    var analyticsPrefix: String = "TodayVerse"

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    fun setOnDenominationSelectedListener(listener: (String) -> Unit) {
        onDenominationSelectedListener = listener
    }

    override fun initView() {
        // The value is read from prefs each time the view is built, so an option tapped without
        // Confirm is not shown when the dialog opens again.
        selectedDenomination = loadDenomination(requireContext())
        setupOptions()
        setupButtons()
        updateSelectedState()
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }

    override fun initViewBinding(): DialogDenominationPickerBinding {
        return DialogDenominationPickerBinding.inflate(layoutInflater)
    }

    private fun setupOptions() {
        binding.optionCommon.setOnClickListener {
            // All three options log the same event name, so the event does not say which option
            // was chosen.
            AdEventLogger.logEvent2(context, "${analyticsPrefix}_TraditionSelect_Click", )
            selectedDenomination = DENOMINATION_COMMON
            updateSelectedState()
        }
        binding.optionCatholic.setOnClickListener {
            AdEventLogger.logEvent2(context, "${analyticsPrefix}_TraditionSelect_Click", )
            selectedDenomination = DENOMINATION_CATHOLIC
            updateSelectedState()
        }
        binding.optionProtestant.setOnClickListener {
            AdEventLogger.logEvent2(context, "${analyticsPrefix}_TraditionSelect_Click", )
            selectedDenomination = DENOMINATION_PROTESTANT
            updateSelectedState()
        }
    }

    private fun setupButtons() {
        binding.btnCancel.setOnClickListener {
            AdEventLogger.logEvent2(context, "${analyticsPrefix}_TraditionCancel_Click", )
            onCancelListener?.invoke()
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            AdEventLogger.logEvent2(context, "${analyticsPrefix}_TraditionConfirm_Click", )
            // The value is saved before the listener runs, so a listener that calls
            // loadDenomination already gets the new choice.
            saveDenomination(requireContext(), selectedDenomination)
            onDenominationSelectedListener?.invoke(selectedDenomination)
            dismiss()
        }
    }

    /**
     * Exactly one option is marked when the value is one of the three constants; a stored string
     * outside them leaves all three unmarked.
     */
    private fun updateSelectedState() {
        binding.optionCommon.isSelected = selectedDenomination == DENOMINATION_COMMON
        binding.radioCommon.setBackgroundResource(
            if (selectedDenomination == DENOMINATION_COMMON) DrawableRes2.radioSelected
            else DrawableRes2.radioUnselected
        )

        binding.optionCatholic.isSelected = selectedDenomination == DENOMINATION_CATHOLIC
        binding.radioCatholic.setBackgroundResource(
            if (selectedDenomination == DENOMINATION_CATHOLIC) DrawableRes2.radioSelected
            else DrawableRes2.radioUnselected
        )

        binding.optionProtestant.isSelected = selectedDenomination == DENOMINATION_PROTESTANT
        binding.radioProtestant.setBackgroundResource(
            if (selectedDenomination == DENOMINATION_PROTESTANT) DrawableRes2.radioSelected
            else DrawableRes2.radioUnselected
        )
    }

    companion object {
        const val TAG = "DenominationPickerDialog"
        const val PREF_KEY_DENOMINATION = "on_this_day_denomination"
        const val DENOMINATION_CATHOLIC = "catholic"
        const val DENOMINATION_PROTESTANT = "protestant"
        const val DENOMINATION_COMMON = "common"

        fun loadDenomination(context: Context): String {
            // A missing key gives the common value, and a null from AppPrefs does too.
            return AppPrefs.getString(PREF_KEY_DENOMINATION, DENOMINATION_COMMON) ?: DENOMINATION_COMMON
        }

        fun saveDenomination(context: Context, denomination: String) {
            AppPrefs.setString(PREF_KEY_DENOMINATION, denomination)
        }

        fun create(): DenominationPickerDialog {
            return DenominationPickerDialog()
        }
    }
}
