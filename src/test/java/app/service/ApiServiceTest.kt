package app.service

import android.os.Looper
import adapters.StringCache
import app.network.ProgressObserver
import backend.StandInBackend
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.domain.model.data.DataLogin
import com.beltera.domain.model.data.DataSendAlert
import com.beltera.domain.model.data.DataSplash
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.request.PinRequest
import com.beltera.domain.model.request.RequestLogin
import com.beltera.domain.model.request.RequestSplash
import com.beltera.domain.model.request.RequestStartAlert
import com.beltera.domain.model.request.RequestUpdateUser
import com.beltera.domain.model.response.ResponseGlobal
import io.reactivex.Observer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** The data layer as the screens use it: ApiService through ProgressObserver, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api = ApiService()
    private lateinit var backend: StandInBackend

    /** What one call ended with: the payload, or the HTTP error code. */
    private class Result { var data: Any? = null; var error: Int? = null; var done = false }

    private fun call(request: (Observer<Any>) -> Unit): Result {
        val result = Result()
        request(object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { result.data = (data as ResponseGlobal<*>).data; result.done = true }
            override fun onApiError(code: Int, message: String) { result.error = code; result.done = true }
        })
        val end = System.currentTimeMillis() + 10_000
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no answer from the backend", result.done)
        return result
    }

    private fun register(phone: String): DataLogin {
        val login = call { api.login(app, RequestLogin("+34", phone), it, "v1", App.serviceConfig) }.data as DataLogin
        api.setUserToken(app, login.token)
        api.setUserUuid(app, login.uuid)
        return login
    }

    @Before
    fun startBackend() {
        backend = StandInBackend.start(URI.create(app.getString(R.string.base_url)).port)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun registeredSessionAuthorizesUserUpdates() {
        val login = register("600111222")
        assertEquals(login.token, api.getUserToken(app))
        call { api.updateUser(app, RequestUpdateUser(name = "Ana", city = "Bilbao"), it, configServiceObject = App.serviceConfig) }
        val user = call { api.user(app, it, configServiceObject = App.serviceConfig) }.data as User
        assertEquals("Ana", user.name)
        assertEquals("Bilbao", user.city)
    }

    @Test
    fun aPhoneRegisteredTwiceIsAConflict() {
        register("600111223")
        val again = call { api.login(app, RequestLogin("+34", "600111223"), it, "v1", App.serviceConfig) }
        assertEquals(409, again.error)
    }

    @Test
    fun alertsNeedTheRightPinToBeDeleted() {
        val login = register("600111224")
        val rightPin = PinRequest(login.uuid).apply { pin = "2468" }
        assertEquals(null, call { api.savePin(app, rightPin, it, configServiceObject = App.serviceConfig) }.error)
        val request = RequestStartAlert(false, false, true, false, true, false, false, cameraPosition = 0)
        val started = call { api.startAlert(app, null, request, it, configServiceObject = App.serviceConfig) }.data as DataSendAlert
        val listed = call { api.getMyAlerts(app, it, offset = 0, limit = 20, configServiceObject = App.serviceConfig) }
        assertTrue(listed.data.toString().contains(started.id.toString()))
        val wrong = PinRequest(login.uuid).apply { pin = "1111" }
        assertNotNull(call { api.removeAlert(app, started.id.toString(), wrong, it, configServiceObject = App.serviceConfig) }.error)
        assertEquals(null, call { api.removeAlert(app, started.id.toString(), rightPin, it, configServiceObject = App.serviceConfig) }.error)
    }

    @Test
    fun splashFillsTheCopiesThatStringCacheReturns() {
        backend.putCopy("SPLASH_TEST_COPY", "Hola")
        val splash = call { api.getConfiguration(app, "6.0.0", RequestSplash(""), it, configServiceObject = App.serviceConfig) }.data as DataSplash
        api.saveSplashData(app, splash, App.database)
        StringCache.getInstance().clearInstance()
        assertEquals("Hola", StringCache.getInstance().getTranslation("SPLASH_TEST_COPY"))
    }
}
