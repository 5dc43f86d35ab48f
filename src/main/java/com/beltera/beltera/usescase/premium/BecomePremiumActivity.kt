/*
 * Runs the subscription purchase and promo-code redemption screen. setupViews binds the layout,
 * hands the view model function references for navigation, dialogs, buying and notifications,
 * builds the billing callback and then starts the BillingManager connection. The callback loads
 * products once connected, and on product details it stores the plans and writes the matching
 * product's price, product id (successMessage) and offer token (isLoading) into the view model.
 * When the view model calls buyProduct, handleContinueButton either launches billing with those
 * stored values or redeems the typed promo code. Completed purchases are forwarded to
 * viewModel.processPurchase.
 */
package com.beltera.beltera.usescase.premium

import adapters.StringCache
import adapters.purchaseSetUpAuthError
import adapters.setDefaultNotification
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.BaseActivity
import app.ui.binding.PremiumBinding2
import billing.BillingManager
import billing.PurchaseCallback
import com.android.billingclient.api.ProductDetails
import com.beltera.beltera.BuildConfig
import com.beltera.beltera.R
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.ui.screens.register.WidgetPreLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BecomePremiumActivity : BaseActivity() {

    lateinit var viewModel: BecomePremiumViewModel
    lateinit var binding: PremiumBinding2
    private lateinit var copies: StringCache

    // Variables para compras
    private lateinit var premiumUtils: BillingManager
    private lateinit var premiumListener: PurchaseCallback

    /**
     * Set from resolveProductId in setupViews and used in onProductDetails to pick which loaded
     * product fills the price, successMessage and offer token.
     */
    private var productId = "sus_mensual_1"
    private var wasFree: Boolean = false

    private fun resolveProductId(wasFree: Boolean): String {
        return "sus_mensual_1"
    }

    private fun goToHome() {
        val intent = Intent(this, WidgetPreLoginActivity::class.java).apply {

            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK;
            // together they empty the task, so the pre-login screen becomes its root and Back
            // cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    private fun applyWasFree(wasFree: Boolean) {
        // por ahora NO hacemos nada
    }

    private fun handleContinueButton() {
        // A non-empty successMessage value means a product is selected, so a purchase is launched
        // even when a promo code is typed; the code is only redeemed when nothing is selected.
        val selectedProduct = viewModel.successMessage.value
        val promoCode = binding.inputField.text?.toString() ?: ""

        // Con un producto seleccionado se compra; si no, se canjea el código promocional
        if (!selectedProduct.isNullOrEmpty()) {
            buySelectedProduct()
        } else if (promoCode.isEmpty()) {
            showDialogError("Completa los campos requeridos")
        } else {
            redeemPromoCode(promoCode)
        }
    }

    private fun buySelectedProduct() {
        // isLoading holds the offer token that onProductDetails posts, so before products load
        // both values are null and the purchase is refused with the error dialog.
        val offerToken = viewModel.isLoading.value
        val selectedProduct = viewModel.successMessage.value

        Log.d("BUY_DEBUG", "=== INICIO COMPRA ===")
        Log.d("BUY_DEBUG", "selectedProduct: $selectedProduct")
        Log.d("BUY_DEBUG", "offerToken: $offerToken")
        Log.d("BUY_DEBUG", "productsList size: ${viewModel.premiumPlans.size}")

        // VERIFICA TODOS LOS PRODUCTOS cargados
        viewModel.premiumPlans.forEach { product ->
            Log.d("BUY_DEBUG", "Producto en lista: ${product.productId}")
        }

        if (!offerToken.isNullOrEmpty()) {
            // Busca el producto seleccionado
            val productToBuy = viewModel.premiumPlans.firstOrNull { it.productId == selectedProduct }

            Log.d("BUY_DEBUG", "Producto encontrado: ${productToBuy?.productId ?: "NULL"}")

            if (productToBuy != null) {
                premiumUtils.launchBillingFlow(productToBuy, offerToken)
            } else {
                showDialogError("No se pudo iniciar la compra. Intenta de nuevo.")
            }
        } else {
            showDialogError("No se pudo iniciar la compra. Intenta de nuevo.")
        }
    }

    private fun initPremiumListener() {
        Log.d("PremiumDetail", "Inicializando PremiumListener")

        // premiumUtils is constructed with this object, so it must be assigned before the
        // BillingManager is built in setupViews.
        premiumListener = object : PurchaseCallback {
            override fun onConnectionOk() {
                Log.d("PremiumDetail", "\u2705 onConnectionOk llamado")
                // Cargar productos después de que se establezca la conexión
                CoroutineScope(SupervisorJob()).launch(Dispatchers.IO) {
                    try {
                        premiumUtils.queryProducts()
                    } catch (e: Exception) {
                        Log.e("PremiumDetail", "\u274c Error al cargar productos: ${e.message}", e)
                        withContext(Dispatchers.Main) {
                            showDialogError("Error al cargar productos: ${e.message}")
                        }
                    }
                }
            }

            override fun onPurchase(id: String, token: String, thePackage: String, timeInitialPurchase: Long) {
                // Passes the purchase id, token, package and initial purchase time unchanged to
                // the view model, which owns any follow-up handling.
                viewModel.processPurchase(id, token, thePackage, timeInitialPurchase)

            }



            override fun onProductDetails(productDetails: List<ProductDetails>) {

                // Posting to the root view runs the block on the main thread, which the
                // synchronous .value assignments below require.
                binding.root.post {

                    viewModel.setPremiumPlans(productDetails)

                    val monthly = productDetails.firstOrNull { it.productId == productId }
                    if (monthly != null) {
                        // Precio como String
                        val formattedPrice = monthly.subscriptionOfferDetails?.get(0)
                            ?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

                        viewModel.premiumPrice.value = formattedPrice ?: "N/A"
                        viewModel.successMessage.value = monthly.productId
                        // An empty string is stored when there are no offers, which
                        // buySelectedProduct treats as a failure to start the purchase.
                        val offerToken = monthly.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
                        // postValue is applied later on the main thread, so isLoading may still
                        // hold the old token right after this line even though successMessage is
                        // already set.
                        viewModel.isLoading.postValue(offerToken)


                        Log.d(
                            "PremiumDetail",
                            "Producto cargado: ${monthly.productId}, Precio: $formattedPrice, offerToken: $offerToken"
                        )

                    } else {
                        Log.e("PremiumDetail", "No se encontró el producto: $productId")
                        // El error solo se muestra fuera de los flavors preventiva y assegur
                        if (BuildConfig.FLAVOR !in listOf("preventiva", "assegur")) {
                            showDialogError("No se pudo cargar el producto de suscripción")
                        }
                    }
                }
            }
        }





    }
    private fun observeState() {

        viewModel.promoCodeError.observe(this) { error ->
        }

        viewModel.promoCode.observe(this) { error ->

        }
    }

    private fun addPromoTextWatcher() {
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is turned into "", so the view model always receives a non-null
                // code, including after clearPromoCode empties the field.
                val code = s?.toString().orEmpty()
                viewModel.updatePromoCode(code)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun clearPromoCode() {
        binding.inputField.text?.clear()
    }

    private fun showDialogError(message: String) {
        // Mostrar el mensaje de error personalizado en el diálogo
        showMessageDialog(message.purchaseSetUpAuthError().toString())
    }

    private fun startForegroundServiceHelper() {
        // Called by the view model through its startForegroundService reference; it uses plain
        // startService with the application context.
        startService(Intent(applicationContext, ForegroundService::class.java))

    }

    // Función para canjear código promocional

    private fun redeemPromoCode(promoCode: String) {

        // handleContinueButton only calls this with a non-empty code, so this check only matters
        // for other callers.
        if (promoCode.isEmpty()) {
            showDialogError("El código promocional no puede estar vacío")
            return
        }

        // The user token is fetched at redemption time and passed with the code to the view model,
        // which performs the activation.
        val token = ApiService().getUserToken(this)
        viewModel.activatePromoCode(promoCode, token)
    }

    override fun setupViews() {

        // Inicializar el binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_become_premium)
        copies = StringCache.getInstance()
        // The binding needs a view model instance before setPremiumModel can be called.
        viewModel = BecomePremiumViewModel.create(this)
        binding.setViewModel(copies)
        binding.setPremiumModel(viewModel)
        binding.setLifecycleOwner(this)

        // Defaults to false when the launching intent carries no "extra_was_free" extra.
        wasFree = intent.getBooleanExtra("extra_was_free", false)
        productId = resolveProductId(wasFree)
       applyWasFree(wasFree)

        viewModel = BecomePremiumViewModel.create(this)  // ← USA EL MÉTODO ESTÁTICO

        // The view model triggers these screen actions through function references, so it never
        // holds the activity's views directly.
        viewModel.goToHome = ::goToHome
        viewModel.buyProduct = ::handleContinueButton

        viewModel.showDialogError = ::showDialogError
        viewModel.showProgress = ::showProgress
        viewModel.clearPromoCode = ::clearPromoCode
        viewModel.startForegroundService = ::startForegroundServiceHelper
        // Wrapped in an anonymous function because setDefaultNotification is an imported top-level
        // function called with this activity as its context, not a member reference.
        viewModel.setDefaultNotification =
            fun() {
                setDefaultNotification()
            }
        addPromoTextWatcher()
        observeState()
        initPremiumListener()

        // premiumListener was assigned by initPremiumListener just above; reading the lateinit
        // property earlier would throw UninitializedPropertyAccessException.
        premiumUtils = BillingManager(this, premiumListener)
        premiumUtils.startConnection()  // ← LLAMAR ESTO ANTES de usar queryProducts
    }

}
