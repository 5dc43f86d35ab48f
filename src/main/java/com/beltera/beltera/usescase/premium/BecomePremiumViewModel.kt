/*
 * Activates premium on the backend, either from a promo code or from a completed store purchase,
 * and drives the screen through callbacks the activity assigns. Both paths build a RequestPremium,
 * show progress, call becomePremiumAsync on the IO dispatcher inside viewModelScope, then on
 * success store the premium flag locally, set the notification, start the foreground service, hide
 * progress and navigate home. Retrofit HTTP failures are shown through BillingErrors' message, and
 * any other exception through its own message. Every lateinit callback must be assigned before
 * activatePromoCode, processPurchase or a non-empty setPromoCodeError runs.
 */
package com.beltera.beltera.usescase.premium

import android.app.Application
import retrofit2.HttpException
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import billing.BillingErrors
import com.android.billingclient.api.ProductDetails
import com.beltera.domain.model.request.RequestPremium
import com.beltera.beltera.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.service.ApiService
import base.BaseViewModel

class BecomePremiumViewModel(app: Application) : BaseViewModel(app) {
    companion object {
        /**
         * The provider is scoped to the activity, so repeated calls for the same activity store
         * return the same instance.
         */
        fun create(activity: BecomePremiumActivity): BecomePremiumViewModel {
            return ViewModelProvider(activity).get(BecomePremiumViewModel::class.java)
        }
    }
    
    /**
     * Reading any of these callbacks before the activity assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goToHome: () -> Unit
    lateinit var clearPromoCode: () -> Unit
    lateinit var buyProduct: () -> Unit
    lateinit var startForegroundService: () -> Unit
    lateinit var setDefaultNotification: () -> Unit
    /**
     * Both activation paths pass (true, true) to show progress and (false, false) to hide it.
     */
    lateinit var showProgress : ((Boolean, Boolean) -> Unit)
    lateinit var showDialogError: ((String) -> Unit)
    
    private val _loadingState = MutableLiveData<Boolean>()
    private val _loadingStateB = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    private val _visibilityProgressB = MutableLiveData<Boolean>()
    private val _pendingState = MutableLiveData<Boolean>()
    private val _pendingStateB = MutableLiveData<Boolean>()
    private val _products = MutableLiveData<List<Any>>()

    val promoCodeError = MutableLiveData<String>()
    val purchaseError = MutableLiveData<String>()
    val message = MutableLiveData<String?>()
    var productsList: MutableList<Any> = arrayListOf()
    
    val promoCode = MutableLiveData<String>()

    // The loaded subscription product: its id (the selected product), its offer token and the
    // price, title and description the layout shows.
    val successMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<String>()
    val premiumPrice = MutableLiveData<String>()
    val premiumTitle = MutableLiveData<String>()
    val premiumDescription = MutableLiveData<String>()
    private var plans: List<ProductDetails> = emptyList()
    /**
     * Exposes the list reference last passed to setPremiumPlans, typed as a read-only List.
     */
    val premiumPlans: List<ProductDetails> get() = plans

    fun setPremiumPlans(productDetails: List<ProductDetails>) {
        plans = productDetails
    }
    
    /**
     * Seeds the LiveData so observers receive empty strings and an empty list rather than null
     * from the start.
     */
    init {
        _products.value = emptyList()
        promoCode.value = ""
        promoCodeError.value = ""
        purchaseError.value = ""
    }
    
    fun updatePromoCode(code: String) {
        // Skips the write when the code is unchanged, so observers are not notified again with the
        // same value.
        if (promoCode.value != code) {
            promoCode.value = code
            // An empty code leaves any existing error visible; only a non-empty code clears it.
            if (code.isNotEmpty()) {
                promoCodeError.value = ""
            }
        }
    }
    
    /**
     * Null is treated as an empty error, and postValue lets this be called off the main thread. A
     * non-empty error such as "Invalid" also clears the field through clearPromoCode and resets
     * promoCode to "".
     */
    fun setPromoCodeError(error: String?) {
        val errorMsg = error ?: ""
        promoCodeError.postValue(errorMsg)
        if (errorMsg.isNotEmpty()) {
            clearPromoCode()
            promoCode.postValue("")
        }
    }
    
    /**
     * Activa el plan premium directamente con un código promocional
     * Si el usuario tiene un código promocional válido lo activa, si no, error del backend
     * @param code Código promocional ingresado por el usuario
     * @param token No se utiliza
     */
    fun activatePromoCode(code: String, token: String) {
        // The check runs before showProgress, so an empty code never leaves progress showing.
        if (code.isEmpty()) {
            showDialogError("El código promocional no puede estar vacío")
            return
        }
        
        showProgress(true, true)
        
        // The request carries only the package name and the code, in the fifth argument.
        val currentApp = getApplication<Application>()
        // ACTIVACIÓN DIRECTA: Enviar código al backend para validación remota
        val request = RequestPremium("", "", currentApp.packageName, "", code)
        
        viewModelScope.launch {
            try {
                // The network call runs on IO; execution then resumes on viewModelScope's main
                // dispatcher, so the callbacks below run on the main thread.
                withContext(Dispatchers.IO) {
                    ApiService().becomePremiumAsync(currentApp.applicationContext, request, configServiceObject = App.serviceConfig)
                }
                
                // Si llegamos aquí, el backend aceptó el código promocional
                Log.d("BecomePremiumVM", "Premium activado correctamente con código promocional")
                
                // Actualizar preferencias locales
                ApiService().setMyPremium(currentApp.applicationContext, true)
                
                // Reached only when becomePremiumAsync returned without throwing; the premium flag
                // is stored before navigation.
                setDefaultNotification()
                startForegroundService()
                showProgress(false, false)
                goToHome()
                
            } catch (e: HttpException) {
                // Error del backend (código inválido, expirado, etc.)
                Log.e("BecomePremiumVM", "Error al validar código: ${BillingErrors.message(e)}")
                showProgress(false, false)
                // When BillingErrors yields null, progress is hidden and no dialog appears.
                BillingErrors.message(e)?.let { showDialogError(it) }
            } catch (e: Exception) {
                // Error inesperado (sin conexión, etc.)
                Log.e("BecomePremiumVM", "Error inesperado: ${e.message}")
                showProgress(false, false)
                // An exception without a message opens the dialog with empty text.
                showDialogError(e.message ?: "")
            }
        }
    }
    
    /**
     * Procesa la compra exitosa y activa premium
     */
    fun processPurchase(id: String, token: String, thePackage: String, product: Long) {
        Log.d("BecomePremiumVM", "Procesando compra - ID: $id")
        // Activar premium directamente en backend
        showProgress(true, true)
        // The purchase token goes first, the purchase id second and the package third, with both
        // remaining fields empty.
        val request = RequestPremium(token, id, thePackage, "", "")
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    ApiService().becomePremiumAsync(getApplication<Application>().applicationContext, request, configServiceObject = App.serviceConfig)
                }
                Log.d("BecomePremiumVM", "Premium activado correctamente con compra")
                
                ApiService().setMyPremium(getApplication<Application>().applicationContext, true)
                setDefaultNotification()
                startForegroundService()
                showProgress(false, false)
                goToHome()
            } catch (e: HttpException) {
                Log.e("BecomePremiumVM", "Error al activar premium: ${BillingErrors.message(e)}")
                showProgress(false, false)
                BillingErrors.message(e)?.let { showDialogError(it) }
            } catch (e: Exception) {
                Log.e("BecomePremiumVM", "Error inesperado: ${e.message}")
                showProgress(false, false)
                showDialogError(e.message ?: "")
            }
        }
    }
}
