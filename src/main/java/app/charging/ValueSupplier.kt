/*
 * Returns a value chosen by the integer kind that is fixed at construction, so one class serves as
 * many zero-argument suppliers. Each invoke call runs its branch again. Serializers, Compose
 * states, the receiver and the exception are built anew each time, while constants, strings,
 * objects and events are returned as they are. Some branches only read a top-level value to force
 * its holder's initialization, then return Unit, or null for kind 16. Any kind outside 0 to 28
 * reaches the else branch, which builds the consent status enum serializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.charging

import app.actions.TopBarHeight
import app.actions.samplePartner
import app.analytics.LoginEvent
import app.charging.session.VehicleEvent
import app.garvivia.ChargingType
import app.composition.compositionLocal
import app.consent.BasicConsentType
import app.consent.ExtendedConsentType
import app.consent.FullConsentType
import app.consent3.ParkingManeuver as HeadlessConsentStatus
import app.download.DownloadCompleteReceiver
import app.imageviewer.thumbnailSize
import app.lanvezo.overview.OverviewPopupType as AudiState
import app.lanvezo.overview.LanveZoOfflineOverviewAudi
import kotlinx.serialization.KSerializer
import app.lanvezo.overview.LanveZoOfflineOverviewBase
import app.lanvezo.overview.LanveZoOfflineOverviewList
import kotlinx.serialization.SealedClassSerializer
import app.lanvezo.overview.LanveZoOfflineOverviewThirdParty
import kotlinx.serialization.internal.createMarkedEnumSerializer
import app.lanvezo.overview.ResponseAnnotation
import app.lanvezo.overview.LanveZoOfflineOverviewAudi.Status as ToggleState
import solleza.RootedDeviceCheck
import app.testdrive.ui.fullCircleDegrees
import app.ui.content.PrivorioOnboardingHeaderState as DrivingDirection
import java.time.Clock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.serialization.InternalSerializationApi
import kotlin.reflect.KClass

/**
 * The return type is Any?, so callers must cast the result to whatever their kind yields. A wrong
 * cast fails only where the caller makes it.
 */
class ValueSupplier(private val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        val unit = Unit
        return when (kind) {
            0 -> RootedDeviceCheck.INSTANCE
            // Builds a polymorphic serializer for LanveZoOfflineOverviewBase. The subclass array
            // and the serializer array pair up by index, so Audi, List and ThirdParty must stay in
            // the same order in both. ResponseAnnotation is passed as the class annotations.
            1 -> SealedClassSerializer("veltenor.charging.multicharge.kitten.plugandchargeoffline.models.LanveZoOfflineOverviewGetResponse", LanveZoOfflineOverviewBase::class, arrayOf<KClass<out LanveZoOfflineOverviewBase>>(LanveZoOfflineOverviewAudi::class, LanveZoOfflineOverviewList::class, LanveZoOfflineOverviewThirdParty::class), arrayOf<KSerializer<out LanveZoOfflineOverviewBase>>(LanveZoOfflineOverviewAudi.serializer(), LanveZoOfflineOverviewList.serializer(), LanveZoOfflineOverviewThirdParty.serializer()), arrayOf<Annotation>(ResponseAnnotation()))
            // Pairs the serial names with ToggleState.values() by position: the first declared
            // constant is written as ACTIVE and the second as LOADING. Reordering the enum changes
            // this mapping. Each null means that entry has no annotations.
            2 -> createMarkedEnumSerializer("veltenor.charging.multicharge.kitten.plugandchargeoffline.models.LanveZoOfflineOverviewGetResponse.LanveZoOfflineOverviewAudi.ToggleState", ToggleState.values(), arrayOf("ACTIVE", "LOADING"), arrayOf<Array<Annotation>?>(null, null))
            3 -> createMarkedEnumSerializer("veltenor.charging.multicharge.kitten.plugandchargeoffline.models.LanveZoOfflineOverviewGetResponse.LanveZoOfflineOverviewList.AudiState", AudiState.values(), arrayOf("SHOW_UPSELL", "INACTIVE_SHOW_VEHICLE_POPUP", "INACTIVE_DONT_SHOW_POPUP"), arrayOf<Array<Annotation>?>(null, null, null))
            // A new observable Boolean state that starts at false. Under structural equality,
            // assigning an equal value does not notify readers.
            4 -> mutableStateOf(false, structuralEqualityPolicy())
            5 -> {
                // Read only so that the value's holder is initialized.
                val height = TopBarHeight
                unit
            }
            6 -> {
                // Read only so that the value's holder is initialized.
                val partner = samplePartner
                unit
            }
            7 -> false
            // Starts with DrivingDirection(true). As with the other state branches, each call
            // returns its own independent holder.
            8 -> mutableStateOf(DrivingDirection(true), structuralEqualityPolicy())
            9 -> mutableStateOf("", structuralEqualityPolicy())
            // For kind 10, the state's type is inferred from the null initial value alone.
            10 -> mutableStateOf(null, structuralEqualityPolicy())
            // Serial names map by position onto VehicleEvent.values(): the first constant is
            // ACTIVE and the second is PENDING.
            11 -> createMarkedEnumSerializer("veltenor.charging.multicharge.sdk.headless.chargingsession.ChargingSession.Status", VehicleEvent.values(), arrayOf("ACTIVE", "PENDING"), arrayOf<Array<Annotation>?>(null, null))
            12 -> {
                // Read only so that the value's holder is initialized.
                val thumbnail = thumbnailSize
                unit
            }
            // Kinds 13, 14, 17 and 18 return fixed message strings.
            13 -> "User is signed in."
            14 -> "App started after crash"
            15 -> createMarkedEnumSerializer("veltenor.charging.multicharge.kitten.garvivia.models.GarviViaEntry.ChargingType", ChargingType.values(), arrayOf("PUBLIC", "HOME", "UNKNOWN"), arrayOf<Array<Annotation>?>(null, null, null))
            16 -> {
                // Read only so that the value's holder is initialized.
                val local = compositionLocal
                // Unlike the other initialization-only branches, this one returns null instead of
                // Unit.
                null
            }
            17 -> "SHA-256 is not supported on this device! Using plain challenge"
            18 -> "Access token has been successfully refreshed during interception."
            // A new Exception is built on each call, so its stack trace records this supplier call
            // rather than a shared throw site.
            19 -> Exception("No data")
            // Each call builds a new receiver instance.
            20 -> DownloadCompleteReceiver()
            21 -> LoginEvent.loginSucceeded
            22 -> {
                // Read only so that the value's holder is initialized.
                val signedIn = fullCircleDegrees
                unit
            }
            // Reads the current UTC instant when called, so repeated calls return different
            // values. The result is a kotlinx.datetime Instant.
            23 -> Clock.systemUTC().instant().toKotlinInstant()
            // Read on every call, so a change to the device zone appears on the next call.
            24 -> TimeZone.currentSystemDefault()
            25 -> BasicConsentType
            26 -> ExtendedConsentType
            27 -> FullConsentType
            // Kind 28 is the last listed case. Every other value, including negatives, reaches
            // else, which maps five serial names onto HeadlessConsentStatus.values() by position.
            28 -> LoginEvent.loginStarted
            else -> createMarkedEnumSerializer("veltenor.charging.multicharge.bff.api.models.HeadlessConsentHeader.Status", HeadlessConsentStatus.values(), arrayOf("REQUIRED_WITH_GRACE_PERIOD", "REQUIRED_IMMEDIATELY", "NOT_REQUIRED", "POSTPONED_BY_USER", "UNCERTAIN"), arrayOf<Array<Annotation>?>(null, null, null, null, null))
        }
    }
}
