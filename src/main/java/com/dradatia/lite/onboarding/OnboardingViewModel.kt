/*
 * Holds onboarding state as LiveData: the current page starting at 0, the chosen mood, and a
 * one-shot flag for going home that the activity clears after acting on it.
 */
package com.dradatia.lite.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.model.MoodItem

class OnboardingViewModel : BaseViewModel() {

    private val _currentPage = MutableLiveData(0)
    val currentPage: LiveData<Int> = _currentPage

    private val _selectedMood = MutableLiveData<MoodItem>()
    val selectedMood: LiveData<MoodItem> = _selectedMood

    private val _navigateToHome = MutableLiveData<Boolean>()
    val navigateToHome: LiveData<Boolean> = _navigateToHome

    fun setCurrentPage(page: Int) {
        _currentPage.value = page
    }

    fun setSelectedMood(mood: MoodItem) {
        _selectedMood.value = mood
    }

    fun navigateToNextPage() {
        // A null page counts as 0, and the page advances only while it is below 4. For example, 3
        // becomes 4, and 4 stays 4.
        val current = _currentPage.value ?: 0
        if (current < 4) {
            _currentPage.value = current + 1
        }
    }

    fun finishOnboarding() {
        _navigateToHome.value = true
    }

    fun onNavigatedToHome() {
        // Clearing the flag to false keeps observers from acting on a stale true value.
        _navigateToHome.value = false
    }
}
