/*
 * Shows a subscription screen where the user picks a monthly or yearly plan of the
 * "dradatia_lite_premium" product, then starts a purchase, a restore or a free-trial flag through
 * SubscriptionManager. initData asks SubscriptionManager to load products, and the observer in
 * initLife passes the returned ProductDetails to updatePricing, which fills the price labels and
 * decides hasFreeTrial. selectedPlan, hasFreeTrial and annualPriceText are shared state: the card
 * clicks change selectedPlan, and updatePlanSelection redraws the cards, trial text and button
 * from all three. onSubscribeClick reads the same product map to pick an offer index for the
 * chosen plan before launching the purchase.
 */
package com.dradatia.lite.tools

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.resources.DimenIds
import app.resources.DrawableRes2
import app.resources.ResourceIdBankD
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.ActivitySubscribePageBinding
import com.dradatia.lite.databinding.ItemSubscribeReviewBinding
import com.dradatia.lite.subscribe.SubscriptionManager
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.view.web.WebActivity
import com.gyf.immersionbar.ImmersionBar
import java.text.DecimalFormat

class SubscribePageActivity : BaseViewModelActivity<ActivitySubscribePageBinding, BaseViewModel>() {

    companion object {
        /**
         * Values for selectedPlan; every branch tests for PLAN_YEARLY and treats anything else as
         * monthly.
         */
        private const val PLAN_MONTHLY = 0
        private const val PLAN_YEARLY = 1

        fun launch(context: Context) {
            context.startActivity(Intent(context, SubscribePageActivity::class.java))
        }
    }

    /**
     * Set from the purchase history each time product details arrive; when true, updatePricing
     * hides the free-trial badge even if the offer has a free phase.
     */
    private var isProductPurchased: Boolean = false
    /**
     * Starts as yearly, so the first updatePlanSelection call in initView highlights the yearly
     * card.
     */
    private var selectedPlan: Int = PLAN_YEARLY
    /**
     * Stays false until updatePricing finds an annual offer with a zero-price phase and no prior
     * purchase, so before prices load the yearly button shows the plain yearly subscribe text.
     */
    private var hasFreeTrial: Boolean = false
    /**
     * Inserted into the trial info string; updatePricing overwrites it with the store's annual
     * price prefixed by the currency code.
     */
    private var annualPriceText: String = "$24.99"

    override fun initData() {
        super.initData()
        // Only requests the products; the result arrives later through the productDetailsMap
        // observer in initLife.
        SubscriptionManager.loadProducts()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        SubscriptionManager.productDetailsMap().observe(this) { map ->
            val history = SubscriptionManager.purchaseHistory().value
            // Reads the history's current value rather than observing it, so the flag reflects
            // whatever history is loaded when product details are emitted; null or empty history
            // counts as not purchased.
            isProductPurchased =
                !history.isNullOrEmpty() && history.any { "dradatia_lite_premium" in it.products }
            // An empty map leaves the default labels and flags untouched.
            if (map.isNotEmpty()) {
                map["dradatia_lite_premium"]?.let { updatePricing(it) }
            }
        }
        SubscriptionManager.purchaseResult().observe(this) { success ->
            mLoadingDialog.dismiss()
            if (success) {
                ToastUtils.showToast(getString(ResourceIdBankD.subscribeSuccess))
                // Only success closes the screen; on failure the user stays here and can try
                // again.
                finish()
            }
        }
    }

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK
    }

    override fun initView() {
        AdEventLogger.logEvent2(this, "Subscription_View")

        // Status bar height
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val titleContentHeight = resources.getDimensionPixelSize(DimenIds.titleContentHeight)
        // Bottom of the header in pixels: for example, a 24 px status bar plus a 56 px title area
        // puts the back button 80 px from the top.
        val headerTop = statusBarHeight + titleContentHeight

        // Position back button
        val backParams = binding.ivBack.layoutParams as ConstraintLayout.LayoutParams
        backParams.topMargin = headerTop
        binding.ivBack.layoutParams = backParams

        // Hero headline below the header
        val headlineTopSpacing = resources.getDimensionPixelSize(DimenIds.headlineTopSpacing)
        val heroExtraSpacing = resources.getDimensionPixelSize(DimenIds.heroExtraSpacing)
        // The hero section starts below the header plus two extra spacings, and keeps its existing
        // left, right and bottom padding.
        val heroTopPadding = headerTop + headlineTopSpacing + heroExtraSpacing
        binding.heroSection.setPadding(
            binding.heroSection.paddingLeft,
            heroTopPadding,
            binding.heroSection.paddingRight,
            binding.heroSection.paddingBottom
        )

        binding.tvFree.setOnClickListener {
            // Sets the trial flag and closes the screen without launching any purchase.
            SubscriptionManager.setFreeTrialStarted(true)
            ToastUtils.showToast("Start Free Trial")
            finish()
        }

        binding.ivBack.setOnClickListener {
            AdEventLogger.logEvent2(this, "Subscription_Back_Click")
            finish()
        }

        binding.tvRestore.setOnClickListener {
            AdEventLogger.logEvent2(this, "Subscription_Restore_Click")
            // The purchaseResult observer in initLife dismisses this dialog when a result is
            // posted.
            mLoadingDialog.show()
            SubscriptionManager.restorePurchases()
        }

        binding.cardMonthly.setOnClickListener {
            AdEventLogger.logEvent2(this, "Subscription_MonthlyPlan_Click")
            selectedPlan = PLAN_MONTHLY
            // Only updates the UI; the chosen plan is read later by onSubscribeClick.
            updatePlanSelection()
        }

        binding.cardYearly.setOnClickListener {
            AdEventLogger.logEvent2(this, "Subscription_YearlyPlan_Click")
            selectedPlan = PLAN_YEARLY
            updatePlanSelection()
        }

        binding.btnSubscribe.setOnClickListener {
            AdEventLogger.logEvent2(this, "Subscription_Subscribe_Click")
            onSubscribeClick()
        }

        binding.tvPolicy.setOnClickListener {
            AdEventLogger.logEvent2(this, "Subscription_Policy_Click")
            WebActivity.open(mActivity, getString(ResourceIdBankD.policyTitle), getString(ResourceIdBankD.policyUrl))
        }

        binding.tvPrivacy.setOnClickListener {
            AdEventLogger.logEvent2(this, "Subscription_Privacy_Click")
            WebActivity.open(mActivity, getString(ResourceIdBankD.privacyTitle), getString(ResourceIdBankD.privacyUrl))
        }

        // Reviews are appended to the container, so it gains five items per call.
        setupReviews()
        // Draws the initial yearly selection with hasFreeTrial still false; updatePricing redraws
        // once prices arrive.
        updatePlanSelection()
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }

    override fun initViewBinding(): ActivitySubscribePageBinding {
        return ActivitySubscribePageBinding.inflate(layoutInflater)
    }

    private fun onSubscribeClick() {
        val map = SubscriptionManager.productDetailsMap().value
        // Products not loaded yet or none returned: show a toast and do nothing.
        if (map.isNullOrEmpty()) {
            ToastUtils.showToast(getString(ResourceIdBankD.productsNotLoaded))
            return
        }
        val productDetails = if (selectedPlan == PLAN_YEARLY) {
            map["dradatia_lite_premium"] ?: return
        } else {
            map["dradatia_lite_premium"] ?: return
        }
        // Index into subscriptionOfferDetails passed to launchPurchase. For offers [monthly,
        // annual-base, annual-with-trial] yearly gives 2; without the trial offer it gives 1; with
        // no annual offer at all it falls back to 0.
        val offerIndex = if (selectedPlan == PLAN_YEARLY) {
            // Prefer an annual offer with a free phase, else any annual offer, else the first offer
            productDetails.subscriptionOfferDetails
                ?.indexOfFirst {
                    it.basePlanId == "biblelite-annual" &&
                        it.pricingPhases.pricingPhaseList.any { phase -> phase.priceAmountMicros == 0L }
                }
                ?.takeIf { it >= 0 }
                ?: productDetails.subscriptionOfferDetails
                    ?.indexOfFirst { it.basePlanId == "biblelite-annual" }
                    ?.takeIf { it >= 0 }
                ?: 0
        } else {
            // Monthly takes the last "biblelite-monthly" offer, which is 0 in the example list
            // above; if no monthly offer exists the click does nothing.
            productDetails.subscriptionOfferDetails?.indexOfLast { it.basePlanId == "biblelite-monthly" }
                ?.takeIf { it >= 0 } ?: return
        }
        SubscriptionManager.launchPurchase(this, offerIndex, "dradatia_lite_premium")
    }

    private fun setupReviews() {
        // Text and author resource ids, added to the container in this order.
        val reviews = listOf(
            Pair(ResourceIdBankD.review1Text, ResourceIdBankD.review1Author),
            Pair(ResourceIdBankD.review2Text, ResourceIdBankD.review2Author),
            Pair(ResourceIdBankD.review3Text, ResourceIdBankD.review3Author),
            Pair(ResourceIdBankD.review4Text, ResourceIdBankD.review4Author),
            Pair(ResourceIdBankD.review5Text, ResourceIdBankD.review5Author)
        )
        val inflater = LayoutInflater.from(this)
        for ((textRes, authorRes) in reviews) {
            // Inflated with the container as parent but not attached, so the item gets the
            // container's layout params and is then added explicitly below.
            val itemBinding =
                ItemSubscribeReviewBinding.inflate(inflater, binding.reviewsContainer, false)
            itemBinding.tvReviewText.text = getString(textRes)
            itemBinding.tvReviewAuthor.text = getString(authorRes)
            binding.reviewsContainer.addView(itemBinding.root)
        }
    }

    /**
     * Redraws only from selectedPlan, hasFreeTrial and annualPriceText, so it must run after any
     * of those change; it is called after plan clicks and at the end of updatePricing.
     */
    private fun updatePlanSelection() {
        if (selectedPlan == PLAN_YEARLY) {
            binding.cardYearly.setBackgroundResource(DrawableRes2.planCardSelected)
            binding.cardMonthly.setBackgroundResource(DrawableRes2.planCardUnselected)
            if (hasFreeTrial) {
                val trialText = getString(ResourceIdBankD.trialInfo, annualPriceText)
                binding.tvTrialInfo.text = trialText
                binding.tvTrialInfo.visibility = View.VISIBLE
                binding.btnSubscribe.text = getString(ResourceIdBankD.startFreeTrial)
            } else {
                // INVISIBLE rather than GONE keeps the trial line's space, so the layout does not
                // shift when switching plans.
                binding.tvTrialInfo.visibility = View.INVISIBLE
                binding.btnSubscribe.text = getString(ResourceIdBankD.subscribeYearly)
            }
        } else {
            binding.cardMonthly.setBackgroundResource(DrawableRes2.planCardSelected)
            binding.cardYearly.setBackgroundResource(DrawableRes2.planCardUnselected)
            binding.tvTrialInfo.visibility = View.INVISIBLE
            binding.btnSubscribe.text = getString(ResourceIdBankD.subscribeMonthly)
        }
    }

    private fun updatePricing(details: ProductDetails) {
        // Yearly card: prefer an annual offer with a free phase, fall back to any annual offer
        val annualOfferWithFree =
            details.subscriptionOfferDetails?.find {
                it.basePlanId == "biblelite-annual" &&
                    it.pricingPhases.pricingPhaseList.any { phase -> phase.priceAmountMicros == 0L }
            } ?: details.subscriptionOfferDetails?.find {
                it.basePlanId == "biblelite-annual"
            }
        annualOfferWithFree?.let { yearlyOffer ->
            val yearlyPhase = yearlyOffer.pricingPhases.pricingPhaseList
                .firstOrNull { it.billingPeriod == "P1Y" }
            val yearlyPrice = yearlyPhase?.priceAmountMicros ?: 0L
            val currencyCode = yearlyPhase?.priceCurrencyCode ?: ""
            // Micros to units: 24990000 micros becomes 24.99; a missing yearly phase gives 0,
            // shown as "0.0".
            val yearlyUsd = yearlyPrice / 1000f / 1000f
            // "0.0#" keeps one or two decimals, so 12000000 micros shows "12.0" and 24.99 stays
            // "24.99"; the currency code is prefixed with no space, as in "USD24.99".
            annualPriceText = currencyCode + DecimalFormat("0.0#").format(yearlyUsd)

            // Per-month equivalent: 24.99 / 12 = 2.0825, formatted as "2.08".
            val monthlyFromYearly = DecimalFormat("0.0#").format(yearlyUsd / 12f)
            binding.tvYearlyPrice.text = annualPriceText
            binding.tvYearlyPriceSub.text = "*${currencyCode}${monthlyFromYearly}/mo"

            // Show badge only if this offer has a free phase and the product was never purchased
            hasFreeTrial = yearlyOffer.pricingPhases.pricingPhaseList
                .any { it.priceAmountMicros == 0L } && !isProductPurchased
            // GONE removes the badge from the layout when this user gets no trial.
            binding.tvBadge.visibility = if (hasFreeTrial) View.VISIBLE else View.GONE
        }

        // Monthly card
        val monthlyOffer =
            details.subscriptionOfferDetails?.find { it.basePlanId == "biblelite-monthly" }
        // Uses the first "biblelite-monthly" offer found and its first phase billed per month.
        monthlyOffer?.let { monthlyOffer ->
            val monthlyPhase = monthlyOffer.pricingPhases.pricingPhaseList
                .firstOrNull { it.billingPeriod == "P1M" }
            val monthlyPrice = monthlyPhase?.priceAmountMicros ?: 0L
            val monthlyCurrency = monthlyPhase?.priceCurrencyCode ?: ""
            // Same micros conversion and format as the yearly price; for example, 2990000 micros
            // in USD shows "USD2.99".
            binding.tvMonthlyPrice.text = monthlyCurrency +
                DecimalFormat("0.0#").format(monthlyPrice / 1000f / 1000f)
        }

        // Redraw so the trial text and button label reflect the new hasFreeTrial and
        // annualPriceText.
        updatePlanSelection()
    }
}
