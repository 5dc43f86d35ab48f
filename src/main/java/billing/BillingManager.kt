/*
 * Connects to Google Play Billing, fetches four subscription products and runs their purchase
 * flow, reporting each step to a PurchaseCallback. startConnection builds the client through
 * initClient and must come before queryProducts or launchBillingFlow, which read the lateinit
 * client. queryProducts hands non-empty product detail lists to onProductDetails, and
 * launchBillingFlow opens the purchase screen for one product. Purchase updates arrive through
 * purchasesListener. There the first purchased, unacknowledged purchase is consumed and then
 * reported through onPurchase.
 */
package billing

import app.ui.BaseActivity
import com.android.billingclient.api.BillingClientStateListener as BillingStateListener
import com.android.billingclient.api.ConsumeResponseListener as ConsumeCallback
import com.android.billingclient.api.ConsumeParams as PurchaseTokenParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingClient as a_2
import com.android.billingclient.api.BillingResult as d_2
import com.android.billingclient.api.ProductDetails as f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillingManager(
    private val activity: BaseActivity,
    val listener: PurchaseCallback
) {
    /**
     * Looks only at the first purchase of the update and does not read the result code. Pending or
     * already acknowledged purchases are left alone; a purchased one is consumed by its token
     * before notifyPurchase reports it.
     */
    private fun handlePurchases(billingResult: d_2, purchases: List<Purchase>?) {
        if (purchases.isNullOrEmpty()) return
        val purchase = purchases[0]
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val parameters = PurchaseTokenParams.newBuilder().setPurchaseToken(
                purchase.purchaseToken
            )
            val consumeCallback = ConsumeCallback { consumeResult, _ ->
                notifyPurchase(purchase, consumeResult)
            }
            billingClient.consumeAsync(
                parameters.build(),
                consumeCallback
            )
        }
    }

    private fun BillingManager.notifyPurchase(purchase: Purchase, d: d_2) {
        // Nothing is reported when purchase.products is null or empty; only its first element is passed
        // on.
        if (!purchase.products.isNullOrEmpty()) {
            listener.onPurchase(
                purchase.products[0],
                purchase.purchaseToken,
                purchase.packageName,
                purchase.purchaseTime
            )
        }
    }

    /**
     * Only a non-null, non-empty details list reaches the listener; the result code is not read.
     */
    private fun reportProducts(r: d_2, pd: List<f_2>?) {
        if(!pd.isNullOrEmpty()) {
            listener.onProductDetails(pd)
        }
    }

    /**
     * Assigned by initClient; each startConnection replaces it with a new client.
     */
    private lateinit var billingClient: a_2

    /**
     * When all purchases are updated, the next function is called to notify and handle if
     * purchase has been acknowledged or is pending to be acknowledged.
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, mutableList ->
        handlePurchases(billingResult, mutableList)
    }

    /**
     * Asks for all four subscription IDs in one request. Returns once the request is issued; the
     * details arrive later through reportProducts on the library's callback.
     */
    suspend fun queryProducts() {
        // Adds Products
        val yearlyProduct =
            com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId("subs_year").setProductType("subs").build()
        val yearlyPlusProduct =
            com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId("subs_year_plus").setProductType("subs").build()
        val monthlyPlusProduct =
            com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId("subs_month_plus").setProductType("subs").build()
        val monthlyProduct =
            com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId("subs_month").setProductType("subs").build()
        val productsList = listOf(
            yearlyProduct,
            yearlyPlusProduct,
            monthlyPlusProduct,
            monthlyProduct
        )

        /**
         * Add yearly and monthly product IDs and build the send productList to the billing client
         */
        val queryProductDetailsParams =
            com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(productsList)

        withContext(Dispatchers.IO) {
            billingClient.queryProductDetailsAsync(
                queryProductDetailsParams.build()
            ) { r, pd -> reportProducts(r, pd) }
        }
    }

    /**
     * Only builds the client with purchasesListener attached and pending purchases enabled;
     * connecting is left to startConnection.
     */
    fun initClient() {
        billingClient = a_2.newBuilder(activity)
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * Returns without launching when the product has no subscription offer details, as is the case
     * for a non-subscription product.
     */
    fun launchBillingFlow(
        productDetails: f_2,
        offerToken: String
    ) {
        // The offer token is taken from the first subscription offer of the product
        val firstOfferToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: return

        // One product per flow; the outcome of the purchase comes back through purchasesListener,
        // not from this call.
        val productDetailsParamsList = listOf(
            com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(firstOfferToken)
                .build()
        )

        val billingFlowParams = com.android.billingclient.api.BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Launch the billing flow
        billingClient.launchBillingFlow(
            activity,
            billingFlowParams)

    }

    /**
     * Builds a new client on every call; onConnectionOk fires only when the response code is 0.
     */
    fun startConnection() {
        initClient()
        billingClient.startConnection(object : BillingStateListener {
            override fun onBillingSetupFinished(billingResult: d_2) {
                if (billingResult.responseCode == 0) {
                    listener.onConnectionOk()
                }
            }

            // No reconnection happens here; a new connection means calling startConnection again.
            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
