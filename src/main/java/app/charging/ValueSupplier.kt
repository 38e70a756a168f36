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
import app.consent3.HeadlessConsentStatus
import app.download.DownloadCompleteReceiver
import app.imageviewer.ImageViewerComposables
import app.lanvezo.overview.AudiState
import app.lanvezo.overview.LanveZoOfflineOverviewAudi
import app.lanvezo.overview.LanveZoOfflineOverviewAudiSerializer
import app.lanvezo.overview.LanveZoOfflineOverviewBase
import app.lanvezo.overview.LanveZoOfflineOverviewList
import app.lanvezo.overview.LanveZoOfflineOverviewListSerializer
import app.lanvezo.overview.LanveZoOfflineOverviewThirdParty
import app.lanvezo.overview.LanveZoOfflineOverviewThirdPartySerializer
import app.lanvezo.overview.ResponseAnnotation
import app.lanvezo.overview.ToggleState
import solleza.RootedDeviceCheck
import app.testdrive.ui.TestDriveComposables
import app.ui.content.DrivingDirection
import java.time.Clock
import kotlin.reflect.KClass

/**
 * Maps each kind to one value. Any kind outside 0 to 28 falls to the last branch, so an unknown
 * kind never throws here.
 */
class ValueSupplier(private val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        // Kept in a local so the read-only branches can return Unit.
        val unit = Unit
        return when (kind) {
            0 -> RootedDeviceCheck
            // The subclass and serializer arrays are paired by position. Adding a subtype needs an
            // entry in the same slot of both arrays.
            1 -> Tu.f_2("veltenor.charging.multicharge.kitten.plugandchargeoffline.models.LanveZoOfflineOverviewGetResponse", LanveZoOfflineOverviewBase::class, arrayOf<KClass<out LanveZoOfflineOverviewBase>>(LanveZoOfflineOverviewAudi::class, LanveZoOfflineOverviewList::class, LanveZoOfflineOverviewThirdParty::class), arrayOf<Tu.a_2<out LanveZoOfflineOverviewBase>>(LanveZoOfflineOverviewAudiSerializer, LanveZoOfflineOverviewListSerializer, LanveZoOfflineOverviewThirdPartySerializer), arrayOf<Annotation>(ResponseAnnotation()))
            // The names follow the order of ToggleState.values(), with one null annotation slot
            // per name. The three arrays must stay the same length.
            2 -> Xu.e0_2.e("veltenor.charging.multicharge.kitten.plugandchargeoffline.models.LanveZoOfflineOverviewGetResponse.LanveZoOfflineOverviewAudi.ToggleState", ToggleState.values(), arrayOf("ACTIVE", "LOADING"), arrayOf<Array<Annotation>?>(null, null))
            // The three names match AudiState.values() by position, so reordering the enum shifts
            // which name each constant gets.
            3 -> Xu.e0_2.e("veltenor.charging.multicharge.kitten.plugandchargeoffline.models.LanveZoOfflineOverviewGetResponse.LanveZoOfflineOverviewList.AudiState", AudiState.values(), arrayOf("SHOW_UPSELL", "INACTIVE_SHOW_VEHICLE_POPUP", "INACTIVE_DONT_SHOW_POPUP"), arrayOf<Array<Annotation>?>(null, null, null))
            4 -> u0.e_2.Q(false, u0.Q_2.i)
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
            8 -> u0.e_2.Q(DrivingDirection(true), u0.Q_2.i)
            9 -> u0.e_2.Q("", u0.Q_2.i)
            10 -> u0.e_2.Q(null, u0.Q_2.i)
            // ACTIVE and PENDING pair with VehicleEvent.values() by position. An added constant
            // needs a name and a null slot.
            11 -> Xu.e0_2.e("veltenor.charging.multicharge.sdk.headless.chargingsession.ChargingSession.Status", VehicleEvent.values(), arrayOf("ACTIVE", "PENDING"), arrayOf<Array<Annotation>?>(null, null))
            12 -> {
                // Read only so that the value's holder is initialized.
                val thumbnail = ImageViewerComposables.ThumbnailPreview
                unit
            }
            13 -> "User is signed in."
            14 -> "App started after crash"
            // PUBLIC, HOME and UNKNOWN follow ChargingType.values() order, with three annotation
            // slots to match.
            15 -> Xu.e0_2.e("veltenor.charging.multicharge.kitten.garvivia.models.GarviViaEntry.ChargingType", ChargingType.values(), arrayOf("PUBLIC", "HOME", "UNKNOWN"), arrayOf<Array<Annotation>?>(null, null, null))
            16 -> {
                // Read only so that the value's holder is initialized.
                val local = compositionLocal
                // Unlike the other read-only branches, this one yields null rather than Unit.
                null
            }
            17 -> "SHA-256 is not supported on this device! Using plain challenge"
            18 -> "Access token has been successfully refreshed during interception."
            19 -> Exception("No data")
            20 -> DownloadCompleteReceiver()
            21 -> LoginEvent.loginSucceeded
            22 -> {
                // Read only so that the value's holder is initialized.
                val signedIn = TestDriveComposables.SignedInPreview
                unit
            }
            // Reads the UTC clock on every invoke, so each call gets a fresh instant.
            23 -> Mu.f_2(Clock.systemUTC().instant())
            24 -> Mu.o_2.a()
            25 -> BasicConsentType
            26 -> ExtendedConsentType
            27 -> FullConsentType
            28 -> LoginEvent.loginStarted
            else -> Xu.e0_2.e("veltenor.charging.multicharge.bff.api.models.HeadlessConsentHeader.Status", HeadlessConsentStatus.values(), arrayOf("REQUIRED_WITH_GRACE_PERIOD", "REQUIRED_IMMEDIATELY", "NOT_REQUIRED", "POSTPONED_BY_USER", "UNCERTAIN"), arrayOf<Array<Annotation>?>(null, null, null, null, null))
        }
    }
}
