package com.beltera.beltera.usescase.loginregister.phonecode

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.login.screen.PhoneCodeContract
import app.ui.binding.CountryCodeItemBinding2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.runUntil

/** J5: the dial-code picker as the registration opens it (PhoneCodeContract); the pick goes back through the contract. */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(): PhoneCodeActivity =
        Robolectric.buildActivity(PhoneCodeActivity::class.java, Intent(standIn.app, PhoneCodeActivity::class.java)).setup().get()

    private fun PhoneCodeActivity.search(text: String, count: (Int) -> Boolean) {
        binding.searchInput.setText(text)
        runUntil { count(binding.itemList.adapter!!.itemCount) && binding.itemList.findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun pickingACountryHandsItsDialCodeToTheOpener() {
        val activity = open()
        activity.search("spai") { it == 1 }
        val row = activity.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("+34", DataBindingUtil.getBinding<CountryCodeItemBinding2>(row)!!.nameText.text.toString())
        row.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("+34", PhoneCodeContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }

    @Test
    fun widerSearchesBringCountriesBackAndBackPicksNothing() {
        val activity = open()
        val all = activity.binding.itemList.adapter!!.itemCount
        activity.search("LAND") { it in 1 until all }
        activity.search("") { it == all }
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(PhoneCodeContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent))
    }
}
