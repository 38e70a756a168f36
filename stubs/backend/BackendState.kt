// Stand-in for the state that the app's backend (the BFF behind the Retrofit interfaces of cz.prinenix.api) keeps:
// the signed-in user and the tokens it was given, the user's S-PIN and its tries, the user's garage, and each vehicle's
// lock, doors, windows, lights, climate, charging (its plug-and-charge certificates and charging profiles) and
// notifications, the loyalty programme's members, the wallboxes (charging stations) paired with each account, the
// places of the map with each user's favourite places, the pay-to-fuel stations and sessions, vehicle wake-ups,
// services backups, parking accounts, service partners and feedback, charging cards, home-charging tariffs, fuel
// prices, consents and the charging service's coupons. The real backend
// commands cars and can't be had here; this keeps what the calls change so that a later call reports it (a lock
// command changes the lock status that vehicle-status reports, a saved favourite is listed, a started fueling
// session runs through its states).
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
        /** The user's capabilities that the backend grants (TEST_DRIVE: test drives may be booked). */
        val capabilities = mutableSetOf<String>()

        // S-PIN: wrong entries count down the tries; the last one locks the S-PIN for a while
        var spinTries = MAX_SPIN_TRIES
        var spinLockedUntil: OffsetDateTime? = null

        /** The S-PIN state that api/v1/spin/status reports: LOCKED while the lock lasts, else DEFINED or NOT_DEFINED. */
        fun spinState(at: OffsetDateTime = now()): String = when {
            spinLockedUntil?.isAfter(at) == true -> "LOCKED"
            spin.isEmpty() -> "NOT_DEFINED"
            else -> "DEFINED"
        }

        /** Seconds until the S-PIN lock ends; 0 when it is not locked. */
        fun spinLockSeconds(at: OffsetDateTime = now()): Int =
            spinLockedUntil?.takeIf { it.isAfter(at) }?.let { java.time.Duration.between(at, it).seconds.toInt() } ?: 0

        /**
         * Checks an entered S-PIN: CORRECT_SPIN restores the tries, INCORRECT_SPIN uses one up, and the last wrong
         * entry (or any entry while locked) gives LOCKED_SPIN.
         */
        fun verifySpin(entered: String, at: OffsetDateTime = now()): String {
            if (spinState(at) == "LOCKED") return "LOCKED_SPIN"
            if (spin.isNotEmpty() && entered == spin) {
                spinTries = MAX_SPIN_TRIES
                spinLockedUntil = null
                return "CORRECT_SPIN"
            }
            spinTries -= 1
            if (spinTries > 0) return "INCORRECT_SPIN"
            spinTries = MAX_SPIN_TRIES
            spinLockedUntil = at.plusMinutes(SPIN_LOCK_MINUTES)
            return "LOCKED_SPIN"
        }

        // Consents given in the app's privacy settings; the terms of use wait for the user's acceptance
        var mandatoryConsented = false
        var marketingConsented = false
        var thirdPartyOffersConsented = false
        var locationAccessConsented = true
        /** The consents of the consent service (the user API's consents by id, e.g. the loyalty programme's), given or not. */
        val userConsents = mutableMapOf("LoyaltyProgram" to false)

        /** The transaction of the user's value-added services session; null until one is created. */
        var vasSession: String? = null

        /** The agent id the backend registered for the user (the id that analytics and push messages know the user by); null until registered. */
        var agentId: String? = null

        /** The loyalty programme membership; null until the user enrols. */
        var member: Member? = null
    }

    /** A loyalty programme member: points, the transactions behind them, enrolled challenges and claimed rewards. */
    class Member(val referralCode: String, val enrolledAt: OffsetDateTime) {
        var enrolledToBadges = false
        var lastCheckIn: java.time.LocalDate? = null
        var checkInStreak = 0
        val transactions = mutableListOf<Transaction>()                  // newest last
        val enrolledChallenges = mutableMapOf<String, String?>()         // challenge id -> vin it was enrolled with
        val completedChallenges = mutableMapOf<String, OffsetDateTime>() // challenge id -> completed at
        val claimedRewards = mutableListOf<ClaimedReward>()
        val collectedBadges = mutableMapOf<String, OffsetDateTime>()      // badge id -> collected at

        /** The balance is the sum of the transactions: credits add, debits take away. */
        fun points(): Int = transactions.sumOf { if (it.type == "CREDIT") it.points else -it.points }

        fun credit(name: String, points: Int) { transactions += Transaction("tx-" + UUID.randomUUID(), "CREDIT", name, points, now()) }
        fun debit(name: String, points: Int) { transactions += Transaction("tx-" + UUID.randomUUID(), "DEBIT", name, points, now()) }
    }

    class Transaction(val id: String, val type: String, val name: String, val points: Int, val timestamp: OffsetDateTime)

    /** A reward that a member claimed: the dealer confirms it, then it waits for pickup; a picked-up reward is redeemed. */
    class ClaimedReward(
        val id: String, val reward: Reward, val dealer: Dealer, val pickup: java.time.LocalDate,
        val firstName: String, val lastName: String, val channelType: String, val channelValue: String, val notes: String?,
    ) {
        var status = "WAITING_FOR_CONFIRMATION"
        var redeemed = false
    }

    /** The programme's catalogue: what the challenges, rewards and badges are. */
    class Challenge(val id: String, val type: String, val name: String, val description: String, val points: Int,
        val totalActivities: Int, val enrollmentRequired: Boolean, val endsAt: OffsetDateTime?)
    class Reward(val id: String, val name: String, val description: String, val pointsRequired: Int)
    class Dealer(val id: String, val name: String, val phone: String?, val email: String?, val street: String, val zipCode: String, val city: String)
    class Badge(val id: String, val name: String, val category: String, val description: String, val target: Int)

    val challenges = mutableListOf<Challenge>()
    val rewards = mutableListOf<Reward>()
    val dealers = mutableListOf<Dealer>()
    val badges = mutableListOf<Badge>()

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
        var latitude = 50.0810                   // where the car is parked (the Garage Wenceslas place)
        var longitude = 14.4280
        var navigationRoute: List<String> = emptyList() // the waypoints of the route last sent to the car
        val signals = mutableListOf<String>()    // the honk-and-flash commands the car carried out (their modes)
        var lastWakeUpAt: OffsetDateTime? = null // a woken car reports its status afresh
        var servicePartnerId: String? = null     // the preferred service partner
        var vehicleType = "ELECTRIC"             // the kind of car its trip statistics tell (ELECTRIC, HYBRID, GAS, FUEL)
        var mileageInKm = 12_500                 // the odometer, and when and at what mileage the car was last serviced
        var lastServiceAt: OffsetDateTime = now().minusDays(200)
        var lastServiceMileageInKm = 5_000
        val serviceBookings = mutableListOf<ServiceBooking>() // the car's service bookings, oldest first
        var eprivacyConsented = false            // the ePrivacy consent given for this car
        val shopSubscriptions = mutableListOf<ShopSubscription>() // the car's services from the shop
        // Value-added services: the one-time key the car's screen shows to enrol it, and the user it was enrolled for
        var vasOneTimeKey = (100_000 + java.util.Random().nextInt(900_000)).toString()
        var vasEnrolledUser: String? = null
        val fuelPrices = mutableListOf<FuelPrice>()       // the prices the trip statistics reckon fuel costs with
        val homeTariffs = mutableListOf<HomeTariff>()     // the home-charging (wallbox) tariffs set up for the car
        val guestUsers = mutableListOf<GuestUser>()       // the users the owner shares the car with
        val trips = mutableListOf<Trip>()                 // the trips the car logged, which the trip statistics sum
        val warningLights = mutableListOf<WarningLight>() // the lights lit on the car's dashboard, as the car reported them

        // climate
        var climateState = "OFF"
        var climateTimers: List<Map<String, Any?>> = emptyList() // the air conditioning's timers, as the app set them
        var targetTemperature = 21.0
        var temperatureUnit = "CELSIUS"
        var windowHeatingOn = false
        var acAtUnlock = false
        var acWithoutExternalPower = false
        val refusedClimate = mutableSetOf<String>() // the climate commands the car refuses (their paths, e.g. start-window-heating)
        var climateHeaterSource: String? = null // what heats the air conditioning, as the car reports it (AUTOMATIC: its auxiliary heater)
        var seatHeating = mutableMapOf("frontLeft" to false, "frontRight" to false, "rearLeft" to false, "rearRight" to false)
        // active ventilation (runs for its duration once started) and auxiliary heating (heats or ventilates, as started)
        var ventilationOn = false
        var ventilationTimers: List<Map<String, Any?>> = emptyList()
        var auxiliaryHeatingMode: String? = null          // HEATING or VENTILATION while it runs
        var auxiliaryHeatingSeconds = 600
        var auxiliaryHeatingTimers: List<Map<String, Any?>> = emptyList()
        val disabledCapabilities = mutableSetOf<String>() // the capabilities the user switched off (ACCESS: the car's data access)
        val capabilities = mutableSetOf<String>() // what this car offers beyond the stand-in's common capabilities
        val capabilityStatuses = mutableMapOf<String, List<String>>() // a capability's statuses (LICENSE_MISSING: no licence)

        /**
         * The licence status of a capability that a shop service covers (LICENSED_CAPABILITIES): none while a service
         * covering it is licensed, LICENSE_EXPIRED once the bought one ran out, else LICENSE_MISSING (never bought).
         */
        fun licenceStatuses(capability: String, at: OffsetDateTime = now()): List<String> {
            val covering = LICENSED_CAPABILITIES.filterValues { capability in it }.keys
            if (covering.isEmpty()) return emptyList()
            val statuses = shopSubscriptions.filter { it.salesNumber in covering }.map { it.status(at) }
            return when {
                "LICENSED" in statuses -> emptyList()
                "EXPIRED" in statuses -> listOf("LICENSE_EXPIRED")
                else -> listOf("LICENSE_MISSING")
            }
        }

        // charging: the cable is plugged in; the battery charges while charging is on, up to the charge limit
        var cablePlugged = true
        var inSavedLocation = false // the car stands at a saved charging location (its first profile's place)
        var charging = false
        var stateOfChargeInPercent = 64.0
        var targetStateOfChargeInPercent = 80
        var chargeMode = "MANUAL"
        var chargingCareMode = "DEACTIVATED"
        var autoUnlockPlugWhenCharged = "OFF"
        var maxChargeCurrentAc = "MAXIMUM"
        var batterySupport = true
        /** The departure timers as the app sent them (by id), and the minimum charge they keep. */
        val departureTimers = mutableListOf<Map<String, Any?>>()
        var departureMinSocPercent: Int? = null
        var chargingSince: OffsetDateTime = now()
        val batteryCapacityInKwh = 77.0
        val rangePerPercentInMeters = 4_500

        // The car's digital certificates generated (their data sheet as PDF), by id: the units each was asked in
        val digitalCertificates = linkedMapOf<String, Pair<String?, String?>>()
        // Plug-and-charge contract certificates that the car can install, and its charging profiles (the JSON
        // objects of the profiles call, kept as the app sent them)
        val certificates = mutableListOf(Certificate("cert-$vin-1", "Plug&Charge contract", "AVAILABLE"))
        // Plug & Charge: the charging contracts (by eMAID) that can be installed in the car, and the maker's offline
        // contract (null until activated; pending until the car confirms it, OFFLINE_CONTRACT_CONFIRM_SECONDS later)
        val plugAndChargeContracts = mutableListOf(PlugAndChargeContract("CZ-PNX-C${vin.takeLast(8)}-1", "Prinenix Charging"),
            PlugAndChargeContract("DE-ION-C${vin.takeLast(8)}-2", "Ionity"))
        var offlineContractActivatedAt: OffsetDateTime? = null
        // The car's finished charging sessions, as its charging history (charging/{vin}/history) lists them
        val chargingSessions = mutableListOf(
            ChargingSession(now().minusDays(9).withHour(21).withMinute(10), 5_400, 9.8),
            ChargingSession(now().minusDays(5).withHour(18).withMinute(45), 10_800, 24.6),
            ChargingSession(now().minusDays(2).withHour(22).withMinute(5), 7_200, 17.3),
        )
        val chargingProfiles = mutableListOf<MutableMap<String, Any?>>(
            mutableMapOf(
                "id" to 1L, "name" to "Home",
                "settings" to mapOf("maxChargingCurrent" to "MAXIMUM", "targetStateOfChargeInPercent" to 80,
                    "autoUnlockPlugWhenCharged" to "OFF",
                    "minBatteryStateOfCharge" to mapOf("enabled" to false, "minimumBatteryStateOfChargeInPercent" to 20)),
                "preferredChargingTimes" to listOf(mapOf("id" to 1L, "enabled" to false, "startTime" to "22:00", "endTime" to "06:00")),
                "timers" to emptyList<Any>(),
            ),
        )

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

    /** A user the owner shares a car with; knownToVehicle once the guest has been to the car. */
    class GuestUser(val id: String, val firstName: String, val lastName: String, val email: String, val knownToVehicle: Boolean)

    /**
     * A device subscribed to push notifications (keyed by its subscription id, the push token) and, per car (vin),
     * its notification settings: service id -> push allowed, e-mail allowed.
     */
    class NotificationSubscription(val accountId: String, val devicePlatform: String, val language: String) {
        val settings = mutableMapOf<String, MutableMap<String, Pair<Boolean, Boolean>>>()
    }

    val notificationSubscriptions = mutableMapOf<String, NotificationSubscription>()

    /** A place of the map: what nearby-places finds and place detail describes. */
    class Place(
        val id: String,
        val type: String,
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val street: String,
        val city: String,
        val zipCode: String,
        val countryCode: String = "CZ",
        /** A charging station's highest charging power in kW and its operator; null for other places. */
        val maxPowerKw: Int? = null,
        val operator: String? = null,
        /** The place's phone number and web page, where it has them. */
        val phone: String? = null,
        val website: String? = null,
    ) {
        fun formattedAddress() = "$street, $zipCode $city"
    }

    /** A charge point (EVSE) of a charging-station place: its connector, power and energy price, and whether it is free. */
    class ChargePoint(val evseId: String, val placeId: String, val connectorType: String, val powerKw: Int, val pricePerKwh: Double) {
        var available = true
    }

    val chargePoints = mutableListOf<ChargePoint>()

    /** A finished public charging session of an account at a charge point, paid with its public charging card. */
    class PublicChargingRecord(val id: String, val accountId: String, val evseId: String, val cardId: String,
                               val startedAt: OffsetDateTime, val endedAt: OffsetDateTime, val energyInKwh: Double)

    val publicChargingRecords = mutableListOf<PublicChargingRecord>()

    /** A user's favourite place: its type (HOME, WORK, ...) and the place it points at. */
    class FavouritePlace(
        val id: String,
        var type: String,
        var placeId: String?,
        var latitude: Double,
        var longitude: Double,
        var formattedAddress: String?,
        var name: String?,
    )

    /** A pay-to-fuel station: its pumps and the fuels each pump gives; the id is the id of its place. */
    class GasStation(val id: String, val countryCode: String, val currencyCode: String, val pumps: List<Pump>)
    class Pump(val id: String, val name: String, val paymentType: String, val fuels: List<Fuel>)
    class Fuel(val id: String, val name: String, val group: String, val pricePerUnit: Double)

    /**
     * A fueling session: it runs through its states as time passes (the pump is released, the car is fuelled, the
     * fuel is paid) and reports the fuel taken and its price once fuelling is over.
     */
    class FuelingSession(
        val id: String,
        val station: GasStation,
        val pump: Pump,
        val fuel: Fuel,
        val cardName: String,
        val vin: String?,
        val startedAt: OffsetDateTime,
    ) {
        /** The state after the seconds that have passed since the start. */
        fun state(at: OffsetDateTime = now()): String {
            val seconds = java.time.Duration.between(startedAt, at).seconds
            return FUELING_STEPS.lastOrNull { seconds >= it.first }?.second ?: "CREATED"
        }

        /** Litres taken so far: the pump gives FUEL_RATE litres a second while it fuels, up to a full tank. */
        fun quantity(at: OffsetDateTime = now()): Double {
            val fuelingFrom = FUELING_STEPS.first { it.second == "FUELING" }.first
            val fuelingTo = FUELING_STEPS.first { it.second == "FUELING_FINISHED" }.first
            val seconds = java.time.Duration.between(startedAt, at).seconds.coerceIn(fuelingFrom, fuelingTo) - fuelingFrom
            return Math.round(seconds * FUEL_RATE * 100) / 100.0
        }

        fun total(at: OffsetDateTime = now()): Double = Math.round(quantity(at) * fuel.pricePerUnit * 100) / 100.0
    }

    class Notification(val title: String, val body: String, val category: String, val vin: String?, val sendDate: OffsetDateTime)

    /** A Plug & Charge charging contract of a provider, known by its eMAID; installed in the car or not. */
    class PlugAndChargeContract(val emaid: String, val serviceProviderName: String, var installed: Boolean = false)

    /** A plug-and-charge certificate: AVAILABLE to install, INSTALLED in the car. */
    class Certificate(val id: String, val issuer: String, var state: String)

    /** A finished charging session of a car: its start, how long it charged and the energy it took. */
    class ChargingSession(val startAt: OffsetDateTime, val durationInSec: Int, val chargedInKwh: Double)

    /** A price of one fuel type (FUEL, ELECTRIC, GAS) that holds from its date on, until a later one of that type. */
    /** A warning light lit on the car's dashboard: its category, the defect it tells of and how urgent that is. */
    class WarningLight(val category: String, val text: String, val priority: String, val icon: String)

    class FuelPrice(val id: String, var currency: String, var pricePerUnit: Double, var fuelType: String, var validFrom: java.time.LocalDate)

    /** A trip the car logged: its day, distance, driving time and the energy it used. */
    class Trip(val id: String, val day: java.time.LocalDate, val distanceInKm: Long, val minutes: Long, val energyInKwh: Double)

    /**
     * A home-charging tariff set up for a car: its currency, time span and price slots (the JSON objects as the app
     * sent them); the wallbox installs it a few seconds after it is set up.
     */
    class HomeTariff(val id: String, val profileUuid: String, val currency: String, val startsAt: OffsetDateTime,
        val endsAt: OffsetDateTime, val slots: List<Any?>, val setUpAt: OffsetDateTime) {
        fun installStatus(at: OffsetDateTime = now()): String =
            if (java.time.Duration.between(setUpAt, at).seconds >= TARIFF_INSTALL_SECONDS) "INSTALLED" else "PENDING"
    }

    /**
     * A charging card (RFID) that the backend issued under its printed number: linked with at most one account, for
     * home charging at the account's wallbox and, when paired with the charging subscription, public charging.
     */
    class ChargingCard(val id: String, val number: String) {
        var owner: String? = null
        var homeCharging = false
        var publicCharging = false
        var label = "Charging card"
    }

    val chargingCards = mutableListOf<ChargingCard>()

    /** A wallbox that the backend knows by its serial number and pairing PIN, paired with at most one account. */
    class Wallbox(val serialNumber: String, val pin: String, val model: String) {
        var id: String? = null                                  // given when paired
        var owner: String? = null                               // account id
        var name = "My wallbox"
        var authorizationRequired = false
        var autoUpdate = true
        var firmwareVersion = "1.4.0"
        var availableFirmware: String? = "1.5.0"
        var address: String? = null
        var zipCode: String? = null
        var city: String? = null
        var country: String? = null
        var siteDescription: String? = null
        var sessionId: String? = null
        var sessionStartedAt: OffsetDateTime? = null
        var rebootingUntil: OffsetDateTime? = null
        val powerInKw = 11.0

        /** A wallbox that was rebooted is offline for a while and back without its session. */
        fun update(at: OffsetDateTime = now()) {
            rebootingUntil?.let { if (!at.isBefore(it)) rebootingUntil = null }
        }

        fun status(): String = when {
            rebootingUntil != null -> "UNKNOWN"
            sessionId != null -> "CHARGING_IN_PROGRESS"
            else -> "READY_FOR_CHARGING"
        }

        /** The energy charged in the running session, in kWh. */
        fun energyInKwh(at: OffsetDateTime = now()): Double = sessionStartedAt?.let {
            powerInKw * java.time.Duration.between(it, at).toMillis() / 3_600_000.0
        } ?: 0.0
    }

    val wallboxes = mutableListOf<Wallbox>()

    /** A finished charging session at a wallbox, as the home charging history lists it. */
    class HomeChargingRecord(val id: String, val accountId: String, val stationId: String, val stationName: String,
                             val startedAt: OffsetDateTime, val endedAt: OffsetDateTime, val energyInKwh: Double, val startedByApp: Boolean)

    val homeChargingRecords = mutableListOf<HomeChargingRecord>()

    /** Ends the wallbox's running session (if any) and records it in its owner's home charging history. */
    @Synchronized
    fun endHomeSession(box: Wallbox, at: OffsetDateTime = now()): HomeChargingRecord? {
        val started = box.sessionStartedAt ?: return null
        val record = HomeChargingRecord(box.sessionId ?: ("session-" + UUID.randomUUID()), box.owner!!, box.id!!, box.name,
            started, at, box.energyInKwh(at), true)
        homeChargingRecords += record
        box.sessionId = null
        box.sessionStartedAt = null
        return record
    }

    /** The wallboxes paired with the account. */
    @Synchronized
    fun wallboxes(account: Account): List<Wallbox> = wallboxes.filter { it.owner == account.id }.onEach { it.update() }

    @Synchronized
    fun wallbox(account: Account, id: String): Wallbox? = wallboxes(account).firstOrNull { it.id == id }


    val accounts = mutableListOf<Account>()
    val garage = mutableMapOf<String, MutableList<Vehicle>>()          // account id -> its cars
    val notifications = mutableMapOf<String, MutableList<Notification>>() // account id -> newest last
    val places = mutableListOf<Place>()
    val favourites = mutableMapOf<String, MutableList<FavouritePlace>>() // account id -> its favourite places
    val gasStations = mutableListOf<GasStation>()
    val fuelingSessions = mutableMapOf<String, MutableList<FuelingSession>>() // account id -> newest last
    private val accessTokens = mutableMapOf<String, String>()          // token -> account id
    private val refreshTokens = mutableMapOf<String, String>()         // token -> account id

    @Synchronized
    fun addAccount(account: Account, vehicles: List<Vehicle>): Account {
        accounts += account
        garage[account.id] = vehicles.toMutableList()
        notifications[account.id] = mutableListOf()
        return account
    }

    /**
     * The account that the app's demo mode is served from (its requests carry X-DEMO-MODE: true): the demo user and the
     * demo cars in its garage, an electric and a combustion one; made the first time the demo asks for a session.
     */
    @Synchronized
    fun demoAccount(): Account = accounts.firstOrNull { it.id == DEMO_ACCOUNT_ID } ?: addAccount(
        Account(
            id = DEMO_ACCOUNT_ID, email = "demo@mail.example", firstName = "Demo", lastName = "User",
            nickname = "Demo", country = "CZ", preferredLanguage = "en", spin = "",
        ),
        listOf(
            Vehicle(
                vin = "TMBDEMO00NE000001", name = "Demo SUV", licensePlate = "DEMO 001", title = "Electric SUV",
                model = "Electric SUV", systemModelId = "NE1", devicePlatform = "WCAR", priority = 0,
            ).apply { shopSubscriptions += offeredServices() },
            Vehicle(
                vin = "TMBDEMO00NX000002", name = "Demo Combi", licensePlate = "DEMO 002", title = "Combi",
                model = "Combi", systemModelId = "NX3", devicePlatform = "MBB", priority = 1,
            ).apply { shopSubscriptions += offeredServices() },
        ),
    )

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

    /** Ends the account's session at the backend (revoked there): every token it was given is dropped. */
    @Synchronized
    fun revokeSession(account: Account) {
        accessTokens.values.removeAll { it == account.id }
        refreshTokens.values.removeAll { it == account.id }
    }

    /** Expires the account's access tokens (dropped); its refresh tokens still trade for new ones. */
    @Synchronized
    fun expireAccessTokens(account: Account) {
        accessTokens.values.removeAll { it == account.id }
    }

    /** The token service down while set: every token refresh is answered 503 Service Unavailable. */
    @Volatile
    var tokenServiceDown = false

    /** The garage service down while set: the garage list (GET api/v2/garage) is answered 503 Service Unavailable. */
    @Volatile
    var garageDown = false

    /** Deletes the account with all it holds (garage, notifications, ...) and ends every token it was given. */
    @Synchronized
    fun deleteAccount(account: Account) {
        accounts.remove(account)
        garage.remove(account.id)
        notifications.remove(account.id)
        favourites.remove(account.id)
        fuelingSessions.remove(account.id)
        orderedVehicles.remove(account.id)
        invoices.remove(account.id)
        accessTokens.values.removeAll { it == account.id }
        refreshTokens.values.removeAll { it == account.id }
    }

    @Synchronized
    fun accountForAccessToken(token: String?): Account? {
        val id = accessTokens[token ?: return null] ?: return null
        return accounts.firstOrNull { it.id == id }
    }

    @Synchronized
    fun vehicle(account: Account, vin: String): Vehicle? = garage[account.id]?.firstOrNull { it.vin == vin }

    /** The car's owner: the account whose garage holds it and who is none of its guests (a guest's garage holds it too). */
    @Synchronized
    fun owner(car: Vehicle): Account? = accounts.firstOrNull { account -> garage[account.id].orEmpty().any { it === car } && car.guestUsers.none { it.id == account.id } }

    /** The account's access to the car as the garage reports it: GUEST_USER for one of its guests, else ACTIVATED. */
    @Synchronized
    fun access(account: Account, car: Vehicle): String = if (car.guestUsers.any { it.id == account.id }) "GUEST_USER" else "ACTIVATED"

    @Synchronized
    fun notify(account: Account, title: String, body: String, category: String, vin: String?) {
        notifications.getOrPut(account.id) { mutableListOf() } += Notification(title, body, category, vin, now())
    }

    /** Enrols the account in the loyalty programme with the welcome bonus; a known referral code credits its owner too. */
    @Synchronized
    fun enroll(account: Account, referralCode: String?): Member {
        account.member?.let { return it }
        val member = Member("REF-" + account.id.uppercase() + "-" + UUID.randomUUID().toString().take(4).uppercase(), now())
        member.credit("Welcome to the programme", WELCOME_POINTS)
        if (referralCode != null) {
            val referrer = accounts.firstOrNull { it.member?.referralCode == referralCode }?.member
            if (referrer != null) {
                referrer.credit("Friend invited", REFERRAL_POINTS)
                member.credit("Invited by a friend", REFERRAL_POINTS)
            }
        }
        account.member = member
        return member
    }

    /** How far the account has come in a challenge: cars in the garage, and the activities that the app records. */
    @Synchronized
    fun completedActivities(account: Account, member: Member, challenge: Challenge): Int = when {
        challenge.id in member.completedChallenges -> challenge.totalActivities
        challenge.type == "CAR_IN_GARAGE" -> minOf(garage[account.id].orEmpty().size, challenge.totalActivities)
        else -> 0
    }

    /** A challenge whose activities are all done is completed once and credits its points. */
    @Synchronized
    fun settleChallenges(account: Account, member: Member) {
        challenges.filter { it.id !in member.completedChallenges && (!it.enrollmentRequired || it.id in member.enrolledChallenges) }
            .filter { completedActivities(account, member, it) >= it.totalActivities }
            .forEach {
                member.completedChallenges[it.id] = now()
                member.credit(it.name, it.points)
            }
    }

    @Synchronized
    fun place(id: String): Place? = places.firstOrNull { it.id == id }

    /**
     * The places of the given types within the radius around a point, nearest first. The gas stations are all of them,
     * those that take payment in the app (PAY_GAS_STATION, the map's pay-to-fuel filter) among them.
     */
    @Synchronized
    fun nearbyPlaces(types: Collection<String>, latitude: Double, longitude: Double, radiusInMeters: Int): List<Place> =
        places.filter { it.type in types || it.type == "PAY_GAS_STATION" && "GAS_STATION" in types }
            .map { it to distanceInMeters(latitude, longitude, it.latitude, it.longitude) }
            .filter { it.second <= radiusInMeters }
            .sortedBy { it.second }
            .map { it.first }

    /** Starts fuelling at a pump of a station with one of its fuels; the session starts as CREATED. */
    @Synchronized
    fun startFueling(account: Account, station: GasStation, pump: Pump, fuel: Fuel, cardName: String, vin: String?): FuelingSession {
        val session = FuelingSession("fs-" + UUID.randomUUID(), station, pump, fuel, cardName, vin, now())
        fuelingSessions.getOrPut(account.id) { mutableListOf() } += session
        return session
    }

    /**
     * A services backup: the charging and climate settings of a car as they were when it was made, which can be
     * applied to a car of the garage again.
     */
    class ServicesBackup(
        val id: String, val backupName: String, val vehicleName: String, val createdAt: OffsetDateTime,
        val chargeLimit: Int, val batteryCareMode: Boolean, val cableLock: Boolean, val reducedCurrent: Boolean,
        val targetTemperature: Double, val temperatureUnit: String, val acAtUnlock: Boolean, val windowHeating: Boolean,
    )

    val servicesBackups = mutableMapOf<String, MutableList<ServicesBackup>>() // account id -> oldest first

    /** Backs up the car's charging and climate settings under the given name. */
    @Synchronized
    fun backUp(account: Account, car: Vehicle, name: String): ServicesBackup = ServicesBackup(
        "bk-" + UUID.randomUUID(), name, car.name ?: car.title, now(), car.targetStateOfChargeInPercent,
        car.chargingCareMode == "ACTIVATED", car.autoUnlockPlugWhenCharged == "OFF", car.maxChargeCurrentAc == "REDUCED",
        car.targetTemperature, car.temperatureUnit, car.acAtUnlock, car.windowHeatingOn,
    ).also { servicesBackups.getOrPut(account.id) { mutableListOf() } += it }

    /** Gives the car the settings of the backup. */
    @Synchronized
    fun restore(backup: ServicesBackup, car: Vehicle) {
        car.targetStateOfChargeInPercent = backup.chargeLimit
        car.chargingCareMode = if (backup.batteryCareMode) "ACTIVATED" else "DEACTIVATED"
        car.autoUnlockPlugWhenCharged = if (backup.cableLock) "OFF" else "ON"
        car.maxChargeCurrentAc = if (backup.reducedCurrent) "REDUCED" else "MAXIMUM"
        car.targetTemperature = backup.targetTemperature
        car.temperatureUnit = backup.temperatureUnit
        car.acAtUnlock = backup.acAtUnlock
        car.windowHeatingOn = backup.windowHeating
    }

    /** A parking account: who pays for parking, where they live, and the payment cards stored with it. */
    class ParkingAccount(
        var email: String, var firstName: String, var lastName: String,
        var street: String, var houseNumber: String, var postCode: String, var city: String, var country: String,
    ) {
        val cards = mutableListOf<ParkingCard>()
    }

    class ParkingCard(val id: Long, val lastDigits: Int, val expiryMonth: Int, val expiryYear: Int, var isDefault: Boolean)

    val parkingAccounts = mutableMapOf<String, ParkingAccount>() // account id -> its parking account
    val parkingPaymentPages = mutableMapOf<String, String>() // payment page token -> the account id whose parking account it stores cards for

    /** A car park or a street parking zone that parking is bought at, by the hour started, in its country. */
    class ParkingLocation(val id: String, val name: String, val address: String, val placeType: String, val pricePerHour: Float, val currency: String = "CZK", val countryCode: String = "CZ")

    /**
     * A parking session bought at a location for a car (its plate and VIN): from its start to the stop time paid for, with
     * the card it is paid with, the parking space chosen (if any) and where the user was when starting it (if known).
     */
    class ParkingSession(val id: String, val location: ParkingLocation, val licencePlate: String, val startTime: OffsetDateTime, val stopTime: OffsetDateTime,
        val vin: String, val cardId: Long, val locationSpaceId: String?, val userCoordinates: Pair<Double, Double>?)

    val parkingLocations = mutableListOf<ParkingLocation>()
    val parkingSessions = mutableMapOf<String, ParkingSession>() // account id -> its running parking session
    val lastParkedPlates = mutableMapOf<String, String>() // account id -> the licence plate it last parked

    /** A service partner (a dealer's workshop) that a car can have as its preferred one and be booked in at. */
    class ServicePartner(
        val id: String, val partnerNumber: String, val name: String, val brand: String, val latitude: Double,
        val longitude: Double, val street: String, val city: String, val zipCode: String, val countryCode: String = "CZ",
    )

    val servicePartners = mutableListOf<ServicePartner>()

    /**
     * A service booking of a car at a service partner: its operations (notification ids), the backend's resolution
     * (SUBMITTED, APPOINTMENT or REJECTED) and its type (AUTO or MANUAL); active until it is closed. Its add-ons are the
     * booking's config as the app sent it (the preferred and alternative pickup times, courtesy car, information).
     */
    class ServiceBooking(
        val id: String, val servicePartnerId: String, val mileageInKm: Int, val operations: List<String>,
        val createdAt: OffsetDateTime, var resolution: String = "SUBMITTED", val type: String = "MANUAL",
        var closedAt: OffsetDateTime? = null, val addOns: Map<String, Any?>? = null,
    )

    /** A test-drive request the user sent: the form's values by field code and the consents given by code. */
    class TestDriveRequest(val accountId: String, val fields: Map<String, List<String>>, val consents: Map<String, Boolean>)

    val testDriveRequests = mutableListOf<TestDriveRequest>()

    /** The feedback that each account sent about its cars and the app, as the app sent it (JSON objects), oldest first. */
    val feedbacks = mutableMapOf<String, MutableList<Map<String, Any?>>>()

    /** The problem reports that each account sent from the app (JSON objects), oldest first. */
    val reports = mutableMapOf<String, MutableList<Map<String, Any?>>>()


    /**
     * A service of the car bought in the shop (or offered there to try): it runs from activatedAt until expiredAt; one
     * never activated is offered, with its free trial period.
     */
    class ShopSubscription(val name: String, val category: String, val salesNumber: String, val description: String,
        val services: List<Pair<String, String>>, var activatedAt: OffsetDateTime?, var expiredAt: OffsetDateTime?,
        val tryForFreePeriod: String? = null) {
        /** NOT_LICENSED (never bought), LICENSED until it expires, then EXPIRED (the app's licence statuses). */
        fun status(at: OffsetDateTime = now()): String = when {
            activatedAt == null || expiredAt == null -> "NOT_LICENSED"
            expiredAt!!.isAfter(at) -> "LICENSED"
            else -> "EXPIRED"
        }
    }

    /**
     * Licenses a car's service from the shop (by its sales number, e.g. LICENSED_REMOTE_ACCESS) from [from] until
     * [until], as a purchase in the shop does: the service reads LICENSED for that period (EXPIRED after it), and the
     * capabilities it covers (LICENSED_CAPABILITIES) lose their LICENSE_MISSING. The car is looked up in every garage
     * (the demo's too) and among the cars built for no one. Tests call it; the stand-in starts with nothing licensed.
     */
    @Synchronized
    fun licenseService(vin: String, salesNumber: String = LICENSED_REMOTE_ACCESS, from: OffsetDateTime = now(),
        until: OffsetDateTime = from.plusYears(1)): ShopSubscription {
        val car = (garage.values.flatten() + madeVehicles).firstOrNull { it.vin == vin }
            ?: garage.getValue(demoAccount().id).firstOrNull { it.vin == vin } ?: throw IllegalArgumentException("no car $vin")
        val service = car.shopSubscriptions.firstOrNull { it.salesNumber == salesNumber }
            ?: offeredServices().first { it.salesNumber == salesNumber }.also { car.shopSubscriptions += it }
        service.activatedAt = from
        service.expiredAt = until
        return service
    }

    /** A product of the loyalty shop, and an order of one for a car (the shop's order page is prefilled on request). */
    class LoyaltyProduct(val code: String, val name: String, val description: String, val benefits: List<String>)
    class LoyaltyOrder(val transactionId: String, val accountId: String, val productCode: String, val vin: String, val prefilled: Boolean)

    val loyaltyProducts = mutableListOf<LoyaltyProduct>()
    val loyaltyOrders = mutableListOf<LoyaltyOrder>()

    /** A car that the user ordered, with the dates its order reached (or is expected to reach) each status. */
    class OrderedVehicle(val commissionId: String, val name: String, val model: String, val dealerId: String?,
        val statusDates: List<Pair<String, java.time.LocalDate>>, var vin: String? = null) {
        /** Its place in the user's garage, which lists it beside the delivered cars; null while the garage doesn't hold it. */
        var priority: Int? = null
        /** Whether its services can be activated: DISABLED until it has its VIN, then IN_PROGRESS unless set (ENABLED). */
        var activationState: String? = null
            get() = field ?: if (vin == null) "DISABLED" else "IN_PROGRESS"
        /** The last status whose date has come; ORDER_CONFIRMED until then. */
        fun orderStatus(today: java.time.LocalDate = java.time.LocalDate.now()): String =
            statusDates.lastOrNull { !it.second.isAfter(today) }?.first ?: "ORDER_CONFIRMED"
    }

    val orderedVehicles = mutableMapOf<String, MutableList<OrderedVehicle>>() // account id -> the cars it ordered
    val madeVehicles = mutableListOf<Vehicle>()                             // cars built that no garage holds yet

    /** A post of the maker's news feed: its text, its pictures and videos, the page it was first posted on, when. */
    class NewsPost(val text: String, val media: List<Pair<String, String>>, val url: String, val publishedAt: OffsetDateTime)

    val news = mutableListOf<NewsPost>()

    /** An invoice of the user's: what was paid for (a parking session ended), how much, on which day and for which car. */
    class Invoice(val id: String, val title: String, val amount: Float, val currency: String, val date: java.time.LocalDate, val subtitle: String)

    val invoices = mutableMapOf<String, MutableList<Invoice>>() // account id -> its invoices, oldest first

    /** A tariff the subscription checkout offers (the SDK's subscribe flow): its name, description and monthly fee. */
    class SubscriptionTariff(val id: String, val name: String, val description: String, val monthlyFee: String, val currency: String)

    val subscriptionTariffs = mutableListOf(SubscriptionTariff("tariff-m", "Charge M", "Lower prices at public chargers", "9.99", "EUR"))

    /** A payment provider the SDK's payment chooser offers: its code (the payment method) and its label. */
    class PaymentProvider(val code: String, val label: String)

    val paymentProviders = mutableListOf(PaymentProvider("VISA", "Visa"), PaymentProvider("PAYPAL", "PayPal"))

    /**
     * A payment method being added at the payment chooser (payment/edit/add-or-replace/init): the user's, its provider's
     * [code] and the billing [address] sent, under the [token] that the provider's card form authorises with. The card
     * form is billing, which stores no card here: a session is never completed.
     */
    class PaymentSession(val token: String, val userId: String, val code: String, val address: Map<String, Any?>?)

    val paymentSessions = mutableListOf<PaymentSession>()

    /**
     * A charging coupon that the charging service issued under its code: the credit it gives (in euros) and the last
     * day it holds; redeemed by at most one account (on the day it was), whose charging uses up its credit ([used]).
     */
    class ChargingCoupon(val code: String, val credit: Double, val validUntil: java.time.LocalDate) {
        var redeemedBy: String? = null
        var redeemedOn: java.time.LocalDate? = null
        var used = 0.0
        val remaining: Double get() = credit - used
    }

    val chargingCoupons = mutableListOf<ChargingCoupon>()

    /**
     * Redeems the coupon of [code] for [account]: null once it is the account's, else why it is refused (no coupon of
     * that code, one redeemed already, one past its last day).
     */
    @Synchronized
    fun redeemCoupon(account: Account, code: String, today: java.time.LocalDate = java.time.LocalDate.now()): String? {
        val coupon = chargingCoupons.firstOrNull { it.code == code } ?: return "COUPON_NOT_FOUND"
        if (coupon.redeemedBy != null) return "COUPON_ALREADY_REDEEMED"
        if (coupon.validUntil.isBefore(today)) return "COUPON_EXPIRED"
        coupon.redeemedBy = account.id
        coupon.redeemedOn = today
        return null
    }

    companion object {
        const val OFFLINE_CONTRACT_CONFIRM_SECONDS = 2L
        const val PLACE_AT_POINT_METERS = 50
        /** The to-dos of an ordered car before its handover. */
        val ORDER_TODO_TOPICS = listOf("accessories", "addcare", "connectivity")
        /** The demo mode's account (BackendState.demoAccount). */
        const val DEMO_ACCOUNT_ID = "demo"
        /** The codes that the charging coupons are issued under: eight capitals or digits. */
        const val COUPON_CODE_FORMAT = "[A-Z0-9]{8}"
        const val MAX_SPIN_TRIES = 3
        const val SPIN_LOCK_MINUTES = 15L
        const val WELCOME_POINTS = 100
        const val REFERRAL_POINTS = 50
        const val REFERRAL_CHALLENGE_LENGTH = 5
        const val DAILY_CHECK_IN_POINTS = 10
        const val CHECK_IN_CHALLENGE_LENGTH = 7

        /** The states of a fueling session and the second after its start at which each begins. */
        val FUELING_STEPS = listOf(0L to "CREATED", 2L to "AUTHORIZING", 4L to "AUTHORIZED", 6L to "PUMP_READY",
            10L to "FUELING", 40L to "FUELING_FINISHED", 42L to "PAYING", 45L to "PAID", 47L to "SESSION_COMPLETE")
        const val FUEL_RATE = 0.5
        const val EARTH_RADIUS_IN_METERS = 6_371_000.0
        /** Minutes within which a limited wake-up request after another one is turned down. */
        const val WAKE_UP_LIMIT_MINUTES = 10L
        /** Seconds after which the wallbox has installed a home-charging tariff set up for it. */
        const val TARIFF_INSTALL_SECONDS = 5L
        /** The notification services of a car (by the app's NotificationSettingId values) and whether a new subscription allows them by push and by e-mail. */
        val NOTIFICATION_SERVICES = mapOf("Charging" to (true to false), "Doors" to (true to true), "Maintenance" to (false to true))
        /** The cars that test drives are offered in: code, model. */
        val TEST_DRIVE_VEHICLES = listOf("NE1" to "Electric SUV", "PA3" to "Estate")
        /** The currencies that home-charging tariffs can be set up in: ISO code, name, symbol. */
        val TARIFF_CURRENCIES = listOf(Triple("CZK", "Czech koruna", "Kč"), Triple("EUR", "Euro", "€"))

        /** The great-circle distance between two points, in metres. */
        fun distanceInMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = Math.sin(dLat / 2).let { it * it } +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
            return (2 * EARTH_RADIUS_IN_METERS * Math.asin(Math.sqrt(a))).toInt()
        }

        fun now(): OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)

        /** The sales numbers of the shop's services (licenseService): remote access, online navigation, in-car Wi-Fi. */
        const val LICENSED_REMOTE_ACCESS = "GZ1001"
        const val LICENSED_NAVIGATION = "GZ2001"

        /**
         * The capabilities that each service of the shop licenses (by sales number): remote access the car's remote
         * services (its data access, status, climate, charging, horn and lights, position, trips and warnings), online
         * navigation its traffic and map updates. The others (guests, backups, feedback, parking and fuel payment, the
         * shop itself, Plug & Charge contracts...) need no licence.
         */
        val LICENSED_CAPABILITIES = mapOf(
            LICENSED_REMOTE_ACCESS to setOf("ACCESS", "STATE", "AIR_CONDITIONING", "AIR_CONDITIONING_HEATING_SOURCE_ELECTRIC",
                "AIR_CONDITIONING_HEATING_SOURCE_AUXILIARY", "AIR_CONDITIONING_SAVE_AND_ACTIVATE", "WINDOW_HEATING",
                "ACTIVE_VENTILATION", "AUXILIARY_HEATING", "AUXILIARY_HEATING_BASIC", "AUXILIARY_HEATING_TIMERS",
                "HONK_AND_FLASH", "PARKING_POSITION", "CHARGING", "CHARGING_MEB", "CHARGING_PROFILES", "DEPARTURE_TIMERS",
                "BATTERY_CHARGING_CARE", "EXTENDED_CHARGING_SETTINGS", "TRIP_STATISTICS", "VEHICLE_HEALTH_WARNINGS",
                "VEHICLE_WAKE_UP"),
            LICENSED_NAVIGATION to setOf("TRAFFIC_INFORMATION", "MAP_UPDATE"),
        )

        /** The services that the shop offers for a car, none bought: the Wi-Fi free to try for a month. */
        fun offeredServices(): List<ShopSubscription> = listOf(
            ShopSubscription("Remote Access", "CAR_CONTROL", LICENSED_REMOTE_ACCESS, "Control the car from the app.",
                listOf("Lock and unlock" to "Lock the car from anywhere.", "Air conditioning" to "Cool the car before you go."),
                null, null),
            ShopSubscription("Online Navigation", "INFOTAINMENT", LICENSED_NAVIGATION, "Traffic and maps online.",
                listOf("Online traffic" to "Live traffic on the route.", "Map updates" to "The car's maps kept up to date."),
                null, null),
            ShopSubscription("In-car Wi-Fi", "CONNECTIVITY", "GZ3001", "Data for the car's hotspot.",
                listOf("Hotspot" to "Share the car's data connection."), null, null, tryForFreePeriod = "P1M"),
        )

        /** The account and car that a fresh stand-in starts with. */
        fun withDemoAccount(): BackendState = BackendState().apply {
            addAccount(
                Account(
                    id = "user-1", email = "driver@mail.example", firstName = "Alex", lastName = "Driver",
                    nickname = "Alex", country = "CZ", preferredLanguage = "en", spin = "1234",
                ),
                listOf(
                    Vehicle(
                        vin = "TMBJR7NX0MY000001", name = "My car", licensePlate = "1AB2345", title = "Electric SUV",
                        model = "Electric SUV", systemModelId = "NE1", devicePlatform = "WCAR", priority = 0,
                    ).apply {
                        // Its preferred service partner: the City Motors workshop
                        servicePartnerId = "dl-1"
                        // A service booking submitted there for a vehicle check, not closed yet: the car to be picked up in
                        // two days, with a courtesy car
                        serviceBookings += ServiceBooking("sb-1", "dl-1", 12_400, listOf("VEHICLE_CHECK"), now().minusDays(3),
                            addOns = mapOf("preferredDatetime" to now().plusDays(2).toString(), "courtesyVehicle" to true))
                        guestUsers += GuestUser("guest-1", "Jana", "Driver", "jana@mail.example", knownToVehicle = true)
                        guestUsers += GuestUser("guest-2", "Petr", "Novak", "petr@mail.example", knownToVehicle = false)
                        // Two trips today and one a week ago, so the last one always falls in the week before
                        val today = java.time.LocalDate.now()
                        trips += Trip("trip-1", today, 12, 20, 2.4)
                        trips += Trip("trip-2", today, 30, 40, 5.1)
                        trips += Trip("trip-3", today.minusDays(7), 150, 100, 27.0)
                        // The shop's services offered, none bought (licenseService buys one), the Wi-Fi data to try
                        shopSubscriptions += offeredServices()
                    },
                ),
            )
            challenges += Challenge("ch-garage", "CAR_IN_GARAGE", "Add your car", "Add a car to your garage.", 50, 1, false, null)
            challenges += Challenge("ch-dealer", "PREFERRED_DEALER_SELECTION", "Choose your dealer", "Pick a preferred dealer.", 30, 1, true, null)
            challenges += Challenge("ch-service", "SERVICE_APPOINTMENT", "Book a service", "Book a service appointment.", 80, 1, true,
                now().plusDays(60))
            challenges += Challenge("ch-drive", "TELEMETRIC", "Drive electric", "Drive 500 km electrically.", 120, 5, true, now().plusDays(30))
            rewards += Reward("rw-wash", "Car wash", "A car wash at your dealer.", 150)
            rewards += Reward("rw-check", "Vehicle check", "A free vehicle health check.", 300)
            rewards += Reward("rw-cable", "Charging cable bag", "A bag for your charging cable.", 500)
            // Two wallboxes wait to be paired: their serial numbers and PINs are printed on the units
            wallboxes += Wallbox("WB-1000-0001", "4711", "Wallbox 11 kW")
            wallboxes += Wallbox("WB-1000-0002", "0815", "Wallbox 11 kW")
            // The user's card for public charging, and a card issued but not yet linked with anyone
            chargingCards += ChargingCard("cc-1", "CZ-PUBLIC01-0001-1").apply { owner = "user-1"; publicCharging = true }
            chargingCards += ChargingCard("cc-2", "CZ-HOMECARD-0002-5")
            // The charging service's coupons: the user's welcome credit, partly used, and last summer's, expired; and a
            // coupon issued that no one redeemed yet
            val couponDay = java.time.LocalDate.now()
            chargingCoupons += ChargingCoupon("WELCOME1", 10.0, couponDay.plusYears(1)).apply {
                redeemedBy = "user-1"; redeemedOn = couponDay.minusDays(30); used = 2.5 }
            chargingCoupons += ChargingCoupon("SUMMER24", 5.0, couponDay.minusDays(10)).apply {
                redeemedBy = "user-1"; redeemedOn = couponDay.minusDays(200); used = 1.0 }
            chargingCoupons += ChargingCoupon("CHARGE25", 25.0, couponDay.plusMonths(6))
            dealers += Dealer("dl-1", "City Motors", "+420 200 000 001", "service@citymotors.example", "Main Street 1", "110 00", "Prague")
            servicePartners += ServicePartner("dl-1", "CZ-0001", "City Motors", "WCAR", 50.0600, 14.4600, "Main Street 1", "Prague", "110 00")
            servicePartners += ServicePartner("sp-2", "CZ-0002", "Motors Kladno", "WCAR", 50.1470, 14.1030, "Hlavni 5", "Kladno", "272 01")
            parkingLocations += ParkingLocation("pk-1", "Old Town Garage", "Kaprova 12, Prague", "PAY_PARKING", 60f)
            parkingLocations += ParkingLocation("pz-1", "Zone P1 Vinohrady", "Namesti Miru, Prague", "PAY_PARKING_ZONE", 40f)
            // The map's paid car park (place pl-park-2)
            parkingLocations += ParkingLocation("pl-park-2", "Garage Wenceslas", "Vaclavske namesti 30, Prague", "PAY_PARKING", 50f)
            // Parking paid last year and this year
            val today = java.time.LocalDate.now()
            invoices["user-1"] = mutableListOf(
                Invoice("inv-1", "Old Town Garage", 120f, "CZK", today.minusYears(1), "1AB2345, 2 h"),
                Invoice("inv-2", "Zone P1 Vinohrady", 40f, "CZK", today.withDayOfYear(1), "1AB2345, 1 h"),
                Invoice("inv-3", "Old Town Garage", 180f, "CZK", today, "1AB2345, 3 h"))
            servicePartners += ServicePartner("sp-3", "CZ-0003", "Brno Auto", "WCAR", 49.1950, 16.6070, "Lidicka 40", "Brno", "602 00")
            loyaltyProducts += LoyaltyProduct("LP-WARRANTY", "Extended warranty", "Two more years of warranty.",
                listOf("Repairs covered", "Roadside assistance"))
            loyaltyProducts += LoyaltyProduct("LP-SERVICE", "Service plan", "Scheduled services at a fixed price.",
                listOf("Inspections included"))
            // The news posted over the last days, one a day
            for (day in 1..5) news += NewsPost("News of day $day", listOf("IMAGE" to "https://images.standin.example/news/$day.jpg"),
                "https://news.standin.example/posts/$day", now().minusDays(6L - day))
            // The car ordered three months ago: built last month, on its way to the dealer, handed over next month
            val ordered = java.time.LocalDate.now().minusMonths(3)
            // A car built and handed over to no one yet: the user adds it to the garage by its VIN
            madeVehicles += Vehicle(vin = "TMBJB9NY5PF000002", name = null, licensePlate = null, title = "Combi", model = "Combi",
                systemModelId = "NX3", devicePlatform = "WCAR", priority = 1)
            orderedVehicles["user-1"] = mutableListOf(OrderedVehicle("CM-0001", "Estate", "PA3", "dl-1", listOf(
                "ORDER_CONFIRMED" to ordered, "IN_PRODUCTION" to ordered.plusMonths(1), "IN_DELIVERY" to ordered.plusMonths(2).plusDays(20),
                "TO_HANDOVER" to ordered.plusMonths(4))))
            badges += Badge("bg-first", "First steps", "PROGRAMME", "Join the loyalty programme.", 1)
            badges += Badge("bg-streak", "Regular", "CHECK_IN", "Check in on seven days in a row.", CHECK_IN_CHALLENGE_LENGTH)
            badges += Badge("bg-reward", "Collector", "REWARDS", "Claim your first reward.", 1)
            places += Place("pl-charge-1", "CHARGING_STATION", "Charging Hub Karlin", 50.0921, 14.4500, "Thamova 12", "Prague", "186 00",
                maxPowerKw = 22, operator = "WE_CHARGE")
            places += Place("pl-charge-2", "CHARGING_STATION", "Fast Charge Smichov", 50.0705, 14.4035, "Plzenska 8", "Prague", "150 00",
                maxPowerKw = 150, operator = "IONITY")
            // The hub's two AC points; the fast charger's two DC points, one out of order
            chargePoints += ChargePoint("CZ*PNX*E0001*1", "pl-charge-1", "TYPE_2", 22, 9.9)
            chargePoints += ChargePoint("CZ*PNX*E0001*2", "pl-charge-1", "TYPE_2", 22, 9.9)
            chargePoints += ChargePoint("CZ*PNX*E0002*1", "pl-charge-2", "CCS", 150, 14.9)
            chargePoints += ChargePoint("CZ*PNX*E0002*2", "pl-charge-2", "CCS", 150, 14.9).apply { available = false }
            // Public charging the user paid with the public charging card: fast charging 40 days ago, the hub 2 days ago
            publicChargingRecords += PublicChargingRecord("pc-1", "user-1", "CZ*PNX*E0002*1", "cc-1",
                now().minusDays(40).minusMinutes(30), now().minusDays(40), 30.0)
            publicChargingRecords += PublicChargingRecord("pc-2", "user-1", "CZ*PNX*E0001*1", "cc-1",
                now().minusDays(2).minusHours(1), now().minusDays(2), 11.0)
            places += Place("pl-gas-1", "PAY_GAS_STATION", "Fuel Stop Vinohrady", 50.0755, 14.4480, "Vinohradska 80", "Prague", "120 00")
            places += Place("pl-gas-2", "GAS_STATION", "Fuel Stop Holesovice", 50.1030, 14.4390, "Argentinska 20", "Prague", "170 00",
                phone = "+420233444555", website = "https://fuel-stop.example/holesovice")
            places += Place("pl-park-1", "PARKING", "Parking Old Town", 50.0870, 14.4210, "Kaprova 4", "Prague", "110 00")
            places += Place("pl-park-2", "PAY_PARKING", "Garage Wenceslas", 50.0810, 14.4280, "Vaclavske namesti 30", "Prague", "110 00")
            places += Place("pl-food-1", "RESTAURANT", "Bistro Riverside", 50.0830, 14.4140, "Masarykovo nabrezi 2", "Prague", "110 00",
                phone = "+420222333444", website = "https://bistro-riverside.example/menu")
            places += Place("pl-hotel-1", "HOTEL", "Hotel Central", 50.0860, 14.4330, "Hybernska 10", "Prague", "110 00")
            places += Place("dl-1", "SERVICE", "City Motors", 50.0600, 14.4600, "Main Street 1", "Prague", "110 00")
            gasStations += GasStation("pl-gas-1", "CZ", "CZK", listOf(
                Pump("pump-1", "1", "POSTPAY", listOf(Fuel("fuel-95", "Natural 95", "PETROL", 38.9), Fuel("fuel-d", "Diesel", "DIESEL", 36.5))),
                Pump("pump-2", "2", "POSTPAY", listOf(Fuel("fuel-95", "Natural 95", "PETROL", 38.9))),
            ))
        }
    }
}
