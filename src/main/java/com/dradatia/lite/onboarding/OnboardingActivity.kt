/*
 * Runs a five-page onboarding flow in a ViewPager2 with swiping disabled, so pages change only
 * through OnboardingViewModel. The public methods forward page, mood and finish requests to the
 * view model. Its currentPage LiveData moves the pager, and each selected page animates a progress
 * bar and writes the position back. When navigateToHome becomes true, the activity marks the guide
 * as shown, starts the Today tab and finishes.
 */
package com.dradatia.lite.onboarding

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityOnboardingBinding
import com.dradatia.lite.model.MoodItem
import com.dradatia.lite.onboarding.fragment.OnboardingBlessingFragment
import com.dradatia.lite.onboarding.fragment.OnboardingScreen1Fragment
import com.dradatia.lite.onboarding.fragment.OnboardingScreen2Fragment
import com.dradatia.lite.onboarding.fragment.OnboardingScreen3Fragment
import com.dradatia.lite.onboarding.fragment.OnboardingScreen4Fragment
import com.dradatia.lite.today.TodayTabActivity
import app.resources.ColorRes2

class OnboardingActivity : BaseViewModelActivity<ActivityOnboardingBinding, OnboardingViewModel>() {

    /**
     * List order is the page order, so index 2 is the blessing page between screen 2 and screen 3.
     * The list size also sets the progress fractions.
     */
    private val fragments = listOf(
        OnboardingScreen1Fragment(),
        OnboardingScreen2Fragment(),
        OnboardingBlessingFragment(),
        OnboardingScreen3Fragment(),
        OnboardingScreen4Fragment()
    )

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle =
        customStatus(ColorRes2.onboardingStatusBar, dark = true)

    override fun initView() {
        setupViewPager()
        observeViewModel()
    }

    private fun setupViewPager() {
        with(binding) {
            viewPager.adapter = OnboardingPagerAdapter()
            // With swiping off, the observer and the public methods are the only ways to change
            // pages.
            viewPager.isUserInputEnabled = false

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateProgress(position)
                    // Writing the position back keeps the view model in step; the guard in
                    // observeViewModel stops this from triggering another setCurrentItem.
                    viewModel.setCurrentPage(position)
                }
            })
        }
    }

    private fun updateProgress(position: Int) {
        // For example, with five pages, position 0 gives 0.2 and position 4 gives 1.0.
        val progress = (position + 1).toFloat() / fragments.size
        animateProgressBar(progress)
    }

    private fun animateProgressBar(progress: Float) {
        // The animation starts from the current percent width, and the params are reassigned on
        // each frame so the new width is laid out.
        val layoutParams = binding.progressFill.layoutParams as ConstraintLayout.LayoutParams
        ValueAnimator.ofFloat(
            layoutParams.matchConstraintPercentWidth,
            progress
        ).apply {
            addUpdateListener { animator ->
                layoutParams.matchConstraintPercentWidth = animator.animatedValue as Float
                binding.progressFill.layoutParams = layoutParams
            }
            duration = 300
            start()
        }
    }

    private fun observeViewModel() {
        viewModel.currentPage.observe(this) { page ->
            if (binding.viewPager.currentItem != page) {
                binding.viewPager.setCurrentItem(page, true)
            }
        }

        viewModel.navigateToHome.observe(this) { shouldNavigate ->
            if (shouldNavigate) {
                navigateToHome()
                // Resetting the flag stops a re-delivered true value from navigating a second
                // time.
                viewModel.onNavigatedToHome()
            }
        }
    }

    private fun navigateToHome() {
        // The guide is marked as shown before leaving, then the activity finishes so back does not
        // return to onboarding.
        AppPrefs.markGuideShown()
        TodayTabActivity.start(this)
        finish()
    }

    fun goToNextPage() {
        viewModel.navigateToNextPage()
    }

    fun setSelectedMood(mood: MoodItem) {
        viewModel.setSelectedMood(mood)
    }

    fun getSelectedMood(): MoodItem? {
        return viewModel.selectedMood.value
    }

    fun finishOnboarding() {
        viewModel.finishOnboarding()
    }

    fun goToPage(position: Int) {
        viewModel.setCurrentPage(position)
    }

    private inner class OnboardingPagerAdapter : FragmentStateAdapter(this@OnboardingActivity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            // Returns the prebuilt instance held in fragments for that position.
            return fragments[position]
        }
    }

    override fun initViewBinding(): ActivityOnboardingBinding {
        return ActivityOnboardingBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): OnboardingViewModel {
        return ViewModelProvider(this)[OnboardingViewModel::class.java]
    }

    companion object
}
