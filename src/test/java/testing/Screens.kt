package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.ProgressObserver
import app.service.ApiService
import app.ui.binding.ListItemBindingBase
import androidx.databinding.DataBindingUtil
import com.beltera.beltera.R
import com.beltera.domain.model.data.DataLogin
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Runs one ApiService request to set up server state and waits for its answer; returns the HTTP error code, if any. */
fun serverCall(request: (ProgressObserver<Any>) -> Unit): Int? {
    var done = false
    var error: Int? = null
    request(object : ProgressObserver<Any>() {
        override fun handleData(data: Any) { done = true }
        override fun onApiError(code: Int, message: String) { error = code; done = true }
    })
    idleUntil { done }
    return error
}

/** Makes [login]'s session the app's own again, as after a sign-in. */
fun useSession(login: DataLogin) {
    val app = RuntimeEnvironment.getApplication()
    ApiService().setUserToken(app, login.token)
    ApiService().setUserUuid(app, login.uuid)
}

/** The system rebuilds the screen from its saved state, as after a rotation (recreate() can't rebuild Compose screens). */
fun <T : android.app.Activity> rebuild(screen: ActivityController<T>): ActivityController<T> {
    val state = android.os.Bundle()
    screen.saveInstanceState(state).pause().stop().destroy()
    return org.robolectric.Robolectric.buildActivity(screen.get().javaClass, screen.intent).setup(state)
}

/** Signs in with the permissions an alert needs granted and opens MainActivity as the app's start does. */
fun StandIn.openMainReadyForAlerts(): ActivityController<com.beltera.beltera.usescase.main.MainActivity> {
    org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA,
        android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.POST_NOTIFICATIONS)
    signIn()
    com.beltera.beltera.App.ready = false
    return org.robolectric.Robolectric.buildActivity(com.beltera.beltera.usescase.main.MainActivity::class.java).setup()
}

/** Taps the home's menu control, as a user opens the menu; returns the menu's row binding. */
fun openMenu(activity: com.beltera.beltera.usescase.main.MainActivity): app.ui.binding.DividerListBinding {
    val fm = activity.supportFragmentManager
    idleUntil { (fm.findFragmentById(R.id.main_container) as? home2.HomeFragment)?.view != null }
    DataBindingUtil.findBinding<ListItemBindingBase>(fm.findFragmentById(R.id.main_container)!!.requireView())!!.imageOne.performClick()
    idleUntil { fm.findFragmentById(R.id.main_container) is home.HomeFragment }
    return DataBindingUtil.findBinding(fm.findFragmentById(R.id.main_container)!!.requireView())!!
}

/** Every text shown in and under this view. */
fun View.texts(): List<String> =
    if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
    else listOfNotNull((this as? TextView)?.text?.toString()?.takeIf { isShown })
