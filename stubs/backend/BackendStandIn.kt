// Stand-in for the app's backend (the BFF that the Retrofit interfaces under cz.prinenix.api call, which commands
// cars): a small HTTP server on localhost that answers the calls that the app's start and main screens make and keeps
// their state in a BackendState (sign-in token exchange, user and preferences, the S-PIN, garage, vehicle status and driving range, the departure timers, lock
// and unlock, honk and flash, climate, charging with its certificates and profiles, notifications, the loyalty
// programme, the wallbox (charging station) API: list, details, location, firmware, start and stop, reboot,
// pairing, unclaiming and the authorization mode; the map's routes, places and favourite places, pay-to-fuel
// stations and sessions; vehicle wake-up, services backups, the parking
// account (and its payment page, where a card is stored, and its payment summary) and the countries the pay-to services are offered in, parking itself (the price at a location, starting, reading and ending a session), service partners (search, the car's preferred one), the service due (maintenance report) and feedback; charging cards (list, link a card by its
// number), home-charging tariffs (currencies, set up, list), the trip statistics (a week, month or year of the
// car's trips with their cost) and their fuel prices (list, add, edit, delete), the user's consents (the consent service's consents by id, the mandatory terms, marketing, third-party offers, location access, ePrivacy per car, terms of use), the
// car's guest users (list, count, remove), test drives (dealers, the request form), push notification
// subscriptions with their settings per car and the home charging history (the wallboxes' sessions, one record, a period exported as PDF);
// the owner's manual, the car's pictures and digital certificate (generated, served as PDF), the home-screen widget's status, problem reports, a dealer's details, the
// car configurator's address and a service partner's online booking page; the shop (the car's services, the in-car
// Wi-Fi data shop's address, the loyalty shop's products and orders), value-added services enrolment (a session, the
// car's one-time key), the cars the user ordered (order status, delivery), the active ventilation and auxiliary heating
// (start, stop, timers; the heating takes the S-PIN), the user's capabilities of a car and the user's agent id; deleting
// the account, the Plug & Charge contracts (install, uninstall, the maker's offline contract), the car's primary user, the
// place at a point of the map and the ordered car's to-dos; a public charging station's details (its charge points),
// the remote authorization overview of a charge point (its prices, whether the start is offered), the public
// charging history and the car's warning lights; the charging service's coupons (the multi-charge SDK's coupons
// screen: the user's, and a code redeemed).
//
// Start it with BackendStandIn.start() (or run BackendStandIn.main): it listens on 127.0.0.1 (port 0 = any free
// port, or the system property backend.standin.port) and points every generated ApiClient's base URL setting
// (the system properties cz.prinenix.api.<api>.baseUrl) and backend.standin.baseUrl at itself. BackendStandIn.stop()
// ends it.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

object BackendStandIn {

    /** The system properties that the generated ApiClients read their base URL from. */
    val baseUrlKeys = listOf(
        "cz.prinenix.api.bff.v1.baseUrl",
        "cz.prinenix.api.bff_air_conditioning.v2.baseUrl",
        "cz.prinenix.api.bff_car_configurator.v3.baseUrl",
        "cz.prinenix.api.bff_common.v2.baseUrl",
        "cz.prinenix.api.bff_consents.v2.baseUrl",
        "cz.prinenix.api.bff_dealers.v2.baseUrl",
        "cz.prinenix.api.bff_fueling.v2.baseUrl",
        "cz.prinenix.api.bff_garage.v2.baseUrl",
        "cz.prinenix.api.bff_loyalty_program.v2.baseUrl",
        "cz.prinenix.api.bff_manuals.v2.baseUrl",
        "cz.prinenix.api.bff_maps.v2.baseUrl",
        "cz.prinenix.api.bff_maps.v3.baseUrl",
        "cz.prinenix.api.bff_test_drive.v2.baseUrl",
        "cz.prinenix.api.bff_vehicle_maintenance.v3.baseUrl",
        "cz.prinenix.api.bff_vehicle_status.v2.baseUrl",
        "cz.prinenix.api.bff_widgets.v2.baseUrl",
        "cz.prinenix.api.idk.baseUrl",
        "cz.prinenix.api.vas.baseUrl",
        "backend.standin.baseUrl",
        "connectivity.probe.baseUrl", // the connectivity probe (app.ui9.probeConnectivity) connects here
    )

    private var server: HttpServer? = null
    var state: BackendState = BackendState.withDemoAccount()
        private set
    var baseUrl: String? = null
        private set

    /** Starts the server unless it runs already, sets the base URL properties and returns the base URL. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = Integer.getInteger("backend.standin.port", 0)): String {
        baseUrl?.let { return it }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        http.createContext("/") { exchange -> Router(state).handle(exchange) }
        http.start()
        server = http
        val url = "http://127.0.0.1:${http.address.port}/"
        baseUrl = url
        baseUrlKeys.forEach { System.setProperty(it, url) }
        MqttStandIn.start()
        return url
    }

    /** Stops the server and forgets its state; the next start begins from a fresh demo account. */
    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        baseUrl = null
        state = BackendState.withDemoAccount()
        baseUrlKeys.forEach { System.clearProperty(it) }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: Integer.getInteger("backend.standin.port", 8089))
        println("Backend stand-in listening on $url")
        Thread.currentThread().join()
    }
}

/** Answers one request against the state. */
private class Router(private val state: BackendState) {

    private val json = Moshi.Builder().build().adapter(Any::class.java)

    private class Reply(val code: Int, val body: Any? = null)

    /** What the car reports once the reply is sent (a command's operation requests, through MqttStandIn). */
    private val afterReply = mutableListOf<() -> Unit>()

    fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: BadRequest) {
            Reply(400, error("BAD_REQUEST", e.message))
        } catch (e: Exception) {
            Reply(500, error("INTERNAL", e.toString()))
        }
        // A text body (the charging station image URL) goes out as it is, anything else as JSON
        // and a document (an invoice's PDF) as its bytes
        val text = reply.body as? String
        val document = reply.body as? ByteArray
        val bytes = document ?: text?.toByteArray() ?: reply.body?.let { json.toJson(it).toByteArray() }
        if (bytes != null) {
            exchange.responseHeaders.add("Content-Type", if (document != null) "application/pdf" else if (text != null) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        }
        // A document is named for the download after the last part of its path (an invoice's as its id)
        if (document != null) {
            exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"${exchange.requestURI.path.substringAfterLast('/')}.pdf\"")
        }
        exchange.sendResponseHeaders(reply.code, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
        if (afterReply.isNotEmpty()) Thread { afterReply.forEach { it() } }.apply { isDaemon = true }.start()
    }

    private class BadRequest(message: String) : Exception(message)

    private fun error(type: String, description: String?) = mapOf("type" to type, "description" to description)

    @Suppress("UNCHECKED_CAST")
    private fun body(exchange: HttpExchange): Map<String, Any?> {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isBlank()) return emptyMap()
        return json.fromJson(text) as? Map<String, Any?> ?: throw BadRequest("a JSON object is expected")
    }

    private fun HttpExchange.query(): Map<String, String> =
        requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val (k, v) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        } ?: emptyMap()

    private fun Map<String, Any?>.string(name: String): String =
        (this[name] as? String)?.takeIf { it.isNotBlank() } ?: throw BadRequest("$name is required")

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')

        // Sign-in: no bearer token needed
        when (path) {
            "/api/v1/authentication/exchange-authorization-code" -> if (method == "POST") {
                val body = body(exchange)
                body.string("code"); body.string("redirectUri"); body.string("verifier")
                val account = state.accounts.first()
                return tokens(account, state.issueTokens(account.id))
            }
            "/api/v1/authentication/refresh-token" -> if (method == "POST") {
                if (state.tokenServiceDown) return Reply(503, error("SERVICE_UNAVAILABLE", "the token service is down"))
                // The app in its demo mode (the X-DEMO-MODE header that every client adds) asks without a stored
                // refresh token: it gets an access token of the demo account and no refresh token (the demo is no
                // sign-in: the app stores none, and asks again the same way)
                val asked = body(exchange)["token"] as? String
                if (exchange.requestHeaders.getFirst("X-DEMO-MODE") == "true" && asked.isNullOrBlank()) {
                    val demo = state.demoAccount()
                    return tokens(demo, state.issueTokens(demo.id).first to "")
                }
                val pair = state.refresh(asked?.takeIf { it.isNotBlank() } ?: throw BadRequest("token is required"))
                    ?: return Reply(401, error("UNAUTHORIZED", "unknown refresh token"))
                return tokens(state.accounts.first { state.accountForAccessToken(pair.first) == it }, pair)
            }
            "/api/v1/authentication/revoke-token" -> if (method == "POST") {
                state.revoke(body(exchange).string("token"))
                return Reply(204)
            }
        }

        // The parking provider's payment page (the URL that payment-url hands out): the card form posted there is
        // stored with that parking account; no bearer token, the page's token (its query's page) names the account
        if (path == "/parking/payment" && method == "POST") {
            val parking = state.parkingPaymentPages[exchange.query()["page"]]?.let { state.parkingAccounts[it] }
                ?: return Reply(404, error("NOT_FOUND", "no payment page"))
            val form = body(exchange)
            val number = form.string("cardNumber").filter { it.isDigit() }
            if (number.length < 12) throw BadRequest("cardNumber is too short")
            val card = BackendState.ParkingCard((parking.cards.maxOfOrNull { it.id } ?: 0) + 1, number.takeLast(4).toInt(),
                (form["expiryMonth"] as? Number)?.toInt() ?: throw BadRequest("expiryMonth is required"),
                (form["expiryYear"] as? Number)?.toInt() ?: throw BadRequest("expiryYear is required"), parking.cards.isEmpty())
            synchronized(state) { parking.cards += card }
            return Reply(201, card(card))
        }

        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val account = state.accountForAccessToken(token)
            ?: return Reply(401, error("UNAUTHORIZED", "a valid bearer token is required"))

        val parts = path.trim('/').split('/')
        synchronized(state) {
            return when {
                path == "/api/v1/users" && method == "GET" -> Reply(200, user(account))
                // Deleting the account takes a delete token (the access token of a sign-in made for deleting it) of the
                // same account; the account goes with all it holds and every token it was given
                path == "/api/v1/users" && method == "DELETE" -> {
                    val deleteToken = exchange.requestHeaders.getFirst("X-delete-token")
                        ?: return Reply(400, error("BAD_REQUEST", "X-delete-token is required"))
                    if (state.accountForAccessToken(deleteToken) !== account) return Reply(403, error("FORBIDDEN", "the delete token is not the user's"))
                    state.deleteAccount(account)
                    Reply(204)
                }
                path == "/api/v1/users/preferences" && method == "GET" -> Reply(200, preferences(account))
                path == "/api/v1/users/preferences" && method == "PUT" -> {
                    val body = body(exchange)
                    account.unitId = body.string("unitId")
                    account.theme = body["theme"] as String?
                    account.automaticWakeUp = body["automaticWakeUp"] as Boolean?
                    Reply(204)
                }
                path == "/api/v1/users/preferred-contact-channel" && method == "PUT" -> {
                    // The app's ContactChannelDto sends the channel as "channel"
                    val body = body(exchange)
                    account.preferredContactChannel = body.string(if ("channel" in body) "channel" else "preferredContactChannel")
                    Reply(204)
                }
                path == "/api/v1/notifications" && method == "GET" -> Reply(200, mapOf(
                    "notifications" to state.notifications[account.id].orEmpty().asReversed().map {
                        mapOf("title" to it.title, "body" to it.body, "sendDate" to it.sendDate.toString(),
                            "category" to it.category, "vin" to it.vin)
                    }))

                path == "/api/v2/garage" && method == "GET" && state.garageDown ->
                    Reply(503, error("SERVICE_UNAVAILABLE", "the garage service is down"))
                path == "/api/v2/garage" && method == "GET" ->
                    Reply(200, mapOf("vehicles" to state.garage[account.id].orEmpty().map { garaged(it, account) },
                        // The cars the user ordered that the garage holds (by their place in it)
                        "orderedVehicles" to state.orderedVehicles[account.id].orEmpty().filter { it.priority != null }.map {
                            mapOf("commissionId" to it.commissionId, "name" to it.name, "activationState" to it.activationState,
                                "renders" to emptyList<Any>(), "compositeRenders" to emptyList<Any>(), "priority" to it.priority, "vin" to it.vin) }))
                (path == "/api/v2/garage/first-vehicle" || path == "/api/v2/garage/initial-vehicle") && method == "GET" -> {
                    val first = state.garage[account.id].orEmpty().minByOrNull { it.priority }
                        ?: return Reply(404, error("NOT_FOUND", "the garage is empty"))
                    Reply(200, if (path.endsWith("first-vehicle")) vehicle(first, account) else mapOf("deliveredVehicle" to vehicle(first, account)))
                }
                // A car the user ordered: its order status so far, the dates of each step (or when it is expected) and delivery
                parts.size == 6 && path.startsWith("/api/v2/garage/vehicles/ordered/") && method == "GET" -> {
                    val order = state.orderedVehicles[account.id].orEmpty().firstOrNull { it.commissionId == parts[5] }
                        ?: return Reply(404, error("NOT_FOUND", "no ordered vehicle ${parts[5]}"))
                    val today = java.time.LocalDate.now()
                    val handover = order.statusDates.last().second
                    fun range(day: java.time.LocalDate) = mapOf("from" to day.minusDays(3).toString(), "to" to day.plusDays(3).toString())
                    Reply(200, mapOf("commissionId" to order.commissionId, "name" to order.name, "vin" to order.vin,
                        "activationState" to order.activationState, "orderStatus" to order.orderStatus(today),
                        "renders" to listOf("EXTERIOR_FRONT").mapIndexed { i, view ->
                            mapOf("url" to "https://renders.standin.example/${order.model}/$view.png", "viewPoint" to view, "type" to "REAL", "order" to i) },
                        "compositeRenders" to emptyList<Any>(), "deliveryDateRange" to range(handover),
                        "checkPoints" to order.statusDates.map { (status, day) ->
                            if (day.isAfter(today)) mapOf("status" to status, "estimatedDateRange" to range(day))
                            else mapOf("status" to status, "date" to day.toString()) },
                        // the dealer that hands the car over
                        "dealer" to order.dealerId?.let { mapOf("servicePartnerId" to it) }))
                }
                parts.size == 5 && path.startsWith("/api/v2/garage/vehicles/") -> {
                    val car = state.vehicle(account, parts[4]) ?: return notFound(parts[4])
                    when (method) {
                        "GET" -> Reply(200, vehicle(car, account))
                        "PATCH" -> { car.name = body(exchange).string("name"); Reply(200, vehicle(car, account)) }
                        "DELETE" -> { state.garage[account.id]?.remove(car); Reply(204) }
                        else -> Reply(405)
                    }
                }
                parts.size == 6 && path.startsWith("/api/v2/garage/vehicles/") && parts[5] == "license-plate" && method == "PUT" -> {
                    val car = state.vehicle(account, parts[4]) ?: return notFound(parts[4])
                    car.licensePlate = body(exchange)["licensePlate"] as String?
                    Reply(200, vehicle(car, account))
                }

                // The car's primary user: the owner, whose garage holds the car (for a guest, the account that shares it)
                parts.size == 7 && path.startsWith("/api/v2/garage/vehicles/") && parts[5] == "users" && parts[6] == "primary" && method == "GET" -> {
                    val owner = state.owner(state.vehicle(account, parts[4]) ?: return notFound(parts[4])) ?: account
                    Reply(200, mapOf("id" to owner.id, "knownToVehicle" to true, "hasConsent" to true, "firstName" to owner.firstName,
                        "lastName" to owner.lastName, "nickname" to owner.nickname, "email" to owner.email))
                }
                parts.size >= 7 && path.startsWith("/api/v2/garage/vehicles/") && parts[5] == "users" && parts[6] == "guests" -> {
                    val car = state.vehicle(account, parts[4]) ?: return notFound(parts[4])
                    when {
                        parts.size == 7 && method == "GET" -> Reply(200, mapOf("users" to car.guestUsers.map {
                            mapOf("id" to it.id, "knownToVehicle" to it.knownToVehicle, "hasConsent" to true,
                                "firstName" to it.firstName, "lastName" to it.lastName, "email" to it.email)
                        }))
                        parts.size == 8 && parts[7] == "count" && method == "GET" -> Reply(200, mapOf("count" to car.guestUsers.size))
                        parts.size == 8 && method == "DELETE" ->
                            if (car.guestUsers.removeIf { it.id == parts[7] }) Reply(204)
                            else Reply(404, error("NOT_FOUND", "no guest user ${parts[7]} of ${parts[4]}"))
                        else -> Reply(405)
                    }
                }
                // A capability the user switches on or off for the car (ACCESS: the car's data access); an off one
                // shows as disabled by the user among the car's capabilities
                parts.size == 7 && path.startsWith("/api/v2/garage/vehicles/") && parts[6] == "change-user-capability" && method == "POST" -> {
                    val car = state.vehicle(account, parts[4]) ?: return notFound(parts[4])
                    val body = body(exchange)
                    val id = body.string("capabilityId")
                    if (id !in userCapabilities) throw BadRequest("$id is not switched by the user")
                    val enabled = body["enabled"] as? Boolean ?: throw BadRequest("enabled is required")
                    if (enabled) car.disabledCapabilities -= id else car.disabledCapabilities += id
                    Reply(204)
                }
                // The user's agent id: registered once, the same id again on every later registration
                // The consent service's consents by id: the text the user is asked and the decision kept
                parts.size == 5 && path.startsWith("/api/v1/users/consents/") && parts[4] in account.userConsents -> when (method) {
                    "GET" -> Reply(200, mapOf("consented" to account.userConsents[parts[4]], "title" to "Loyalty programme",
                        "text" to "I agree that my driving data is used to award me loyalty points, as the <a href=\"https://legal.standin.example/loyalty-terms\">programme's terms</a> say."))
                    "PUT" -> { account.userConsents[parts[4]] = body(exchange)["consented"] as? Boolean ?: throw BadRequest("consented is required"); Reply(204) }
                    else -> Reply(405, error("METHOD_NOT_ALLOWED", "$method $path"))
                }
                path == "/api/v1/users/agent-id" && method == "POST" ->
                    Reply(200, mapOf("agentId" to (account.agentId ?: "agent-${UUID.randomUUID()}".also { account.agentId = it })))
                parts.size >= 4 && path.startsWith("/api/v2/test-drives/") && method == "GET" -> testDrives(parts[3], exchange)
                path == "/api/v2/test-drives" && method == "POST" -> testDriveRequest(account, body(exchange))
                parts.size >= 4 && path.startsWith("/api/v1/notifications-subscriptions/") ->
                    notificationSubscription(account, parts.drop(3), method, exchange)

                parts.size == 4 && path.startsWith("/api/v2/vehicle-status/") && method == "GET" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    Reply(200, status(car))
                }
                // The driving range: the car is electric, so its one engine reports the battery's charge and the range
                // it gives (in km, with the decimals the car measures); the total range is that engine's
                parts.size == 5 && path.startsWith("/api/v2/vehicle-status/") && parts[4] == "driving-range" && method == "GET" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    car.updateCharging()
                    val rangeInKm = car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000
                    Reply(200, mapOf("carType" to "electric", "totalRangeInKm" to rangeInKm,
                        "primaryEngineRange" to mapOf("engineType" to "electric",
                            "currentSoCInPercent" to car.stateOfChargeInPercent, "remainingRangeInKm" to rangeInKm),
                        "carCapturedTimestamp" to car.capturedAt.toString()))
                }

                // The departure timers as the app sent them, the minimum charge, the air conditioning's temperature and the
                // timer that goes off first after the device's time in its time zone (an enabled one, on its next day)
                parts.size == 6 && path.startsWith("/api/v1/vehicle-automatization/") && parts[4] == "departure" && parts[5] == "timers" && method == "GET" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    val query = exchange.query()
                    val zone = query["timezone"]?.let { java.time.ZoneId.of(it) } ?: java.time.ZoneOffset.UTC
                    val deviceNow = (query["deviceDateTime"]?.let { java.time.OffsetDateTime.parse(it) } ?: java.time.OffsetDateTime.now()).atZoneSameInstant(zone).toLocalDateTime()
                    fun next(timer: Map<String, Any?>): java.time.LocalDateTime? {
                        val time = java.time.LocalTime.parse(timer["time"] as String)
                        @Suppress("UNCHECKED_CAST")
                        val days = ((timer["recurringOn"] as? List<String>) ?: listOfNotNull(timer["oneOffDay"] as? String)).map { java.time.DayOfWeek.valueOf(it) }
                        return (0..7L).map { deviceNow.toLocalDate().plusDays(it).atTime(time) }
                            .firstOrNull { it.dayOfWeek in days && it.isAfter(deviceNow) }
                    }
                    val first = car.departureTimers.filter { it["enabled"] == true }.mapNotNull { timer -> next(timer)?.let { timer to it } }
                        .minByOrNull { it.second }?.first
                    Reply(200, mapOf("timers" to car.departureTimers, "minimumBatteryStateOfChargeInPercent" to car.departureMinSocPercent,
                        "targetTemperature" to mapOf("unitInCar" to car.temperatureUnit,
                            (if (car.temperatureUnit == "FAHRENHEIT") "fahrenheit" else "celsius") to car.targetTemperature),
                        "firstOccurringTimerId" to first?.get("id"), "carCapturedTimestamp" to car.capturedAt.toString()))
                }
                // The departure timers: the timers sent replace those of the same id, the settings keep the minimum charge
                parts.size >= 6 && path.startsWith("/api/v1/vehicle-automatization/") && parts[4] == "departure" && parts[5] == "timers" && method == "POST" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    val sent = body(exchange)
                    if (parts.size == 7 && parts[6] == "settings") {
                        car.departureMinSocPercent = (sent["minimumBatteryStateOfChargeInPercent"] as? Number)?.toInt() ?: throw BadRequest("minimumBatteryStateOfChargeInPercent is required")
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val timers = sent["timers"] as? List<Map<String, Any?>> ?: throw BadRequest("timers is required")
                        // an id read from JSON is a Double, one the car was given an Int: the same timer by its number
                        timers.forEach { timer -> car.departureTimers.removeAll { (it["id"] as? Number)?.toLong() == (timer["id"] as? Number)?.toLong() }; car.departureTimers += timer }
                        // The car reports the timers taken, as it does a command's operation
                        afterReply += { MqttStandIn.operationDone(account.id, car.vin, "departure", "update-departure-timers", "update-departure-timers") }
                    }
                    Reply(202)
                }

                parts.size == 5 && path.startsWith("/api/v1/vehicle-access/") && method == "POST" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    access(account, car, parts[4], body(exchange))
                }

                path == "/api/v1/spin/verify" && method == "POST" -> {
                    val verdict = account.verifySpin(body(exchange).string("currentSpin"))
                    Reply(200, mapOf("verificationStatus" to verdict, "spinStatus" to spinStatus(account)))
                }
                path == "/api/v1/spin/status" && method == "GET" -> Reply(200, spinStatus(account))
                path == "/api/v1/spin" && method == "POST" -> {
                    val body = body(exchange)
                    val newSpin = validSpin(body.string("newSpin"))
                    when (account.verifySpin(body.string("currentSpin"))) {
                        "CORRECT_SPIN" -> { account.spin = newSpin; Reply(204) }
                        "LOCKED_SPIN" -> Reply(423, error("SPIN_LOCKED", "the S-PIN is locked for ${account.spinLockSeconds()} s"))
                        else -> Reply(403, error("SPIN_INVALID", "the S-PIN is wrong, ${account.spinTries} tries left"))
                    }
                }
                path == "/api/v1/spin" && method == "PUT" -> {
                    // A reset is for a forgotten S-PIN: the signed-in user sets a new one, which ends a lock
                    account.spin = validSpin(body(exchange).string("newSpin"))
                    account.spinTries = BackendState.MAX_SPIN_TRIES
                    account.spinLockedUntil = null
                    Reply(204)
                }

                parts.size >= 3 && path.startsWith("/api/v2/loyalty-program/") ->
                    loyalty(account, parts.drop(3), method, exchange)

                parts.size >= 4 && path.startsWith("/api/v2/air-conditioning/") ->
                    climate(account, parts.drop(3), method, exchange)

                parts.size >= 4 && path.startsWith("/api/v1/charging/") ->
                    charging(account, parts.drop(3), method, exchange)

                parts[0] == "charging_stations" -> wallboxes(account, parts.drop(1), method, exchange)
                parts[0] == "charging_cards" -> chargingCards(account, parts.drop(1), method, exchange)
                parts[0] == "kola" -> homeTariffs(account, parts.drop(1), method, exchange)
                parts[0] == "plug-and-charge" -> plugAndCharge(account, parts.drop(1), method, exchange)
                parts[0] == "plug-and-charge-offline" -> offlinePlugAndCharge(account, parts.drop(1), method, exchange)
                // An ordered car's to-dos before its handover, in the user's country: each topic's title, body (for an
                // electric car, as the stand-in's cars are) and the country's page about it
                parts.size == 5 && path.startsWith("/api/v1/ordered-vehicle-information/") && parts[4] == "todos" && method == "GET" -> {
                    state.orderedVehicles[account.id].orEmpty().firstOrNull { it.commissionId == parts[3] }
                        ?: return Reply(404, error("NOT_FOUND", "no ordered vehicle ${parts[3]}"))
                    val country = (account.country ?: "general").lowercase()
                    Reply(200, mapOf("todos" to BackendState.ORDER_TODO_TOPICS.map { topic ->
                        mapOf("titleKey" to "todo_detail_${topic}_title_$country", "bodyKey" to "todo_detail_${topic}_bev_body_$country",
                            "urlKeys" to listOf("todo_detail_${topic}_url_$country"))
                    }))
                }
                // The news feed, newest first, a page at a time
                path == "/api/v1/discover-news" && method == "GET" -> {
                    val query = exchange.query()
                    val page = query["pageNumber"]?.let { it.toIntOrNull() ?: throw BadRequest("pageNumber is not a number") } ?: 0
                    val size = query["pageSize"]?.let { it.toIntOrNull() ?: throw BadRequest("pageSize is not a number") } ?: 50
                    if (page < 0 || size < 1) throw BadRequest("pageNumber or pageSize out of range")
                    Reply(200, mapOf("data" to state.news.sortedByDescending { it.publishedAt }.drop(page * size).take(size).map {
                        mapOf("text" to it.text, "media" to it.media.map { (type, url) -> mapOf("type" to type, "url" to url) },
                            "originalPostUrl" to it.url, "publishedAt" to it.publishedAt.toString())
                    }, "paging" to mapOf("pageNumber" to page, "pageSize" to size)))
                }
                path == "/charging_history/public" && method == "GET" -> publicChargingHistory(account, exchange.query()["lastRecordCreatedAt"])
                parts.size == 2 && parts[0] == "cpoi" && method == "GET" -> chargingPoi(account, parts[1])
                path == "/remote_authorization/overview" && method == "POST" -> remoteAuthorization(account, body(exchange).string("evseId"))
                parts[0] == "charging_history" && parts.getOrNull(1) == "home" -> homeChargingHistory(account, parts.drop(2), method, exchange)
                path == "/resources/charging-station-image" && method == "GET" -> {
                    val imageId = exchange.query()["imageId"] ?: throw BadRequest("imageId is required")
                    Reply(200, "https://images.standin.example/charging-stations/$imageId.png")
                }

                parts.size >= 4 && (path.startsWith("/api/v1/maps/") || path.startsWith("/api/v3/maps/")) ->
                    maps(account, parts.drop(3), method, exchange)
                // Of the v2 maps calls only the route and sending it to the car are served (its waypoints carry an address)
                path == "/api/v2/maps/route" || (parts.size == 5 && path.startsWith("/api/v2/maps/") && parts[4] == "route") ->
                    maps(account, parts.drop(3), method, exchange)

                parts.size >= 4 && path.startsWith("/api/v2/fueling/") ->
                    fueling(account, parts.drop(3), method, exchange)

                parts.size == 4 && path.startsWith("/api/v1/vehicle-wakeup/") && method == "POST" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    wakeUp(car, exchange.query()["applyRequestLimiter"] == "true")
                }
                parts.size >= 3 && path.startsWith("/api/v1/vehicle-services-backups") ->
                    servicesBackups(account, parts.drop(3), method, exchange)
                path == "/api/v1/feedbacks" && method == "POST" -> {
                    val body = body(exchange)
                    state.vehicle(account, body.string("vin")) ?: return notFound(body.string("vin"))
                    body.string("categoryCode"); body.string("rating")
                    state.feedbacks.getOrPut(account.id) { mutableListOf() } += body
                    Reply(201)
                }
                // The car's warning lights, by category, with the mileage at which the car reported them
                parts.size == 5 && path.startsWith("/api/v1/vehicle-health-report/warning-lights/") && method == "GET" -> {
                    val car = state.vehicle(account, parts[4]) ?: return notFound(parts[4])
                    Reply(200, mapOf("capturedAt" to car.capturedAt.toString(), "mileageInKm" to car.mileageInKm,
                        "warningLights" to car.warningLights.groupBy { it.category }.map { (category, lights) ->
                            mapOf("category" to category, "defects" to lights.map { mapOf("text" to it.text, "priority" to it.priority, "icon" to it.icon) })
                        }))
                }
                parts.size >= 4 && path.startsWith("/api/v3/vehicle-maintenance/") ->
                    maintenance(account, parts.drop(3), method, exchange)
                path == "/api/v1/parking/payment-url" && method == "GET" -> {
                    state.parkingAccounts[account.id] ?: return Reply(404, error("NOT_FOUND", "no parking account"))
                    val page = state.parkingPaymentPages.entries.firstOrNull { it.value == account.id }?.key
                        ?: java.util.UUID.randomUUID().toString().also { state.parkingPaymentPages[it] = account.id }
                    // The page's URL carries a query, as the app appends its return links with "&"
                    Reply(200, mapOf("url" to "${BackendStandIn.baseUrl}parking/payment?page=$page"))
                }
                parts.size >= 4 && path.startsWith("/api/v1/parking/") -> parking(account, parts.drop(3), method, exchange)
                // The countries the pay-to services are offered in (parking where its locations are, fuel where its
                // stations are), each with whether the user's country is one of them
                path == "/api/v1/users/pay-to-services/supported-countries" && method == "GET" -> {
                    val countries = { codes: List<String> -> mapOf("supportedInUserCountry" to (account.country in codes), "supportedCountries" to codes) }
                    Reply(200, mapOf("userCountry" to account.country.orEmpty(),
                        "evraNex" to countries(state.parkingLocations.map { it.countryCode }.distinct()),
                        "payToFuel" to countries(state.gasStations.map { it.countryCode }.distinct())))
                }
                parts.size >= 6 && path.startsWith("/api/v1/users/me/account/parking") ->
                    parkingAccount(account, parts.drop(6), method, exchange)
                parts.size == 4 && path.startsWith("/api/v1/trip-statistics/") && method == "GET" ->
                    tripStatistics(state.vehicle(account, parts[3]) ?: return notFound(parts[3]), exchange)
                parts.size >= 5 && path.startsWith("/api/v1/trip-statistics/") && parts[4] == "fuel-prices" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    fuelPrices(car, parts.drop(5), method, exchange)
                }
                parts.size >= 4 && path.startsWith("/api/v2/consents/") -> consents(account, parts.drop(3), method, exchange)
                // The owner's manual of the car's model, in the user's language
                path == "/api/v2/manuals/url" && method == "GET" -> {
                    val vin = exchange.query()["vin"] ?: throw BadRequest("vin is required")
                    val car = state.vehicle(account, vin) ?: return notFound(vin)
                    Reply(200, mapOf("url" to "https://manuals.standin.example/${car.systemModelId}/${account.preferredLanguage ?: "en"}"))
                }
                // A car's equipment, each with its how-to video: a delivered car's by its VIN, an ordered one's by its
                // commission number (the stand-in's cars share one list)
                parts.size == 5 && path.startsWith("/api/v1/vehicle-information/") && parts[4] == "equipment" && method == "GET" -> {
                    state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    Reply(200, mapOf("equipment" to equipment()))
                }
                parts.size == 5 && path.startsWith("/api/v1/ordered-vehicle-information/") && parts[4] == "equipment" && method == "GET" -> {
                    state.orderedVehicles[account.id].orEmpty().firstOrNull { it.commissionId == parts[3] }
                        ?: return Reply(404, error("NOT_FOUND", "no ordered vehicle ${parts[3]}"))
                    Reply(200, mapOf("equipment" to equipment()))
                }
                // A car's information by its VIN, as the app looks a car up to add it: one of the user's cars or one built
                // that no garage holds yet
                parts.size == 4 && path.startsWith("/api/v1/vehicle-information/") && method == "GET" -> {
                    val car = state.vehicle(account, parts[3]) ?: state.madeVehicles.firstOrNull { it.vin == parts[3] } ?: return notFound(parts[3])
                    Reply(200, mapOf("devicePlatform" to car.devicePlatform, "renders" to renders(car), "compositeRenders" to emptyList<Any>(),
                        "vehicleSpecification" to vehicle(car, account)["specification"]))
                }
                // The car's digital certificate: one generated in the units asked (its id and file name), then served as a PDF
                parts.size == 5 && path.startsWith("/api/v1/vehicle-information/") && parts[4] == "certificates" && method == "POST" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    val units = body(exchange)
                    val id = "digicert-${car.vin}-${car.digitalCertificates.size + 1}"
                    car.digitalCertificates[id] = units["distanceUnit"] as String? to units["powerUnit"] as String?
                    Reply(200, mapOf("certificateId" to id, "fileName" to "$id.pdf"))
                }
                parts.size == 6 && path.startsWith("/api/v1/vehicle-information/") && parts[4] == "certificates" && method == "GET" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    val (distanceUnit, powerUnit) = car.digitalCertificates[parts[5]] ?: return Reply(404, error("NOT_FOUND", "no certificate ${parts[5]}"))
                    Reply(200, pdf(listOf("Digital certificate ${parts[5]}", "${car.title} ${car.model}", "VIN ${car.vin}",
                        "Engine 150 ${if (powerUnit == "hp") "hp" else "kW"}", "Units ${distanceUnit ?: "km"}")))
                }
                // The car's pictures: one a view point, front first, of the car's model
                parts.size == 5 && path.startsWith("/api/v1/vehicle-information/") && parts[4] == "renders" && method == "GET" -> {
                    val car = state.vehicle(account, parts[3]) ?: return notFound(parts[3])
                    Reply(200, mapOf("renders" to renders(car), "compositeRenders" to emptyList<Any>()))
                }
                // The home-screen widget: the car, its doors, range and charging as the car reports them now
                parts.size == 5 && path.startsWith("/api/v2/widgets/vehicle-status/") && method == "GET" -> {
                    val car = state.vehicle(account, parts[4]) ?: return notFound(parts[4])
                    car.updateCharging()
                    val charging = chargingStatus(car)["status"] as Map<*, *>
                    Reply(200, mapOf(
                        "vehicle" to mapOf("name" to car.name, "licensePlate" to car.licensePlate, "renderUrl" to renders(car).first()["url"]),
                        "vehicleStatus" to mapOf("doorsLocked" to if (car.locked) "CLOSED" else "OPEN",
                            "drivingRangeInKm" to (car.stateOfChargeInPercent * car.rangePerPercentInMeters / 1000).toInt()),
                        "chargingStatus" to mapOf("state" to charging["state"], "stateOfChargeInPercent" to car.stateOfChargeInPercent.toInt(),
                            "remainingTimeToFullyChargedInMinutes" to charging["remainingTimeToFullyChargedInMinutes"])))
                }
                // A problem the user reports from the app (shaking the phone): kept with the account's reports
                path == "/api/v1/report" && method == "POST" -> {
                    val report = body(exchange)
                    listOf("firstName", "lastName", "email", "issueDescription", "appVersion").forEach { report.string(it) }
                    if (!report.string("email").contains('@')) throw BadRequest("email is not an e-mail address")
                    report["vin"]?.let { vin -> state.vehicle(account, vin as String) ?: return notFound(vin) }
                    state.reports.getOrPut(account.id) { mutableListOf() } += report
                    Reply(204)
                }
                // A dealer: the workshop's place and address, with the contact the dealer gave
                parts.size == 4 && path.startsWith("/api/v2/dealers/") && method == "GET" -> {
                    val partner = state.servicePartners.firstOrNull { it.id == parts[3] }
                        ?: return Reply(404, error("NOT_FOUND", "no dealer ${parts[3]}"))
                    val dealer = state.dealers.firstOrNull { it.id == partner.id }
                    Reply(200, mapOf("id" to partner.id, "name" to partner.name,
                        "location" to mapOf("latitude" to partner.latitude, "longitude" to partner.longitude),
                        "address" to mapOf("street" to partner.street, "city" to partner.city, "zipCode" to partner.zipCode, "countryCode" to partner.countryCode),
                        "contact" to dealer?.let { mapOf("phone" to it.phone, "email" to it.email) }))
                }
                parts.size >= 3 && path.startsWith("/api/v1/shop/") -> shop(account, parts.drop(3), method, exchange)
                // Value-added services: a session of the signed-in user (its transaction), then the car enrolled for
                // that user by the one-time key that the car's screen shows
                parts.size == 4 && path.startsWith("/auth/users/") && parts[3] == "session" && method == "POST" -> {
                    if (parts[2] != account.id) return Reply(403, error("FORBIDDEN", "a session of another user"))
                    body(exchange)
                    account.vasSession = "tx-" + UUID.randomUUID()
                    Reply(201, mapOf("transactionId" to account.vasSession))
                }
                parts.size == 7 && path.startsWith("/api/v1/users/") && parts[4] == "vehicles" && parts[6] == "check" && method == "POST" -> {
                    if (parts[3] != account.id) return Reply(403, error("FORBIDDEN", "a check for another user"))
                    val car = state.vehicle(account, parts[5]) ?: return notFound(parts[5])
                    if (account.vasSession == null) return Reply(409, error("NO_SESSION", "no value-added services session"))
                    if (body(exchange).string("oneTimeKey") != car.vasOneTimeKey) return Reply(400, error("INVALID_ONE_TIME_KEY", "the one-time key is wrong"))
                    car.vasEnrolledUser = account.id
                    account.vasSession = null
                    Reply(204)
                }
                // The user's invoices, by year (newest first), and one invoice as a PDF document
                path == "/invoices" && method == "GET" -> Reply(200, mapOf("groups" to state.invoices[account.id].orEmpty()
                    .sortedByDescending { it.date }.groupBy { it.date.year.toString() }.map { (year, invoices) ->
                        mapOf("year" to year, "invoices" to invoices.map {
                            mapOf("key" to it.title, "value" to String.format(java.util.Locale.ROOT, "%.2f %s", it.amount, it.currency),
                                "id" to it.id, "subtitle" to it.subtitle)
                        })
                    }))
                parts.size == 2 && parts[0] == "invoices" && method == "GET" ->
                    state.invoices[account.id].orEmpty().firstOrNull { it.id == parts[1] }?.let { Reply(200, invoicePdf(account, it)) }
                        ?: Reply(404, error("NOT_FOUND", "no invoice ${parts[1]}"))
                // The subscription checkout's start (the SDK's subscribe flow, for a car or the user): the tariffs offered, the user's legal country
                path == "/subscriptions/init" && method == "GET" -> Reply(200, mapOf(
                    "availableShippingCountries" to listOf(mapOf("localizedName" to "Czechia", "isoCode" to "CZ")), "documents" to emptyList<Any>(),
                    "requiresTaxNumber" to false, "userLegalCountry" to mapOf("localizedName" to "Czechia", "isoCode" to "CZ"),
                    "tariffs" to state.subscriptionTariffs.map {
                        mapOf("id" to it.id, "name" to it.name, "description" to it.description, "legalDisclaimers" to emptyList<Any>(),
                            "subscriptionMonthlyFee" to mapOf("value" to it.monthlyFee, "unit" to it.currency), "conditionsSummary" to emptyList<Any>(),
                            "conditionsDetails" to emptyList<Any>(), "canBeUsedForUpgrade" to false, "canBeUsedForFollowUp" to false,
                            "localizedPdfLinkLabel" to "Tariff conditions")
                    }))
                // The charging coupons of the user's charging account (the SDK's coupons screen), and a code redeemed there:
                // refused (the reason as the error's type) when no coupon has it, it is redeemed already or past its day
                path == "/coupons" && method == "GET" -> Reply(200, coupons(account))
                path == "/coupons/redeem" && method == "POST" -> {
                    val refused = state.redeemCoupon(account, body(exchange).string("couponCode"))
                    if (refused == null) Reply(200, coupons(account))
                    else Reply(if (refused == "COUPON_ALREADY_REDEEMED") 409 else 400, error(refused, "the coupon can't be redeemed"))
                }
                // The payment providers the SDK's payment chooser offers
                path == "/payment/available-payment-providers" && method == "GET" ->
                    Reply(200, mapOf("providers" to state.paymentProviders.map { mapOf("code" to it.code, "label" to it.label) }))
                // A payment method added with one of those providers: its session, and what the provider's card form needs
                // (the card brands, the session's token, the provider's address, its test mode)
                path == "/payment/edit/add-or-replace/init" && method == "POST" -> {
                    val request = body(exchange)
                    val code = request.string("code")
                    if (state.paymentProviders.none { it.code == code }) return Reply(400, error("UNKNOWN_PROVIDER", "no payment provider $code"))
                    @Suppress("UNCHECKED_CAST")
                    val session = BackendState.PaymentSession("checkout-" + UUID.randomUUID(), account.id, code, request["address"] as Map<String, Any?>?)
                    state.paymentSessions += session
                    Reply(200, mapOf("brinoviaSettings" to mapOf("brands" to listOf(code), "authorizationToken" to session.token,
                        "apiUrl" to "https://payments.standin.example/", "mode" to "TEST")))
                }
                // The car configurator, in the user's country and language
                path == "/api/v3/car-configurator/url" && method == "GET" -> Reply(200, mapOf(
                    "url" to "https://configurator.standin.example/${account.country ?: "CZ"}/${account.preferredLanguage ?: "en"}", "urlType" to "STANDARD"))

                else -> Reply(404, error("NOT_FOUND", "$method $path is not served by the stand-in"))
            }
        }
    }

    /**
     * The account's charging coupons as the coupons screen reads them: the credit left on its coupons that still hold
     * (the active ones: credit left, not past their last day), those and the used-up or expired ones, each with its
     * credits in euros, its days, and a warning when its last day is within 30 days. The status is NO_COUPONS_USED
     * until the account redeemed one, then ACTIVE (the stand-in keeps no subscription to expire).
     */
    private fun coupons(account: BackendState.Account): Map<String, Any?> {
        val today = java.time.LocalDate.now()
        val days = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")
        fun euros(value: Double) = String.format(java.util.Locale.ROOT, "%.2f EUR", value)
        val redeemed = state.chargingCoupons.filter { it.redeemedBy == account.id }
        val (active, past) = redeemed.partition { !it.validUntil.isBefore(today) && it.remaining > 0 }
        fun coupon(c: BackendState.ChargingCoupon) = mapOf(
            "formattedExpirationDate" to "Valid until ${c.validUntil.format(days)}", "code" to c.code,
            "formattedRemainingCredit" to euros(c.remaining), "originalCreditLabel" to "Original credit", "formattedOriginalCredit" to euros(c.credit),
            "redemptionDateLabel" to "Redeemed", "formattedRedemptionDate" to c.redeemedOn!!.format(days),
            "showExpirationWarning" to (c in active && c.validUntil.isBefore(today.plusDays(30))))
        return mapOf("formattedRemainingCredit" to euros(active.sumOf { it.remaining }),
            "allowedCodeFormat" to BackendState.COUPON_CODE_FORMAT, "status" to if (redeemed.isEmpty()) "NO_COUPONS_USED" else "ACTIVE",
            "activeCoupons" to active.map(::coupon), "inactiveCoupons" to past.map(::coupon))
    }

    /**
     * Test drives: the dealers that offer them (the service partners), found by name or city and, from the caller's
     * position, nearest first with their distance; and the form that a test-drive request fills in.
     */
    private fun testDrives(what: String, exchange: HttpExchange): Reply = when (what) {
        "dealers" -> {
            val query = exchange.query()
            val text = query["searchQuery"]?.takeIf { it.isNotBlank() }
            val lat = query["latitude"]?.toDouble()
            val lng = query["longitude"]?.toDouble()
            val found = state.servicePartners.filter {
                text == null || it.name.contains(text, ignoreCase = true) || it.city.contains(text, ignoreCase = true)
            }.map { it to if (lat != null && lng != null) BackendState.distanceInMeters(lat, lng, it.latitude, it.longitude) / 1000.0 else null }
                .sortedBy { it.second ?: 0.0 }
                .take(query["limit"]?.toInt() ?: 20)
            Reply(200, mapOf("dealers" to found.map { (p, km) ->
                mapOf("code" to p.partnerNumber, "name" to p.name, "distanceInKm" to km,
                    "address" to mapOf("street" to p.street, "city" to p.city, "zipCode" to p.zipCode))
            }))
        }
        "form-definition" -> Reply(200, mapOf(
            "fields" to TEST_DRIVE_FIELDS,
            "consents" to TEST_DRIVE_CONSENTS,
            "vehicles" to BackendState.TEST_DRIVE_VEHICLES.map { (code, model) ->
                mapOf("code" to code, "model" to model, "renderUrl" to "${BackendStandIn.baseUrl}/resources/render/$code.png")
            },
            "locale" to "en-CZ",
        ))
        else -> Reply(404, error("NOT_FOUND", "test-drives/$what"))
    }

    /** The test-drive form's fields: its code, the kind of value it asks for (name), mandatory or not. */
    private val TEST_DRIVE_FIELDS = listOf(
        mapOf("code" to "vehicleModel", "name" to "VEHICLE_MODEL", "mandatory" to true),
        mapOf("code" to "dealer", "name" to "REQUESTED_DEALER", "mandatory" to true),
        mapOf("code" to "requestedDate", "name" to "REQUESTED_DATE", "mandatory" to false),
        mapOf("code" to "requestedTime", "name" to "REQUESTED_TIME", "mandatory" to false),
        mapOf("code" to "firstName", "name" to "NAME", "mandatory" to true),
        mapOf("code" to "lastName", "name" to "SURNAME", "mandatory" to true),
        mapOf("code" to "email", "name" to "EMAIL", "mandatory" to true, "validation" to "^[^@]+@[^@]+$"),
    )
    private val TEST_DRIVE_CONSENTS = listOf(
        mapOf("code" to "contact", "text" to "The dealer may contact me about the test drive.", "required" to true),
        mapOf("code" to "news", "text" to "Send me news about the model.", "required" to false),
    )

    /**
     * A test-drive request: kept for the user once its mandatory fields are filled in (a model and a dealer offered,
     * the e-mail valid) and its required consents given; else refused.
     */
    private fun testDriveRequest(account: BackendState.Account, body: Map<String, Any?>): Reply {
        @Suppress("UNCHECKED_CAST")
        val fields = (body["fields"] as? List<Map<String, Any?>> ?: throw BadRequest("fields are required"))
            .associate { it.string("code") to (it["values"] as? List<*>).orEmpty().map { v -> v.toString() } }
        @Suppress("UNCHECKED_CAST")
        val consents = (body["consents"] as? List<Map<String, Any?>>).orEmpty().associate { it.string("code") to (it["consented"] == true) }
        for (field in TEST_DRIVE_FIELDS) {
            val values = fields[field["code"]].orEmpty().filter { it.isNotBlank() }
            if (field["mandatory"] == true && values.isEmpty()) throw BadRequest("${field["code"]} is required")
            val pattern = field["validation"] as String?
            if (pattern != null && values.any { !Regex(pattern).matches(it) }) throw BadRequest("${field["code"]} is not valid")
        }
        if (fields.getValue("vehicleModel").first() !in BackendState.TEST_DRIVE_VEHICLES.map { it.first }) throw BadRequest("no test drives in that model")
        if (state.servicePartners.none { it.partnerNumber == fields.getValue("dealer").first() }) throw BadRequest("no such dealer")
        for (consent in TEST_DRIVE_CONSENTS) {
            if (consent["required"] == true && consents[consent["code"]] != true) throw BadRequest("consent ${consent["code"]} is required")
        }
        state.testDriveRequests += BackendState.TestDriveRequest(account.id, fields, consents)
        return Reply(204)
    }

    /**
     * Push notification subscriptions: PUT subscribes the device under its id; its settings are read per car (the
     * vin query) and updated (the services sent), each car starting with the services' defaults.
     */
    private fun notificationSubscription(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val id = rest[0]
        if (rest.size == 1 && method == "PUT") {
            val body = body(exchange)
            state.notificationSubscriptions[id] = BackendState.NotificationSubscription(account.id, body.string("devicePlatform"), body.string("language"))
            return Reply(204)
        }
        val subscription = state.notificationSubscriptions[id]?.takeIf { it.accountId == account.id }
            ?: return Reply(404, error("NOT_FOUND", "no notification subscription $id"))
        if (rest.size != 2 || rest[1] != "settings") return Reply(404, error("NOT_FOUND", "notifications-subscriptions/${rest.joinToString("/")}"))
        fun settings(vin: String) = subscription.settings.getOrPut(vin) { BackendState.NOTIFICATION_SERVICES.toMutableMap() }
        return when (method) {
            "GET" -> {
                val vin = exchange.query()["vin"] ?: throw BadRequest("vin is required")
                state.vehicle(account, vin) ?: return notFound(vin)
                Reply(200, mapOf("services" to settings(vin).map { (service, allowed) ->
                    mapOf("id" to service, "pushNotificationAllowed" to allowed.first, "emailNotificationAllowed" to allowed.second)
                }))
            }
            "POST" -> {
                val body = body(exchange)
                val vin = body.string("vin")
                state.vehicle(account, vin) ?: return notFound(vin)
                @Suppress("UNCHECKED_CAST")
                (body["services"] as? List<Map<String, Any?>>).orEmpty().forEach {
                    settings(vin)[it.string("id")] = (it["pushNotificationAllowed"] == true) to (it["emailNotificationAllowed"] == true)
                }
                Reply(204)
            }
            else -> Reply(405)
        }
    }

    /**
     * The home charging history (the wallboxes' finished sessions), newest first: POST lists a page (20) of records
     * older than lastRecordCreatedAt, headed by their month with its total energy, filtered by wallbox, charging card,
     * start time or sessions started in the app, with the filters on offer when asked; GET home/{id} is one record.
     */
    @Suppress("UNCHECKED_CAST")
    private fun homeChargingHistory(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val mine = state.homeChargingRecords.filter { it.accountId == account.id }.sortedByDescending { it.endedAt }
        fun kwh(x: Double) = "%.1f kWh".format(java.util.Locale.ROOT, x)
        fun duration(r: BackendState.HomeChargingRecord) = java.time.Duration.between(r.startedAt, r.endedAt).let { "${it.toHours()} h ${it.toMinutesPart()} min" }
        if (rest.size == 1 && method == "GET") {
            val record = mine.firstOrNull { it.id == rest[0] } ?: return Reply(404, error("NOT_FOUND", "no charging record ${rest[0]}"))
            return Reply(200, mapOf("id" to record.id, "chargingSessionId" to record.id, "stationName" to record.stationName, "stationImageId" to "wallbox-11",
                "formattedDuration" to duration(record), "formattedStartDateTime" to record.startedAt.toInstant().toString(), "formattedEndDateTime" to record.endedAt.toInstant().toString(),
                "formattedEnergy" to kwh(record.energyInKwh), "formattedAuthentication" to if (record.startedByApp) "App" else "Charging card",
                "containsMissingData" to false))
        }
        if (rest.isEmpty() && method == "GET") return Reply(200, homeChargingExport(account, mine, exchange))
        if (rest.isNotEmpty() || method != "POST") return Reply(404, error("NOT_FOUND", "$method charging_history/home/${rest.joinToString("/")}"))
        val body = body(exchange)
        val filteredBy = body["filteredBy"] as? Map<String, Any?> ?: emptyMap()
        fun instant(v: Any?) = (v as? String)?.let { java.time.OffsetDateTime.parse(it) }
        val before = instant(body["lastRecordCreatedAt"])
        val stations = filteredBy["stationId"] as? List<String>
        val after = instant(filteredBy["startDateTimeAfter"]); val startBefore = instant(filteredBy["startDateTimeBefore"])
        val page = mine.filter { r ->
            (before == null || r.endedAt.isBefore(before)) && (stations == null || r.stationId in stations) &&
                (filteredBy["rfidCardId"] as? List<*>).isNullOrEmpty() && (filteredBy["startedByApp"] != true || r.startedByApp) &&
                (after == null || r.startedAt.isAfter(after)) && (startBefore == null || r.startedAt.isBefore(startBefore))
        }.take(20)
        val items = page.groupBy { java.time.YearMonth.from(it.endedAt) }.flatMap { (month, records) ->
            listOf(mapOf("type" to "month", "title" to "${month.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)} ${month.year}",
                "formattedTotalEnergy" to kwh(records.sumOf { it.energyInKwh }))) +
                records.map { mapOf("type" to "charging_record", "id" to it.id, "title" to it.stationName, "description" to it.endedAt.toLocalDate().toString(),
                    "formattedEnergy" to kwh(it.energyInKwh), "formattedDuration" to duration(it), "createdAt" to it.endedAt.toInstant().toString()) }
        }
        val filters = if (body["retrieveFilters"] != true) emptyList() else
            mine.distinctBy { it.stationId }.map { mapOf("type" to "PRIVORIO", "value" to it.stationId, "display" to it.stationName) } +
                mapOf("type" to "APP", "value" to account.id, "display" to "Started in the app")
        return Reply(200, mapOf("items" to items, "filters" to filters))
    }

    /**
     * The home charging history as a PDF file (GET charging_history/home): the sessions started between startDate and
     * endDate (both required, in order), oldest first, narrowed to the wallboxes in stationId and the charging cards in
     * rfidCardsIds (each repeated; the recorded sessions were started in the app, so a card filter leaves none), and
     * their total energy.
     */
    private fun homeChargingExport(account: BackendState.Account, mine: List<BackendState.HomeChargingRecord>, exchange: HttpExchange): ByteArray {
        val query = exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.map {
            val (k, v) = (it.split('=', limit = 2) + "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.orEmpty().groupBy({ it.first }, { it.second })
        fun date(name: String) = query[name]?.firstOrNull()?.let { java.time.OffsetDateTime.parse(it) } ?: throw BadRequest("$name is required")
        val start = date("startDate"); val end = date("endDate")
        if (end.isBefore(start)) throw BadRequest("endDate is before startDate")
        val stations = query["stationId"]; val cards = query["rfidCardsIds"]
        val records = mine.filter { r -> !r.startedAt.isBefore(start) && !r.startedAt.isAfter(end) &&
            (stations == null || r.stationId in stations) && (cards == null || !r.startedByApp) }.sortedBy { it.startedAt }
        fun kwh(x: Double) = "%.1f kWh".format(java.util.Locale.ROOT, x)
        return pdf(listOf("Home charging ${account.firstName} ${account.lastName}", "${start.toLocalDate()} - ${end.toLocalDate()}") +
            records.map { "${it.id} ${it.stationName} ${it.startedAt.toLocalDate()} ${kwh(it.energyInKwh)}" } +
            "Total ${kwh(records.sumOf { it.energyInKwh })}")
    }

    /** Whether the account holds a charging card paired for public charging (the charging subscription). */
    private fun chargesInPublic(account: BackendState.Account) = state.chargingCards.any { it.owner == account.id && it.publicCharging }

    private fun kw(power: Int) = "$power kW"

    /**
     * A charging station's details (cpoi/{locationId}): its charge points grouped by connector and power, each with its
     * EVSE id and whether it is free (the station is available while one is), the highest power as its badge, the ways
     * to start charging (the app's remote start and a charging card), and the subscription offered to a user without
     * a public charging card; IONITY's stations are marked.
     */
    private fun chargingPoi(account: BackendState.Account, placeId: String): Reply {
        val place = state.places.firstOrNull { it.id == placeId && it.type == "CHARGING_STATION" }
            ?: return Reply(404, error("NOT_FOUND", "no charging station $placeId"))
        val points = state.chargePoints.filter { it.placeId == placeId }
        fun availability(free: Boolean) = mapOf("availabilityStatus" to if (free) "AVAILABLE" else "UNAVAILABLE",
            "formattedAvailability" to if (free) "Available" else "Unavailable")
        val groups = points.groupBy { it.connectorType to it.powerKw }.map { (key, group) ->
            mapOf("maxPower" to mapOf("value" to key.second.toString(), "unit" to "kW"), "connectorType" to key.first,
                "availability" to availability(group.any { it.available }),
                "chargingPoints" to group.map { mapOf("evseId" to it.evseId, "availabilityStatus" to if (it.available) "AVAILABLE" else "UNAVAILABLE",
                    "availabilityInformation" to if (it.available) "Free" else "Out of order", "isAuthorizationEnabled" to it.available) })
        }
        val subscribed = chargesInPublic(account)
        return Reply(200, mapOf("showSubscriptionButton" to !subscribed, "showBadge" to subscribed, "showIonity" to (place.operator == "IONITY"),
            "showSelectedPartner" to false, "name" to place.name, "opening" to mapOf("isOpen" to true, "label" to "Open", "additionalText" to "24/7"),
            "availability" to availability(points.any { it.available }), "maxPowerBadgeLabel" to kw(points.maxOf { it.powerKw }),
            "consentRequired" to false, "chargingConnectorGroups" to groups,
            "authenticationOptions" to listOf(mapOf("label" to "App", "type" to "REMOTE_START"), mapOf("label" to "Charging card", "type" to "RFID")),
            "address" to mapOf("line1" to place.street, "line2" to "${place.zipCode} ${place.city}")))
    }

    /**
     * The remote authorization overview of a charge point: its price per kWh (and, at a DC point, the blocking fee
     * after the first hour), and the start offered while the point is free and the user holds a public charging card.
     */
    private fun remoteAuthorization(account: BackendState.Account, evseId: String): Reply {
        val point = state.chargePoints.firstOrNull { it.evseId == evseId } ?: return Reply(404, error("NOT_FOUND", "no charge point $evseId"))
        val pricing = listOf(mapOf("title" to "Energy", "price" to "%.2f CZK/kWh".format(java.util.Locale.ROOT, point.pricePerKwh))) +
            (if (point.powerKw > 22) listOf(mapOf("title" to "Blocking fee after 60 min", "price" to "5.00 CZK/min")) else emptyList())
        return Reply(200, mapOf("pricingList" to pricing, "isStartCtaEnabled" to (point.available && chargesInPublic(account))))
    }

    /**
     * The public charging history (charging_history/public): the user's public sessions that ended before
     * lastRecordCreatedAt, newest first, a page of 20, each under its month; a record carries the station, the energy
     * and its price at the point's rate, the times and the card's contract.
     */
    private fun publicChargingHistory(account: BackendState.Account, lastRecordCreatedAt: String?): Reply {
        val before = lastRecordCreatedAt?.let { java.time.OffsetDateTime.parse(it) } ?: throw BadRequest("lastRecordCreatedAt is required")
        val page = state.publicChargingRecords.filter { it.accountId == account.id && it.endedAt.isBefore(before) }
            .sortedByDescending { it.endedAt }.take(20)
        val hhmm = java.time.format.DateTimeFormatter.ofPattern("HH:mm")
        val items = page.groupBy { java.time.YearMonth.from(it.endedAt) }.flatMap { (month, records) ->
            listOf(mapOf("type" to "month", "title" to "${month.month.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)} ${month.year}")) +
                records.map { r ->
                    val point = state.chargePoints.first { it.evseId == r.evseId }
                    val place = state.places.first { it.id == point.placeId }
                    val minutes = java.time.Duration.between(r.startedAt, r.endedAt).toMinutes()
                    mapOf("type" to "chargingRecord", "id" to r.id, "address" to place.formattedAddress(), "chargingStationName" to place.name,
                        "formattedStartDateTime" to r.startedAt.toLocalDate().toString() + " " + r.startedAt.format(hhmm),
                        "formattedEnergy" to "%.1f kWh".format(java.util.Locale.ROOT, r.energyInKwh),
                        "formattedTotalPrice" to "%.2f CZK".format(java.util.Locale.ROOT, r.energyInKwh * point.pricePerKwh),
                        "createdAt" to r.endedAt.toInstant().toString(), "chargingStartTime" to r.startedAt.format(hhmm),
                        "chargingEndTime" to r.endedAt.format(hhmm), "totalChargingTime" to "${minutes / 60} h ${minutes % 60} min",
                        "chargingPowerType" to if (point.powerKw > 22) "DC" else "AC", "evseId" to r.evseId,
                        "latitude" to place.latitude.toString(), "longitude" to place.longitude.toString(), "discount" to "0.00 CZK",
                        "contractName" to (state.chargingCards.firstOrNull { it.id == r.cardId }?.label ?: ""))
                }
        }
        return Reply(200, mapOf("items" to items))
    }

    /** The capabilities that the user switches on and off. */
    private val userCapabilities = listOf("ACCESS")

    /**
     * What the car itself offers of what this stand-in serves: its status, air conditioning, charging, departure timers,
     * honk and flash, its parked position (maps/positions), the management of its guest users (users/guests), its
     * trip statistics, the services backups (vehicle-services-backups), its charging profiles (charging/profiles), the
     * feedback on it (feedbacks), its active ventilation (air-conditioning/{vin}/active-ventilation), paid parking
     * (parking), its care and insurance products (the shop's loyalty-products), paying for fuel at the pump (fueling)
     * and its warning lights (vehicle-health-report).
     */
    private val carCapabilities = listOf("STATE", "AIR_CONDITIONING", "CHARGING", "DEPARTURE_TIMERS", "HONK_AND_FLASH", "PARKING_POSITION",
        "GUEST_USER_MANAGEMENT", "TRIP_STATISTICS", "VEHICLE_SERVICES_BACKUPS", "CHARGING_PROFILES", "CAR_FEEDBACK", "ACTIVE_VENTILATION",
        "PAY_TO_PARK", "CARE_AND_INSURANCE", "PAY_TO_FUEL", "VEHICLE_HEALTH_WARNINGS")

    private fun notFound(vin: String) = Reply(404, error("VEHICLE_NOT_FOUND", "no vehicle $vin in the garage"))

    private fun tokens(account: BackendState.Account, pair: Pair<String, String>) = Reply(200, mapOf(
        "accessToken" to pair.first,
        "refreshToken" to pair.second,
        "idToken" to idToken(account),
    ))

    /** An unsigned JWT with the claims that the app reads (sub, email). */
    private fun idToken(account: BackendState.Account): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val now = System.currentTimeMillis() / 1000
        val header = json.toJson(mapOf("alg" to "none", "typ" to "JWT"))
        val claims = json.toJson(mapOf("sub" to account.id, "email" to account.email, "iat" to now, "exp" to now + 3600))
        return enc.encodeToString(header.toByteArray()) + "." + enc.encodeToString(claims.toByteArray()) + "."
    }

    private fun user(account: BackendState.Account) = mapOf(
        "id" to account.id,
        "email" to account.email,
        "capabilities" to account.capabilities.map { mapOf("id" to it) },
        "firstName" to account.firstName,
        "lastName" to account.lastName,
        "nickname" to account.nickname,
        "country" to account.country,
        "preferredLanguage" to account.preferredLanguage,
        "preferredContactChannel" to account.preferredContactChannel,
    )

    private fun preferences(account: BackendState.Account) =
        mapOf("unitId" to account.unitId, "theme" to account.theme, "automaticWakeUp" to account.automaticWakeUp)

    private fun garaged(car: BackendState.Vehicle, account: BackendState.Account) = mapOf(
        "vin" to car.vin,
        "state" to state.access(account, car),
        "devicePlatform" to car.devicePlatform,
        "systemModelId" to car.systemModelId,
        "title" to car.title,
        "renders" to emptyList<Any>(),
        "compositeRenders" to emptyList<Any>(),
        "priority" to car.priority,
        "name" to car.name,
        "licensePlate" to car.licensePlate,
    )

    /** The pictures of the car's model, one a view point, front first. */
    private fun renders(car: BackendState.Vehicle) = listOf("EXTERIOR_FRONT", "EXTERIOR_SIDE", "EXTERIOR_REAR").mapIndexed { i, view ->
        mapOf("url" to "https://renders.standin.example/${car.systemModelId}/$view.png", "viewPoint" to view, "type" to "REAL", "order" to i)
    }

    private fun vehicle(car: BackendState.Vehicle, account: BackendState.Account) = mapOf(
        "vin" to car.vin,
        "workshopModeEnabled" to false,
        "state" to state.access(account, car),
        "devicePlatform" to car.devicePlatform,
        "specification" to mapOf(
            "title" to car.title,
            "manufacturingDate" to "2023-05-01",
            "model" to car.model,
            "systemCode" to car.systemModelId,
            "systemModelId" to car.systemModelId,
            "engine" to mapOf("powerInKW" to 150, "type" to "iV"),
            "gearbox" to mapOf("type" to "E1H"),
            "battery" to mapOf("capacityInKWh" to 77),
        ),
        "renders" to emptyList<Any>(),
        "compositeRenders" to emptyList<Any>(),
        "capabilities" to mapOf("capabilities" to userCapabilities.map {
            mapOf("id" to it, "statuses" to (if (it in car.disabledCapabilities) listOf("DISABLED_BY_USER") else emptyList()) + car.licenceStatuses(it))
        } + (carCapabilities + car.capabilities +
            // The shop's services of the car (the settings' subscriptions) while the shop holds any for it
            listOfNotNull("SUBSCRIPTIONS".takeIf { car.shopSubscriptions.isNotEmpty() })).map { mapOf("id" to it, "statuses" to (car.capabilityStatuses[it].orEmpty() + car.licenceStatuses(it)).distinct()) }),
        "name" to car.name,
        "licensePlate" to car.licensePlate,
    )

    private fun openClosed(open: Boolean) = if (open) "OPEN" else "CLOSED"

    private fun status(car: BackendState.Vehicle) = mapOf(
        "overall" to mapOf(
            "doorsLocked" to when {
                car.doorsOpen -> "OPENED"
                car.trunkOpen -> "TRUNK_OPENED"
                car.locked -> "YES"
                else -> "NO"
            },
            "locked" to if (car.locked) "YES" else "NO",
            "doors" to openClosed(car.doorsOpen),
            "windows" to openClosed(car.windowsOpen),
            "lights" to if (car.lightsOn) "ON" else "OFF",
        ),
        "detail" to mapOf(
            "sunroof" to openClosed(car.sunroofOpen),
            "trunk" to openClosed(car.trunkOpen),
            "bonnet" to openClosed(car.bonnetOpen),
        ),
        "carCapturedTimestamp" to car.capturedAt.toString(),
    )

    /** lock, unlock (both need the account's S-PIN) and honk-and-flash. */
    private fun access(account: BackendState.Account, car: BackendState.Vehicle, command: String, body: Map<String, Any?>): Reply {
        if (command == "honk-and-flash") {
            val mode = body.string("mode")
            if (mode != "FLASH" && mode != "HONK_AND_FLASH") throw BadRequest("unknown mode $mode")
            car.signals += mode
            state.notify(account, "Honk and flash", "Your car signalled its position ($mode).", "VEHICLE_ACCESS", car.vin)
            return Reply(202)
        }
        if (command != "lock" && command != "unlock") return Reply(404, error("NOT_FOUND", "unknown command $command"))
        if (account.verifySpin(body.string("currentSpin")) != "CORRECT_SPIN") return Reply(403, error("SPIN_INVALID", "the S-PIN is wrong"))
        val lock = command == "lock"
        if (lock && (car.doorsOpen || car.trunkOpen || car.bonnetOpen)) {
            return Reply(409, error("VEHICLE_OPEN", "the car can't be locked while a door, the trunk or the bonnet is open"))
        }
        car.locked = lock
        car.capturedAt = BackendState.now()
        state.notify(account, if (lock) "Car locked" else "Car unlocked",
            "${car.name ?: car.title} was ${if (lock) "locked" else "unlocked"}.", "VEHICLE_ACCESS", car.vin)
        afterReply += { MqttStandIn.operationDone(account.id, car.vin, "vehicle-access", "lock-unlock", command) }
        return Reply(202)
    }

    private fun spinStatus(account: BackendState.Account) = mapOf(
        "remainingTries" to account.spinTries,
        "lockedWaitingTimeInSeconds" to account.spinLockSeconds(),
        "state" to account.spinState(),
    )

    private fun validSpin(spin: String): String =
        spin.takeIf { it.length == 4 && it.all(Char::isDigit) } ?: throw BadRequest("an S-PIN has four digits")

    /**
     * The loyalty programme under api/v2/loyalty-program: enrolment, the member's profile, daily check-in,
     * challenges (enrol, leave), rewards (claim), transactions, badges and the Salesforce contact. A member is
     * addressed by the account id.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loyalty(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        if (rest == listOf("members") && method == "POST") {
            if (account.member != null) return Reply(409, error("ALREADY_ENROLLED", "the user is a member already"))
            val code = body(exchange)["enrollmentReferralCode"] as String?
            // A code is another member's: one no member has is refused
            if (code != null && state.accounts.none { it.member?.referralCode == code }) return Reply(400, error("INVALID_REFERRAL_CODE", "no member has the code $code"))
            val member = state.enroll(account, code)
            account.userConsents["LoyaltyProgram"] = true   // joining accepts the terms (the intro's "I accept the terms")
            return Reply(200, mapOf("pointBalance" to member.points(), "memberReferralCode" to member.referralCode,
                "transactions" to member.transactions.asReversed().map { transaction(it) }))
        }
        if (rest.size == 2 && rest[0] == "salesforce-contacts" && method == "GET") {
            if (rest[1] != account.id) return Reply(404, error("NOT_FOUND", "no contact ${rest[1]}"))
            return Reply(200, mapOf("contactId" to "sf-" + account.id))
        }
        if (rest.size < 2 || rest[0] != "members") return Reply(404, error("NOT_FOUND", "loyalty-program/${rest.joinToString("/")}"))
        if (rest[1] != account.id) return Reply(403, error("FORBIDDEN", "member ${rest[1]} is not the signed-in user"))
        val member = account.member ?: return Reply(404, error("NOT_A_MEMBER", "the user is not enrolled in the programme"))
        state.settleChallenges(account, member)
        val action = rest.drop(2)
        return when {
            action.isEmpty() && method == "GET" -> Reply(200, mapOf(
                "pointBalance" to member.points(),
                "memberReferralCode" to member.referralCode,
                "dailyCheckInCollected" to (member.lastCheckIn == java.time.LocalDate.now()),
                "enrolledToLoyaltyBadges" to member.enrolledToBadges,
                "inProgressChallenges" to state.challenges.filter { it.id in member.enrolledChallenges && it.id !in member.completedChallenges }
                    .map { challenge(account, member, it) },
                "activeRewards" to member.claimedRewards.filter { !it.redeemed }.map { activeReward(it) },
                // The programme's terms are asked again while the member has not given the loyalty consent
                "consentRequired" to (account.userConsents["LoyaltyProgram"] != true),
                "dailyCheckInChallenge" to checkInChallenge(member),
                "referralChallenge" to referralChallenge(member),
            ))
            action.isEmpty() && method == "PATCH" -> {
                member.enrolledToBadges = body(exchange)["enrolledToLoyaltyBadges"] as? Boolean
                    ?: throw BadRequest("enrolledToLoyaltyBadges is required")
                Reply(204)
            }
            action.isEmpty() && method == "DELETE" -> { account.member = null; Reply(204) }
            action == listOf("daily-check-in") && method == "POST" -> {
                val today = java.time.LocalDate.now()
                if (member.lastCheckIn == today) return Reply(409, error("ALREADY_CHECKED_IN", "the daily check-in is collected already"))
                member.checkInStreak = if (member.lastCheckIn == today.minusDays(1)) member.checkInStreak + 1 else 1
                member.lastCheckIn = today
                member.credit("Daily check-in", BackendState.DAILY_CHECK_IN_POINTS)
                if (member.checkInStreak >= BackendState.CHECK_IN_CHALLENGE_LENGTH) member.collectedBadges.putIfAbsent("bg-streak", BackendState.now())
                Reply(204)
            }
            action == listOf("challenges") && method == "GET" -> {
                val vin = exchange.query()["vin"]
                Reply(200, mapOf(
                    "accountPointBalance" to member.points(),
                    "dailyCheckInCollected" to (member.lastCheckIn == java.time.LocalDate.now()),
                    "challenges" to state.challenges.filter { vin == null || member.enrolledChallenges[it.id].let { v -> v == null || v == vin } }
                        .map { challenge(account, member, it) },
                    "dailyCheckInChallenge" to checkInChallenge(member),
                ))
            }
            action.size == 3 && action[0] == "challenges" && action[2] == "enrollment" -> {
                val challenge = state.challenges.firstOrNull { it.id == action[1] }
                    ?: return Reply(404, error("NOT_FOUND", "no challenge ${action[1]}"))
                when (method) {
                    "PUT" -> {
                        if (challenge.id in member.completedChallenges) return Reply(409, error("COMPLETED", "the challenge is completed"))
                        member.enrolledChallenges[challenge.id] = body(exchange)["vin"] as String?
                        state.settleChallenges(account, member)
                        Reply(204)
                    }
                    "DELETE" -> { member.enrolledChallenges.remove(challenge.id); Reply(204) }
                    else -> Reply(405)
                }
            }
            action == listOf("rewards") && method == "GET" -> Reply(200, mapOf(
                "accountPointBalance" to member.points(),
                "availableRewards" to state.rewards.map {
                    mapOf("id" to it.id, "name" to it.name, "description" to it.description, "detailedDescription" to it.description,
                        "pointsRequired" to it.pointsRequired, "imageUrls" to emptyList<String>())
                },
                "activeRewards" to member.claimedRewards.filter { !it.redeemed }.map { activeReward(it) },
                "redeemedRewards" to member.claimedRewards.filter { it.redeemed }.map {
                    mapOf("id" to it.id, "name" to it.reward.name, "imageUrls" to emptyList<String>())
                },
            ))
            action == listOf("rewards") && method == "POST" -> {
                val body = body(exchange)
                val reward = state.rewards.firstOrNull { it.id == body.string("rewardId") }
                    ?: return Reply(404, error("NOT_FOUND", "no reward ${body["rewardId"]}"))
                // The dealer: a service partner, with the contact the dealer gave where it gave one
                val dealer = state.dealers.firstOrNull { it.id == body.string("dealerId") }
                    ?: state.servicePartners.firstOrNull { it.id == body.string("dealerId") }?.let { BackendState.Dealer(it.id, it.name, null, null, it.street, it.zipCode, it.city) }
                    ?: return Reply(404, error("NOT_FOUND", "no dealer ${body["dealerId"]}"))
                if (member.points() < reward.pointsRequired) {
                    return Reply(409, error("INSUFFICIENT_POINTS", "${reward.pointsRequired} points are needed, ${member.points()} are there"))
                }
                val pickup = java.time.LocalDate.parse(body.string("preferredPickUpDate"))
                if (pickup.isBefore(java.time.LocalDate.now())) throw BadRequest("preferredPickUpDate is in the past")
                val customer = body["customerInformation"] as? Map<String, Any?> ?: throw BadRequest("customerInformation is required")
                val channel = customer["communicationChannel"] as? Map<String, Any?> ?: throw BadRequest("communicationChannel is required")
                member.claimedRewards += BackendState.ClaimedReward("ar-" + java.util.UUID.randomUUID(), reward, dealer, pickup,
                    customer.string("firstName"), customer.string("lastName"), channel.string("type"), channel.string("value"),
                    body["additionalNotes"] as String?)
                member.debit(reward.name, reward.pointsRequired)
                member.collectedBadges.putIfAbsent("bg-reward", BackendState.now())
                Reply(204)
            }
            action == listOf("transactions") && method == "GET" ->
                Reply(200, mapOf("transactions" to member.transactions.asReversed().map { transaction(it) }))
            action == listOf("badges") && method == "GET" -> Reply(200, mapOf("categoryBadges" to
                state.badges.groupBy { it.category }.entries.mapIndexed { i, (category, list) ->
                    mapOf("name" to category, "weight" to i.toDouble(), "badges" to list.mapIndexed { j, it ->
                        mapOf("id" to it.id, "name" to it.name, "collected" to (it.id in badgesOf(member)), "weight" to j.toDouble(),
                            "description" to it.description, "collectedAt" to badgesOf(member)[it.id]?.toString())
                    })
                }))
            action.size == 2 && action[0] == "badges" && method == "GET" -> {
                val badge = state.badges.firstOrNull { it.id == action[1] } ?: return Reply(404, error("NOT_FOUND", "no badge ${action[1]}"))
                val collected = badge.id in badgesOf(member)
                Reply(200, mapOf("id" to badge.id, "name" to badge.name, "description" to badge.description, "disclaimer" to "",
                    "category" to badge.category, "button" to emptyMap<String, Any?>(), "image" to "",
                    "progress" to mapOf("current" to if (collected) badge.target else badgeProgress(member, badge), "target" to badge.target)))
            }
            else -> Reply(404, error("NOT_FOUND", "loyalty-program/${rest.joinToString("/")} ($method)"))
        }
    }

    /** The badges a member holds: joining gives the first one. */
    private fun badgesOf(member: BackendState.Member): Map<String, java.time.OffsetDateTime> =
        member.collectedBadges + ("bg-first" to member.enrolledAt)

    private fun badgeProgress(member: BackendState.Member, badge: BackendState.Badge): Int =
        if (badge.id == "bg-streak") member.checkInStreak else 0

    private fun checkInChallenge(member: BackendState.Member) = mapOf(
        "challengeLength" to BackendState.CHECK_IN_CHALLENGE_LENGTH,
        "streakLength" to member.checkInStreak % (BackendState.CHECK_IN_CHALLENGE_LENGTH + 1),
    )

    /** Inviting friends: the member's code brings each friend who enrols with it the referral points, up to the limit. */
    private fun referralChallenge(member: BackendState.Member) = mapOf(
        "name" to "Invite your friends", "description" to "Get ${BackendState.REFERRAL_POINTS} points for each friend who joins with your code.",
        "detailedDescription" to "Your friend enters your code when joining the programme.", "points" to BackendState.REFERRAL_POINTS,
        "imageUrl" to "", "totalActivities" to BackendState.REFERRAL_CHALLENGE_LENGTH,
        "completedActivities" to minOf(member.transactions.count { it.name == "Friend invited" }, BackendState.REFERRAL_CHALLENGE_LENGTH),
    )

    private fun challenge(account: BackendState.Account, member: BackendState.Member, it: BackendState.Challenge): Map<String, Any?> {
        val done = state.completedActivities(account, member, it)
        return mapOf(
            "id" to it.id, "type" to it.type,
            // Open (ACTIVE) until the member joins it with a car or, one that asks no enrolment, until under way
            "status" to when {
                it.id in member.completedChallenges -> "ACCOMPLISHED"
                it.endsAt?.isBefore(BackendState.now()) == true -> "FAILED"
                it.id in member.enrolledChallenges || done > 0 -> "IN_PROGRESS"
                else -> "ACTIVE"
            },
            "enrollmentRequired" to it.enrollmentRequired, "name" to it.name, "description" to it.description,
            "detailedDescription" to it.description, "points" to it.points, "imageUrl" to "", "highlighted" to false, "displayImage" to false,
            "totalActivities" to it.totalActivities, "completedActivities" to done,
            "endsAt" to it.endsAt?.toString(), "completedAt" to member.completedChallenges[it.id]?.toString(),
            "vin" to member.enrolledChallenges[it.id],
            "vehicleName" to member.enrolledChallenges[it.id]?.let { vin -> state.vehicle(account, vin)?.name },
        )
    }

    private fun activeReward(it: BackendState.ClaimedReward) = mapOf(
        "id" to it.id, "name" to it.reward.name, "description" to it.reward.description,
        "detailedDescription" to it.reward.description,
        "pickupDatetime" to it.pickup.atTime(9, 0).atOffset(java.time.ZoneOffset.UTC).toString(),
        "redemptionPageUrl" to "", "status" to it.status, "imageUrls" to emptyList<String>(),
        "dealer" to mapOf("id" to it.dealer.id, "name" to it.dealer.name, "phone" to it.dealer.phone, "email" to it.dealer.email,
            "address" to mapOf("street" to it.dealer.street, "zipCode" to it.dealer.zipCode, "city" to it.dealer.city)),
    )

    private fun transaction(it: BackendState.Transaction) =
        mapOf("id" to it.id, "type" to it.type, "name" to it.name, "pointsAmount" to it.points, "timestamp" to it.timestamp.toString())

    @Suppress("UNCHECKED_CAST")
    private fun climate(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val car = state.vehicle(account, rest[0]) ?: return notFound(rest[0])
        val action = rest.drop(1).joinToString("/")
        // A command the car refuses (its refusedClimate) is answered as one the car can't carry out now
        if (method == "POST" && action in car.refusedClimate) return Reply(409, error("OPERATION_REJECTED", "the car refuses $action"))
        if (action.startsWith("active-ventilation") || action.startsWith("auxiliary-heating")) return standStillClimate(account, car, action, method, exchange)
        when {
            action == "" && method == "GET" -> return Reply(200, mapOf(
                "state" to car.climateState,
                "timers" to car.climateTimers,
                "targetTemperature" to mapOf("temperatureValue" to car.targetTemperature, "unitInCar" to car.temperatureUnit),
                "airConditioningWithoutExternalPower" to car.acWithoutExternalPower,
                "chargerConnectionState" to if (car.cablePlugged) "CONNECTED" else "DISCONNECTED",
                "airConditioningAtUnlock" to car.acAtUnlock,
                "windowHeatingEnabled" to car.windowHeatingOn,
                "seatHeatingActivated" to car.seatHeating,
                "heaterSource" to car.climateHeaterSource,
                "windowHeatingState" to mapOf("front" to if (car.windowHeatingOn) "ON" else "OFF",
                    "rear" to if (car.windowHeatingOn) "ON" else "OFF"),
                "carCapturedTimestamp" to car.capturedAt.toString(),
            ))
            method != "POST" -> return Reply(405)
            action == "start" -> {
                val body = body(exchange)
                // The fuel heater (AUTOMATIC) starts with the S-PIN, as the auxiliary heating does
                if (body["heaterSource"] == "AUTOMATIC" && account.verifySpin(body["spin"] as? String ?: "") != "CORRECT_SPIN")
                    return Reply(403, error("SPIN_INVALID", "the S-PIN is wrong, ${account.spinTries} tries left"))
                car.climateHeaterSource = body["heaterSource"] as? String
                (body["targetTemperature"] as? Map<String, Any?>)?.let { setTemperature(car, it) }
                (body["airConditioningWithoutExternalPower"] as? Boolean)?.let { car.acWithoutExternalPower = it }
                car.climateState = if (car.targetTemperature >= 20.0) "HEATING" else "COOLING"
            }
            action == "stop" -> car.climateState = "OFF"
            action == "start-window-heating" -> car.windowHeatingOn = true
            action == "stop-window-heating" -> car.windowHeatingOn = false
            // The timers replace those the car had: each at a time of day, once or on the days chosen (a recurring one needs a day)
            action == "timers" -> car.climateTimers = timers(body(exchange))
            action == "settings/target-temperature" -> setTemperature(car, body(exchange))
            action == "settings/ac-at-unlock" ->
                car.acAtUnlock = body(exchange)["airConditioningAtUnlockEnabled"] as? Boolean ?: throw BadRequest("airConditioningAtUnlockEnabled is required")
            action == "settings/ac-without-external-power" ->
                car.acWithoutExternalPower = body(exchange)["airConditioningWithoutExternalPowerEnabled"] as? Boolean
                    ?: throw BadRequest("airConditioningWithoutExternalPowerEnabled is required")
            action == "settings/windows-heating" ->
                car.windowHeatingOn = body(exchange)["windowHeatingEnabled"] as? Boolean ?: throw BadRequest("windowHeatingEnabled is required")
            action == "settings/seats-heating" -> body(exchange).forEach { (seat, on) ->
                if (seat in car.seatHeating && on is Boolean) car.seatHeating[seat] = on
            }
            else -> return Reply(404, error("NOT_FOUND", "air-conditioning/$action is not served by the stand-in"))
        }
        car.capturedAt = BackendState.now()
        state.notify(account, "Air conditioning", "Climate: ${car.climateState}, ${car.targetTemperature} ${car.temperatureUnit}.",
            "AIR_CONDITIONING", car.vin)
        // The operation request's group and operation, as the app follows them (its CommissionSpec and operations)
        when (action) {
            "start", "stop" -> "start-stop-air-conditioning" to "$action-air-conditioning"
            "start-window-heating", "stop-window-heating" -> "start-stop-window-heating" to action
            else -> mapOf(
                "settings/target-temperature" to "set-air-conditioning-target-temperature",
                "settings/seats-heating" to "set-air-conditioning-seats-heating",
                "settings/ac-at-unlock" to "set-air-conditioning-at-unlock",
                "settings/ac-without-external-power" to "set-air-conditioning-without-external-power",
                "settings/windows-heating" to "windows-heating",
                "timers" to "set-air-conditioning-timers",
            )[action]?.let { it to it } // a setting's group and operation are one name
        }?.let { (group, operation) -> afterReply += { MqttStandIn.operationDone(account.id, car.vin, "air-conditioning", group, operation) } }
        return Reply(202)
    }

    /** Timers as the app sets them: each at a time of day, once or on the days chosen (a recurring one needs a day). */
    @Suppress("UNCHECKED_CAST")
    private fun timers(body: Map<String, Any?>): List<Map<String, Any?>> {
        val timers = body["timers"] as? List<Map<String, Any?>> ?: throw BadRequest("timers are required")
        timers.forEach { timer ->
            java.time.LocalTime.parse(timer.string("time"))
            val days = (timer["selectedDays"] as? List<*> ?: throw BadRequest("selectedDays are required")).map { java.time.DayOfWeek.valueOf(it as String) }
            if (timer.string("type") !in listOf("ONE_OFF", "RECURRING")) throw BadRequest("unknown timer type ${timer["type"]}")
            if (timer["type"] == "RECURRING" && days.isEmpty()) throw BadRequest("a recurring timer needs a day")
        }
        if (timers.map { it["id"] }.toSet().size != timers.size) throw BadRequest("timer ids repeat")
        return timers
    }

    /**
     * The stand-still climate: the active ventilation (started and stopped, its timers) and the auxiliary heating,
     * which heats or ventilates for the duration it was started with; starting it and setting its timers take the S-PIN.
     */
    private fun standStillClimate(account: BackendState.Account, car: BackendState.Vehicle, action: String, method: String, exchange: HttpExchange): Reply {
        fun spin(body: Map<String, Any?>): Reply? = when (account.verifySpin(body.string("spin"))) {
            "CORRECT_SPIN" -> null
            "LOCKED_SPIN" -> Reply(423, error("SPIN_LOCKED", "the S-PIN is locked for ${account.spinLockSeconds()} s"))
            else -> Reply(403, error("SPIN_INVALID", "the S-PIN is wrong, ${account.spinTries} tries left"))
        }
        when {
            action == "active-ventilation" && method == "GET" -> return Reply(200, mapOf(
                "state" to if (car.ventilationOn) "VENTILATION" else "OFF", "durationInSeconds" to 600,
                "timers" to car.ventilationTimers, "carCapturedTimestamp" to car.capturedAt.toString()))
            action == "auxiliary-heating" && method == "GET" -> return Reply(200, mapOf(
                "state" to when (car.auxiliaryHeatingMode) { "HEATING" -> "HEATING_AUXILIARY"; null -> "OFF"; else -> "VENTILATION" },
                "durationInSeconds" to car.auxiliaryHeatingSeconds, "startMode" to car.auxiliaryHeatingMode,
                "targetTemperature" to mapOf("temperatureValue" to car.targetTemperature, "unitInCar" to car.temperatureUnit),
                "timers" to car.auxiliaryHeatingTimers, "carCapturedTimestamp" to car.capturedAt.toString()))
            method != "POST" -> return Reply(405)
            action == "active-ventilation/start" -> car.ventilationOn = true
            action == "active-ventilation/stop" -> car.ventilationOn = false
            action == "active-ventilation/timers" -> car.ventilationTimers = timers(body(exchange))
            action == "auxiliary-heating/start" -> {
                val body = body(exchange)
                spin(body)?.let { return it }
                val mode = body["startMode"] as String? ?: "HEATING"
                if (mode != "HEATING" && mode != "VENTILATION") throw BadRequest("unknown start mode $mode")
                val seconds = (body["durationInSeconds"] as? Number)?.toInt() ?: 600
                if (seconds !in 600..3600) throw BadRequest("durationInSeconds is out of 600..3600")
                @Suppress("UNCHECKED_CAST")
                (body["targetTemperature"] as? Map<String, Any?>)?.let { setTemperature(car, it) }
                car.auxiliaryHeatingMode = mode
                car.auxiliaryHeatingSeconds = seconds
            }
            action == "auxiliary-heating/stop" -> car.auxiliaryHeatingMode = null
            action == "auxiliary-heating/timers" -> {
                val body = body(exchange)
                spin(body)?.let { return it }
                car.auxiliaryHeatingTimers = timers(body)
            }
            else -> return Reply(404, error("NOT_FOUND", "air-conditioning/$action is not served by the stand-in"))
        }
        car.capturedAt = BackendState.now()
        // The car reports the ventilation's start or stop done on its operation request's topic, as the app follows it
        if (action == "active-ventilation/start" || action == "active-ventilation/stop") afterReply += {
            MqttStandIn.operationDone(account.id, car.vin, "active-ventilation", "start-stop-active-ventilation", action.substringAfter('/') + "-active-ventilation")
        }
        // and the auxiliary heating's on the heater's topic
        if (action == "auxiliary-heating/start" || action == "auxiliary-heating/stop") afterReply += {
            MqttStandIn.operationDone(account.id, car.vin, "auxiliary-heating", "start-stop-auxiliary-heating", action.substringAfter('/') + "-auxiliary-heating")
        }
        // and the ventilation's or the heater's timers set on the climate plans' topic
        if (action.endsWith("/timers")) afterReply += {
            MqttStandIn.operationDone(account.id, car.vin, "climate-plans", "set-climate-plans", "set-climate-plans")
        }
        return Reply(202)
    }

    /** Charging status and settings, start and stop, and the charging settings (charge limit, mode, current, care mode...). */
    private fun charging(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val car = state.vehicle(account, rest[0]) ?: return notFound(rest[0])
        val action = rest.drop(1).joinToString("/")
        car.updateCharging()
        when {
            action == "" && method == "GET" -> return Reply(200, chargingStatus(car))
            method == "GET" && action == "certificates" -> return Reply(200, mapOf("certificates" to car.certificates.map {
                mapOf("id" to it.id, "issuer" to it.issuer, "state" to it.state)
            }))
            // The car's sessions, newest first (the app asks for all of them: no period, no page)
            method == "GET" && action == "history" -> return Reply(200, mapOf("sessions" to car.chargingSessions.sortedByDescending { it.startAt }
                .map { mapOf("startAt" to it.startAt.toString(), "durationInSec" to it.durationInSec, "chargedInKw" to it.chargedInKwh) }))
            method == "GET" && action == "profiles" -> return Reply(200, mapOf("chargingProfiles" to car.chargingProfiles,
                // The car stands at its first profile's place (home, at its wallbox): the profile of its position
                "currentVehiclePositionProfile" to car.chargingProfiles.firstOrNull()?.let {
                    mapOf("id" to it["id"], "name" to it["name"],
                        "targetStateOfChargeInPercent" to (it["settings"] as? Map<*, *>)?.get("targetStateOfChargeInPercent"))
                },
                "carCapturedTimestamp" to car.capturedAt.toString()))
            method == "POST" && action == "start" -> {
                if (!car.cablePlugged) return Reply(409, error("CABLE_NOT_CONNECTED", "plug the charging cable in first"))
                if (car.stateOfChargeInPercent >= car.targetStateOfChargeInPercent) {
                    return Reply(409, error("CHARGE_LIMIT_REACHED", "the battery is already at its charge limit"))
                }
                car.charging = true
            }
            method == "POST" && action == "stop" -> car.charging = false
            (method == "POST" || method == "DELETE") && rest.size == 3 && rest[1] == "certificates" -> {
                val certificate = car.certificates.firstOrNull { it.id == rest[2] }
                    ?: return Reply(404, error("NOT_FOUND", "no certificate ${rest[2]}"))
                // Installing needs an available certificate, uninstalling an installed one
                val (from, to) = if (method == "POST") "AVAILABLE" to "INSTALLED" else "INSTALLED" to "AVAILABLE"
                if (certificate.state != from) {
                    return Reply(409, error("CERTIFICATE_STATE", "certificate ${certificate.id} is ${certificate.state}"))
                }
                // The car holds one active certificate: one installed takes the place of the one installed before
                if (method == "POST") car.certificates.filter { it.state == "INSTALLED" }.forEach { it.state = "AVAILABLE" }
                certificate.state = to
                return Reply(202)
            }
            method != "PUT" -> return Reply(405)
            rest.size == 3 && rest[1] == "profiles" -> {
                val id = rest[2].toLongOrNull() ?: throw BadRequest("the profile id is a number")
                val index = car.chargingProfiles.indexOfFirst { (it["id"] as Number).toLong() == id }
                if (index < 0) return Reply(404, error("NOT_FOUND", "no charging profile $id"))
                val body = body(exchange)
                body.string("name")
                if (body["settings"] !is Map<*, *>) throw BadRequest("settings is required")
                // The profile is replaced by the one sent; its id stays the one of the path
                car.chargingProfiles[index] = body.toMutableMap().apply { this["id"] = id }
            }
            action == "set-charge-limit" -> {
                val limit = (body(exchange)["targetSOCInPercent"] as? Number)?.toInt() ?: throw BadRequest("targetSOCInPercent is required")
                if (limit !in 50..100) throw BadRequest("targetSOCInPercent must be between 50 and 100")
                car.targetStateOfChargeInPercent = limit
                if (car.stateOfChargeInPercent >= limit) car.charging = false
            }
            action == "set-charge-mode" -> car.chargeMode = body(exchange).string("chargeMode")
            action == "set-charging-current" -> car.maxChargeCurrentAc = body(exchange).string("chargingCurrent").also {
                if (it != "MAXIMUM" && it != "REDUCED") throw BadRequest("chargingCurrent must be MAXIMUM or REDUCED")
            }
            action == "set-care-mode" -> car.chargingCareMode = body(exchange).string("chargingCareMode")
            action == "set-auto-unlock-plug" -> car.autoUnlockPlugWhenCharged = body(exchange).string("autoUnlockPlug")
            action == "battery-support" ->
                car.batterySupport = body(exchange)["enabled"] as? Boolean ?: throw BadRequest("enabled is required")
            else -> return Reply(404, error("NOT_FOUND", "charging/$action is not served by the stand-in"))
        }
        car.capturedAt = BackendState.now()
        if (action == "start" || action == "stop") {
            state.notify(account, "Charging", "Charging ${if (car.charging) "started" else "stopped"} at ${car.stateOfChargeInPercent.toInt()} %.",
                "CHARGING", car.vin)
            // The operation request as the app follows it: the start and stop report in one group
            afterReply += { MqttStandIn.operationDone(account.id, car.vin, "charging", "start-stop-charging", "$action-charging") }
        }
        // A new charge mode is reported in its operation's own group
        if (action == "set-charge-mode") afterReply += { MqttStandIn.operationDone(account.id, car.vin, "charging", "update-charge-mode", "update-charge-mode") }
        // and a new charge limit in its own
        if (action == "set-charge-limit") afterReply += { MqttStandIn.operationDone(account.id, car.vin, "charging", "update-charge-limit", "update-charge-limit") }
        return Reply(202)
    }

    private fun chargingStatus(car: BackendState.Vehicle): Map<String, Any?> {
        val power = if (car.charging) car.chargePowerInKw() else 0.0
        val missingKwh = (car.targetStateOfChargeInPercent - car.stateOfChargeInPercent).coerceAtLeast(0.0) / 100 * car.batteryCapacityInKwh
        return mapOf(
            "isVehicleInSavedLocation" to car.inSavedLocation,
            "status" to mapOf(
                "chargingRateInKilometersPerHour" to power * car.rangePerPercentInMeters / 1000 * 100 / car.batteryCapacityInKwh,
                "chargePowerInKw" to power,
                "remainingTimeToFullyChargedInMinutes" to if (car.charging) Math.ceil(missingKwh / power * 60).toInt() else 0,
                "state" to car.chargingState(),
                "chargeType" to if (car.charging) "AC" else "OFF",
                "battery" to mapOf(
                    "remainingCruisingRangeInMeters" to (car.stateOfChargeInPercent * car.rangePerPercentInMeters).toInt(),
                    "stateOfChargeInPercent" to car.stateOfChargeInPercent.toInt(),
                ),
            ),
            "settings" to mapOf(
                "targetStateOfChargeInPercent" to car.targetStateOfChargeInPercent,
                "preferredChargeMode" to car.chargeMode,
                "availableChargeModes" to listOf("MANUAL", "TIMER", "PREFERRED_CHARGING_TIMES"),
                "chargingCareMode" to car.chargingCareMode,
                "autoUnlockPlugWhenCharged" to car.autoUnlockPlugWhenCharged,
                "maxChargeCurrentAc" to car.maxChargeCurrentAc,
                "batterySupport" to if (car.batterySupport) "ENABLED" else "DISABLED",
            ),
            "carCapturedTimestamp" to car.capturedAt.toString(),
        )
    }

    /** The wallbox (charging station) API: the account's paired wallboxes, pairing and their commands. */
    private fun wallboxes(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        fun paired(id: String) = state.wallbox(account, id)
        fun byStation(body: Map<String, Any?>) = body.string("stationId").let { paired(it) }
        when {
            rest.isEmpty() && method == "GET" ->
                return Reply(200, mapOf("result" to state.wallboxes(account).map { station(it) }))
            rest == listOf("supported_configuration") && method == "GET" -> return Reply(200, mapOf("configurations" to listOf(
                mapOf(
                    "displayName" to "Wallbox 11 kW", "description" to "Pair the wallbox with its serial number and PIN.",
                    "qrCodeSupported" to true, "imageId" to "wallbox-11", "hasPairingOptions" to false,
                    "configurationFields" to listOf(
                        mapOf("type" to "text_field_qrcode", "id" to "serialNumber", "label" to "Serial number",
                            "errorMessage" to "Enter the serial number printed on the wallbox.",
                            "validation" to "^WB-\\d{4}-\\d{4}$", "placeHolder" to "WB-0000-0000"),
                        mapOf("type" to "text_field", "id" to "pin", "label" to "PIN",
                            "errorMessage" to "Enter the four-digit PIN.", "validation" to "^\\d{4}$", "placeHolder" to null),
                    ),
                ),
            )))
            rest == listOf("pair") && method == "POST" -> {
                @Suppress("UNCHECKED_CAST")
                val fields = (body(exchange)["fields"] as? List<Map<String, Any?>>)
                    ?.associate { it.string("id") to (it["text"] as? String ?: "") } ?: throw BadRequest("fields is required")
                val box = state.wallboxes.firstOrNull { it.serialNumber == fields["serialNumber"] }
                    ?: return Reply(404, error("STATION_NOT_FOUND", "no wallbox with this serial number"))
                if (box.pin != fields["pin"]) return Reply(403, error("WRONG_PIN", "the PIN does not match the wallbox"))
                if (box.owner != null && box.owner != account.id) {
                    return Reply(409, error("STATION_CLAIMED", "the wallbox is paired with another account"))
                }
                box.owner = account.id
                val id = box.id ?: ("cs-" + UUID.randomUUID()).also { box.id = it }
                state.notify(account, "Wallbox", "${box.name} is paired with your account.", "CHARGING_STATION", null)
                return Reply(200, mapOf("privorioId" to id))
            }
            rest == listOf("unclaim") && method == "POST" -> {
                val box = byStation(body(exchange)) ?: return Reply(404, error("STATION_NOT_FOUND", "no such wallbox"))
                box.owner = null
                box.id = null
                box.sessionId = null
                box.sessionStartedAt = null
                return Reply(204)
            }
            rest == listOf("start") && method == "POST" -> {
                val box = byStation(body(exchange)) ?: return Reply(404, error("STATION_NOT_FOUND", "no such wallbox"))
                if (box.status() != "READY_FOR_CHARGING") return Reply(409, error("STATION_BUSY", "the wallbox is ${box.status()}"))
                box.sessionId = "session-" + UUID.randomUUID()
                box.sessionStartedAt = BackendState.now()
                return Reply(204)
            }
            rest == listOf("stop") && method == "POST" -> {
                val sessionId = body(exchange).string("sessionId")
                val box = state.wallboxes(account).firstOrNull { it.sessionId == sessionId }
                    ?: return Reply(404, error("SESSION_NOT_FOUND", "no running session $sessionId"))
                state.notify(account, "Wallbox", "Charged ${"%.1f".format(java.util.Locale.ROOT, box.energyInKwh())} kWh at ${box.name}.",
                    "CHARGING_STATION", null)
                state.endHomeSession(box)
                return Reply(204)
            }
            rest == listOf("reboot") && method == "POST" -> {
                val box = byStation(body(exchange)) ?: return Reply(404, error("STATION_NOT_FOUND", "no such wallbox"))
                // A reboot ends a running session; the wallbox is offline for ten seconds
                box.sessionId = null
                box.sessionStartedAt = null
                box.rebootingUntil = BackendState.now().plusSeconds(10)
                return Reply(204)
            }
            rest == listOf("authorization_mode") && method == "POST" -> {
                val body = body(exchange)
                val box = byStation(body) ?: return Reply(404, error("STATION_NOT_FOUND", "no such wallbox"))
                box.authorizationRequired = body["authorizationShouldBeRequired"] as? Boolean
                    ?: throw BadRequest("authorizationShouldBeRequired is required")
                return Reply(204)
            }
        }
        val box = paired(rest[0]) ?: return Reply(404, error("STATION_NOT_FOUND", "no wallbox ${rest[0]}"))
        val action = rest.drop(1)
        return when {
            action.isEmpty() && method == "GET" -> Reply(200, station(box))
            action.isEmpty() && method == "PATCH" -> { box.name = body(exchange).string("name"); Reply(204) }
            action == listOf("location") && method == "GET" -> Reply(200, mapOf("address" to box.address,
                "zipCode" to box.zipCode, "city" to box.city, "country" to box.country, "siteDescription" to box.siteDescription))
            action == listOf("location") && method == "PATCH" -> {
                val body = body(exchange)
                box.address = body.string("address")
                box.zipCode = body.string("zipCode")
                box.city = body.string("city")
                box.country = body.string("country")
                box.siteDescription = body["siteDescription"] as String?
                Reply(204)
            }
            action == listOf("firmware") && method == "GET" -> Reply(200, firmware(box))
            action == listOf("firmware") && method == "PATCH" -> {
                box.autoUpdate = body(exchange)["autoUpdate"] as? Boolean ?: throw BadRequest("autoUpdate is required")
                Reply(204)
            }
            action.size == 3 && action[0] == "firmware" && action[2] == "consent" && method == "POST" -> {
                val available = box.availableFirmware
                if (available == null || action[1] != "fw-$available") {
                    return Reply(404, error("FIRMWARE_NOT_FOUND", "no firmware ${action[1]} to update to"))
                }
                // An accepted update is installed; a declined one stays available
                if (body(exchange).string("decision") == "ACCEPTED") {
                    box.firmwareVersion = available
                    box.availableFirmware = null
                }
                Reply(204)
            }
            else -> Reply(404, error("NOT_FOUND", "$method charging_stations/${rest.joinToString("/")} is not served by the stand-in"))
        }
    }

    private fun station(box: BackendState.Wallbox): Map<String, Any?> {
        val status = box.status()
        val address = listOfNotNull(box.address, listOfNotNull(box.zipCode, box.city).joinToString(" ").ifEmpty { null })
        return mapOf(
            "imageIds" to listOf("wallbox-11"),
            "status" to status,
            "localizedStatus" to when (status) {
                "CHARGING_IN_PROGRESS" -> "Charging"
                "UNKNOWN" -> "Offline"
                else -> "Ready to charge"
            },
            "name" to box.name,
            "id" to box.id,
            "sessionID" to box.sessionId,
            "amountCharged" to box.sessionId?.let { "%.1f kWh".format(java.util.Locale.ROOT, box.energyInKwh()) },
            "formattedStartDateTime" to box.sessionStartedAt?.toString(),
            "chargingTime" to box.sessionStartedAt?.let {
                val minutes = java.time.Duration.between(it, BackendState.now()).toMinutes()
                "%d:%02d h".format(minutes / 60, minutes % 60)
            },
            "formattedAuthentication" to if (box.authorizationRequired) "Charging card required" else "Free charging",
            "formattedAddress" to address.joinToString(", ").ifEmpty { null },
            "authenticationOn" to box.authorizationRequired,
            "privorioAppHyperlink" to mapOf("link" to "https://wallbox.standin.example/${box.id}", "visible" to false),
        )
    }

    private fun firmware(box: BackendState.Wallbox): Map<String, Any?> = mapOf(
        "isUpdateAvailable" to (box.availableFirmware != null),
        "status" to if (box.availableFirmware != null) "UPDATE_AVAILABLE" else "NO_UPDATE",
        "currentFirmware" to mapOf("version" to box.firmwareVersion, "id" to "fw-${box.firmwareVersion}"),
        "isAutoUpdateEnable" to box.autoUpdate,
        "availableFirmware" to box.availableFirmware?.let {
            mapOf("id" to "fw-$it", "version" to it, "releaseNotesLink" to "https://wallbox.standin.example/firmware/$it",
                "consentDecisionNeeded" to !box.autoUpdate)
        },
    )

    private fun setTemperature(car: BackendState.Vehicle, body: Map<String, Any?>) {
        car.targetTemperature = (body["temperatureValue"] as? Number)?.toDouble() ?: throw BadRequest("temperatureValue is required")
        car.temperatureUnit = body["unitInCar"] as? String ?: car.temperatureUnit
    }

    /** Routes between waypoints, favourite places, nearby places and place detail. */
    @Suppress("UNCHECKED_CAST")
    private fun maps(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val favourites = state.favourites.getOrPut(account.id) { mutableListOf() }
        val query = exchange.query()
        return when {
            rest == listOf("route") && method == "POST" -> {
                val body = body(exchange)
                val waypoints = body["waypoints"] as? List<Map<String, Any?>> ?: throw BadRequest("waypoints are required")
                if (waypoints.size < 2) throw BadRequest("a route needs at least two waypoints")
                // Its preferences: the road types it avoids (FERRIES, MOTORWAYS, TOLL_ROADS, BORDER_CROSSINGS) and the battery
                // levels, sent for a car that plans electric routes (the car by its vin)
                val preferences = body["routePreferences"] as? Map<String, Any?>
                val avoidance = (preferences?.get("avoidance") as? List<String>).orEmpty()
                val levels = preferences?.get("batteryLevels") as? Map<String, Any?>
                Reply(200, route(account, waypoints, avoidance, levels, (body["vin"] as String?)?.let { state.vehicle(account, it) }))
            }
            rest.size == 2 && rest[1] == "route" && method == "PUT" -> {
                // Sending a route to the car: it keeps the waypoints (ids, else coordinates) as its navigation route
                val car = state.vehicle(account, rest[0]) ?: return notFound(rest[0])
                val waypoints = body(exchange)["waypoints"] as? List<Map<String, Any?>> ?: throw BadRequest("waypoints are required")
                if (waypoints.isEmpty()) throw BadRequest("a route needs at least one waypoint")
                car.navigationRoute = waypoints.map { it["id"] as String? ?: (it["gpsCoordinates"] as? Map<String, Any?>).toString() }
                state.notify(account, "Route sent", "${waypoints.size} stops were sent to ${car.name ?: car.title}.", "MAPS", car.vin)
                Reply(204)
            }
            rest == listOf("places", "favourites") && method == "GET" -> Reply(200, mapOf(
                "places" to favourites.map { favourite(it, query) },
                "errors" to emptyList<Any>(),
            ))
            rest == listOf("places", "favourites") && method == "POST" -> {
                val body = body(exchange)
                val favourite = BackendState.FavouritePlace("fp-" + java.util.UUID.randomUUID(), body.string("type"), null, 0.0, 0.0, null, null)
                setFavourite(favourite, body)
                favourites += favourite
                Reply(201)
            }
            rest.size == 3 && rest.take(2) == listOf("places", "favourites") -> {
                val favourite = favourites.firstOrNull { it.id == rest[2] }
                    ?: return Reply(404, error("NOT_FOUND", "no favourite place ${rest[2]}"))
                when (method) {
                    "PUT" -> {
                        val body = body(exchange)
                        favourite.type = body.string("type")
                        setFavourite(favourite, body)
                        Reply(204)
                    }
                    "DELETE" -> { favourites.remove(favourite); Reply(204) }
                    else -> Reply(405)
                }
            }
            rest == listOf("nearby-places") && method == "POST" -> {
                val body = body(exchange)
                val types = body["placeTypes"] as? List<String> ?: throw BadRequest("placeTypes are required")
                val location = body["location"] as? Map<String, Any?> ?: throw BadRequest("location is required")
                val radius = (body["radiusInMeters"] as? Number)?.toInt() ?: throw BadRequest("radiusInMeters is required")
                // The charging filter keeps the charging stations within the power bounds (open where null), with a free
                // charge point when asked for one and, when operators or partner networks are named, of one of them
                val charging = (body["requirements"] as? Map<String, Any?>)?.get("chargingStationFilter") as? Map<String, Any?>
                val operators = (charging?.get("chargingOperators") as? List<String>).orEmpty() +
                    (charging?.get("vwGroupPartners") as? List<String>).orEmpty()
                val found = state.nearbyPlaces(types, location.number("latitude"), location.number("longitude"), radius).filter {
                    it.type != "CHARGING_STATION" || charging == null ||
                        ((charging["minChargingPower"] as? Number)?.let { min -> it.maxPowerKw!! >= min.toInt() } ?: true) &&
                        ((charging["maxChargingPower"] as? Number)?.let { max -> it.maxPowerKw!! <= max.toInt() } ?: true) &&
                        (operators.isEmpty() || it.operator in operators) &&
                        (charging["hasAvailableChargingPoint"] != true || state.chargePoints.any { point -> point.placeId == it.id && point.available })
                }
                Reply(200, mapOf("nearbyPlaces" to found.map {
                    mapOf("id" to it.id, "placeType" to it.type, "location" to coordinates(it.latitude, it.longitude),
                        "name" to it.name, "address" to address(it), "openNow" to true, "chargingStation" to chargingStation(it))
                }))
            }
            // Where the car is parked and, when the device's coordinates are given, where the device is, each with the
            // address of the known place there (else an error that it is unavailable), and the drive from the device to the car
            rest == listOf("positions") && method == "GET" -> {
                val vin = query["vin"] ?: throw BadRequest("vin is required")
                val car = state.vehicle(account, vin) ?: return notFound(vin)
                val device = query["deviceLatitude"]?.toDouble()?.let { lat ->
                    lat to (query["deviceLongitude"]?.toDouble() ?: throw BadRequest("deviceLongitude is required"))
                }
                val points = listOfNotNull("VEHICLE" to (car.latitude to car.longitude), device?.let { "DEVICE" to it })
                val places = points.map { (_, p) -> state.places.firstOrNull {
                    BackendState.distanceInMeters(p.first, p.second, it.latitude, it.longitude) <= BackendState.PLACE_AT_POINT_METERS } }
                Reply(200, mapOf(
                    "positions" to points.mapIndexed { i, (type, p) ->
                        mapOf("type" to type, "gpsCoordinates" to coordinates(p.first, p.second), "address" to places[i]?.let { address(it) }) },
                    "travelDataToVehicle" to device?.let { travelData(car.latitude, car.longitude,
                        mapOf("currentLatitude" to it.first.toString(), "currentLongitude" to it.second.toString())) },
                    "errors" to points.filterIndexed { i, _ -> places[i] == null }.map { (type, _) ->
                        error("${type}_ADDRESS_UNAVAILABLE", "no known address at the ${type.lowercase()}'s position") },
                ))
            }
            // Suggestions while the user types: the places whose name or address holds the text, nearest the point first
            rest == listOf("places", "predictions") && method == "GET" -> {
                val text = query["searchString"]?.trim()?.takeIf { it.isNotEmpty() } ?: throw BadRequest("searchString is required")
                query["sessionToken"]?.let { java.util.UUID.fromString(it) } ?: throw BadRequest("sessionToken is required")
                val lat = query["latitude"]?.toDouble() ?: throw BadRequest("latitude is required")
                val lon = query["longitude"]?.toDouble() ?: throw BadRequest("longitude is required")
                Reply(200, mapOf("mapPlacePredictions" to state.places
                    .filter { it.name.contains(text, ignoreCase = true) || it.formattedAddress().contains(text, ignoreCase = true) }
                    .sortedBy { BackendState.distanceInMeters(lat, lon, it.latitude, it.longitude) }
                    .map { mapOf("placeId" to it.id, "description" to "${it.name}, ${it.formattedAddress()}") }))
            }
            // The place at a point of the map: the known place (else a favourite) nearest it within PLACE_AT_POINT_METERS
            rest == listOf("place") && method == "GET" -> {
                val lat = query["latitude"]?.toDouble() ?: throw BadRequest("latitude is required")
                val lon = query["longitude"]?.toDouble() ?: throw BadRequest("longitude is required")
                fun near(pLat: Double, pLon: Double) = BackendState.distanceInMeters(lat, lon, pLat, pLon).takeIf { it <= BackendState.PLACE_AT_POINT_METERS }
                val place = state.places.mapNotNull { p -> near(p.latitude, p.longitude)?.let { p to it } }.minByOrNull { it.second }?.first
                if (place != null) return Reply(200, mapOf("id" to place.id, "formattedAddress" to place.formattedAddress(),
                    "travelData" to travelData(place.latitude, place.longitude, query),
                    "favouritePlaceId" to favourites.firstOrNull { it.placeId == place.id }?.id))
                val favourite = favourites.mapNotNull { f -> near(f.latitude, f.longitude)?.let { f to it } }.minByOrNull { it.second }?.first
                    ?: return Reply(404, error("NOT_FOUND", "no place at $lat,$lon"))
                Reply(200, mapOf("id" to (favourite.placeId ?: favourite.id), "formattedAddress" to (favourite.formattedAddress ?: "$lat, $lon"),
                    "travelData" to travelData(favourite.latitude, favourite.longitude, query), "favouritePlaceId" to favourite.id))
            }
            rest.size == 2 && rest[0] == "places" && method == "GET" -> {
                val place = state.place(rest[1]) ?: return Reply(404, error("NOT_FOUND", "no place ${rest[1]}"))
                Reply(200, mapOf(
                    "id" to place.id, "type" to place.type, "location" to coordinates(place.latitude, place.longitude),
                    "name" to place.name, "address" to address(place), "travelData" to travelData(place.latitude, place.longitude, query),
                    "openNow" to true, "photos" to emptyList<String>(),
                    "contact" to mapOf("internationalPhoneNumber" to place.phone, "website" to place.website),
                    "favouritePlaceId" to favourites.firstOrNull { it.placeId == place.id }?.id,
                    "chargingStation" to chargingStationDetail(place),
                    // A service partner: whether it is the partner chosen for the car the request names
                    "service" to if (place.type != "SERVICE") null else mapOf("preferredServicePartner" to
                        (query["vin"]?.let { state.vehicle(account, it) }?.servicePartnerId == place.id)),
                    // A paid parking place that parking is bought at (a parking location of the same id): its provider
                    // (the stand-in), whose terms the payment accepts, and its price by the hour
                    "parking" to state.parkingLocations.firstOrNull { it.id == place.id }?.let {
                        mapOf("providerId" to "standin-parking", "providerName" to "Stand-in Parking",
                            "termsUrl" to "${BackendStandIn.baseUrl}parking/terms", "pricePerHour" to it.pricePerHour, "currencyCode" to it.currency)
                    },
                ))
            }
            else -> Reply(404, error("NOT_FOUND", "maps/${rest.joinToString("/")} ($method)"))
        }
    }

    private fun Map<String, Any?>.number(name: String): Double =
        (this[name] as? Number)?.toDouble() ?: throw BadRequest("$name is required")

    @Suppress("UNCHECKED_CAST")
    private fun setFavourite(favourite: BackendState.FavouritePlace, body: Map<String, Any?>) {
        val detail = body["placeDetail"] as? Map<String, Any?> ?: throw BadRequest("placeDetail is required")
        val place = (detail["placeId"] as String?)?.let { state.place(it) }
        val gps = detail["gpsCoordinates"] as? Map<String, Any?>
        favourite.placeId = detail["placeId"] as String?
        favourite.latitude = gps?.number("latitude") ?: place?.latitude ?: throw BadRequest("gpsCoordinates or a known placeId is required")
        favourite.longitude = gps?.number("longitude") ?: place?.longitude ?: throw BadRequest("gpsCoordinates or a known placeId is required")
        favourite.formattedAddress = detail["formattedAddress"] as String? ?: place?.formattedAddress()
        favourite.name = detail["name"] as String? ?: place?.name
    }

    private fun favourite(it: BackendState.FavouritePlace, query: Map<String, String>) = mapOf(
        "id" to it.id, "type" to it.type,
        "placeDetail" to mapOf("placeId" to it.placeId, "gpsCoordinates" to coordinates(it.latitude, it.longitude),
            "formattedAddress" to it.formattedAddress, "name" to it.name),
        "travelData" to travelData(it.latitude, it.longitude, query),
    )

    /**
     * A charging station's summary: its operator, highest power, its charge points (all and the free ones) and
     * current (direct at a CCS point).
     */
    private fun chargingStation(place: BackendState.Place) = place.maxPowerKw?.let { power ->
        val points = state.chargePoints.filter { it.placeId == place.id }
        mapOf("chargePointOperator" to place.operator, "maxElectricPowerInKw" to power, "totalCountChargingPoints" to points.size,
            "availableCountChargingPoints" to points.count { it.available }, "currentType" to if (points.any { it.connectorType == "CCS" }) "DC" else "AC")
    }

    /**
     * A charging station's charge points in the place's detail: grouped by power, then by connector, each point by its
     * EVSE id and whether it is free, the power's price per kWh in CZK.
     */
    private fun chargingStationDetail(place: BackendState.Place) = place.maxPowerKw?.let {
        mapOf("chargePointOperator" to place.operator, "groupedChargingPointsByPower" to state.chargePoints.filter { it.placeId == place.id }
            .groupBy { it.powerKw }.map { (power, points) ->
                mapOf("nominalPowerOutputInKw" to power, "currentType" to if (points.any { it.connectorType == "CCS" }) "DC" else "AC",
                    "price" to mapOf("pricePerKWh" to points.first().pricePerKwh, "pricePerMinute" to 0.0, "currency" to "CZK"),
                    "groupedChargingPointsByConnectors" to points.groupBy { it.connectorType }.map { (type, group) ->
                        mapOf("connectorType" to if (type == "CCS") "TYPE2_CCS" else "TYPE2", "countTotal" to group.size,
                            "countAvailable" to group.count { it.available },
                            "chargingPoints" to group.map { mapOf("evseId" to it.evseId, "status" to if (it.available) "AVAILABLE" else "OUT_OF_SERVICE") })
                    })
            })
    }

    private fun coordinates(latitude: Double, longitude: Double) = mapOf("latitude" to latitude, "longitude" to longitude)

    private fun address(place: BackendState.Place) = mapOf("city" to place.city, "countryCode" to place.countryCode,
        "street" to place.street, "zipCode" to place.zipCode, "formattedAddress" to place.formattedAddress())

    /** Distance and driving time from the caller's position (currentLatitude/currentLongitude), when it is given. */
    private fun travelData(latitude: Double, longitude: Double, query: Map<String, String>): Map<String, Any?>? {
        val fromLat = query["currentLatitude"]?.toDoubleOrNull() ?: return null
        val fromLon = query["currentLongitude"]?.toDoubleOrNull() ?: return null
        val meters = roadMeters(fromLat, fromLon, latitude, longitude)
        return mapOf("distanceInMeters" to meters, "durationInSeconds" to drivingSeconds(meters))
    }

    private fun roadMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double) =
        (BackendState.distanceInMeters(lat1, lon1, lat2, lon2) * ROAD_FACTOR).toInt()

    private fun drivingSeconds(meters: Int, speed: Double = AVERAGE_SPEED_IN_METERS_PER_SECOND) = (meters / speed).toInt()

    /** A route through the waypoints (a place or favourite by id, or GPS coordinates): legs, totals and its polyline. */
    @Suppress("UNCHECKED_CAST")
    private fun route(account: BackendState.Account, waypoints: List<Map<String, Any?>>, avoidance: List<String>,
                      levels: Map<String, Any?>?, car: BackendState.Vehicle?): Map<String, Any?> {
        // Without motorways the route keeps to slower roads
        val speed = if ("MOTORWAYS" in avoidance) AVERAGE_SPEED_WITHOUT_MOTORWAYS_IN_METERS_PER_SECOND else AVERAGE_SPEED_IN_METERS_PER_SECOND
        val points = waypoints.mapIndexed { i, it ->
            val id = it["id"] as String?
            val gps = it["gpsCoordinates"] as? Map<String, Any?>
            val place = id?.let { state.place(it) }
            val favourite = id?.let { fid -> state.favourites[account.id]?.firstOrNull { it.id == fid } }
            val lat = gps?.number("latitude") ?: place?.latitude ?: favourite?.latitude
                ?: throw BadRequest("waypoint $i needs gpsCoordinates or a known id")
            val lon = gps?.number("longitude") ?: place?.longitude ?: favourite?.longitude
                ?: throw BadRequest("waypoint $i needs gpsCoordinates or a known id")
            Triple(id ?: "wp-$i", place?.name ?: favourite?.name ?: "Waypoint ${i + 1}", lat to lon) to it.string("type")
        }
        val addresses = waypoints.map {
            val id = it["id"] as String?
            id?.let { state.place(it) }?.formattedAddress()
                ?: id?.let { fid -> state.favourites[account.id]?.firstOrNull { it.id == fid }?.formattedAddress }
        }
        val legs = points.zipWithNext { a, b -> roadMeters(a.first.third.first, a.first.third.second, b.first.third.first, b.first.third.second) }
        // With battery levels each stop's charge as the legs before it use it up, from the charge at departure (the car's
        // own unless given); a destination reached under its least charge is no route
        val charges = levels?.let { batteryLevels ->
            val electric = car ?: throw BadRequest("a route with battery levels needs the car's vin")
            legs.runningFold((batteryLevels["currentChargeInPercent"] as Number?)?.toDouble() ?: electric.stateOfChargeInPercent) { charge, meters ->
                charge - meters.toDouble() / electric.rangePerPercentInMeters }
        }
        val least = (levels?.get("minChargeAtDestinationInPercent") as Number?)?.toDouble()
        if (charges != null && least != null && charges.last() < least)
            throw BadRequest("the destination is reached with ${charges.last().toInt()}%, under the least charge of ${least.toInt()}%")
        return mapOf(
            "overviewPolyline" to polyline(points.map { it.first.third }),
            "waypoints" to points.mapIndexed { i, (point, type) ->
                mapOf("id" to point.first, "coordinates" to coordinates(point.third.first, point.third.second), "name" to point.second,
                    "type" to type, "address" to (addresses[i] ?: "%.5f, %.5f".format(java.util.Locale.ROOT, point.third.first, point.third.second)), "distanceToNextWaypointInMeters" to legs.getOrNull(i),
                    "durationToNextWaypointInSeconds" to legs.getOrNull(i)?.let { drivingSeconds(it, speed) },
                    "batteryChargeStatusAtArrivalInPercent" to charges?.takeIf { i > 0 }?.get(i)?.toInt(),
                    "batteryChargeStatusAtDepartureInPercent" to charges?.takeIf { i < points.lastIndex }?.get(i)?.toInt())
            },
            "distanceTotalInMeters" to legs.sum(),
            "durationTotalInSeconds" to legs.sumOf { drivingSeconds(it, speed) },
            "aiTrip" to false,
        )
    }

    /** The encoded polyline format (five decimals, zig-zag, 5-bit chunks) of the points. */
    private fun polyline(points: List<Pair<Double, Double>>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLon = 0L
        fun put(delta: Long) {
            var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
            while (v >= 0x20) { out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar()); v = v shr 5 }
            out.append((v + 63).toInt().toChar())
        }
        points.forEach { (lat, lon) ->
            val la = Math.round(lat * 1e5)
            val lo = Math.round(lon * 1e5)
            put(la - lastLat); put(lo - lastLon)
            lastLat = la; lastLon = lo
        }
        return out.toString()
    }

    /** Pay-to-fuel: the stations (fueling locations) and the sessions, which run through their states as time passes. */
    @Suppress("UNCHECKED_CAST")
    private fun fueling(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val sessions = state.fuelingSessions.getOrPut(account.id) { mutableListOf() }
        return when {
            rest.size == 2 && rest[0] == "locations" && method == "GET" -> {
                val station = state.gasStations.firstOrNull { it.id == rest[1] }
                    ?: return Reply(404, error("NOT_FOUND", "no fueling location ${rest[1]}"))
                val busy = state.fuelingSessions.values.flatten().filter { it.station == station && it.state() !in FUELING_ENDED }.map { it.pump }
                Reply(200, mapOf(
                    "id" to station.id, "countryCode" to station.countryCode, "currencyCode" to station.currencyCode,
                    "pumps" to station.pumps.map { pump ->
                        mapOf("id" to pump.id, "paymentType" to pump.paymentType, "status" to if (pump in busy) "IN_USE" else "AVAILABLE",
                            "name" to pump.name, "fuelTypes" to pump.fuels.map { fuel(it) })
                    },
                ))
            }
            rest == listOf("sessions") && method == "GET" -> {
                val query = exchange.query()
                val minStop = query["minStopTime"]?.let { java.time.OffsetDateTime.parse(it) }
                val limit = query["limit"]?.toIntOrNull() ?: 20
                val page = query["page"]?.toIntOrNull() ?: 0
                val listed = sessions.asReversed().filter { minStop == null || !it.startedAt.isBefore(minStop) }
                Reply(200, mapOf("sessions" to listed.drop(page * limit).take(limit).map { fuelingSession(it) }))
            }
            rest == listOf("sessions") && method == "POST" -> {
                val body = body(exchange)
                val station = state.gasStations.firstOrNull { it.id == body.string("locationId") }
                    ?: return Reply(404, error("NOT_FOUND", "no fueling location ${body["locationId"]}"))
                val pump = station.pumps.firstOrNull { it.id == body.string("pumpId") }
                    ?: return Reply(404, error("NOT_FOUND", "no pump ${body["pumpId"]}"))
                val fuel = (body["fuel"] as? Map<String, Any?>)?.let { f -> pump.fuels.firstOrNull { it.id == f["id"] } } ?: pump.fuels.first()
                if (state.fuelingSessions.values.flatten().any { it.pump == pump && it.state() !in FUELING_ENDED }) {
                    return Reply(409, error("PUMP_IN_USE", "pump ${pump.name} is in use"))
                }
                // Paid with the card named (the app names none) or the pay-to-fuel account's default card, as its card list shows it
                val cards = state.parkingAccounts[account.id]?.cards.orEmpty()
                val card = cards.firstOrNull { it.id.toString() == body["cardId"]?.toString() } ?: cards.firstOrNull { it.isDefault }
                val session = state.startFueling(account, station, pump, fuel, card?.let { "VISA *${it.lastDigits}" }
                    ?: ("Card " + (body["cardId"] ?: body.string("paymentType"))), body["vin"] as String?)
                Reply(201, mapOf("id" to session.id, "state" to session.state()))
            }
            rest == listOf("sessions", "latest") && method == "GET" ->
                sessions.lastOrNull()?.let { Reply(200, fuelingSession(it)) } ?: Reply(404, error("NOT_FOUND", "no fueling session yet"))
            rest.size >= 2 && rest[0] == "sessions" && method == "GET" -> {
                val session = sessions.firstOrNull { it.id == rest[1] } ?: return Reply(404, error("NOT_FOUND", "no fueling session ${rest[1]}"))
                when (rest.drop(2)) {
                    emptyList<String>() -> Reply(200, fuelingSession(session))
                    listOf("state") -> Reply(200, mapOf("state" to session.state()))
                    else -> Reply(404, error("NOT_FOUND", "fueling/${rest.joinToString("/")}"))
                }
            }
            else -> Reply(404, error("NOT_FOUND", "fueling/${rest.joinToString("/")} ($method)"))
        }
    }

    private fun fuel(it: BackendState.Fuel) = mapOf("id" to it.id, "name" to it.name, "group" to it.group, "pricePerUnit" to it.pricePerUnit)

    private fun fuelingSession(it: BackendState.FuelingSession): Map<String, Any?> {
        val place = state.place(it.station.id)
        return mapOf(
            "id" to it.id, "locationId" to it.station.id, "formattedCardName" to it.cardName, "state" to it.state(),
            "price" to mapOf("total" to it.total(), "currency" to it.station.currencyCode, "pricePerUnit" to it.fuel.pricePerUnit),
            "fuelName" to it.fuel.name, "dateTime" to it.startedAt.toString(), "quantityUnit" to "LITER", "quantity" to it.quantity(),
            "gasStation" to mapOf("name" to place?.name, "formattedAddress" to place?.formattedAddress()),
        )
    }

    companion object {
        /** Road distance against the straight line, and the average driving speed, for routes and travel data. */
        const val ROAD_FACTOR = 1.3
        const val AVERAGE_SPEED_IN_METERS_PER_SECOND = 12.5
        const val AVERAGE_SPEED_WITHOUT_MOTORWAYS_IN_METERS_PER_SECOND = 8.0

        /** The states in which a fueling session no longer holds its pump. */
        val FUELING_ENDED = setOf("FUELING_FINISHED", "PAYING", "PAID", "SESSION_COMPLETE", "FAILED", "AUTHORIZATION_FAILED",
            "PAYMENT_FAILED", "CANCELLED")
    }

    /** A woken car reports its status afresh; a limited request soon after the last wake-up is turned down. */
    private fun wakeUp(car: BackendState.Vehicle, limited: Boolean): Reply {
        val now = BackendState.now()
        if (limited && car.lastWakeUpAt?.isAfter(now.minusMinutes(BackendState.WAKE_UP_LIMIT_MINUTES)) == true) {
            return Reply(429, error("TOO_MANY_REQUESTS", "the car was woken up less than ${BackendState.WAKE_UP_LIMIT_MINUTES} minutes ago"))
        }
        car.lastWakeUpAt = now
        car.capturedAt = now
        return Reply(204)
    }

    private fun servicesBackups(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val backups = state.servicesBackups.getOrPut(account.id) { mutableListOf() }
        if (rest.isEmpty()) return when (method) {
            "GET" -> Reply(200, mapOf("vehicleServicesBackups" to backups.map { servicesBackup(it) }))
            "POST" -> {
                val body = body(exchange)
                val car = state.vehicle(account, body.string("vin")) ?: return notFound(body.string("vin"))
                state.backUp(account, car, body.string("backupName"))
                Reply(201)
            }
            else -> Reply(405)
        }
        val backup = backups.firstOrNull { it.id == rest[0] } ?: return Reply(404, error("NOT_FOUND", "no services backup ${rest[0]}"))
        return when {
            rest.size == 1 && method == "DELETE" -> { backups.remove(backup); Reply(204) }
            rest.size == 2 && rest[1] == "apply" && method == "POST" -> {
                val vin = body(exchange).string("vin")
                state.restore(backup, state.vehicle(account, vin) ?: return notFound(vin))
                Reply(204)
            }
            else -> Reply(405)
        }
    }

    private fun servicesBackup(backup: BackendState.ServicesBackup) = mapOf(
        "id" to backup.id, "backupName" to backup.backupName, "vehicleName" to backup.vehicleName,
        "createdAt" to backup.createdAt.toString(),
        "backups" to listOf(
            mapOf("type" to "CHARGING", "chargingBackup" to mapOf("chargeLimit" to backup.chargeLimit,
                "batteryCareMode" to backup.batteryCareMode, "cableLock" to backup.cableLock, "reducedCurrent" to backup.reducedCurrent)),
            mapOf("type" to "AIR_CONDITIONING", "airConditioningBackup" to mapOf(
                "targetTemperature" to mapOf("unitInCar" to backup.temperatureUnit,
                    (if (backup.temperatureUnit == "FAHRENHEIT") "fahrenheit" else "celsius") to backup.targetTemperature),
                "airConditioningAtUnlock" to backup.acAtUnlock, "windowHeatingEnabled" to backup.windowHeating)),
        ),
    )

    private fun parkingAccount(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val parking = state.parkingAccounts[account.id]
        if (rest.isEmpty() && method == "PUT") {
            val body = body(exchange)
            @Suppress("UNCHECKED_CAST")
            val address = body["address"] as? Map<String, Any?> ?: throw BadRequest("address is required")
            state.parkingAccounts[account.id] = BackendState.ParkingAccount(body.string("email"), body.string("firstName"),
                body.string("lastName"), address.string("street"), address.string("houseNumber"), address.string("postCode"),
                address.string("city"), address.string("country")).also { new -> parking?.let { new.cards += it.cards } }
            return Reply(204)
        }
        parking ?: return Reply(404, error("NOT_FOUND", "no parking account"))
        return when {
            rest.isEmpty() && method == "GET" -> Reply(200, mapOf(
                "status" to mapOf("accountActivated" to true), "email" to parking.email,
                "firstName" to parking.firstName, "lastName" to parking.lastName,
                "address" to mapOf("street" to parking.street, "houseNumber" to parking.houseNumber,
                    "postCode" to parking.postCode, "city" to parking.city, "country" to parking.country),
                "vehicles" to state.garage[account.id].orEmpty().filter { it.licensePlate != null }.mapIndexed { i, car ->
                    mapOf("isDefault" to (i == 0), "id" to car.vin, "licencePlate" to car.licensePlate) },
                "cards" to parking.cards.map { card(it) }))
            rest.isEmpty() && method == "DELETE" -> { state.parkingAccounts.remove(account.id); Reply(204) }
            // The cards to pay with and the plate of the car being parked (the one asked about, else the last one parked)
            rest == listOf("summary") && method == "GET" -> Reply(200, mapOf("licencePlate" to (exchange.query()["activeVehicleLicencePlate"]
                ?: state.lastParkedPlates[account.id] ?: state.garage[account.id].orEmpty().firstNotNullOfOrNull { it.licensePlate }),
                "cards" to parking.cards.map { card(it) }))
            rest.size == 2 && rest[0] == "cards" -> {
                val card = parking.cards.firstOrNull { it.id.toString() == rest[1] }
                    ?: return Reply(404, error("NOT_FOUND", "no card ${rest[1]}"))
                when (method) {
                    "DELETE" -> { parking.cards.remove(card); Reply(204) }
                    "PATCH" -> {
                        if (body(exchange)["isDefault"] == true) parking.cards.forEach { it.isDefault = it === card }
                        Reply(200, card(card))
                    }
                    else -> Reply(405)
                }
            }
            else -> Reply(405)
        }
    }

    /** An invoice as a one-page PDF document: who was invoiced, what for, on which day and how much. */
    private fun invoicePdf(account: BackendState.Account, invoice: BackendState.Invoice): ByteArray {
        return pdf(listOf("Invoice ${invoice.id}", "${account.firstName} ${account.lastName}", "${invoice.title} (${invoice.subtitle})",
            invoice.date.toString(), String.format(java.util.Locale.ROOT, "%.2f %s", invoice.amount, invoice.currency)))
    }

    /** A one-page PDF document showing the lines one under another. */
    private fun pdf(lines: List<String>): ByteArray {
        val content = "BT /F1 12 Tf 72 760 Td " + lines.joinToString(" 0 -16 Td ") { "(" + it.replace("(", "\\(").replace(")", "\\)") + ") Tj" } + " ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return pdf.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /**
     * Parking at a location: the price up to a stop time (by the hour started, the stop time moved to the hour's end),
     * starting a session (one at a time, paid from the parking account's card), reading the running one, and ending
     * it (the invoice charges the hours started until then).
     */
    private fun parking(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        fun hoursUntil(start: java.time.OffsetDateTime, stop: java.time.OffsetDateTime) =
            maxOf(1L, (java.time.Duration.between(start, stop).seconds + 3599) / 3600)
        fun session(s: BackendState.ParkingSession) = mapOf("id" to s.id, "priceCurrency" to s.location.currency,
            "startTime" to s.startTime.toString(), "stopTime" to s.stopTime.toString(), "licencePlate" to s.licencePlate,
            "priceAmount" to s.location.pricePerHour * hoursUntil(s.startTime, s.stopTime),
            "location" to mapOf("id" to s.location.id, "name" to s.location.name, "address" to s.location.address, "placeType" to s.location.placeType))
        return when {
            rest.size == 3 && rest[0] == "locations" && rest[2] == "price" && method == "GET" -> {
                val location = state.parkingLocations.firstOrNull { it.id == rest[1] }
                    ?: return Reply(404, error("NOT_FOUND", "no parking location ${rest[1]}"))
                val query = exchange.query()
                if ((query["placeType"] ?: "PAY_PARKING") != location.placeType) throw BadRequest("${location.id} is not ${query["placeType"]}")
                query["licencePlate"]?.takeIf { it.isNotBlank() } ?: throw BadRequest("licencePlate is required")
                val asked = query["stopTime"]?.let { java.time.OffsetDateTime.parse(it) } ?: throw BadRequest("stopTime is required")
                val now = BackendState.now()
                if (!asked.isAfter(now)) throw BadRequest("stopTime is in the past")
                val hours = hoursUntil(now, asked)
                val stop = now.plusHours(hours)
                val fee = location.pricePerHour * hours
                Reply(200, mapOf("priceAmount" to fee, "priceCurrency" to location.currency, "stopTime" to stop.toString(),
                    "parkingDuration" to java.time.Duration.ofHours(hours).toString(), "stopTimeAdjusted" to !stop.isEqual(asked),
                    "priceBreakdown" to mapOf("parkingPrice" to mapOf("feeIncludingVat" to fee, "feeExcludingVat" to fee / 1.21f, "vat" to fee - fee / 1.21f),
                        "transactionPrice" to mapOf("feeIncludingVat" to 0f, "feeExcludingVat" to 0f, "vat" to 0f))))
            }
            rest == listOf("sessions") && method == "POST" -> {
                val parking = state.parkingAccounts[account.id] ?: return Reply(404, error("NOT_FOUND", "no parking account"))
                if (account.id in state.parkingSessions) return Reply(409, error("CONFLICT", "a parking session is running"))
                val body = body(exchange)
                val location = state.parkingLocations.firstOrNull { it.id == body["locationId"] }
                    ?: return Reply(404, error("NOT_FOUND", "no parking location ${body["locationId"]}"))
                // The body's fields: the place type must be the location's, the car one of the user's, the card one of
                // the parking account's (its default one when none is named); the space and the user's place are kept
                if ((body["placeType"] ?: "PAY_PARKING") != location.placeType) throw BadRequest("${location.id} is not ${body["placeType"]}")
                val plate = body.string("licencePlate").takeIf { it.isNotBlank() } ?: throw BadRequest("licencePlate is required")
                val vin = body.string("vin")
                state.vehicle(account, vin) ?: return Reply(404, error("NOT_FOUND", "no vehicle $vin"))
                val card = (body["cardId"] as? String)?.let { id -> parking.cards.firstOrNull { it.id.toString() == id } ?: throw BadRequest("no card $id") }
                    ?: parking.cards.firstOrNull { it.isDefault } ?: throw BadRequest("no card to pay with")
                @Suppress("UNCHECKED_CAST") val at = (body["userCoordinates"] as? Map<String, Any?>)
                    ?.let { (it["latitude"] as Number).toDouble() to (it["longitude"] as Number).toDouble() }
                val now = BackendState.now()
                val asked = java.time.OffsetDateTime.parse(body.string("stopTime"))
                if (!asked.isAfter(now)) throw BadRequest("stopTime is in the past")
                val stop = now.plusHours(hoursUntil(now, asked))
                val started = BackendState.ParkingSession(java.util.UUID.randomUUID().toString(), location, plate, now, stop,
                    vin, card.id, body["locationSpaceId"] as? String, at)
                synchronized(state) { state.parkingSessions[account.id] = started; state.lastParkedPlates[account.id] = started.licencePlate }
                Reply(201, session(started))
            }
            rest == listOf("sessions", "mine") && method == "GET" -> state.parkingSessions[account.id]?.let { Reply(200, session(it)) }
                ?: Reply(404, error("NOT_FOUND", "no parking session"))
            rest.size == 2 && rest[0] == "sessions" && method == "DELETE" -> {
                val running = state.parkingSessions[account.id]?.takeIf { it.id == rest[1] }
                    ?: return Reply(404, error("NOT_FOUND", "no parking session ${rest[1]}"))
                state.parkingSessions.remove(account.id)
                val hours = hoursUntil(running.startTime, minOf(BackendState.now(), running.stopTime))
                // The session ended is invoiced
                state.invoices.getOrPut(account.id) { mutableListOf() } += BackendState.Invoice(running.id, running.location.name,
                    running.location.pricePerHour * hours, running.location.currency, BackendState.now().toLocalDate(), "${running.licencePlate}, $hours h")
                Reply(200, mapOf("priceCurrency" to running.location.currency, "priceAmount" to running.location.pricePerHour * hours))
            }
            else -> Reply(405)
        }
    }

    /**
     * The shop: the services of a car (LICENSED until they expire, those never bought NOT_LICENSED), the in-car Wi-Fi data
     * shop's address for the car (with the user's name and e-mail to fill its form when asked), and the loyalty
     * shop's products, one ordered for a car giving the page that completes the order.
     */
    private fun shop(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        fun car(vin: String?) = vin?.let { state.vehicle(account, it) }
        fun form(prefill: Boolean) = if (!prefill) "" else "?" + listOf("firstName" to account.firstName, "lastName" to account.lastName,
            "email" to account.email).filter { it.second != null }.joinToString("&") { (k, v) -> "$k=" + java.net.URLEncoder.encode(v, "UTF-8") }
        return when {
            rest == listOf("subscriptions") && method == "GET" -> {
                val vin = exchange.query()["vin"] ?: throw BadRequest("vin is required")
                val car = car(vin) ?: return notFound(vin)
                Reply(200, mapOf("subscriptions" to car.shopSubscriptions.map {
                    mapOf("name" to it.name, "category" to it.category, "status" to it.status(), "salesNumber" to it.salesNumber,
                        "description" to it.description, "teaser" to (it.status() == "NOT_LICENSED"), "tryForFreePeriod" to it.tryForFreePeriod,
                        "expiredAt" to it.expiredAt?.toString(),
                        "includedServices" to it.services.map { (name, text) -> mapOf("name" to name, "description" to text) })
                }))
            }
            rest == listOf("cubic-link") && method == "GET" -> {
                val query = exchange.query()
                val vin = query["vin"] ?: throw BadRequest("vin is required")
                car(vin) ?: return notFound(vin)
                val prefill = query["includeUserData"]?.toBooleanStrictOrNull() ?: throw BadRequest("includeUserData is required")
                Reply(200, mapOf("value" to "https://connectivity.standin.example/data-plans/$vin" + form(prefill)))
            }
            rest == listOf("loyalty-products") && method == "GET" -> Reply(200, mapOf(
                "productsHeader" to mapOf("title" to "Products for your car", "description" to "Extras for the car you drive."),
                "legalConsent" to mapOf("title" to "Your data", "acceptText" to "Agree", "declineText" to "Decline",
                    "body" to "Your name and e-mail are passed to the shop to fill in the order."),
                "products" to state.loyaltyProducts.map {
                    mapOf("code" to it.code, "name" to it.name, "description" to it.description, "benefits" to it.benefits,
                        "defaultOrderActionText" to "Order", "legalConsent" to "The order is completed on the shop's page.",
                        "legalInformation" to "Prices include VAT.", "productImageUrl" to "${BackendStandIn.baseUrl}api/v1/shop/loyalty-products/${it.code}/image")
                }))
            rest.size == 2 && rest[0] == "loyalty-products" && method == "POST" -> {
                val product = state.loyaltyProducts.firstOrNull { it.code == rest[1] }
                    ?: return Reply(404, error("NOT_FOUND", "no loyalty product ${rest[1]}"))
                val body = body(exchange)
                val car = car(body.string("vin")) ?: return notFound(body.string("vin"))
                val prefill = body["provideDataToPrefillForm"] as? Boolean ?: throw BadRequest("provideDataToPrefillForm is required")
                val order = BackendState.LoyaltyOrder("tx-" + UUID.randomUUID(), account.id, product.code, car.vin, prefill)
                state.loyaltyOrders += order
                Reply(201, mapOf("url" to "https://shop.standin.example/orders/${order.transactionId}" + form(prefill), "transactionId" to order.transactionId))
            }
            else -> Reply(404, error("NOT_FOUND", "$method shop/${rest.joinToString("/")} is not served by the stand-in"))
        }
    }

    private fun card(card: BackendState.ParkingCard): Map<String, Any?> {
        val expired = java.time.YearMonth.of(card.expiryYear, card.expiryMonth).isBefore(java.time.YearMonth.now())
        return mapOf("isDefault" to card.isDefault, "expiryMonth" to card.expiryMonth, "expiryYear" to card.expiryYear,
            "isExpired" to expired, "id" to card.id, "lastDigits" to card.lastDigits, "type" to "VISA")
    }

    private fun maintenance(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        if (rest[0] == "service-partners" && method == "GET") {
            if (rest.size == 2) return state.servicePartners.firstOrNull { it.id == rest[1] }?.let { Reply(200, servicePartner(it, null)) }
                ?: Reply(404, error("NOT_FOUND", "no service partner ${rest[1]}"))
            // The partner's online booking page for a feature, carrying the car's data (when personal info is included) encoded
            if (rest.size == 3 && rest[2] == "encoded-url") {
                val partner = state.servicePartners.firstOrNull { it.id == rest[1] } ?: return Reply(404, error("NOT_FOUND", "no service partner ${rest[1]}"))
                val query = exchange.query()
                val feature = query["feature"] ?: throw BadRequest("feature is required")
                val country = query["countryCode"] ?: throw BadRequest("countryCode is required")
                val data = if (query["includePersonalInfo"] == "true") listOf("vin", "licencePlate", "mileage").mapNotNull { k -> query[k]?.let { "$k=$it" } } else emptyList()
                val encoded = Base64.getUrlEncoder().withoutPadding().encodeToString(data.joinToString("&").toByteArray())
                return Reply(200, mapOf("url" to "https://booking.standin.example/${partner.partnerNumber}/$feature?country=$country&data=$encoded"))
            }
            // Partners matching the search text, or the nearest ones within maxDistance km of the point, nearest first
            val query = exchange.query()
            val text = query["searchQuery"]?.takeIf { it.isNotBlank() }
            val lat = query["latitude"]?.toDouble()
            val lon = query["longitude"]?.toDouble()
            val maxKm = query["maxDistance"]?.toDouble() ?: 100.0
            val found = state.servicePartners
                .filter { text == null || listOf(it.name, it.brand, it.city).any { f -> f.contains(text, ignoreCase = true) } }
                .map { it to if (lat != null && lon != null) BackendState.distanceInMeters(lat, lon, it.latitude, it.longitude) / 1000.0 else null }
                .filter { (_, km) -> km == null || km <= maxKm }
                .sortedBy { it.second ?: 0.0 }
                .take(query["limit"]?.toInt() ?: 50)
            return Reply(200, mapOf("servicePartners" to found.map { (partner, km) -> servicePartner(partner, km) }))
        }
        if (rest.size < 2 || rest[0] != "vehicles") return Reply(404, error("NOT_FOUND", "vehicle-maintenance/${rest.joinToString("/")}"))
        val car = state.vehicle(account, rest[1]) ?: return notFound(rest[1])
        // The service due: the inspection every two years or 30,000 km, the oil service every year or 15,000 km, from the last service
        fun report(): Map<String, Any?> {
            val days = java.time.temporal.ChronoUnit.DAYS.between(BackendState.now(), car.lastServiceAt).toInt()
            val km = car.lastServiceMileageInKm - car.mileageInKm
            return mapOf("capturedAt" to car.capturedAt.toString(), "mileageInKm" to car.mileageInKm,
                "inspectionDueInDays" to days + 730, "inspectionDueInKm" to km + 30_000,
                "oilServiceDueInDays" to days + 365, "oilServiceDueInKm" to km + 15_000)
        }
        return when {
            // The car's service section: its service due and its preferred service partner
            rest.size == 2 && method == "GET" -> Reply(200, mapOf("maintenanceReport" to report(), "preferredServicePartner" to
                state.servicePartners.firstOrNull { it.id == car.servicePartnerId }?.let { servicePartner(it, null) },
                // The car's bookings: the active ones and those closed
                "customerService" to mapOf("activeBookings" to car.serviceBookings.filter { it.closedAt == null }.map { serviceBooking(it) },
                    "bookingHistory" to car.serviceBookings.filter { it.closedAt != null }.map { serviceBooking(it) })))
            // A service booking at the car's preferred partner, with the operations asked for
            rest.size == 3 && rest[2] == "service-booking" && method == "POST" -> {
                val partner = car.servicePartnerId ?: throw BadRequest("the car has no service partner")
                val body = body(exchange)
                val operations = (body["serviceOperation"] as? List<Map<String, Any?>>)?.mapNotNull { it["notificationId"] as? String }
                    ?: throw BadRequest("serviceOperation is required")
                car.serviceBookings += BackendState.ServiceBooking("sb-" + UUID.randomUUID(), partner,
                    (body["vehicleMileage"] as? Number)?.toInt() ?: car.mileageInKm, operations, BackendState.now(),
                    addOns = body["config"] as? Map<String, Any?>)
                Reply(204)
            }
            rest.size == 3 && rest[2] == "service-partner" && method == "PUT" -> {
                val id = body(exchange).string("servicePartnerId")
                if (state.servicePartners.none { it.id == id }) return Reply(404, error("NOT_FOUND", "no service partner $id"))
                car.servicePartnerId = id
                Reply(204)
            }
            rest.size == 3 && rest[2] == "service-partner" && method == "DELETE" -> { car.servicePartnerId = null; Reply(204) }
            rest.size == 3 && rest[2] == "report" && method == "GET" -> Reply(200, report())
            else -> Reply(404, error("NOT_FOUND", "vehicle-maintenance/${rest.joinToString("/")} ($method)"))
        }
    }

    private fun equipment() = listOf(
        mapOf("name" to "Matrix LED headlights", "videoUrl" to "https://video.standin.example/matrix-led.mp4",
            "description" to "Headlights that dim around oncoming cars", "videoThumbnailUrl" to "https://video.standin.example/matrix-led.jpg"),
        mapOf("name" to "Heat pump", "videoUrl" to "https://video.standin.example/heat-pump.mp4"),
    )

    private fun servicePartner(partner: BackendState.ServicePartner, distanceInKm: Double?) = mapOf(
        "id" to partner.id, "partnerNumber" to partner.partnerNumber, "name" to partner.name, "brand" to partner.brand,
        "location" to mapOf("latitude" to partner.latitude, "longitude" to partner.longitude),
        "address" to mapOf("street" to partner.street, "city" to partner.city, "zipCode" to partner.zipCode, "countryCode" to partner.countryCode),
        "distanceInKm" to distanceInKm,
        // The workshop's contact: the dealer's kept under its id, as the dealers' detail serves it
        "contact" to state.dealers.firstOrNull { it.id == partner.id }?.let { mapOf("phone" to it.phone, "email" to it.email) },
    )

    private fun serviceBooking(booking: BackendState.ServiceBooking) = mapOf(
        "bookingId" to booking.id, "creationDate" to booking.createdAt.toString(), "mileageInKm" to booking.mileageInKm,
        "servicePartner" to servicePartner(state.servicePartners.first { it.id == booking.servicePartnerId }, null),
        "resolution" to booking.resolution, "type" to booking.type, "closedDate" to booking.closedAt?.toString(),
        "extras" to booking.operations.map { mapOf("notificationId" to it) }, "addOns" to booking.addOns,
    )
    /** The account's charging cards; a card issued under a number is linked by that number, for home charging. */
    private fun chargingCards(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        fun cards() = mapOf(
            "subscriptionId" to null,
            "zenreDor" to state.chargingCards.filter { it.owner == account.id }.map {
                mapOf("id" to it.id, "number" to it.number, "status" to "ACTIVE", "assetId" to "card-default",
                    "isHomeCharging" to it.homeCharging, "isPublicCharging" to it.publicCharging, "label" to it.label)
            },
            "hasPrivorio" to state.wallboxes(account).isNotEmpty(),
        )
        return when {
            rest.isEmpty() && method == "GET" -> Reply(200, cards())
            rest.isEmpty() && method == "POST" -> {
                val body = body(exchange)
                val card = state.chargingCards.firstOrNull { it.number == body.string("zendaVoNumber") }
                    ?: return Reply(404, mapOf("errorCode" to "CARD_NOT_FOUND", "debugMessage" to "no card with this number"))
                if (card.owner != null && card.owner != account.id) {
                    return Reply(409, mapOf("errorCode" to "CARD_ALREADY_LINKED", "debugMessage" to "the card is linked with another account"))
                }
                card.owner = account.id
                card.homeCharging = true
                if (body["shouldPairWithSubscription"] == true) card.publicCharging = true
                Reply(200, cards())
            }
            else -> Reply(404, error("NOT_FOUND", "$method charging_cards/${rest.joinToString("/")} is not served by the stand-in"))
        }
    }

    /**
     * Plug & Charge (vin in the query): the overview of the charging contracts the car can hold, and installing or
     * uninstalling one by its eMAID (only a contract not installed can be installed, and the other way round).
     */
    private fun plugAndCharge(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val query = exchange.query()
        val vin = query["vin"] ?: throw BadRequest("vin is required")
        val car = state.vehicle(account, vin) ?: return notFound(vin)
        fun contract(it: BackendState.PlugAndChargeContract) = mapOf("emaid" to it.emaid, "serviceProviderName" to it.serviceProviderName,
            "contractStatus" to if (it.installed) "ACTIVE" else "NOT_ACTIVE", "popUpToShow" to "DONT_SHOW_POPUP")
        if (rest == listOf("overview") && method == "GET") return Reply(200, mapOf(
            "linkOutCta" to if (car.plugAndChargeContracts.isEmpty()) "SHOW_SUBSCRIBE_CTA" else "NONE",
            "screenToShow" to "SHOW_OVERVIEW_SCREEN",
            "contracts" to car.plugAndChargeContracts.map { contract(it) },
            "promotedContract" to car.plugAndChargeContracts.firstOrNull { !it.installed }?.let { contract(it) }))
        if (rest.size != 2 || rest[0] != "contract" || method != "POST" || rest[1] !in listOf("install", "uninstall")) {
            return Reply(404, error("NOT_FOUND", "$method plug-and-charge/${rest.joinToString("/")} is not served by the stand-in"))
        }
        val emaid = query["emaid"] ?: throw BadRequest("emaid is required")
        val contract = car.plugAndChargeContracts.firstOrNull { it.emaid == emaid } ?: return Reply(404, error("NOT_FOUND", "no contract $emaid"))
        val install = rest[1] == "install"
        if (contract.installed == install) return Reply(409, error("CONTRACT_STATE", "contract $emaid is ${if (install) "installed" else "not installed"} already"))
        contract.installed = install
        return Reply(204)
    }

    /**
     * The maker's offline Plug & Charge contract (vin in the query): listed inactive with the car's PCID until activated,
     * then pending until the car confirms it (OFFLINE_CONTRACT_CONFIRM_SECONDS), then active; deactivating lists it
     * inactive again.
     */
    private fun offlinePlugAndCharge(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val vin = exchange.query()["vin"] ?: throw BadRequest("vin is required")
        val car = state.vehicle(account, vin) ?: return notFound(vin)
        val activatedAt = car.offlineContractActivatedAt
        return when {
            rest == listOf("overview") && method == "GET" -> Reply(200, when {
                activatedAt == null -> mapOf("type" to "list", "audiState" to "INACTIVE_DONT_SHOW_POPUP", "pcid" to "PCID-$vin")
                activatedAt.plusSeconds(BackendState.OFFLINE_CONTRACT_CONFIRM_SECONDS).isAfter(BackendState.now()) ->
                    mapOf("type" to "audi", "status" to "LOADING")
                else -> mapOf("type" to "audi", "status" to "ACTIVE")
            })
            rest == listOf("activate") && method == "POST" -> {
                if (activatedAt != null) return Reply(409, error("CONTRACT_STATE", "the offline contract is activated already"))
                car.offlineContractActivatedAt = BackendState.now()
                Reply(204)
            }
            rest == listOf("deactivate") && method == "POST" -> {
                if (activatedAt == null) return Reply(409, error("CONTRACT_STATE", "the offline contract is not activated"))
                car.offlineContractActivatedAt = null
                Reply(204)
            }
            else -> Reply(404, error("NOT_FOUND", "$method plug-and-charge-offline/${rest.joinToString("/")} is not served by the stand-in"))
        }
    }

    /** Home-charging tariffs (kola): the currencies they can be in, and the tariffs set up for a car (vin in the query). */
    private fun homeTariffs(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        if (rest == listOf("currencies") && method == "GET") return Reply(200, mapOf("currencies" to
            BackendState.TARIFF_CURRENCIES.map { (code, name, symbol) -> mapOf("isoCode" to code, "name" to name, "symbol" to symbol) }))
        if (rest != listOf("tariffs")) return Reply(404, error("NOT_FOUND", "$method kola/${rest.joinToString("/")} is not served by the stand-in"))
        val vin = exchange.query()["vin"] ?: throw BadRequest("vin is required")
        val car = state.vehicle(account, vin) ?: return notFound(vin)
        return when (method) {
            "GET" -> Reply(200, mapOf("tariffs" to car.homeTariffs.map {
                mapOf("tariffType" to "STATIC", "profileUuid" to it.profileUuid, "tariffId" to it.id, "installStatus" to it.installStatus(),
                    "config" to mapOf("currency" to it.currency, "startsAt" to it.startsAt.toInstant().toString(), "endsAt" to it.endsAt.toInstant().toString()))
            }))
            "POST" -> {
                val body = body(exchange)
                @Suppress("UNCHECKED_CAST")
                val config = body["config"] as? Map<String, Any?> ?: throw BadRequest("config is required")
                val currency = config.string("currency")
                if (BackendState.TARIFF_CURRENCIES.none { it.first == currency }) throw BadRequest("currency $currency is not supported")
                val slots = config["slots"] as? List<*> ?: throw BadRequest("slots is required")
                if (slots.isEmpty()) throw BadRequest("a tariff needs at least one price slot")
                val startsAt = (config["startsAt"] as String?)?.let { java.time.OffsetDateTime.parse(it) } ?: BackendState.now()
                val endsAt = (config["endsAt"] as String?)?.let { java.time.OffsetDateTime.parse(it) } ?: startsAt.plusYears(1)
                val tariff = BackendState.HomeTariff("tariff-" + UUID.randomUUID(), body.string("profileUuid"), currency,
                    startsAt, endsAt, slots, BackendState.now())
                car.homeTariffs += tariff
                Reply(200, mapOf("id" to tariff.id))
            }
            else -> Reply(405)
        }
    }

    /**
     * The car's fuel prices for the trip statistics; a price must be positive, hold from a day not in the future, and
     * be the only one of its fuel type from that day (the errors answer with the API's errorCode and message).
     */
    private fun fuelPrices(car: BackendState.Vehicle, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        fun refused(status: Int, code: String, message: String) = Reply(status, mapOf("errorCode" to code, "message" to message))
        fun dto(price: BackendState.FuelPrice) = mapOf("id" to price.id, "priceCurrency" to price.currency,
            "pricePerUnit" to price.pricePerUnit, "fuelType" to price.fuelType, "validFromDate" to price.validFrom.toString())
        // Checks a price the app sends and gives it to save, or the refusal
        fun checked(body: Map<String, Any?>, id: String): Any {
            val fuelType = body.string("fuelType").also { if (it !in listOf("FUEL", "ELECTRIC", "GAS")) throw BadRequest("unknown fuelType $it") }
            val price = (body["pricePerUnit"] as? Number)?.toDouble() ?: throw BadRequest("pricePerUnit is required")
            val from = java.time.LocalDate.parse(body.string("validFromDate"))
            if (price <= 0.0 || price >= 1000.0) return refused(400, "PRICE_PER_UNIT_FORMAT_ERROR", "The price must be above 0 and below 1000.")
            if (from.isAfter(java.time.LocalDate.now())) return refused(400, "VALID_FROM_DATE_OUT_OF_RANGE", "The price can't hold from a future day.")
            if (car.fuelPrices.any { it.id != id && it.fuelType == fuelType && it.validFrom == from }) {
                return refused(409, "FUEL_PRICE_ALREADY_EXISTS_TO_THIS_DATE", "A $fuelType price from $from exists already.")
            }
            return BackendState.FuelPrice(id, body.string("priceCurrency"), Math.round(price * 1000) / 1000.0, fuelType, from)
        }
        if (rest.isEmpty()) return when (method) {
            "GET" -> {
                val fuelType = exchange.query()["fuelType"] ?: throw BadRequest("fuelType is required")
                Reply(200, mapOf("fuelPrices" to car.fuelPrices.filter { it.fuelType == fuelType }.sortedByDescending { it.validFrom }.map { dto(it) }))
            }
            "POST" -> when (val price = checked(body(exchange), "fp-" + UUID.randomUUID())) {
                is BackendState.FuelPrice -> { car.fuelPrices += price; Reply(201, dto(price)) }
                else -> price as Reply
            }
            else -> Reply(405)
        }
        val old = car.fuelPrices.firstOrNull { it.id == rest[0] } ?: return refused(404, "FUEL_PRICE_NOT_FOUND", "No fuel price ${rest[0]}.")
        return when (method) {
            "PUT" -> when (val price = checked(body(exchange), old.id)) {
                is BackendState.FuelPrice -> { car.fuelPrices[car.fuelPrices.indexOf(old)] = price; Reply(204) }
                else -> price as Reply
            }
            "DELETE" -> { car.fuelPrices.remove(old); Reply(204) }
            else -> Reply(405)
        }
    }

    /**
     * The car's trip statistics over one WEEK (from Monday), MONTH or YEAR (offsetType), `offset` such periods before
     * the current one in the caller's time zone: distance, driving time, consumption and the electricity cost (each
     * trip's energy at the ELECTRIC price holding on its day) overall and a day (a month for a year).
     */
    private fun tripStatistics(car: BackendState.Vehicle, exchange: HttpExchange): Reply {
        val query = exchange.query()
        val offset = query["offset"]?.toLong() ?: throw BadRequest("offset is required")
        val today = java.time.LocalDate.now(java.time.ZoneId.of(query["timezone"] ?: "UTC"))
        val (from, to) = when (query["offsetType"]) {
            "WEEK" -> today.with(java.time.DayOfWeek.MONDAY).minusWeeks(offset).let { it to it.plusWeeks(1) }
            "MONTH" -> today.withDayOfMonth(1).minusMonths(offset).let { it to it.plusMonths(1) }
            "YEAR" -> today.withDayOfYear(1).minusYears(offset).let { it to it.plusYears(1) }
            else -> throw BadRequest("unknown offsetType ${query["offsetType"]}")
        }
        val trips = car.trips.filter { !it.day.isBefore(from) && it.day.isBefore(to) }.sortedBy { it.day }
        fun cost(trips: List<BackendState.Trip>): Map<String, Any?>? {
            val priced = trips.mapNotNull { trip -> car.fuelPrices.filter { it.fuelType == "ELECTRIC" && !it.validFrom.isAfter(trip.day) }
                .maxByOrNull { it.validFrom }?.let { trip to it } }.takeIf { it.isNotEmpty() } ?: return null
            val total = priced.sumOf { (trip, price) -> trip.energyInKwh * price.pricePerUnit }
            val currency = priced.last().second.currency
            return mapOf("totalCost" to total, "totalCostCurrency" to currency,
                "electricityCost" to mapOf("cost" to total, "costCurrency" to currency, "pricePerUnit" to priced.last().second.pricePerUnit))
        }
        fun sums(trips: List<BackendState.Trip>): Triple<Long, Long, Double?> = Triple(trips.sumOf { it.distanceInKm }, trips.sumOf { it.minutes },
            trips.sumOf { it.distanceInKm }.takeIf { it > 0 }?.let { km -> trips.sumOf { it.energyInKwh } * 100 / km })
        val details = trips.groupBy { if (query["offsetType"] == "YEAR") it.day.withDayOfMonth(1) else it.day }.map { (day, ofDay) ->
            val (km, min, kwhPer100) = sums(ofDay)
            mapOf("date" to day.toString(), "cost" to cost(ofDay), "tripIds" to ofDay.map { it.id }, "mileageInKm" to km,
                "travelTimeInMin" to min, "averageElectricConsumption" to kwhPer100, "averageSpeedInKmph" to km * 60 / maxOf(min, 1))
        }
        val (km, min, kwhPer100) = sums(trips)
        return Reply(200, mapOf("vehicleType" to car.vehicleType, "overallCost" to cost(trips), "overallMileageInKm" to km,
            "overallTravelTimeInMin" to min, "overallAverageElectricConsumption" to kwhPer100,
            "overallAverageSpeedInKmph" to km * 60 / maxOf(min, 1), "detailedStatistics" to details))
    }

    /** The user's consents; the ePrivacy consent is given per car. */
    private fun consents(account: BackendState.Account, rest: List<String>, method: String, exchange: HttpExchange): Reply {
        val terms = "https://legal.standin.example/terms"
        val privacy = "https://legal.standin.example/privacy"
        fun decided() = body(exchange)["consented"] as? Boolean ?: throw BadRequest("consented is required")
        return when {
            // The terms of use and the privacy statement, which the user must accept to use the app
            rest == listOf("mandatory") && method == "GET" -> Reply(200, mapOf("consented" to account.mandatoryConsented,
                "termsAndConditionsLink" to terms, "dataPrivacyLink" to privacy))
            rest == listOf("mandatory") && method == "PATCH" -> { account.mandatoryConsented = decided(); Reply(204) }
            rest == listOf("marketing") && method == "GET" -> Reply(200, mapOf("consented" to account.marketingConsented,
                "title" to "News and offers", "text" to "Get news and offers about your car and services."))
            rest == listOf("marketing") && method == "PATCH" -> { account.marketingConsented = decided(); Reply(204) }
            rest == listOf("third-party-offers") && method == "GET" -> Reply(200, mapOf("consented" to account.thirdPartyOffersConsented,
                "text" to "Get offers from our partners."))
            rest == listOf("third-party-offers") && method == "PATCH" -> { account.thirdPartyOffersConsented = decided(); Reply(204) }
            rest == listOf("location-access") && method == "GET" -> Reply(200, mapOf("consented" to account.locationAccessConsented,
                "termsAndConditionsLink" to terms, "dataPrivacyLink" to privacy))
            rest == listOf("location-access") && method == "PATCH" -> { account.locationAccessConsented = decided(); Reply(204) }
            rest == listOf("terms-of-use") && method == "GET" -> Reply(200, mapOf("termsAndConditionsLink" to terms, "dataPrivacyLink" to privacy))
            rest.size == 2 && rest[0] == "eprivacy" -> {
                val car = state.vehicle(account, rest[1]) ?: return notFound(rest[1])
                when (method) {
                    "GET" -> Reply(200, mapOf("consented" to car.eprivacyConsented, "link" to "$privacy/eprivacy"))
                    "PATCH" -> { car.eprivacyConsented = decided(); Reply(204) }
                    else -> Reply(405)
                }
            }
            else -> Reply(404, error("NOT_FOUND", "$method consents/${rest.joinToString("/")} is not served by the stand-in"))
        }
    }
}
