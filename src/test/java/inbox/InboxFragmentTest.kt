package inbox

import android.content.Intent
import android.view.View
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.PushNotification
import com.beltera.domain.model.request.RequestAddTrustedPhones
import com.beltera.domain.model.request.RequestUpdateUser
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.serverCall
import testing.texts
import testing.useSession

/** J20: a push with event 23 opens the inbox, which lists the user's local notifications. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun pushOpensInboxWithServerNotifications() {
        val me = standIn.signIn("600000001")
        // Berta adds the user as her trusted contact: the server leaves a notice in the user's inbox.
        standIn.signIn("600000002")
        serverCall { ApiService().updateUser(standIn.app, RequestUpdateUser(name = "Berta"), it, configServiceObject = App.serviceConfig) }
        serverCall { ApiService().addTrustedPhones(standIn.app, RequestAddTrustedPhones("+34600000001", "Me"), it, configServiceObject = App.serviceConfig) }
        useSession(me)
        App.ready = false // the once-per-launch trusted-contacts prompt is past

        val intent = Intent(standIn.app, MainActivity::class.java).putExtra("extra_push_notification", PushNotification(23, null))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_container) is InboxFragment }
        idleUntil { activity.findViewById<View>(R.id.main_container)!!.texts().any { "Berta added you as a trusted contact" in it } }
    }
}
