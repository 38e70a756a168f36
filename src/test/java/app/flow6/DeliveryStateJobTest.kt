package app.flow6

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.crypto.session.CarSessionRepository
import app.crypto.session.CarSessionStore
import app.data2.AesKeyGenerator
import app.data2.LoyaltyViewModel
import app.data2.PreferencesRepository
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.keystore.SecretKeyProvider
import app.notification.FeedbackFlowsJobTest.AndroidKeyStoreStandIn
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.NoVehicleIdentifier
import app.vehicle.delivery.Vin
import delivery.DeliveryState
import garage.render.VehicleIdentifierRepository
import java.io.File
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Whether the user's chosen car is delivered or still ordered: a car chosen by its VIN is delivered, one chosen by its
 * commission number is ordered; with no car chosen there is no answer.
 */
@RunWith(RobolectricTestRunner::class)
class DeliveryStateJobTest {

    // The preferences encrypt what they keep with a key of the Android keystore
    @Before
    fun keystore() { Security.insertProviderAt(AndroidKeyStoreStandIn, 1) }

    @After
    fun removeKeystore() { Security.removeProvider(AndroidKeyStoreStandIn.name) }

    private val keys = SecretKeyProvider(AesKeyGenerator(), LoyaltyViewModel())
    private val store = PreferencesRepository(
        PreferenceDataStoreFactory.create { File(RuntimeEnvironment.getApplication().filesDir, "chosen.preferences_pb") },
        CarSessionRepository(keys), CarSessionStore(keys))

    @Test
    fun `an ordered car reads as ordered, once chosen by its VIN as delivered`() = runBlocking {
        val chosen = VehicleIdentifierRepository(store)
        // As di28's DefinitionDispatcher builds it, over the chosen car's identifiers
        val status = DealerStatusChecker(chosen)

        chosen.saveIdentifier(CommissionId("CN-42"))
        assertEquals(SuccessResult(DeliveryState.Ordered), status.handle(Unit))

        chosen.saveIdentifier(Vin("TMBJJ7NE5L0123456"))
        assertEquals(SuccessResult(DeliveryState.Delivered), status.handle(Unit))
    }

    @Test
    fun `the kind chosen last is read after a restart, no car chosen gives no answer`() = runBlocking {
        val chosen = VehicleIdentifierRepository(store)
        chosen.saveIdentifier(Vin("TMBJJ7NE5L0123456"))
        chosen.saveIdentifier(CommissionId("CN-42"))

        assertEquals(SuccessResult(DeliveryState.Ordered), DealerStatusChecker(VehicleIdentifierRepository(store)).handle(Unit))

        chosen.clearIdentifiers()
        assertSame(NoVehicleIdentifier, (DealerStatusChecker(VehicleIdentifierRepository(store)).handle(Unit) as ErrorResult).cause)
    }
}
