/*
 * Hosts a ToolsFragment. The base activity's init hooks supply the binding, a TodayTabViewModel
 * scoped to this activity and the normal status-bar style. Callers open the screen through start,
 * which needs only a Context.
 */
package com.dradatia.lite.tools

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityToolsBinding
import com.dradatia.lite.today.TodayTabViewModel

/**
 * Tools Activity - contains ToolsFragment
 */
class ToolsActivity : BaseViewModelActivity<ActivityToolsBinding, TodayTabViewModel>() {
    
    companion object {
        /**
         * Start Tools Activity
         */
        fun start(context: Context) {
            // This explicit intent names this class and carries no extras, so the screen takes no
            // arguments.
            val intent = Intent(context, ToolsActivity::class.java)
            context.startActivity(intent)
        }
    }
    
    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.NORMAL
    }
    
    override fun initViewBinding(): ActivityToolsBinding {
        return ActivityToolsBinding.inflate(layoutInflater)
    }
    
    override fun initViewModel(): TodayTabViewModel {
        return ViewModelProvider(this).get(TodayTabViewModel::class.java)
    }
    
    /**
     * replace swaps out any fragment already in R.id.container instead of stacking a second one.
     * commit schedules the transaction rather than running it at once.
     */
    override fun initView() {
        // Add ToolsFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, ToolsFragment())
            .commit()
    }
}
