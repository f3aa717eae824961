/*
 * Drives the paywall that the verse page's Listen button opens. The test feeds it hand-built
 * ProductDetails through SubscriptionManager's LiveData, so prices and the badge can be checked
 * without a store. The helpers build JSON in the shape ProductDetails parses: phases, then offers,
 * then one product keyed by its id. Every purchase or restore here ends with the user still
 * unsubscribed and the paywall still open.
 */
package com.dradatia.lite.tools

import android.view.View
import com.android.billingclient.api.ProductDetails
import com.dradatia.lite.databinding.ActivitySubscribePageBinding
import com.dradatia.lite.databinding.FragmentTodayVerseBinding
import com.dradatia.lite.subscribe.SubscriptionManager
import com.dradatia.lite.today.TodayVerseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The paywall and the billing engine behind it; Play Billing has no store here, so the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscribeJobsTest {

    /**
     * One pricing phase: the price in micros (1,000,000 per currency unit) over an ISO-8601 period
     * such as P1W or P1Y.
     */
    private fun phase(micros: Long, period: String) =
        """{"billingPeriod":"$period","priceCurrencyCode":"USD","formattedPrice":"x","priceAmountMicros":$micros,"recurrenceMode":1,"billingCycleCount":0}"""

    /**
     * One base plan with its phases in order; the token is derived from the plan id.
     */
    private fun offer(plan: String, vararg phases: String) =
        """{"basePlanId":"$plan","offerIdToken":"token-$plan","pricingPhases":[${phases.joinToString(",")}],"offerTags":[]}"""

    /** Offers as Play sends them (ProductDetails parses Play's JSON). */
    private fun offers(vararg offers: String): Map<String, ProductDetails> {
        val json = """{"productId":"dradatia_lite_premium","type":"subs","title":"Premium","name":"Premium","description":"","subscriptionOfferDetails":[${offers.joinToString(",")}]}"""
        // The String constructor is made accessible and called with the JSON, so the result is a
        // real ProductDetails parsed from it.
        val make = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        return mapOf("dradatia_lite_premium" to make.newInstance(json))
    }

    private fun paywallFromListen(): ActivitySubscribePageBinding {
        val main = mainScreen()
        // Clicks Listen on the main screen's verse page and binds the paywall activity that the
        // click started.
        FragmentTodayVerseBinding.bind(main.fragment(TodayVerseFragment::class.java).requireView()).btnListen.performClick()
        return ActivitySubscribePageBinding.bind(content(openNext(SubscribePageActivity::class.java)))
    }

    @Test
    fun listenLeadsToThePaywallWhichShowsTheOffersAndStaysUnpaid() {
        val page = paywallFromListen()
        page.btnSubscribe.performClick()
        // Before any offers are posted, Subscribe only shows this toast.
        assertEquals("Plans are still loading, please wait", ShadowToast.getTextOfLatestToast())

        // The annual offer has a free P1W phase before 29.99 a year; the monthly offer costs 4.99.
        SubscriptionManager.productDetailsMapLiveData.postValue(offers(
            offer("biblelite-annual", phase(0, "P1W"), phase(29_990_000, "P1Y")),
            offer("biblelite-monthly", phase(4_990_000, "P1M"))))
        // postValue delivers on the main looper, which settle() runs, so the views update before
        // the checks.
        settle()
        assertEquals("USD29.99", page.tvYearlyPrice.text.toString())
        // 29,990,000 micros is 29.99 a year; divided by 12 that is about 2.499, which the page
        // rounds to 2.5 a month.
        assertEquals("*USD2.5/mo", page.tvYearlyPriceSub.text.toString())
        assertEquals("USD4.99", page.tvMonthlyPrice.text.toString())
        // With both offers posted the badge shows; the next test, with a single-phase annual offer
        // only, expects it gone.
        assertEquals(View.VISIBLE, page.tvBadge.visibility)

        // Subscribe and Restore both go to Play Billing, which has no store here, so neither
        // changes the subscription or closes the page.
        page.btnSubscribe.performClick()
        page.tvRestore.performClick()
        settle()
        assertFalse(SubscriptionManager.isSubscribed())
        assertFalse((page.root.context as SubscribePageActivity).isFinishing)
    }

    @Test
    fun monthlyPlanWithoutAMonthlyOfferStartsNoPurchase() {
        val page = paywallFromListen()
        SubscriptionManager.productDetailsMapLiveData.postValue(offers(offer("biblelite-annual", phase(29_990_000, "P1Y"))))
        settle()
        assertEquals(View.GONE, page.tvBadge.visibility)
        // The monthly card is chosen although no monthly plan exists; the test passes only if the
        // Subscribe click does not throw.
        page.cardMonthly.performClick()
        page.btnSubscribe.performClick()
        // Index -1 reached Play Billing before and threw.
    }
}
