/*
 * Shows the subscription plans, loads their prices from Play Billing and handles a purchase.
 * setupViews binds the layout to the view model and shows progress. It then builds the purchase
 * callback, hands it to a new BillingManager and starts the connection. Once the connection is
 * ready, products are queried off the main thread. onProductDetails then fills in the prices on
 * the UI thread. The view model's buy, promo, back, home and error events are routed to this
 * activity's methods. A completed purchase is reported to the server before the premium state is
 * saved locally and the user is sent home.
 */
package com.beltera.beltera.usescase.premium.premiumdetail

import android.content.Intent

import androidx.databinding.DataBindingUtil

import adapters.StringCache
import adapters.formatMessage
import adapters.scheduleDiaryAlarm
import kotlinx.coroutines.withContext
import app.service.ApiService
import app.ui.ActionDialogFragment
import billing.BillingManager
import billing.PurchaseCallback

import com.android.billingclient.api.ProductDetails

import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.request.RequestPremium
import com.beltera.beltera.R
import com.beltera.beltera.App
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.ui.screens.register.RegisterActivity
import com.beltera.beltera.usescase.main.MainActivity

import jh.PremiumViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import uf.PremiumDetailBinding

import app.ui.BaseActivity

class PremiumDetailActivity : BaseActivity() {
    private lateinit var binding: PremiumDetailBinding
    lateinit var viewModel: PremiumViewModel
    private lateinit var premiumUtils: BillingManager
    private lateinit var premiumListener: PurchaseCallback
    private lateinit var copies : StringCache

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_detail)
        copies = StringCache.getInstance()
        binding.setCopies(copies)
        viewModel = PremiumViewModel.create(this)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // True only when the stored premium flag is set and a user token exists; a premium flag
        // with an empty token gives false.
        viewModel.alreadyPremium.value = ApiService().getMyPremium(this) && ApiService().getUserToken(this).isNotEmpty()
        // Stays visible until onProductDetails hides it.
        showProgress(true, true)

        // Must run before the BillingManager constructor below, because premiumListener is
        // lateinit and reading it earlier would throw.
        initPremiumListener()
        premiumUtils = BillingManager(this, premiumListener)
        premiumUtils.startConnection()

        viewModel.setOnGoToHome(this::goToHome)
        viewModel.setOnBuyProduct(this::buyProduct)
        viewModel.setOnBack{ onBackPressed() }
        viewModel.setOnCheckPromoCode(this::checkPromoCode)
        viewModel.setOnShowError(this::showDialogError)

        binding.lifecycleOwner = this
    }

    private fun buyProduct() {
        // If no loaded product matches the selected id, for example before details arrive, nothing
        // is launched. The offer token comes from the first subscription offer, or is an empty
        // string when there are no offers.
        viewModel.productDetails.firstOrNull { it.productId == viewModel.selectedProductId.value }?.also { productDetails ->
            premiumUtils.launchBillingFlow(productDetails, productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
        }
    }

    private fun checkPromoCode() {
        // The code is read from the input field at the moment of the check, not from the view
        // model.
        viewModel.validatePromoCode(binding.promoCodeInput.text.toString())
    }

    private fun goToHome(){
        // Clearing the task means Back cannot return to this screen. A non-empty token goes to the
        // main screen and an empty one to registration.
        if(ApiService().getUserToken(this).isNotEmpty()){
            startActivity(Intent(this, MainActivity::class.java).apply{ addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })
        }else{
            startActivity(Intent(this, RegisterActivity::class.java).apply{ addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }

    private fun initPremiumListener(){
        premiumListener = object : PurchaseCallback{
            override fun onConnectionOk() {
                // Load the product details once billing is ready
                CoroutineScope(Job()).launch(Dispatchers.IO) {
                    // Runs off the main thread, and results come back through
                    // onProductDetails.
                    premiumUtils.queryProducts()
                }
            }

            override fun onPurchase(id: String, token: String, thePackage: String, purchaseTime: Long) {
                // postValue is used so the loading flag can be set whatever thread this callback
                // arrives on.
                viewModel.loading.postValue(true)
                this@PremiumDetailActivity.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            // If this server call throws, none of the steps below run. The premium
                            // flag, alarm and service are only set up after the call returns.
                            ApiService().becomePremiumAsync(this@PremiumDetailActivity, RequestPremium(token, id, thePackage, "", ""), configServiceObject = App.serviceConfig)
                        }
                        ApiService().setMyPremium(this@PremiumDetailActivity, true)
                        scheduleDiaryAlarm()
                        startService(Intent(applicationContext, ForegroundService::class.java))
                        viewModel.loading.postValue(false)
                        goToHome()
                    } catch (e: Exception) {
                        viewModel.loading.postValue(false)
                        // Falls back to an empty text when the exception has no message.
                        ActionDialogFragment.factory.newInstance(Dialog().text(e.message ?: "").possitiveButton( copies.getTranslation(getString(R.string.ACCEPT))) ).show(supportFragmentManager, this@PremiumDetailActivity.localClassName)
                    }
                }
            }

            override fun onProductDetails(productDetails: List<ProductDetails>) {
                // Posting to the root view moves these updates onto the main thread, because the
                // product query was started from an IO coroutine.
                binding.root.post{
                    showProgress(false, false)
                    viewModel.updateProductDetails(productDetails)

                    // Each of the four fixed ids is handled the same way. The price is the
                    // formatted price of the first pricing phase of the first offer. If the id is
                    // absent, its fields are left unchanged, and a null anywhere in the chain
                    // stores a null price.
                    productDetails.find { it.productId == "subs_year" }?.also{ productDetails ->
                        viewModel.yearPrice.value = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        viewModel.yearProductId.value = productDetails.productId
                    }

                    productDetails.find { it.productId == "subs_year_plus" }?.also{
                            productDetails ->

                        viewModel.yearPlusPrice.value = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        viewModel.yearPlusProductId.value = productDetails.productId
                    }

                    productDetails.find { it.productId == "subs_month" }?.also{
                            productDetails ->
                        viewModel.monthPrice.value = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        viewModel.monthProductId.value = productDetails.productId
                    }

                    productDetails.find { it.productId == "subs_month_plus" }?.also{
                            productDetails ->
                        viewModel.monthPlusPrice.value = productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                        viewModel.monthPlusProductId.value = productDetails.productId
                    }
                }
            }

        }
    }

    private fun showDialogError(string: String){
        // The text is passed through formatMessage before it is shown.
        showMessageDialog(string.formatMessage().toString())
    }

}
