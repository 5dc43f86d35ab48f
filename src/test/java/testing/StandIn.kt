package testing

import android.os.Looper
import app.service.ApiService
import backend.StandInBackend
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.domain.model.data.DataLogin
import com.beltera.domain.model.request.RequestLogin
import com.beltera.domain.model.response.ResponseGlobal
import app.network.ProgressObserver
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** The stand-in backend on the port of the app's base_url setting, for one test. */
class StandIn : ExternalResource() {
    lateinit var backend: StandInBackend
    val app get() = RuntimeEnvironment.getApplication()

    override fun before() {
        // The view models' default factory keeps the first test's Application in a static; each test has its own.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        backend = StandInBackend.start(URI.create(app.getString(R.string.base_url)).port)
    }

    override fun after() = backend.stop()

    /** Registers a phone as the app does and keeps its session, as RegisterViewModel does. */
    fun signIn(phone: String = "600000001"): DataLogin {
        var login: DataLogin? = null
        ApiService().login(app, RequestLogin("+34", phone), object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { login = (data as ResponseGlobal<*>).data as DataLogin }
        }, "v1", App.serviceConfig)
        idleUntil { login != null }
        ApiService().setUserToken(app, login!!.token)
        ApiService().setUserUuid(app, login!!.uuid)
        return login!!
    }
}

/** Runs the main looper until [done] holds (the backend answers on other threads). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Registers a phone with a promo code the server accepts, so the server grants premium (no store purchase). */
fun StandIn.signInPremium(phone: String = "600000002"): DataLogin {
    backend.addPromoCode("TESTPROMO")
    var login: DataLogin? = null
    ApiService().login(app, RequestLogin("+34", phone, promo = "TESTPROMO"), object : ProgressObserver<Any>() {
        override fun handleData(data: Any) { login = (data as ResponseGlobal<*>).data as DataLogin }
    }, "v1", App.serviceConfig)
    idleUntil { login != null }
    ApiService().setUserToken(app, login!!.token)
    ApiService().setUserUuid(app, login!!.uuid)
    return login!!
}

/** Like idleUntil, but also moves the looper's clock on, so delayed posts (postDelayed, timers) run. */
fun runUntil(timeoutMs: Long = 10_000, stepMs: Long = 100, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs))
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the looper, its clock moving on, until the app starts an activity of [type]; returns its intent. */
fun startedActivity(type: Class<*>): android.content.Intent {
    var found: android.content.Intent? = null
    runUntil {
        found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == type.name }
        found != null
    }
    return found!!
}

/** The next activity the app started (shared by all activities of the app), or null. */
fun nextStarted(): android.content.Intent? = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

/** The Compose semantics nodes (merged tree) of every Compose view under [root]. */
fun composeNodes(root: android.view.View): List<androidx.compose.ui.semantics.SemanticsNode> {
    val out = mutableListOf<androidx.compose.ui.semantics.SemanticsNode>()
    fun walk(node: androidx.compose.ui.semantics.SemanticsNode) { out.add(node); node.children.forEach { walk(it) } }
    fun find(view: android.view.View) {
        if (view is androidx.compose.ui.node.RootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    find(root)
    return out
}

/** The texts the Compose screen under [root] shows. */
fun composeTexts(root: android.view.View): List<String> = composeNodes(root).flatMap { node ->
    node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.EditableText) { null }?.text)
}

/** What GET premium answers now: true when the server grants premium. */
fun StandIn.serverPremium(): Boolean {
    var answer: Boolean? = null
    ApiService().getPremium(app, object : ProgressObserver<Any>() {
        override fun handleData(data: Any) { answer = true }
        override fun onApiError(code: Int, message: String) { answer = false }
    }, configServiceObject = App.serviceConfig)
    idleUntil { answer != null }
    return answer!!
}

/** The signed-in user as the server keeps it (GET user). */
fun StandIn.serverUser(): com.beltera.domain.model.dto.User {
    var user: com.beltera.domain.model.dto.User? = null
    ApiService().user(app, object : ProgressObserver<Any>() {
        override fun handleData(data: Any) { user = (data as ResponseGlobal<*>).data as com.beltera.domain.model.dto.User }
    }, configServiceObject = App.serviceConfig)
    idleUntil { user != null }
    return user!!
}

/** What the signed-in user sees running, as the server lists it on GET user/home. */
fun StandIn.serverHome(): com.beltera.domain.model.data.DataHome {
    var home: com.beltera.domain.model.data.DataHome? = null
    ApiService().getHome(app, object : ProgressObserver<Any>() {
        override fun handleData(data: Any) {
            @Suppress("UNCHECKED_CAST")
            home = (data as ResponseGlobal<com.beltera.domain.model.data.DataHome>).data
        }
    }, App.serviceConfig)
    idleUntil { home != null }
    return home!!
}
