package billing

import com.android.billingclient.api.ProductDetails

/**
 * What BillingManager reports to its screen: the store connection is ready, the subscription
 * products were loaded, and a purchase was consumed (product id, token, package, purchase time).
 */
interface PurchaseCallback {
    fun onConnectionOk()

    fun onProductDetails(productDetails: List<ProductDetails>)

    fun onPurchase(id: String, token: String, thePackage: String, timeInitialPurchase: Long)
}
