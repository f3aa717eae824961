/*
 * Runs the verse reminder settings screen: one switch for all reminders, and a morning time and an
 * evening time, each opened in ReminderTimePickerDialog. initView loads the saved values, wires
 * the listeners and then pushes the state into the views. Every change writes all four preference
 * keys at once through saveSettings. Times are stored as whole hours in "H:m" text, and the switch
 * controls both the morning and evening flags together.
 */
package com.dradatia.lite.tools.reminder

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.databinding.ActivityVerseReminderBinding
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils

class VerseReminderActivity : BaseViewBindingActivity<ActivityVerseReminderBinding>() {

    /**
     * Holds the state of the single switch; it is saved to both on/off keys.
     */
    private var isReminderEnabled = true
    private var morningHour = DEFAULT_MORNING_HOUR
    private var eveningHour = DEFAULT_EVENING_HOUR

    companion object {
        // The keys PrayReminderActivity writes and ReminderScheduler reads: on/off per period and
        // the time as "H:m".
        private const val PREF_MORNING_ON = "reminder_morning_time_on"
        private const val PREF_EVENING_ON = "reminder_night_time_on"
        private const val PREF_MORNING_TIME = "reminder_morning_time"
        private const val PREF_EVENING_TIME = "reminder_night_time"

        // Default values
        private const val DEFAULT_MORNING_HOUR = 8
        private const val DEFAULT_EVENING_HOUR = 20

        fun start(context: Context) {
            val starter = Intent(context, VerseReminderActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun initViewBinding(): ActivityVerseReminderBinding =
        ActivityVerseReminderBinding.inflate(layoutInflater)

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK
    }

    override fun initView() {
        AdEventLogger.logEvent(this, "ToolsReminder_View")
        setupStatusBarPadding()
        loadSettings()
        setupClickListeners()
        setupScrollListener()
        updateUI()
    }

    private fun setupStatusBarPadding() {
        val mStatusBarHeight = DisplayUtils.getStatusBarHeight(this)
        // The nav bar's top margin is set to the status bar height so that it sits below the
        // status bar under the full-dark style.
        val mLayoutParams = binding.clNavBar.layoutParams as ConstraintLayout.LayoutParams
        mLayoutParams.topMargin = mStatusBarHeight
        binding.clNavBar.layoutParams = mLayoutParams
    }

    private fun setupScrollListener() {
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val shouldShow = scrollY > 10
            binding.navShadow.alpha = if (shouldShow) 1f else 0f
        })
    }

    private fun loadSettings() {
        // Enabled state is read only from the morning flag; the evening flag is written but not
        // read here.
        isReminderEnabled = AppPrefs.getBoolean(PREF_MORNING_ON, true)
        // Only the part before the colon is read, so "7:30" gives 7 and the minutes are dropped.
        // An empty or non-numeric value falls back to the default hour.
        morningHour = AppPrefs.getString(PREF_MORNING_TIME, "")!!.substringBefore(":").toIntOrNull() ?: DEFAULT_MORNING_HOUR
        eveningHour = AppPrefs.getString(PREF_EVENING_TIME, "")!!.substringBefore(":").toIntOrNull() ?: DEFAULT_EVENING_HOUR
    }

    private fun saveSettings() {
        // All four keys are written each time, so any single change rewrites the whole set.
        AppPrefs.setBoolean(PREF_MORNING_ON, isReminderEnabled)
        AppPrefs.setBoolean(PREF_EVENING_ON, isReminderEnabled)
        // Minutes are always written as 0, for example "20:0" for 8 PM.
        AppPrefs.setString(PREF_MORNING_TIME, "$morningHour:0")
        AppPrefs.setString(PREF_EVENING_TIME, "$eveningHour:0")
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            AdEventLogger.logEvent(this, "ToolsReminder_Back_Click")
            finish()
        }

        // Reminder enabled toggle
        binding.switchEnable.setOnCheckedChangeListener { _, isChecked ->
            isReminderEnabled = isChecked
            saveSettings()
            updateScheduleVisibility()
        }

        binding.layerMorning.setOnClickListener {
            showMorningTimePicker()
        }

        binding.layerEvening.setOnClickListener {
            showEveningTimePicker()
        }
    }

    private fun showMorningTimePicker() {
        // The picker opens on the current hour. Its callback updates only the text and saves; the
        // other fields stay as they are.
        val dialog = ReminderTimePickerDialog.newInstance(
            ReminderTimePickerDialog.TYPE_MORNING,
            morningHour
        )
        dialog.setOnTimeSelectedListener { selectedHour ->
            morningHour = selectedHour
            binding.tvMorningTime.text = String.format("%d:00", morningHour)
            saveSettings()
        }
        // Morning and evening pickers share one fragment tag.
        dialog.show(supportFragmentManager, ReminderTimePickerDialog.TAG)
    }

    private fun showEveningTimePicker() {
        val dialog = ReminderTimePickerDialog.newInstance(
            ReminderTimePickerDialog.TYPE_EVENING,
            eveningHour
        )
        dialog.setOnTimeSelectedListener { selectedHour ->
            eveningHour = selectedHour
            binding.tvEveningTime.text = String.format("%d:00", eveningHour)
            saveSettings()
        }
        dialog.show(supportFragmentManager, ReminderTimePickerDialog.TAG)
    }

    private fun updateUI() {
        binding.switchEnable.isChecked = isReminderEnabled
        binding.tvMorningTime.text = String.format("%d:00", morningHour)
        binding.tvEveningTime.text = String.format("%d:00", eveningHour)
        // Also applies the enabled or disabled look to the schedule card.
        updateScheduleVisibility()
    }

    private fun updateScheduleVisibility() {
        // When disabled, the card is drawn at half opacity and both time rows stop taking clicks,
        // so no picker can open.
        val alpha = if (isReminderEnabled) 1f else 0.5f
        binding.clScheduleCard.alpha = alpha
        binding.layerMorning.isEnabled = isReminderEnabled
        binding.layerEvening.isEnabled = isReminderEnabled
    }

}
