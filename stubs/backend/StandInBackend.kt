/*
 * Stand-in for the app's own backend server (the REST API that app.network.ApiService, the
 * Retrofit interface, calls under {version}/...), which cannot be had here. It is a small working
 * server on this machine (okhttp's MockWebServer with a Dispatcher) that keeps its state in
 * memory: sessions by phone and dial code, users and their settings, PIN hashes, trusted
 * contacts (protectors) and protected users, alerts, pre-alerts and sentinels with their
 * locations, Bluetooth devices and uploaded recordings, night alarms, local notifications (the
 * inbox), history with block/unblock, premium and promo codes, and the splash configuration
 * (copies, URLs, phones). Every reply is computed from the request and that state.
 *
 * Start: StandInBackend.start(8391) (the app's base_url in res/values/config.xml points there);
 * stop(). Replies use the app's envelope {"message", "data", "errors"}; failures answer an HTTP
 * error status with {"status", "message"} (what ProgressObserver reads).
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.beltera.domain.model.utils.getHasMackPass
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class StandInBackend private constructor(private val server: MockWebServer) {

    /** An answer with an HTTP error status. */
    class ApiError(val status: Int, override val message: String) : RuntimeException(message)

    enum class Kind { ALERT, PREVENTIVE, CENTINELA }

    class UserRec(val id: Int, val uuid: String, val code: String, val phone: String) {
        var name: String? = null
        var lastName: String? = null
        var email: String? = null
        var birthDate: String? = null
        var address: String? = null
        var postcode: String? = null
        var city: String? = null
        var nif: String? = null
        var isOfLegalAge: Boolean? = null
        var recordVideo = true
        var recordSound = true
        var emergencyNumber: String? = null
        var sendPushReminder = true
        var startAlertUsingButton = false
        var touchSensitivity = 3
        var numberOfTouches = 5
        var startAlertButton = 0
        var checkSystemActive: Boolean? = true
        var activeWidget: Boolean? = null
        var notificationVisible = false
        var notificationLockScreen = false
        var pinHash: String? = null
        var premium = false
        var premiumForLife = false
        var wasFree = false
        var advertising = false
        var pushId: String? = null
        var alarmDate: String? = null
        var idAlarm = 0
        val protectors = mutableListOf<ProtectorRec>()
        val inbox = mutableListOf<InboxRec>()
        val fullPhone: String get() = digits(code) + digits(phone)
    }

    class ProtectorRec(val id: Int, var name: String, val phone: String)

    class InboxRec(val priority: Int, val message: String, val typeId: Int)

    class Recording(val video: String?, val audio: String?, val connectivity: Int, val battery: Int, val createdAt: String)

    class AlertRec(val id: Int, val owner: UserRec, var kind: Kind, val createdAt: Long) {
        var endsAt: Long? = null
        var active = true
        var blocked = false
        var isTest = false
        var isFromAlarm = false
        var cameraPosition = 0
        var minutes: Int? = null
        var sharedWith: List<String>? = null
        val locations = mutableListOf<JsonObject>()
        val bluetooth = mutableListOf<JsonObject>()
        val videos = mutableListOf<Recording>()
        val audios = mutableListOf<Recording>()
    }

    class NightAlarm(val id: Int, val owner: UserRec, val createdAt: Long) {
        var canceledAt: Long? = null
    }

    private val gson = GsonBuilder().serializeNulls().create()
    private val ids = AtomicInteger(100)
    private val users = mutableListOf<UserRec>()
    private val tokens = HashMap<String, UserRec>()
    private val smsCodes = HashMap<String, String>()
    private val alerts = mutableListOf<AlertRec>()
    private val nightAlarms = mutableListOf<NightAlarm>()
    private val files = HashMap<String, ByteArray>()
    private val promoCodes = HashMap<String, Boolean>()
    private val ratings = mutableListOf<Int>()
    private val surveys = mutableListOf<JsonObject>()
    private val outbox = mutableListOf<String>()
    private val magicLinks = HashMap<String, UserRec>()

    /** Copy key → (text, time it was last changed). */
    private val copies = LinkedHashMap<String, Pair<String, Long>>()

    init {
        // The server has a copy for each text the app asks for by key (the texts of the app's
        // string resources), worded as its key until putCopy changes it. Run by itself, with no
        // app, it starts with none.
        runCatching { com.beltera.beltera.App.instance.resources }.getOrNull()?.let { res ->
            val now = System.currentTimeMillis()
            com.beltera.beltera.R.string::class.java.fields.forEach {
                val text = res.getString(it.getInt(null))
                copies[text] = text to now
            }
        }
    }

    /* Splash configuration; tests and the start command may change it. */
    @Volatile var appInMaintenance = false
    @Volatile var minAppVersion = "0"
    @Volatile var assistancePhone: String? = "+34900100200"
    @Volatile var emergencyPhone: String? = "112"
    @Volatile var violencePhone: String? = "016"
    @Volatile var bullyPhone: String? = "900018018"

    val port: Int get() = server.port

    /** The base URL the app must use, ending in '/'. */
    val url: String get() = server.url("/").toString()

    fun stop() = server.shutdown()

    /** A promo code that POST premium (or a registration carrying it) accepts. */
    @JvmOverloads
    fun addPromoCode(code: String, forLife: Boolean = false) = synchronized(this) { promoCodes[code] = forLife }

    /** Sets the text of a copy; the next splash call with an older copies date brings it. */
    fun putCopy(key: String, text: String) = synchronized(this) { copies[key] = text to System.currentTimeMillis() }

    /** The one-time code GET user/sms issued for this phone (the SMS the server would send). */
    fun smsCodeFor(code: String, phone: String): String? = synchronized(this) { smsCodes[digits(code) + digits(phone)] }

    /** Messages the server would have sent by mail or SMS (PIN reset). */
    fun outbox(): List<String> = synchronized(this) { outbox.toList() }

    /** Whether plainPin is the stored PIN of the user, hashed the way the app hashes it (keyed by uuid). */
    fun pinMatches(uuid: String, plainPin: String): Boolean = synchronized(this) {
        val user = users.firstOrNull { it.uuid == uuid } ?: return false
        user.pinHash != null && user.pinHash == plainPin.getHasMackPass(uuid)
    }

    /** The survey answers received (POST surveys), oldest first. */
    fun surveys(): List<JsonObject> = synchronized(this) { surveys.toList() }

    private val dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@StandInBackend) {
            try {
                route(request)
            } catch (e: ApiError) {
                error(e.status, e.message)
            } catch (e: Exception) {
                error(400, "Bad request: ${e.message}")
            }
        }
    }

    private fun error(status: Int, message: String): MockResponse {
        val body = JsonObject().apply { addProperty("status", status); addProperty("message", message) }
        return MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private fun ok(data: Any?, message: String = "OK"): MockResponse {
        val envelope = LinkedHashMap<String, Any?>()
        envelope["message"] = message
        envelope["data"] = data
        envelope["errors"] = mapOf("code" to 0, "message" to "")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(envelope))
    }

    private fun route(request: RecordedRequest): MockResponse {
        val url: HttpUrl = request.requestUrl ?: throw ApiError(400, "No URL")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val method = request.method ?: "GET"
        if (segments.isEmpty()) throw ApiError(404, "Not found")
        // Pages the splash configuration links to.
        if (segments[0] == "legal" || segments[0] == "media") return page(segments.joinToString("/"))
        if (segments[0] == "magic" && segments.size == 2) {
            val user = magicLinks[segments[1]] ?: throw ApiError(404, "Link not found")
            return page("Benefits of ${user.name ?: user.fullPhone}")
        }
        if (!segments[0].matches(Regex("v\\d+"))) throw ApiError(404, "Not found")
        val path = segments.drop(1)
        val p = path.joinToString("/")
        return when {
            method == "POST" && p == "session" -> register(request)
            method == "POST" && p == "session/login" -> login(request)
            method == "POST" && p == "splash" -> splash(request)

            method == "GET" && p == "user" -> ok(userJson(auth(request)))
            method == "PUT" && p == "user" -> updateUser(request)
            method == "DELETE" && p == "user" -> deleteUser(request)
            method == "GET" && p == "user/home" -> ok(home(auth(request)))
            method == "PUT" && p == "user/settings" -> settings(request)
            method == "PUT" && p == "user/notification-visible" -> notificationVisible(request)
            method == "PUT" && p == "user/alarm-date" -> alarmDate(request)
            method == "POST" && p == "user/pin" -> createPin(request)
            method == "PUT" && p == "user/pin" -> updatePin(request)
            method == "GET" && p == "user/pin" -> forgotPin(request, url)
            method == "GET" && p == "user/magic-link" -> magicLink(request)
            method == "GET" && p == "user/advertising" -> ok(mapOf("advertising" to auth(request).advertising))
            method == "PUT" && p == "user/advertising" -> updateAdvertising(request)
            method == "GET" && p == "user/sms" -> sms(url)
            method == "GET" && p == "user/security-group" -> ok(securityGroup(auth(request)))
            method == "DELETE" && path.size == 3 && p.startsWith("user/security-group/") -> removeGroupMember(request, path[2].toInt(), url)

            method == "POST" && p == "protectors" -> addProtector(request)
            method == "DELETE" && path.size == 2 && path[0] == "protectors" -> deleteProtector(request, path[1].toInt())
            method == "DELETE" && path.size == 2 && path[0] == "pending-protectors" -> deleteProtector(request, path[1].toInt())
            method == "DELETE" && path.size == 2 && path[0] == "protected" -> deleteProtected(request, path[1].toInt())

            method == "POST" && p == "alert" -> startAlert(request, url, Kind.ALERT)
            method == "POST" && p == "preventive-alerts" -> startAlert(request, url, Kind.PREVENTIVE)
            method == "POST" && p == "centinela-alerts" -> startAlert(request, url, Kind.CENTINELA)
            method == "DELETE" && path.size == 2 && path[0] == "alert" -> cancel(request, path[1], Kind.ALERT)
            method == "DELETE" && path.size == 2 && path[0] == "preventive-alerts" -> cancel(request, path[1], Kind.PREVENTIVE)
            method == "DELETE" && path.size == 2 && path[0] == "centinela-alerts" -> cancel(request, path[1], Kind.CENTINELA)
            method == "DELETE" && path.size == 3 && path[0] == "alert" && path[2] == "with-pin" -> deleteWithPin(request, path[1])
            method == "GET" && p == "alert/my-history" -> history(request, url, mine = true)
            method == "GET" && p == "alert/my-protected-phones-history" -> history(request, url, mine = false)
            method == "PUT" && path.size == 3 && path[0] == "alert" && (path[2] == "block" || path[2] == "unblock") ->
                block(request, path[1], path[2] == "block")
            method == "GET" && path.size == 3 && path[0] == "alert" -> alertData(request, path[1], path[2])
            method == "GET" && path.size == 4 && path[0] == "alert" && (path[2] == "audio" || path[2] == "video") ->
                recordingFile(path[1], path[3])
            method == "POST" && path.size == 3 && path[0] == "alert" && path[2] in setOf("locations", "preventive-locations") ->
                addLocations(request, path[1].toInt())
            method == "POST" && p == "alert/centinela-locations" -> addLocations(request, query(url, "id").toInt())
            method == "POST" && path.size == 3 && path[0] == "alert" && path[2] == "bluetooth-devices" -> addBluetooth(request, path[1].toInt())
            method == "POST" && p == "alert/audios" -> upload(request, query(url, "id").toInt(), audio = true)
            method == "POST" && path.size == 3 && path[0] == "alert" && (path[2] == "videos" || path[2] == "preventive-videos") ->
                upload(request, path[1].toInt(), audio = false)

            method == "POST" && p == "night-alarms" -> createNightAlarm(request)
            method == "DELETE" && path.size == 2 && path[0] == "night-alarms" -> deleteNightAlarm(request, path[1].toInt())

            method == "GET" && p == "local-notifications" -> ok(auth(request).inbox.map {
                mapOf("priority" to it.priority, "message" to it.message, "typeId" to it.typeId)
            })
            method == "POST" && p == "ratings" -> rate(request, url)
            method == "POST" && p == "surveys" -> survey(request)
            method == "GET" && p == "premium" -> premium(request)
            method == "POST" && p == "premium" -> purchasePremium(request)
            else -> throw ApiError(404, "No such endpoint: $method /$p")
        }
    }

    // ---- helpers ---------------------------------------------------------------------------

    private fun auth(request: RecordedRequest): UserRec {
        val header = request.getHeader("Authorization") ?: throw ApiError(401, "Not logged in")
        return tokens[header.removePrefix("Bearer ").trim()] ?: throw ApiError(401, "Session expired")
    }

    private fun body(request: RecordedRequest): JsonObject {
        val text = request.body.clone().readUtf8()
        if (text.isBlank()) return JsonObject()
        val element = JsonParser.parseString(text)
        if (!element.isJsonObject) throw ApiError(400, "A JSON object was expected")
        return element.asJsonObject
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
    private fun JsonObject.bool(name: String): Boolean? = get(name)?.takeUnless { it.isJsonNull }?.asBoolean
    private fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt

    private fun query(url: HttpUrl, name: String): String =
        url.queryParameter(name) ?: throw ApiError(400, "Missing parameter $name")

    private fun date(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(millis))

    private fun page(title: String): MockResponse =
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body><h1>${title.replace("<", "&lt;")}</h1></body></html>")

    private fun userByPhone(fullPhone: String): UserRec? = users.firstOrNull { it.fullPhone == fullPhone }

    private fun newToken(user: UserRec): String = UUID.randomUUID().toString().also { tokens[it] = user }

    private fun alertById(id: String): AlertRec =
        alerts.firstOrNull { it.id.toString() == id } ?: throw ApiError(404, "Alert $id not found")

    /** The owner's protectors see an alert; a sentinel only the protectors it was shared with. */
    private fun sees(user: UserRec, alert: AlertRec): Boolean {
        if (alert.owner === user) return true
        val links = alert.owner.protectors.filter { digits(it.phone) == user.fullPhone }
        if (links.isEmpty()) return false
        return alert.kind != Kind.CENTINELA || alert.sharedWith.orEmpty().any { id -> links.any { it.id.toString() == id } }
    }

    private fun alertJson(alert: AlertRec, viewer: UserRec): Map<String, Any?> = linkedMapOf(
        "id" to alert.id,
        "name" to listOfNotNull(alert.owner.name, alert.owner.lastName).joinToString(" "),
        "code" to alert.owner.code,
        "phone" to alert.owner.phone,
        "createdAt" to date(alert.createdAt),
        "blocked" to alert.blocked,
        "selected" to false,
        "displayName" to (alert.owner.name ?: ""),
        "endsAt" to alert.endsAt?.let { date(it) },
        "isPremium" to (alert.owner.premium || alert.owner.premiumForLife),
        "isTest" to alert.isTest,
        "isFromAlarm" to alert.isFromAlarm,
        "cameraPosition" to alert.cameraPosition,
        "isMyOwnAlert" to (alert.owner === viewer),
        "isCentinela" to (alert.kind == Kind.CENTINELA)
    )

    private fun userJson(user: UserRec): Map<String, Any?> = linkedMapOf(
        "uuid" to user.uuid, "name" to user.name, "lastName" to user.lastName, "city" to user.city,
        "email" to user.email, "nif" to user.nif, "birthDate" to user.birthDate, "phone" to user.phone,
        "recordVideo" to user.recordVideo, "recordSound" to user.recordSound,
        "emergencyNumber" to user.emergencyNumber, "sendPushReminder" to user.sendPushReminder,
        "touchSensitivity" to user.touchSensitivity, "numberOfTouches" to user.numberOfTouches,
        "startAlertButton" to user.startAlertButton, "checkSystemActive" to user.checkSystemActive,
        "notificationVisible" to user.notificationVisible, "hasPin" to (user.pinHash != null),
        "premium" to user.premium, "premiumForLife" to user.premiumForLife
    )

    private fun loginJson(user: UserRec, token: String): Map<String, Any?> = linkedMapOf(
        "id" to user.id.toString(), "uuid" to user.uuid, "name" to user.name, "lastaName" to user.lastName,
        "email" to user.email, "birthDay" to user.birthDate, "token" to token,
        "hasInvitations" to users.any { other -> other.protectors.any { digits(it.phone) == user.fullPhone } },
        "isOfLegalAge" to user.isOfLegalAge, "recordVideo" to user.recordVideo, "recordSound" to user.recordSound,
        "emergencyNumber" to user.emergencyNumber, "sendPushReminder" to user.sendPushReminder,
        "startAlertUsingButton" to user.startAlertUsingButton, "touchSensitivity" to user.touchSensitivity,
        "numberOfTouches" to user.numberOfTouches, "startAlertButton" to user.startAlertButton,
        "premium" to (user.premium || user.premiumForLife)
    )

    private fun notify(user: UserRec, message: String, typeId: Int, priority: Int = 1) {
        user.inbox.add(0, InboxRec(priority, message, typeId))
    }

    // ---- session -----------------------------------------------------------------------------

    /** POST session: registers a new phone; an existing phone answers 409. */
    private fun register(request: RecordedRequest): MockResponse {
        val body = body(request)
        val code = body.str("code") ?: throw ApiError(400, "Missing code")
        val phone = body.str("phone") ?: throw ApiError(400, "Missing phone")
        if (digits(phone).isEmpty()) throw ApiError(400, "Invalid phone")
        if (userByPhone(digits(code) + digits(phone)) != null) throw ApiError(409, "The phone is already registered")
        val user = UserRec(ids.incrementAndGet(), UUID.randomUUID().toString(), code, phone)
        user.name = body.str("name")
        user.pushId = body.str("pushId")
        body.bool("advertising")?.let { user.advertising = it }
        body.str("promo")?.takeIf { it.isNotEmpty() }?.let { grantPromo(user, it) }
        users.add(user)
        // Anyone who had already added this phone as a trusted contact now has a registered one.
        users.filter { other -> other !== user && other.protectors.any { digits(it.phone) == user.fullPhone } }
            .forEach { notify(user, "${it.name ?: it.fullPhone} added you as a trusted contact", 2) }
        return ok(loginJson(user, newToken(user)), "User registered")
    }

    /** POST session/login: a new session for a registered phone; the SMS code is checked when given. */
    private fun login(request: RecordedRequest): MockResponse {
        val body = body(request)
        val full = digits(body.str("code") ?: "") + digits(body.str("phone") ?: throw ApiError(400, "Missing phone"))
        val user = userByPhone(full) ?: throw ApiError(404, "The phone is not registered")
        val smsCode = body.str("smsCode")
        if (smsCode != null) {
            if (smsCodes[full] != smsCode) throw ApiError(401, "Wrong verification code")
            smsCodes.remove(full)
        }
        body.str("pushId")?.let { user.pushId = it }
        return ok(loginJson(user, newToken(user)), "Logged in")
    }

    /** GET user/sms?code=&phone=: issues the one-time code the server would text to the phone. */
    private fun sms(url: HttpUrl): MockResponse {
        val full = digits(query(url, "code")) + digits(query(url, "phone"))
        if (full.isEmpty()) throw ApiError(400, "Invalid phone")
        val otp = (100000 + (Math.random() * 900000).toInt()).toString()
        smsCodes[full] = otp
        outbox.add("SMS to +$full: your code is $otp")
        return ok(null, "Code sent")
    }

    // ---- user ----------------------------------------------------------------------------------

    private fun updateUser(request: RecordedRequest): MockResponse {
        val user = auth(request)
        val body = body(request)
        body.str("name")?.let { user.name = it }
        body.str("lastName")?.let { user.lastName = it }
        body.str("birthDate")?.let { user.birthDate = it }
        body.str("email")?.let { user.email = it }
        body.str("address")?.let { user.address = it }
        body.str("postcode")?.let { user.postcode = it }
        body.str("city")?.let { user.city = it }
        body.str("nif")?.let { user.nif = it }
        body.bool("isOfLegalAge")?.let { user.isOfLegalAge = it }
        return ok(userJson(user), "User updated")
    }

    private fun deleteUser(request: RecordedRequest): MockResponse {
        val user = auth(request)
        checkPin(user, body(request).str("pin"))
        users.remove(user)
        tokens.values.removeAll { it === user }
        alerts.removeAll { it.owner === user }
        return ok(null, "User deleted")
    }

    private fun settings(request: RecordedRequest): MockResponse {
        val user = auth(request)
        val body = body(request)
        body.bool("recordVideo")?.let { user.recordVideo = it }
        body.bool("recordSound")?.let { user.recordSound = it }
        body.bool("sendPushReminder")?.let { user.sendPushReminder = it }
        body.bool("startAlertUsingButton")?.let { user.startAlertUsingButton = it }
        body.int("touchSensitivity")?.let { user.touchSensitivity = it }
        body.int("numberOfTouches")?.let { user.numberOfTouches = it }
        body.int("startAlertButton")?.let { user.startAlertButton = it }
        body.bool("checkSystemActive")?.let { user.checkSystemActive = it }
        body.bool("activeWidget")?.let { user.activeWidget = it }
        return ok(userJson(user), "Settings saved")
    }

    private fun notificationVisible(request: RecordedRequest): MockResponse {
        val user = auth(request)
        val body = body(request)
        body.bool("notificationVisible")?.let { user.notificationVisible = it }
        body.bool("notificationLockScreen")?.let { user.notificationLockScreen = it }
        return ok(null, "Saved")
    }

    private fun alarmDate(request: RecordedRequest): MockResponse {
        val user = auth(request)
        user.alarmDate = date(System.currentTimeMillis())
        return ok(user.alarmDate, "Saved")
    }

    private fun updateAdvertising(request: RecordedRequest): MockResponse {
        val user = auth(request)
        body(request).bool("advertising")?.let { user.advertising = it }
        return ok(mapOf("advertising" to user.advertising), "Saved")
    }

    private fun magicLink(request: RecordedRequest): MockResponse {
        val user = auth(request)
        val key = UUID.randomUUID().toString()
        magicLinks[key] = user
        return ok(request.requestUrl!!.resolve("/magic/$key").toString())
    }

    private fun home(user: UserRec): Map<String, Any?> {
        val visible = alerts.filter { it.active && sees(user, it) }
        return linkedMapOf(
            "user" to userJson(user),
            "alerts" to visible.filter { it.kind == Kind.ALERT }.map { alertJson(it, user) },
            "centinelas" to visible.filter { it.kind == Kind.CENTINELA }.map { alertJson(it, user) },
            "preventiveAlerts" to visible.filter { it.kind == Kind.PREVENTIVE }.map { alertJson(it, user) },
            "idAlarm" to user.idAlarm,
            "hasLocalNotifications" to user.inbox.isNotEmpty()
        )
    }

    // ---- PIN -----------------------------------------------------------------------------------

    /** The app sends the PIN hashed with its user key (getHasMackPass); the hashes are compared. */
    private fun checkPin(user: UserRec, pinHash: String?) {
        if (user.pinHash == null) throw ApiError(409, "No PIN has been set")
        if (pinHash == null || pinHash != user.pinHash) throw ApiError(403, "Wrong PIN")
    }

    private fun createPin(request: RecordedRequest): MockResponse {
        val user = auth(request)
        if (user.pinHash != null) throw ApiError(409, "A PIN is already set")
        user.pinHash = body(request).str("pin")?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Missing PIN")
        return ok(null, "PIN saved")
    }

    private fun updatePin(request: RecordedRequest): MockResponse {
        val user = auth(request)
        val body = body(request)
        val newPin = body.str("pin")?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "Missing PIN")
        if (user.pinHash != null) checkPin(user, body.str("oldPin"))
        user.pinHash = newPin
        return ok(null, "PIN changed")
    }

    /**
     * GET user/pin?user=uuid: the user is told by SMS how to reset a forgotten PIN;
     * answers the user.
     */
    private fun forgotPin(request: RecordedRequest, url: HttpUrl): MockResponse {
        val user = auth(request)
        if (query(url, "user") != user.uuid) throw ApiError(403, "Not your account")
        outbox.add("SMS to +${user.fullPhone}: you asked to reset your PIN")
        return ok(userJson(user), "PIN reset sent")
    }

    // ---- trusted contacts ----------------------------------------------------------------------

    private fun securityGroup(user: UserRec): List<Map<String, Any?>> {
        val mine = user.protectors.map {
            linkedMapOf<String, Any?>("id" to it.id, "name" to it.name, "phone" to it.phone,
                "isRegistered" to (userByPhone(digits(it.phone)) != null), "isProtected" to false, "isProtector" to true)
        }
        val protectedByMe = users.flatMap { other ->
            other.protectors.filter { digits(it.phone) == user.fullPhone }.map {
                linkedMapOf<String, Any?>("id" to it.id, "name" to (other.name ?: other.phone), "phone" to "+" + other.fullPhone,
                    "isRegistered" to true, "isProtected" to true, "isProtector" to false)
            }
        }
        return mine + protectedByMe
    }

    private fun addProtector(request: RecordedRequest): MockResponse {
        val user = auth(request)
        val body = body(request)
        val phone = body.str("phone") ?: throw ApiError(400, "Missing phone")
        val name = body.str("name") ?: ""
        var full = digits(phone)
        // A number without its country code is taken as one of the user's own country.
        if (!phone.trim().startsWith("+") && !phone.trim().startsWith("00")) full = digits(user.code) + full
        if (full.isEmpty()) throw ApiError(400, "Invalid phone")
        if (full == user.fullPhone) throw ApiError(400, "You cannot add yourself")
        if (user.protectors.any { digits(it.phone) == full }) throw ApiError(409, "The contact is already in your group")
        val protector = ProtectorRec(ids.incrementAndGet(), name, "+$full")
        user.protectors.add(protector)
        val registered = userByPhone(full)
        registered?.let { notify(it, "${user.name ?: user.fullPhone} added you as a trusted contact", 2) }
        return ok(linkedMapOf("id" to protector.id, "name" to name, "phone" to protector.phone,
            "isRegistered" to (registered != null), "isProtected" to false, "isProtector" to true),
            if (registered != null) "Protector added" else "Invitation pending")
    }

    private fun deleteProtector(request: RecordedRequest, id: Int): MockResponse {
        val user = auth(request)
        val protector = user.protectors.firstOrNull { it.id == id } ?: throw ApiError(404, "Contact $id not found")
        user.protectors.remove(protector)
        return ok(linkedMapOf("id" to protector.id, "name" to protector.name, "phone" to protector.phone,
            "isRegistered" to (userByPhone(digits(protector.phone)) != null), "isProtected" to false, "isProtector" to true),
            "Contact removed")
    }

    /** DELETE protected/{id}: the user stops protecting someone (the link that person made). */
    private fun deleteProtected(request: RecordedRequest, id: Int): MockResponse {
        val user = auth(request)
        val owner = users.firstOrNull { other -> other.protectors.any { it.id == id && digits(it.phone) == user.fullPhone } }
            ?: throw ApiError(404, "Contact $id not found")
        val link = owner.protectors.first { it.id == id }
        owner.protectors.remove(link)
        return ok(linkedMapOf("id" to id, "name" to (owner.name ?: owner.phone), "phone" to "+" + owner.fullPhone,
            "isRegistered" to true, "isProtected" to true, "isProtector" to false), "Contact removed")
    }

    /** DELETE user/security-group/{id}?isRegistered=: removes either kind of member; answers how many are left. */
    private fun removeGroupMember(request: RecordedRequest, id: Int, url: HttpUrl): MockResponse {
        val user = auth(request)
        val registered = url.queryParameter("isRegistered")?.toBoolean()
        val own = user.protectors.firstOrNull { it.id == id }
        if (own != null) {
            if (registered != null && registered != (userByPhone(digits(own.phone)) != null)) throw ApiError(409, "Contact $id registration differs")
            user.protectors.remove(own)
        } else {
            val owner = users.firstOrNull { other -> other.protectors.any { it.id == id && digits(it.phone) == user.fullPhone } }
                ?: throw ApiError(404, "Contact $id not found")
            owner.protectors.removeAll { it.id == id }
        }
        return ok(securityGroup(user).size, "Contact removed")
    }

    // ---- alerts --------------------------------------------------------------------------------

    /** POST alert?id=, preventive-alerts, centinela-alerts. A start for the user's alert still running answers that alert. */
    private fun startAlert(request: RecordedRequest, url: HttpUrl, kind: Kind): MockResponse {
        val user = auth(request)
        val body = body(request)
        var preAlert: AlertRec? = null
        url.queryParameter("id")?.toIntOrNull()?.let { id ->
            val running = alerts.firstOrNull { it.id == id && it.owner === user && it.active && it.kind == kind }
            if (running != null) return ok(mapOf("id" to running.id, "active" to true), "Alert already running")
            // An SOS sent with the id of the user's running pre-alert continues it as the SOS.
            if (kind == Kind.ALERT) preAlert = alerts.firstOrNull {
                it.id == id && it.owner === user && it.active && it.kind == Kind.PREVENTIVE }
        }
        val alert = preAlert?.apply { this.kind = kind }
            ?: AlertRec(ids.incrementAndGet(), user, kind, System.currentTimeMillis())
        alert.isTest = body.bool("isTest") ?: false
        alert.isFromAlarm = body.bool("isFromAlarm") ?: false
        alert.cameraPosition = body.int("cameraPosition") ?: 0
        alert.minutes = body.int("minutes")
        alert.minutes?.let { alert.endsAt = alert.createdAt + it * 60_000L }
        alert.sharedWith = body.getAsJsonArray("protectors")?.mapNotNull { it.asJsonObject.str("id") }
        if (alert !== preAlert) alerts.add(alert)
        if (!alert.isTest) {
            users.filter { it !== user && sees(it, alert) }.forEach {
                val what = when (kind) { Kind.ALERT -> "started an SOS alert"; Kind.PREVENTIVE -> "started a pre-alert"; Kind.CENTINELA -> "started a sentinel" }
                notify(it, "${user.name ?: user.fullPhone} $what", 2, 2)
            }
        }
        return ok(mapOf("id" to alert.id, "active" to true), "Alert started")
    }

    private fun cancel(request: RecordedRequest, id: String, kind: Kind): MockResponse {
        val user = auth(request)
        val alert = alertById(id)
        // alert/{id} is any kind of alert; the pre-alert and sentinel paths take only their own kind.
        if (kind != Kind.ALERT && alert.kind != kind) throw ApiError(404, "Alert $id is not of this kind")
        if (!sees(user, alert)) throw ApiError(403, "Not your alert")
        if (!alert.active) throw ApiError(409, "The alert has already ended")
        alert.active = false
        alert.endsAt = System.currentTimeMillis()
        return ok(null, "Alert cancelled")
    }

    /** DELETE alert/{id}/with-pin: removes the user's own ended alert from the history, PIN required. */
    private fun deleteWithPin(request: RecordedRequest, id: String): MockResponse {
        val user = auth(request)
        val alert = alertById(id)
        if (alert.owner !== user) throw ApiError(403, "Not your alert")
        checkPin(user, body(request).str("pin"))
        if (alert.blocked) throw ApiError(409, "The alert is locked")
        alerts.remove(alert)
        return ok(null, "Alert deleted")
    }

    private fun history(request: RecordedRequest, url: HttpUrl, mine: Boolean): MockResponse {
        val user = auth(request)
        val page = url.queryParameter("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val limit = url.queryParameter("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 15
        val list = alerts.filter { if (mine) it.owner === user else it.owner !== user && sees(user, it) }
            .sortedByDescending { it.createdAt }
        return ok(list.drop((page - 1) * limit).take(limit).map { alertJson(it, user) })
    }

    private fun block(request: RecordedRequest, id: String, blocked: Boolean): MockResponse {
        val user = auth(request)
        val alert = alertById(id)
        if (!sees(user, alert)) throw ApiError(403, "Not your alert")
        alert.blocked = blocked
        return ok(null, if (blocked) "Alert locked" else "Alert unlocked")
    }

    private fun recordingJson(r: Recording) = linkedMapOf("video" to r.video, "audio" to r.audio,
        "connectivity" to r.connectivity, "battery" to r.battery, "createdAt" to r.createdAt)

    private fun alertData(request: RecordedRequest, id: String, what: String): MockResponse {
        val user = auth(request)
        val alert = alertById(id)
        if (!sees(user, alert)) throw ApiError(403, "Not your alert")
        return when (what) {
            // Newest first: the app takes item 0 as the current position.
            "locations" -> ok(alert.locations.asReversed())
            "videos" -> ok(alert.videos.map { recordingJson(it) })
            "audios" -> ok(alert.audios.map { recordingJson(it) })
            "bluetooth-devices" -> ok(alert.bluetooth)
            else -> throw ApiError(404, "No such endpoint: alert/$id/$what")
        }
    }

    private fun recordingFile(id: String, name: String): MockResponse {
        alertById(id)
        val bytes = files["$id/$name"] ?: throw ApiError(404, "Recording not found")
        return MockResponse().setHeader("Content-Type", if (name.endsWith(".mp4")) "video/mp4" else "application/octet-stream")
            .setBody(Buffer().write(bytes))
    }

    private fun addLocations(request: RecordedRequest, id: Int): MockResponse {
        val user = auth(request)
        val alert = alertById(id.toString())
        if (alert.owner !== user) throw ApiError(403, "Not your alert")
        body(request).getAsJsonArray("locations")?.forEach { alert.locations.add(it.asJsonObject) }
        return ok(mapOf("id" to alert.id, "active" to alert.active), "Locations saved")
    }

    private fun addBluetooth(request: RecordedRequest, id: Int): MockResponse {
        val user = auth(request)
        val alert = alertById(id.toString())
        if (alert.owner !== user) throw ApiError(403, "Not your alert")
        body(request).getAsJsonArray("devices")?.forEach { alert.bluetooth.add(it.asJsonObject) }
        return ok(mapOf("id" to alert.id, "active" to alert.active), "Devices saved")
    }

    /** Multipart upload (sent without the session token): text parts and one file part. */
    private fun upload(request: RecordedRequest, id: Int, audio: Boolean): MockResponse {
        val alert = alertById(id.toString())
        val contentType = request.getHeader("Content-Type") ?: throw ApiError(400, "Not multipart")
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            ?: throw ApiError(400, "Not multipart")
        val fields = HashMap<String, String>()
        var fileName: String? = null
        var bytes: ByteArray? = null
        MultipartReader(request.body.clone(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                val file = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                if (file != null) {
                    fileName = file
                    bytes = part.body.readByteArray()
                } else {
                    fields[name] = part.body.readUtf8()
                }
            }
        }
        val original = fileName ?: throw ApiError(400, "No file")
        val stored = "${ids.incrementAndGet()}_${original.substringAfterLast('/')}"
        files["$id/$stored"] = bytes ?: ByteArray(0)
        val recording = Recording(if (audio) null else stored, if (audio) stored else null,
            fields["connectivity"]?.toIntOrNull() ?: 0, fields["battery"]?.toIntOrNull() ?: 0, date(System.currentTimeMillis()))
        if (audio) alert.audios.add(recording) else alert.videos.add(recording)
        return ok(mapOf("id" to alert.id, "active" to alert.active), "Recording saved")
    }

    // ---- night alarm ---------------------------------------------------------------------------

    private fun nightAlarmJson(alarm: NightAlarm) = linkedMapOf("id" to alarm.id,
        "createdAt" to date(alarm.createdAt), "canceledAt" to alarm.canceledAt?.let { date(it) })

    private fun createNightAlarm(request: RecordedRequest): MockResponse {
        val user = auth(request)
        nightAlarms.firstOrNull { it.owner === user && it.canceledAt == null }?.let { return ok(nightAlarmJson(it), "Night alarm already set") }
        val alarm = NightAlarm(ids.incrementAndGet(), user, System.currentTimeMillis())
        nightAlarms.add(alarm)
        user.idAlarm = alarm.id
        return ok(nightAlarmJson(alarm), "Night alarm set")
    }

    private fun deleteNightAlarm(request: RecordedRequest, id: Int): MockResponse {
        val user = auth(request)
        val alarm = nightAlarms.firstOrNull { it.id == id && it.owner === user } ?: throw ApiError(404, "Night alarm $id not found")
        if (alarm.canceledAt != null) throw ApiError(409, "The night alarm was already cancelled")
        alarm.canceledAt = System.currentTimeMillis()
        if (user.idAlarm == id) user.idAlarm = 0
        return ok(nightAlarmJson(alarm), "Night alarm cancelled")
    }

    // ---- feedback, premium, splash --------------------------------------------------------------

    private fun rate(request: RecordedRequest, url: HttpUrl): MockResponse {
        auth(request)
        val rating = query(url, "rating").toIntOrNull() ?: throw ApiError(400, "Invalid rating")
        ratings.add(rating)
        return ok(null, "Thanks for your rating")
    }

    private fun survey(request: RecordedRequest): MockResponse {
        auth(request)
        surveys.add(body(request))
        return ok(null, "Thanks for your answers")
    }

    private fun grantPromo(user: UserRec, code: String) {
        val forLife = promoCodes[code] ?: throw ApiError(400, "Invalid promo code")
        if (forLife) user.premiumForLife = true else user.premium = true
    }

    /** GET premium: answers when the server has granted premium; otherwise 402. */
    private fun premium(request: RecordedRequest): MockResponse {
        val user = auth(request)
        if (!user.premium && !user.premiumForLife) throw ApiError(402, "No premium subscription")
        return ok(linkedMapOf("isTestingAppPeriod" to false, "testingAppPeriodEndsAt" to "",
            "wasFree" to user.wasFree, "isFreePeriod" to false))
    }

    /**
     * POST premium: a promo code grants premium. A store purchase token cannot be verified with
     * the store from here, so it is refused.
     */
    private fun purchasePremium(request: RecordedRequest): MockResponse {
        val user = auth(request)
        val body = body(request)
        val code = body.str("code") ?: ""
        if (code.isNotEmpty()) {
            grantPromo(user, code)
            return ok(null, "Promo code accepted")
        }
        if ((body.str("androidToken") ?: "").isNotEmpty()) throw ApiError(402, "The purchase could not be verified")
        throw ApiError(400, "Missing promo code or purchase")
    }

    private fun splash(request: RecordedRequest): MockResponse {
        val since = body(request).str("copiesUpdatedAt") ?: ""
        val sinceMillis = try {
            if (since.isEmpty()) -1L else SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(since)!!.time
        } catch (e: Exception) {
            -1L
        }
        // Copy dates are kept to the second, as they travel.
        val newer = copies.filter { (it.value.second / 1000) * 1000 > sinceMillis }
        val latest = copies.values.maxOfOrNull { it.second }
        val base = request.requestUrl!!.resolve("/")!!.toString()
        return ok(linkedMapOf(
            "appInMaintenance" to appInMaintenance,
            "updateApp" to (compareVersions(request.getHeader("appVersion") ?: "0", minAppVersion) < 0),
            "copies" to if (newer.isEmpty()) null else newer.mapValues { it.value.first },
            "copiesUpdatedAt" to (latest?.let { date(it) } ?: since),
            "videoTutorial" to base + "media/tutorial",
            "termsUrl" to base + "legal/terms",
            "privacyUrl" to base + "legal/privacy",
            "assistancePhone" to assistancePhone,
            "emergencyPhone" to emergencyPhone,
            "violencePhone" to violencePhone,
            "bullyPhone" to bullyPhone
        ))
    }

    companion object {
        private fun digits(s: String): String = s.trim().let { if (it.startsWith("00")) it.substring(2) else it }.filter { it.isDigit() }

        private fun compareVersions(a: String, b: String): Int {
            val x = a.split('.').map { it.toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }

        /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
        @JvmStatic
        fun start(port: Int): StandInBackend {
            val server = MockWebServer()
            val backend = StandInBackend(server)
            server.dispatcher = backend.dispatcher
            server.start(InetAddress.getByName("127.0.0.1"), port)
            return backend
        }

        /** Runs the stand-in by itself: StandInBackend [port] (default 8391), until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toIntOrNull() ?: 8391)
            println("stand-in backend on ${backend.url}")
            Thread.currentThread().join()
        }
    }
}
