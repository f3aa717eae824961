/*
 * Holds the guide's page index and a flag for leaving to home as LiveData. Page changes are kept
 * inside 0..TOTAL_PAGES-1, and the flag stays set until onNavigatedToHome clears it.
 */
package com.dradatia.lite.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradatia.lite.base.viewmodel.BaseViewModel

/**
 * 升级引导页面 ViewModel
 * 管理升级引导的状态和导航逻辑
 */
class UpgradeGuideViewModel : BaseViewModel() {

    companion object {
        private const val TOTAL_PAGES = 3
    }

    // 当前页码（0-2）
    private val _currentPage = MutableLiveData(0)
    val currentPage: LiveData<Int> = _currentPage

    // 是否需要导航到首页
    private val _navigateToHome = MutableLiveData(false)
    val navigateToHome: LiveData<Boolean> = _navigateToHome

    /**
     * 导航到下一页
     */
    fun navigateToNextPage() {
        // Advances by one but stops at the last page. From page 2 nothing changes, so repeated
        // calls never go past TOTAL_PAGES - 1.
        val current = _currentPage.value ?: 0
        if (current < TOTAL_PAGES - 1) {
            _currentPage.value = current + 1
        }
    }

    /**
     * 设置当前页码
     * @param page 页码（0-2）
     */
    fun setCurrentPage(page: Int) {
        // Out-of-range values such as -1 or 3 are ignored, and the current page is kept.
        if (page in 0 until TOTAL_PAGES) {
            _currentPage.value = page
        }
    }

    /**
     * 完成引导，标记需要跳转到首页
     */
    fun finishGuide() {
        // Stays true until onNavigatedToHome runs, so an observer that subscribes again sees the
        // pending navigation once more.
        _navigateToHome.value = true
    }

    /**
     * 重置跳转标志（已处理跳转）
     */
    fun onNavigatedToHome() {
        _navigateToHome.value = false
    }
}
