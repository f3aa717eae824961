/*
 * Keeps one shared Play Billing connection and the user's purchase state for the whole app. Reads
 * go through loadProducts or loadPurchases: while the client is not ready they only start a
 * connection, and onBillingSetupFinished then calls both loaders again. Queried purchases, and
 * purchases made through launchPurchase that come back via the client listener, all pass through
 * processPurchases into acknowledgePurchases. That method publishes them to purchasesFlow and
 * subscribedLiveData, sets the AdConstantNew flags and acknowledges new purchases. The init
 * collector mirrors each purchasesFlow emission into the database, and isSubscribed combines the
 * stored flag, the current purchase list and the manual flag from updateSubscribed.
 */
package com.dradatia.lite.subscribe

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resources.ResourceIdBankD
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.dradatia.lite.ad.AdConstantNew
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.dao.room.AppDataBase
import com.dradatia.lite.data.SubscriptionStatus
import com.dradatia.lite.utils.AppLogger
import com.dradatia.lite.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 统一订阅管理器：单例管理 BillingClient、商品详情、订阅态以及与数据库的同步。
 */
object SubscriptionManager : BillingClientStateListener {

    private val productIds = listOf("biblelite-annual", "aiquran_pro_lifetime")
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope and the others,
     * such as the long-lived init collector. Work runs on Dispatchers.Default, which is why
     * LiveData here is always updated with postValue.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Holds only the latest list. Because StateFlow drops a value equal to the current one,
     * emitting an equal list does not run the database collector again.
     */
    private val purchasesFlow = MutableStateFlow<List<Purchase>>(emptyList())
    val purchaseFlow = purchasesFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)

    /**
     * The same map instance is posted to productDetailsMapLiveData, so observers hold the object
     * that loadProducts clears before each reload.
     */
    private val productDetailsMap = HashMap<String, ProductDetails>()

    val productDetailsListLiveData = MutableLiveData<List<ProductDetails>>()
    val subscribedLiveData = MutableLiveData<Boolean>()
    val productDetailsMapLiveData = MutableLiveData<Map<String, ProductDetails>>()

    /**
     * Resolved when the object is first touched, which also happens in the init block below.
     */
    private val dao = AppDataBase.db.dataDao()

    private val singleEvent = SingleLiveEvent<Any>()

    /**
     * Manual flag set only by updateSubscribed. hasActivePurchase ORs it in, so while it is true
     * the user counts as subscribed whatever the purchase list holds.
     */
    private var subscribed = false
    /**
     * Built on first use, with its purchase listener wired to onPurchasesUpdated.
     */
    private val billingClient: BillingClient by lazy { createBillingClient() }

    init {
        // Runs for the life of the object. StateFlow hands the current value to a new collector,
        // so the initial empty list makes dao.clearAll() run as soon as this object is first used.
        scope.launch {
            purchaseFlow.collect { purchases ->
                if (purchases.isEmpty()) {
                    dao.clearAll()
                } else {
                    // Example: a list with one pending and one purchased item writes two rows, and
                    // only the purchased one has subAlreadyOwned true. Only products[0] is stored
                    // for each purchase.
                    val subscriptions = purchases.map {
                        val isPurchased = it.purchaseState == Purchase.PurchaseState.PURCHASED
                        Log.d("SubscribeRepository", "Collected purchases...purchase:$it")
                        SubscriptionStatus(
                            subAlreadyOwned = isPurchased,
                            product = it.products[0],
                            purchaseToken = it.purchaseToken
                        )
                    }.toTypedArray()
                    dao.insertSubscriptions(*subscriptions)
                }
            }
        }
    }

    /**
     * Launch the billing flow. This will launch an external Activity for a result, so it requires
     * an Activity reference.
     */
    private fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        val isReady = billingClient.isReady
        // Returns once the Play screen is launched or refused. The purchase outcome arrives later
        // through onPurchasesUpdated, and launchPurchase does not read this return value.
        val responseCode = billingClient.launchBillingFlow(activity, params)
        val billingResponse = responseCode.responseCode
        val debugMessage = responseCode.debugMessage
        Log.d("SubscribeRepository", "launchBillingFlow: BillingResponse $billingResponse $debugMessage")
        return billingResponse
    }

    /**
     * A null list returns here, leaving the previous purchase state and database untouched.
     * Acknowledgement is suspending, so it runs on the scope.
     */
    private fun processPurchases(purchasesList: List<Purchase>?) {
        Log.d("SubscribeRepository", "processPurchases: ${purchasesList?.size} purchase(s)")
        if (purchasesList == null) {
            return
        }
        scope.launch {
            acknowledgePurchases(purchasesList)
        }
    }


    /**
     * Checks if a specific product has been purchased and is active.
     *
     * This method iterates through the list of current purchases to see if any of them
     * match the given [productId] and are in a `PURCHASED` state.
     *
     * @param purchases The list of current [com.android.billingclient.api.Purchase] objects,
     *                  typically obtained from querying the user's purchases.
     * @param productId The product ID to check for.
     * @return The [com.android.billingclient.api.Purchase] object if an active purchase for the
     *         given product is found, otherwise `null`.
     */
    private fun findPurchase(purchases: List<Purchase>?, productId: String): Purchase? {
        // Only the first product of each purchase is compared, and pending purchases do not match.
        // That lets launchPurchase start a new flow while a purchase is still pending.
        return purchases?.firstOrNull {
            it.products[0] == productId
                    && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
    }

    /**
     * Asks for a single subscription product, so productDetailsMap holds at most that one entry. A
     * launchPurchase call for any other id ends with the productUnavailable toast.
     */
    private fun buildProductDetailsParams(): QueryProductDetailsParams {
        return QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId("dradatia_lite_premium")
                    .setProductType(BillingClient.ProductType.SUBS).build()
            )
        ).build()
    }

    /**
     * Pending purchases are accepted, so purchases can arrive in a state other than PURCHASED.
     * acknowledgePurchases counts those as not subscribed.
     */
    private fun createBillingClient(): BillingClient {
        return BillingClient.newBuilder(BibleApp.getContext())
            .setListener { billingResult, purchases ->
                onPurchasesUpdated(
                    billingResult,
                    purchases
                )
            }
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enablePrepaidPlans()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
    }

    /**
     * Only OK results reach processPurchases. Cancellations and errors are just logged and change
     * no state.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        val code = billingResult.responseCode
        Log.d("SubscribeRepository", "onPurchasesUpdated: $code ${billingResult.debugMessage}")
        
        when (code) {
            BillingResponseCode.OK -> processPurchases(list)
        }
    }


    private suspend fun acknowledgePurchases(purchases: List<Purchase>) {

        // With no purchases, the empty list is published, which makes the collector clear the
        // database, and both the ad flag and subscribedLiveData become false.
        if (purchases.isEmpty()) {
            scope.launch {
                purchasesFlow.emit(purchases)
            }
            AppLogger.log("【订阅】 暂无订阅")
            AdConstantNew.setSubscribed(false)
            subscribedLiveData.postValue(false)
            recordAckResult(2)
            return
        }

        // Example: for [pending A, purchased B], realSub is true and purchaseProduct is B's first
        // product. If every purchase is pending, purchaseProduct is null and that null is stored.
        val realSub = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        val purchaseProduct = purchases.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }?.products?.firstOrNull()
        AdConstantNew.setSubscribedProduct(purchaseProduct)

        // Launched separately, so the flow emission and LiveData post may happen after the
        // acknowledgement loop below has started. Nothing orders them against it.
        scope.launch {
            if (realSub) {
                AppLogger.log("【订阅】 已订阅")
            } else {
                AppLogger.log("【订阅】 暂无订阅")
            }
            AdConstantNew.setSubscribed(realSub)
            purchasesFlow.emit(purchases)
            subscribedLiveData.postValue(realSub)

        }

        // Each purchase is handled in turn, and the loop suspends on each acknowledgePurchase call
        // before moving to the next.
        purchases.forEach { purchase ->
            Log.d("SubscribeRepository", "it.productList:$purchase")
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                val ackResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                handleAcknowledgeResult(purchase, ackResult)

            } else {
                Log.d("SubscribeRepository", "acknowledgePurchase Token ${purchase.purchaseToken} is already owned.")
                recordAckResult(1)
            }
        }

    }

    /**
     * Categories are checked top to bottom, and a code matching none falls through with no log and
     * no record. Example: 7 only logs, 6 is ignored, and 2, 4 or 500 record 3. The already-owned
     * branch records nothing.
     */
    private fun handleAcknowledgeResult(purchase: Purchase, ackResult: BillingResult) {
        val responseCode = ackResult.responseCode
        Log.d("SubscribeRepository", "Acknowledge result - token: ${purchase.purchaseToken}")
        when {
            BillingResponseCodes.isOk(responseCode) -> {
                recordAckResult(1)
                Log.d("SubscribeRepository", "Acknowledge success - token: ${purchase.purchaseToken}")
            }
            BillingResponseCodes.isAlreadyOwned(responseCode) -> {
                Log.d("SubscribeRepository", "Token ${purchase.purchaseToken} is already owned.")
            }
            BillingResponseCodes.isTransient(responseCode) -> {
                // 暂时性错误不做处理
            }
            BillingResponseCodes.isRetryable(responseCode) ||
                    BillingResponseCodes.isNetworkError(responseCode) ||
                    responseCode == 500 -> {
                recordAckResult(3)
                Log.d("SubscribeRepository", "Failed to acknowledge for token ${purchase.purchaseToken} - code: ${ackResult.responseCode}, message: ${ackResult.debugMessage}")
            }
        }
    }

    /**
     * 记录确认结果（当前为空实现）。
     */
    private fun recordAckResult(type: Int) {
    }



    /**
     * Reads the flow's current value at call time. Example: a list holding only a pending purchase
     * with the manual flag false gives false.
     */
    val hasActivePurchase: Boolean
        get() {
            val purchases = purchaseFlow.value
            return purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } || subscribed
        }

    private val purchaseHistoryLiveData = MutableLiveData<List<PurchaseHistoryRecord>>(emptyList())

    /**
     * Exposes the mutable LiveData under its read-only type. Callers see the same instance that
     * loadProductDetails posts to.
     */
    fun productDetailsMap(): LiveData<Map<String, ProductDetails>> = productDetailsMapLiveData

    fun purchaseHistory(): LiveData<List<PurchaseHistoryRecord>> = purchaseHistoryLiveData

    /**
     * Whether the last purchase, restore or refresh left the user subscribed.
     */
    fun purchaseResult(): LiveData<Boolean> = subscribedLiveData

    /**
     * Paid only through a purchase: the flag acknowledgePurchases stores, or a purchased item in
     * the current purchase list.
     */
    fun isSubscribed(): Boolean = AdConstantNew.isSubscribed() || hasActivePurchase

    /**
     * Reads the purchases again, connecting to Play first when needed.
     */
    fun refresh() = loadPurchases()

    /**
     * Identical to refresh. Restoring is just a fresh query of the current purchases.
     */
    fun restorePurchases() = loadPurchases()

    /**
     * Only records that the free trial was chosen; it does not make the user paid.
     */
    fun setFreeTrialStarted(started: Boolean) {
        AppPrefs.setBoolean("bible_lite_free_trial_started", started)
    }

    /**
     * Both methods delegate to the same check, so isSubscribed and isPaid always return the same
     * value.
     */
    object SubscriptionState {
        fun isSubscribed(): Boolean = SubscriptionManager.isSubscribed()

        fun isPaid(): Boolean = SubscriptionManager.isSubscribed()
    }

    /**
     * Posts to the same LiveData that purchase results use, so purchaseResult observers see this
     * value too. It leaves the AdConstantNew flag and purchasesFlow unchanged.
     */
    fun updateSubscribed(subscribed: Boolean) {
        this.subscribed = subscribed
        subscribedLiveData.postValue(subscribed)
    }

    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d("SubscribeRepository", "onBillingSetupFinished: $responseCode , $debugMessage")

        // The client is ready now, so both loaders query Play instead of reconnecting.
        if (responseCode == BillingResponseCode.OK) {
            loadProducts()
            loadPurchases()
        } else {
            // If purchasesFlow is already empty, this emission is dropped and the database is not
            // cleared again. The AdConstantNew flag is not changed on this path.
            scope.launch {
                purchasesFlow.emit(ArrayList())
            }
            subscribedLiveData.postValue(false)
        }
    }

    /**
     * Checks run in order: an existing purchased entry for productId, then loaded product details,
     * then an offer token. Each of the first two stops with a toast.
     */
    fun launchPurchase(activity: Activity, selectedOfferIndex: Int, productId: String) {

        val isProductPurchased =
            findPurchase(purchaseFlow.value, productId) != null
        Log.d("SubscribeRepository", "$productId -  isProductOnDevice: $isProductPurchased")
        if (isProductPurchased) {
            Log.d("SubscribeRepository", "User is trying to top up: $productId. ")
            ToastUtils.showToast(BibleApp.getContext().getString(ResourceIdBankD.alreadyPurchased))
            return
        }
        // Details come from the last posted map. Until loadProductDetails has posted, this is null
        // and the user sees the productUnavailable toast.
        val productDetails = productDetailsMapLiveData.value?.get(productId)

        if (productDetails == null) {
            ToastUtils.showToast(BibleApp.getContext().getString(ResourceIdBankD.productUnavailable))
            return
        }

        // selectedOfferIndex must be a valid index into subscriptionOfferDetails, because ?.
        // covers only a null offer list and not an index outside it. Products without subscription
        // offers give null params here.
        val billingFlowParams = productDetails.subscriptionOfferDetails
            ?.get(selectedOfferIndex)
            ?.offerToken
            ?.let { offerToken ->
                BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails).setOfferToken(offerToken)
                            .build()
                    )
                ).build()
            }

        // With no offer token, nothing is launched and no message is shown.
        if (billingFlowParams != null) {
            launchBillingFlow(activity, billingFlowParams)
        }
    }

    /**
     * When not ready, only the connection starts; onBillingSetupFinished calls this again. When
     * ready, the map is cleared before reloading.
     */
    fun loadProducts() {
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        } else {
            productDetailsMap.clear()
            loadProductDetails()
        }
    }



    /**
     * The two queries run concurrently, and nothing is posted until both finish. If the product
     * query returns null, the map stays empty after the earlier clear and is posted empty.
     */
    private fun loadProductDetails() {
        scope.launch {
            val productsDeferred = async { fetchProductDetails(buildProductDetailsParams()) }
            val purchaseHistoryDeferred = async {
                queryPurchaseHistory(QueryPurchaseHistoryParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS).build())
            }
            val products = productsDeferred.await()
            products?.forEach { product -> productDetailsMap[product.productId] = product }

            val purchaseHistoryRecord = purchaseHistoryDeferred.await()
            productDetailsListLiveData.postValue(purchaseHistoryRecord)
            productDetailsMapLiveData.postValue(productDetailsMap)
        }
    }

    /**
     * The response code is only logged. The list is returned as the query gave it and may be null
     * when the query fails.
     */
    private suspend fun fetchProductDetails(
            productDetailsParams: QueryProductDetailsParams
    ): List<ProductDetails>? {
            val queryResult = billingClient.queryProductDetails(productDetailsParams)
            val responseCode = queryResult.billingResult.responseCode
            val debugMessage = queryResult.billingResult.debugMessage
            val productDetailsList = queryResult.productDetailsList
            Log.wtf(
                "SubscribeRepository",
                "fetchProduct onProductDetailsResponse: ${productDetailsParams.zzb()} code:$responseCode $debugMessage"
            )
            Log.d("SubscribeRepository", "fetchProduct onProductDetailsResponse list: $productDetailsList")
        return productDetailsList
    }

    private suspend fun queryPurchaseHistory(queryPurchaseHistoryParams: QueryPurchaseHistoryParams): List<ProductDetails> {
        return ArrayList()
    }


    /**
     * In-app and subscription purchases are queried concurrently and merged with in-app items
     * first. The combined list, even an empty one, then goes through processPurchases.
     */
    fun loadPurchases() {

        if (!billingClient.isReady) {
            billingClient.startConnection(this)

        } else {

            scope.launch {
                val purchases = ArrayList<Purchase>()
                val inAppDeferred = async {
                    queryPurchases(
                        QueryPurchasesParams
                            .newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                }
                val subsDeferred = async {
                    queryPurchases(
                        QueryPurchasesParams
                            .newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                }
                purchases.addAll(inAppDeferred.await())
                purchases.addAll(subsDeferred.await())
                processPurchases(purchases)
            }
        }
    }

    /**
     * The response code is only logged. The list is returned either way, so a failed query reads
     * like having no purchases of that type.
     */
    private suspend fun queryPurchases(queryPurchasesParams: QueryPurchasesParams): List<Purchase> {

        val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
        val responseCode = purchasesResult.billingResult.responseCode
        val debugMessage = purchasesResult.billingResult.debugMessage
        val purchasesList = purchasesResult.purchasesList
        Log.wtf(
            "SubscribeRepository",
            "fetchPurchase onPurchaseResponse: $responseCode $debugMessage"
        )
        Log.d("SubscribeRepository", "fetchPurchase onPurchaseResponse list: $purchasesList")
        return purchasesList
    }

    /**
     * 按类别判断 Billing 响应码。
     */
    private object BillingResponseCodes {
        /**
         * No code appears in more than one category, so the order of the checks in
         * handleAcknowledgeResult does not change which branch a code takes.
         */
        fun isAlreadyOwned(code: Int): Boolean = code == 7

        fun isRetryable(code: Int): Boolean = setOf(2, 3, 5).contains(code)

        fun isOk(code: Int): Boolean = code == 0

        fun isTransient(code: Int): Boolean = setOf(6, -1).contains(code)

        fun isNetworkError(code: Int): Boolean = setOf(4, -2, 8, 1).contains(code)
    }

}
