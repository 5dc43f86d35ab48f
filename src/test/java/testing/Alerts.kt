package testing

import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.domain.model.response.ResponseGlobal

/** The signed-in user's own alerts as the backend lists them (GET alert/my-history), as the history screen asks. */
fun StandIn.myAlerts(): List<*> {
    var listed: List<*>? = null
    ApiService().getMyAlerts(app, object : ProgressObserver<Any>() {
        override fun handleData(data: Any) { listed = (data as ResponseGlobal<*>).data as List<*> }
    }, offset = 0, limit = 20, configServiceObject = App.serviceConfig)
    idleUntil { listed != null }
    return listed!!
}
