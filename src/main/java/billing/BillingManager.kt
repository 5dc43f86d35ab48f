package billing

import app.ui.BaseActivity
import billingapi.BillingStateListener
import billingapi.ConsumeCallback
import billingapi.PurchaseTokenParams
import billingapi.PurchasesUpdatedListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * startConnection must run first: billingClient is lateinit, and use before initClient throws
 * UninitializedPropertyAccessException.
 */
class BillingManager(
    private val activity: BaseActivity,
    val listener: PurchaseCallback
) {
    /**
     * Only the first purchase is handled; the others and null or empty lists are ignored.
     */
    private fun handlePurchases(billingResult: d_2, purchases: List<Purchase>?) {
        if (purchases.isNullOrEmpty()) return
        val purchase = purchases[0]
        if (purchase.d() == Purchase.PurchaseState.PURCHASED && !purchase.h()) {
            val parameters = PurchaseTokenParams.newBuilder().setPurchaseToken(
                purchase.purchaseToken
            )
            // The listener hears about the purchase only once the consume callback returns,
            // whatever consumeResult holds.
            val consumeCallback = ConsumeCallback { consumeResult ->
                notifyPurchase(purchase, consumeResult)
            }
            billingClient.a(
                parameters.build(),
                consumeCallback
            )
        }
    }

    private fun BillingManager.notifyPurchase(purchase: Purchase, d: d_2) {
        // Nothing is reported when purchase.c() is null or empty; only its first element is passed
        // on.
        if (!purchase.c().isNullOrEmpty()) {
            listener.onPurchaseConsumed(
                purchase.c()[0],
                purchase.purchaseToken,
                purchase.packageName,
                purchase.e()
            )
        }
    }

    private fun reportProducts(r: d_2, pd: List<f_2>?) {
        // Null or empty detail lists are dropped, so the listener never receives an empty list.
        if(!pd.isNullOrEmpty()) {
            listener.onProductDetailsLoaded(pd)
        }
    }

    private lateinit var billingClient: a_2

    /**
     * When all purchases are updated, the next function is called to notify and handle if
     * purchase has been acknowledged or is pending to be acknowledged.
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, mutableList ->
        handlePurchases(billingResult, mutableList)
    }

    /**
     * All four IDs are queried as "subs" products, in the order yearly, yearly plus, monthly plus,
     * monthly.
     */
    suspend fun queryProducts() {
        // Adds Products
        val yearlyProduct =
            com.android.billingclient.api.g_2.b_2.a().b("subs_year").c("subs").a()
        val yearlyPlusProduct =
            com.android.billingclient.api.g_2.b_2.a().b("subs_year_plus").c("subs").a()
        val monthlyPlusProduct =
            com.android.billingclient.api.g_2.b_2.a().b("subs_month_plus").c("subs").a()
        val monthlyProduct =
            com.android.billingclient.api.g_2.b_2.a().b("subs_month").c("subs").a()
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
            com.android.billingclient.api.g_2.a().setProductList(productsList)

        withContext(Dispatchers.IO) {
            billingClient.d(
                queryProductDetailsParams.a()
            ) { r, pd -> reportProducts(r, pd) }
        }
    }

    fun initClient() {
        billingClient = a_2.c(activity)
            .d(purchasesListener)
            .b()
            .build()
    }

    fun launchBillingFlow(
        productDetails: f_2,
        offerToken: String
    ) {
        // The offer token is taken from the first subscription offer of the product
        val firstOfferToken = productDetails.d()?.get(0)?.a() ?: return

        val productDetailsParamsList = listOf(
            com.android.billingclient.api.c_2.b_2.a()
                .c(productDetails)
                .b(firstOfferToken)
                .a()
        )

        val billingFlowParams = com.android.billingclient.api.c_2.a()
            .b(productDetailsParamsList)
            .build()

        // Launch the billing flow
        billingClient.b(
            activity,
            billingFlowParams)

    }

    /**
     * Builds a new client on every call; onBillingReady fires only when billingResult.b() is 0.
     */
    fun startConnection() {
        initClient()
        billingClient.e(object : BillingStateListener {
            override fun onSetupFinished(billingResult: d_2) {
                if (billingResult.b() == 0) {
                    listener.onBillingReady()
                }
            }

            override fun onDisconnected() {
            }
        })
    }
}
