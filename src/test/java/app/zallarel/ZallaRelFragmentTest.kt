package app.zallarel

import adapters.StringCache
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.binding.ListScreenBinding2
import app.ui.binding.TrustPhoneItemBinding2
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.domain.model.response.ResponseGlobal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import testing.StandIn
import testing.idleUntil

/** J27: the add button adds contacts picked from the phone's contacts; a row's remove control takes one out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ZallaRelFragmentTest {
    @get:Rule val standIn = StandIn()

    /** The device's contacts provider: contact 1 is Ana, 2 is Bea, each with one phone. */
    private val phoneBook = object : ContentProvider() {
        val book = mapOf("1" to ("Ana" to "+34600000011"), "2" to ("Bea" to "+34600000012"))
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, sel: String?, a: Array<String>?, o: String?) =
            (sel?.substringAfterLast(' ') ?: uri.lastPathSegment!!).let { id ->
                MatrixCursor(arrayOf("_id", "display_name", "data1")).apply { addRow(arrayOf(id, book[id]!!.first, book[id]!!.second)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The names in the user's trusted contacts as the server lists them (GET user/security-group). */
    private fun serverNames(): List<String> {
        var names: List<String>? = null
        ApiService().getTrustedContacts(standIn.app, object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { names = ((data as ResponseGlobal<*>).data as List<*>).map { (it as TrustPhone).name } }
        }, null, App.serviceConfig)
        idleUntil { names != null }
        return names!!
    }

    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun addsTwoPickedContactsAndRemovesOne() {
        standIn.signIn()
        shadowOf(standIn.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, phoneBook)
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // What the menu's invite row does (home.HomeFragment.onInviteClick).
        ApiService().setTrustPhonesFirstTime(activity)
        val page = ZallaRelFragment()
        activity.scopeHolder.navigateTo(page, true, null, R.id.main_container)
        idleUntil { page.view != null }
        val screen = DataBindingUtil.getBinding<ListScreenBinding2>(page.requireView())!!
        for (id in 1..2) {
            screen.retryButton.performClick()
            // The picker answers as the device's would: the picked contact's uri.
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            val picked = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "$id")
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))
            idleUntil { serverNames().size == id }
        }
        assertEquals(listOf("Ana", "Bea"), serverNames())

        val list = screen.itemList
        idleUntil { list.childCount == 2 }
        val ana = (0 until 2).map { DataBindingUtil.getBinding<TrustPhoneItemBinding2>(list.getChildAt(it))!! }
            .first { it.trustPhone.name == "Ana" }
        ana.emailRow.performClick()
        idleUntil { page.childFragmentManager.fragments.any { it is ActionDialogFragment && it.view != null } }
        val dialog = page.childFragmentManager.fragments.last { it is ActionDialogFragment }
        dialog.requireView().withText(StringCache.getInstance().getTranslation(R.string.s_id_delete))!!.performClick()
        idleUntil { serverNames() == listOf("Bea") }
    }
}
