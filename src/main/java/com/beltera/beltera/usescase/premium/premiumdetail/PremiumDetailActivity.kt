package com.beltera.beltera.usescase.premium.premiumdetail

import android.content.Intent

import androidx.databinding.DataBindingUtil

import bi.AlarmController
import bi.Copies
import bi.formatMessage

import com.android.billingclient.api.ProductDetails

import com.beltera.domain.model.dto.Dialog
import com.beltera.domain.model.request.RequestSafyPremium
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.safy.R
import com.beltera.beltera.App
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.main.MainActivity

import jh.PremiumListener
import jh.PremiumUtils
import jh.PremiumViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import of.AlertStateChecker

import pf.ApiCallback

import uf.PremiumDetailBinding

import xf.BaseActivity
import xf.InfoDialog

class PremiumDetailActivity : BaseActivity() {
    private lateinit var binding: PremiumDetailBinding
    lateinit var viewModel: PremiumViewModel
    private lateinit var premiumUtils: PremiumUtils
    private lateinit var premiumListener: PremiumListener
    private lateinit var copies : Copies

    override fun setupView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium_detail)
        copies = Copies.getInstance()
        binding.setCopies(copies)
        viewModel = PremiumViewModel.create(this)
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // True only when the user is both premium and logged in.
        viewModel.alreadyPremium.o(AlertStateChecker().isPremium(this) && AlertStateChecker().isLoggedIn(this))
        AlertStateChecker().markPremiumScreenSeen(this)
        // Stays visible until onProductDetailsLoaded hides it.
        showLoading(true, true)

        // The listener must exist before PremiumUtils is built because it is passed in at
        // construction. Swapping these lines would leave the lateinit unset.
        initPremiumListener()
        premiumUtils = PremiumUtils(this, premiumListener)
        premiumUtils.startConnection()

        viewModel.setOnGoToHome(this::goToHome)
        viewModel.setOnBuyProduct(this::buyProduct)
        viewModel.setOnBack{ onBackPressed() }
        viewModel.setOnCheckPromoCode(this::checkPromoCode)
        viewModel.setOnShowError(this::showDialogError)

        binding.lifecycleOwner = this
    }

    private fun buyProduct() {
        // Does nothing if the selected id matches no loaded product, for example before details
        // arrive.
        viewModel.productDetails.firstOrNull { it.productId == viewModel.selectedProductId.f() }?.also { productDetails ->
            premiumUtils.purchase(productDetails)
        }
    }

    private fun checkPromoCode() {
        viewModel.validatePromoCode(binding.promoCodeInput.text.toString())
    }

    private fun goToHome(){
        if(AlertStateChecker().isLoggedIn(this)){
            // Clearing the task keeps Back from returning to this screen once home is shown.
            startActivity(Intent(this, MainActivity::class.java).apply{ addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })
        }else{
            goToLogin(this)
        }
    }

    private fun initPremiumListener(){
        premiumListener = object : PremiumListener{
            override fun onBillingConnected() {
                // Load the product details once billing is ready
                CoroutineScope(Job()).launch(Dispatchers.IO) {
                    // Runs off the main thread, and results come back through
                    // onProductDetailsLoaded.
                    premiumUtils.queryProductDetails()
                }
            }

            override fun onPurchaseCompleted(id: String, token: String, thePackage: String, purchaseTime: Long) {
                viewModel.loading.m(true)
                // Premium is stored locally only after the server accepts the purchase token. On
                // error the flag is untouched and the user stays on this screen with the message.
                AlertStateChecker().activatePremium(this@PremiumDetailActivity, RequestSafyPremium(token, id, thePackage), object : ApiCallback<ResponseGlobal>() {
                    override fun onSuccess(response: ResponseGlobal) {
                        AlertStateChecker().setPremium(this@PremiumDetailActivity, true)
                        // Alarms and the foreground service start only after the premium flag is
                        // set, and navigation comes last.
                        AlarmController.scheduleAlarms(this@PremiumDetailActivity)
                        startService(Intent(applicationContext, ForegroundService::class.java))
                        viewModel.loading.m(false)
                        goToHome()
                    }
                    override fun onError(code: Int, message: String) {
                        super.onError(code, message)
                        viewModel.loading.m(false)
                        InfoDialog.newInstance(Dialog().text(message).possitiveButton( copies.getCopy(getString(R.string.ACCEPT))) ).I2(supportFragmentManager, this@PremiumDetailActivity.localClassName)
                    }
                }, app = App.getInstance())
            }

            override fun onProductDetailsLoaded(productDetails: MutableList<ProductDetails>) {
                // Product details are queried on the IO dispatcher, so these UI updates are posted
                // to the view's thread before they touch bindings or hide the loader.
                binding.root.post{
                    showLoading(false, false)
                    viewModel.updateProductDetails(productDetails)

                    // Each plan is looked up by a fixed product id, and a missing product leaves
                    // its price and id untouched. Only the first offer's first pricing phase is
                    // read.
                    productDetails.find { it.productId == "subs_year" }?.also{ productDetails ->
                        viewModel.yearPrice.o(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.a())
                        viewModel.yearProductId.o(productDetails.productId)
                    }

                    productDetails.find { it.productId == "subs_year_plus" }?.also{
                            productDetails ->

                        viewModel.yearPlusPrice.o(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.a())
                        viewModel.yearPlusProductId.o(productDetails.productId)
                    }

                    productDetails.find { it.productId == "subs_month" }?.also{
                            productDetails ->
                        viewModel.monthPrice.o(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.a())
                        viewModel.monthProductId.o(productDetails.productId)
                    }

                    productDetails.find { it.productId == "subs_month_plus" }?.also{
                            productDetails ->
                        viewModel.monthPlusPrice.o(productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.a())
                        viewModel.monthPlusProductId.o(productDetails.productId)
                    }
                }
            }

        }
    }

    private fun showDialogError(string: String){
        showErrorDialog(formatMessage(string).toString())
    }

}
