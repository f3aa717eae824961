/*
 * Shows a dialog where the user picks a reminder hour from six whole hours in a three-column grid,
 * either the morning set or the evening set. A tap only changes the pending hour held in
 * tempSelectedHour and redraws the grid. Done passes that hour to the listener and closes the
 * dialog. Cancel closes it without calling the listener. The type and starting hour are set on the
 * instance by newInstance before the dialog is shown, and the listener is attached afterwards.
 */
package com.dradatia.lite.tools.reminder

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.ColorRes2
import app.resources.ResourceIdBankA
import app.resources.ResourceIdBankD
import app.resources.ResourceIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.DialogTimePickerBinding
import com.dradatia.lite.widget.RoundConstraintLayout

class ReminderTimePickerDialog :
    BaseDialogFragment<DialogTimePickerBinding, BaseViewModel>() {

    private lateinit var mAdapter: TimeOptionAdapter
    private var onTimeSelected: ((Int) -> Unit)? = null
    /**
     * Any value other than TYPE_MORNING is treated as evening, both for the title and for the hour
     * list.
     */
    private var pickerType: Int = TYPE_MORNING
    private var selectedHour: Int = 8
    /**
     * Pending choice that the grid highlights and that Done reports; selectedHour keeps the hour
     * the dialog was opened with.
     */
    private var tempSelectedHour: Int = 8

    companion object {
        const val TAG = "ReminderTimePickerDialog"

        const val TYPE_MORNING = 0
        const val TYPE_EVENING = 1

        private val MORNING_HOURS = listOf(6, 7, 8, 9, 10, 11)
        private val EVENING_HOURS = listOf(18, 19, 20, 21, 22, 23)

        fun newInstance(type: Int, currentHour: Int): ReminderTimePickerDialog {
            return ReminderTimePickerDialog().apply {
                pickerType = type
                selectedHour = currentHour
            }
        }
    }

    override fun initView() {
        // Each time the view is built, the pending choice starts from the opened hour. If that
        // hour is not in the list, nothing is highlighted, but Done still returns it unchanged.
        tempSelectedHour = selectedHour

        binding.tvDialogTitle.text = if (pickerType == TYPE_MORNING) {
            getString(ResourceIdBankD.timePickerMorningTitle)
        } else {
            getString(ResourceIdBankD.timePickerEveningTitle)
        }

        setupRecyclerView()
        setupClickListeners()
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }

    override fun initViewBinding(): DialogTimePickerBinding {
        return DialogTimePickerBinding.inflate(layoutInflater)
    }

    private fun setupRecyclerView() {
        val hours = if (pickerType == TYPE_MORNING) MORNING_HOURS else EVENING_HOURS
        mAdapter = TimeOptionAdapter().apply {
            // The click position indexes the same list passed to setList, so in the evening set
            // position 2 gives 20. Rebinding every row clears the old highlight and draws the new
            // one.
            setOnItemClickListener { _, _, position ->
                tempSelectedHour = hours[position]
                notifyDataSetChanged()
            }
        }

        mAdapter.selectedHour = tempSelectedHour

        binding.rvTimeOptions.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
        }

        // The list is set after the adapter is attached, so the grid shows two rows of three.
        mAdapter.setList(hours)
    }

    private fun setupClickListeners() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvDone.setOnClickListener {
            // If no listener was set, Done just closes the dialog.
            onTimeSelected?.invoke(tempSelectedHour)
            dismiss()
        }
    }

    fun setOnTimeSelectedListener(listener: (Int) -> Unit) {
        onTimeSelected = listener
    }

    /**
     * An inner class so that convert can read the dialog's tempSelectedHour directly.
     */
    inner class TimeOptionAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(ResourceIdBankA.itemTimeOption) {

        var selectedHour: Int = 8

        override fun convert(holder: BaseViewHolder, item: Int) {
            val tvTime = holder.getView<TextView>(ResourceIds.tvTime)
            val cl = holder.getView<RoundConstraintLayout>(ResourceIds.clTimeOption)

            // There is no zero padding, so 6 shows as "6:00" and 18 as "18:00".
            tvTime.text = String.format("%d:00", item)

            // Rows are recycled, so both branches set every colour and the bold flag; otherwise a
            // reused row could keep the selected look.
            if (item == tempSelectedHour) {
                cl.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.timeOptionSelectedBackground))
                cl.delegate.setStrokeColor(ContextCompat.getColor(context, ColorRes2.timeOptionSelectedAccent))
                tvTime.setTextColor(ContextCompat.getColor(context, ColorRes2.timeOptionSelectedAccent))
                tvTime.paint.isFakeBoldText = true
            } else {
                cl.delegate.setNormalColor(ContextCompat.getColor(context, ColorRes2.timeOptionBackground))
                cl.delegate.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent))
                tvTime.setTextColor(ContextCompat.getColor(context, ColorRes2.timeOptionText))
                tvTime.paint.isFakeBoldText = false
            }
        }
    }
}
