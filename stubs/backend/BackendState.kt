// Stand-in for the state that the app's backend (the BFF behind the Retrofit interfaces of cz.prinenix.api) keeps:
// the signed-in user and the tokens it was given, the user's garage, and each vehicle's lock, doors, windows, lights,
// climate and notifications. The real backend commands cars and can't be had here; this keeps what the calls change so
// that a later call reports it (a lock command changes the lock status that vehicle-status reports).
package backend

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

class BackendState {

    /** One account of the backend: what api/v1/users reports, and the S-PIN that vehicle commands check. */
    class Account(
        val id: String,
        var email: String,
        var firstName: String?,
        var lastName: String?,
        var nickname: String?,
        var country: String?,
        var preferredLanguage: String?,
        var spin: String,
    ) {
        var unitId: String = "METRIC"
        var theme: String? = null
        var automaticWakeUp: Boolean? = null
        var preferredContactChannel: String? = null
    }

    /** A car in the garage and the status the car last reported. */
    class Vehicle(
        val vin: String,
        var name: String?,
        var licensePlate: String?,
        val title: String,
        val model: String,
        val systemModelId: String,
        val devicePlatform: String,
        val priority: Int,
    ) {
        var locked = true
        var doorsOpen = false
        var windowsOpen = false
        var lightsOn = false
        var trunkOpen = false
        var bonnetOpen = false
        var sunroofOpen = false
        var capturedAt: OffsetDateTime = now()

        // climate
        var climateState = "OFF"
        var targetTemperature = 21.0
        var temperatureUnit = "CELSIUS"
        var windowHeatingOn = false
        var acAtUnlock = false
        var acWithoutExternalPower = false
        var seatHeating = mutableMapOf("frontLeft" to false, "frontRight" to false, "rearLeft" to false, "rearRight" to false)

        // charging: the cable is plugged in; the battery charges while charging is on, up to the charge limit
        var cablePlugged = true
        var charging = false
        var stateOfChargeInPercent = 64.0
        var targetStateOfChargeInPercent = 80
        var chargeMode = "MANUAL"
        var chargingCareMode = "DEACTIVATED"
        var autoUnlockPlugWhenCharged = "OFF"
        var maxChargeCurrentAc = "MAXIMUM"
        var batterySupport = true
        var chargingSince: OffsetDateTime = now()
        val batteryCapacityInKwh = 77.0
        val rangePerPercentInMeters = 4_500

        /** The AC charge power, in kW, that the car draws while charging. */
        fun chargePowerInKw(): Double = if (maxChargeCurrentAc == "REDUCED") 6.0 else 11.0

        /** Brings the battery level up to now: a charging car gains the energy of the time since the last update. */
        fun updateCharging(at: OffsetDateTime = now()) {
            if (charging) {
                val hours = java.time.Duration.between(chargingSince, at).toMillis() / 3_600_000.0
                val gained = chargePowerInKw() * hours / batteryCapacityInKwh * 100
                stateOfChargeInPercent = minOf(targetStateOfChargeInPercent.toDouble(), stateOfChargeInPercent + gained)
                if (stateOfChargeInPercent >= targetStateOfChargeInPercent) charging = false
            }
            chargingSince = at
        }

        /** The state that the charging status reports: CHARGING, CONSERVING (limit reached), READY_FOR_CHARGING or CONNECT_CABLE. */
        fun chargingState(): String = when {
            !cablePlugged -> "CONNECT_CABLE"
            charging -> "CHARGING"
            stateOfChargeInPercent >= targetStateOfChargeInPercent -> "CONSERVING"
            else -> "READY_FOR_CHARGING"
        }
    }

    class Notification(val title: String, val body: String, val category: String, val vin: String?, val sendDate: OffsetDateTime)

    val accounts = mutableListOf<Account>()
    val garage = mutableMapOf<String, MutableList<Vehicle>>()          // account id -> its cars
    val notifications = mutableMapOf<String, MutableList<Notification>>() // account id -> newest last
    private val accessTokens = mutableMapOf<String, String>()          // token -> account id
    private val refreshTokens = mutableMapOf<String, String>()         // token -> account id

    @Synchronized
    fun addAccount(account: Account, vehicles: List<Vehicle>): Account {
        accounts += account
        garage[account.id] = vehicles.toMutableList()
        notifications[account.id] = mutableListOf()
        return account
    }

    /** Gives the account a fresh pair of tokens; returns (accessToken, refreshToken). */
    @Synchronized
    fun issueTokens(accountId: String): Pair<String, String> {
        val access = "at-" + UUID.randomUUID()
        val refresh = "rt-" + UUID.randomUUID()
        accessTokens[access] = accountId
        refreshTokens[refresh] = accountId
        return access to refresh
    }

    /** Trades a refresh token for a new pair; the old refresh token is used up. Null when it is unknown. */
    @Synchronized
    fun refresh(refreshToken: String): Pair<String, String>? {
        val accountId = refreshTokens.remove(refreshToken) ?: return null
        return issueTokens(accountId)
    }

    @Synchronized
    fun revoke(refreshToken: String) {
        val accountId = refreshTokens.remove(refreshToken) ?: return
        accessTokens.values.removeAll { it == accountId }
    }

    @Synchronized
    fun accountForAccessToken(token: String?): Account? {
        val id = accessTokens[token ?: return null] ?: return null
        return accounts.firstOrNull { it.id == id }
    }

    @Synchronized
    fun vehicle(account: Account, vin: String): Vehicle? = garage[account.id]?.firstOrNull { it.vin == vin }

    @Synchronized
    fun notify(account: Account, title: String, body: String, category: String, vin: String?) {
        notifications.getOrPut(account.id) { mutableListOf() } += Notification(title, body, category, vin, now())
    }

    companion object {
        fun now(): OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)

        /** The account and car that a fresh stand-in starts with. */
        fun withDemoAccount(): BackendState = BackendState().apply {
            addAccount(
                Account(
                    id = "user-1", email = "driver@mail.example", firstName = "Alex", lastName = "Driver",
                    nickname = "Alex", country = "CZ", preferredLanguage = "en", spin = "1234",
                ),
                listOf(
                    Vehicle(
                        vin = "TMBJR7NX0MY000001", name = "My car", licensePlate = "1AB 2345", title = "Electric SUV",
                        model = "Electric SUV", systemModelId = "NE1", devicePlatform = "WCAR", priority = 0,
                    ),
                ),
            )
        }
    }
}
