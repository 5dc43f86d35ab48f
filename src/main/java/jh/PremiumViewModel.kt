package jh

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.service.ApiService
import base.BaseViewModel
import com.android.billingclient.api.ProductDetails
import com.beltera.beltera.App
import com.beltera.beltera.usescase.premium.premiumdetail.PremiumDetailActivity
import com.beltera.domain.model.request.RequestPremium
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the premium plans screen: the four subscription plans (price and product id each), the
 * plan the user picked, the loaded store products and the actions the screen sets. A promo code is
 * checked by the server (POST premium); premium is stored only when the server accepts it.
 */
class PremiumViewModel(app: Application) : BaseViewModel(app) {
    companion object {
        // Scoped to the activity, so the loaded plans survive a configuration change.
        fun create(activity: PremiumDetailActivity): PremiumViewModel =
            ViewModelProvider(activity).get(PremiumViewModel::class.java)
    }

    val alreadyPremium = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val selectedProductId = MutableLiveData<String>()

    val yearPrice = MutableLiveData<String?>()
    val yearProductId = MutableLiveData<String>()
    val yearPlusPrice = MutableLiveData<String?>()
    val yearPlusProductId = MutableLiveData<String>()
    val monthPrice = MutableLiveData<String?>()
    val monthProductId = MutableLiveData<String>()
    val monthPlusPrice = MutableLiveData<String?>()
    val monthPlusProductId = MutableLiveData<String>()

    var productDetails: List<ProductDetails> = emptyList()
        private set

    private var onGoToHome: () -> Unit = {}
    private var onBuyProduct: () -> Unit = {}
    private var onBack: () -> Unit = {}
    private var onCheckPromoCode: () -> Unit = {}
    private var onShowError: (String) -> Unit = {}

    fun setOnGoToHome(action: () -> Unit) { onGoToHome = action }
    fun setOnBuyProduct(action: () -> Unit) { onBuyProduct = action }
    fun setOnBack(action: () -> Unit) { onBack = action }
    fun setOnCheckPromoCode(action: () -> Unit) { onCheckPromoCode = action }
    fun setOnShowError(action: (String) -> Unit) { onShowError = action }

    fun updateProductDetails(details: List<ProductDetails>) {
        productDetails = details
    }

    // Layout actions: pick a plan, buy it, check the typed promo code, go back, go home.
    fun selectProduct(productId: String?) {
        selectedProductId.value = productId
    }

    fun buy() = onBuyProduct()

    fun checkPromoCode() = onCheckPromoCode()

    fun back() = onBack()

    fun goToHome() = onGoToHome()

    fun validatePromoCode(code: String) {
        if (code.isEmpty()) return
        loading.value = true
        val context = getApplication<Application>()
        val request = RequestPremium("", "", context.packageName, "", code)
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    ApiService().becomePremiumAsync(context, request, configServiceObject = App.serviceConfig)
                }
                ApiService().setMyPremium(context, true)
                loading.value = false
                onGoToHome()
            } catch (e: Exception) {
                loading.value = false
                onShowError(e.message ?: "")
            }
        }
    }
}
