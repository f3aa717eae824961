/*
 * Shows one day's verse in a standalone activity. initView passes the launch intent's extras
 * unchanged to a new TodayVerseFragment placed in the container. The companion builders write
 * either a date and amen type or a thought id for that fragment to read.
 */
package com.dradatia.lite.today

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.databinding.ActivityTodayVerseBinding

/**
 * 单日经文详情 Activity，内容由 TodayVerseFragment 展示
 */
class TodayVerseActivity : BaseViewModelActivity<ActivityTodayVerseBinding, TodayTabViewModel>() {

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle = BaseViewBindingActivity.StatusBarStyle.FULL

    override fun initView() {
        val fragment = TodayVerseFragment()
        // The fragment receives the activity's extras as its arguments, which are null when the
        // intent has none.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }

    override fun initViewBinding(): ActivityTodayVerseBinding {
        return ActivityTodayVerseBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): TodayTabViewModel {
        // This uses the same view model type as the tab screen, but the instance is a separate one
        // scoped to this activity.
        return ViewModelProvider(this).get(TodayTabViewModel::class.java)
    }

    companion object {
        const val EXTRA_DATE_STR = "date_str"
        const val EXTRA_AMEN_TYPE = "amen_type"
        const val EXTRA_THOUGHT_ID = "thought_id"

        /** 通过 VerseData 对象启动 */
        fun start(context: Context, verseData: VerseData, verseIndex: Int = 0) {
            val intent = Intent(context, TodayVerseActivity::class.java)
            // Only the verse date and amen type are copied from verseData into the intent.
            intent.putExtra(EXTRA_DATE_STR, verseData.verseDate)
            intent.putExtra(EXTRA_AMEN_TYPE, verseData.amenType)
            context.startActivity(intent)
        }

        /** 通过日期字符串启动 */
        fun startWithDate(context: Context, dateStr: String, amenType: Int) {
            val intent = Intent(context, TodayVerseActivity::class.java)
            intent.putExtra(EXTRA_DATE_STR, dateStr)
            intent.putExtra(EXTRA_AMEN_TYPE, amenType)
            context.startActivity(intent)
        }

        /** 通过 thoughtId 创建启动 Intent */
        fun newIntent(context: Context, thoughtId: Int): Intent {
            // This only builds the intent, carrying a thought id and no date, and leaves starting
            // it to the caller.
            val intent = Intent(context, TodayVerseActivity::class.java)
            intent.putExtra(EXTRA_THOUGHT_ID, thoughtId)
            return intent
        }
    }
}
