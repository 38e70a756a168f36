/*
 * Tests the test-drive job in two ways. The first builds a TripDataSource over a Loader that hands
 * out a TestDriveApi made by a signed-in Retrofit, then runs the dealer and form loaders through
 * the source's fetch and unwraps each SuccessResult. The second wires the test-drive card's view
 * model to a host that records each navigation, and checks that opening the card navigates to the
 * intro.
 */
package app.services2

import app.analytics3.ActionKind
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.location.GeoLocation
import app.loader.Loader
import app.testdrive.TestDriveRequestViewModel
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_test_drive.v2.FormDefinitionDto
import cz.prinenix.api.bff_test_drive.v2.TestDriveApi
import cz.prinenix.api.bff_test_drive.v2.TestDriveDealersResponseDto
import cz.prinenix.api.bff_test_drive.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.analytics3.PopUpEvent
import testdrive.OpenTestDriveIntroScreen
import testdrive.TestDriveHost

/**
 * The test drive job: the user finds a dealer for a test drive by name, or the dealers nearest to them, and gets the
 * form that the request fills in.
 */
@RunWith(RobolectricTestRunner::class)
class TestDriveJobTest {

    /**
     * JUnit runs this after each test, even one that failed, so every test here ends by calling
     * BackendStandIn.stop.
     */
    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the user finds a dealer by name or nearby and gets the request form`() = runBlocking {
        // The converter uses the Moshi from the test-drive API's own infrastructure package, so
        // the DTOs below decode with that package's adapters.
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        // loadFirst simply delegates to loadNext, so every load, first or later, gets a fresh
        // TestDriveApi proxy from retrofit.create.
        val source = TripDataSource(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            // T is erased, so the cast cannot fail here; a caller that asks for another type gets
            // a ClassCastException where it uses the result.
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(TestDriveApi::class.java) as T
        })
        // Fetches through the source with an identity mapper and a null third argument. A
        // non-success result fails the cast and so fails the test, instead of quietly giving an
        // empty list.
        suspend fun dealers(load: suspend () -> Any?) =
            ((source.api.fetch(load, { it }, null) as SuccessResult<*>).value as TestDriveDealersResponseDto).dealers

        // By name, without the user's position: no distances
        val byName = dealers { DealerQueryLoader(source, "kladno", null).load() }
        // A search by name with no position: exactly one dealer matches "kladno", and its distance
        // stays null.
        assertEquals(listOf("Motors Kladno" to null), byName.map { it.name to it.distanceInKm })

        // From Prague's Old Town: the Prague dealer first, Brno last
        val nearby = dealers { NearbyDealersLoader(source, 50.087, 14.421).load() }
        // With the user's position, the dealers come back nearest first.
        assertEquals(listOf("City Motors", "Motors Kladno", "Brno Auto"), nearby.map { it.name })
        // The !! also checks that a distance is present when a position is given.
        assertTrue(nearby.first().distanceInKm!! < 5.0)

        // The form comes back through the same fetch path, with its fields and its vehicles in
        // order.
        val form = (source.api.fetch({ TestDriveFormLoader(source).load() }, { it }, null) as SuccessResult<*>).value as FormDefinitionDto
        assertTrue(form.fields.any { it.code == "requestedDate" })
        assertEquals(listOf("NE1", "PA3"), form.vehicles.map { it.code })
    }

    @Test
    fun `the test-drive card opens the booking at its intro`() {
        val opened = mutableListOf<ActionKind>()
        // The host keeps each navigateTo action and ignores popUpTo, so only navigations are
        // checked.
        val card = TestDriveRequestViewModel(OpenTestDriveIntroScreen(object : TestDriveHost {
            override fun navigateTo(action: ActionKind) { opened += action }
            override fun popUpTo(event: PopUpEvent) = Unit
        }))
        card.onOpenTestDrive()
        // A single call must navigate exactly once, and only to the test-drive intro.
        assertEquals(listOf(ActionKind.TestDriveIntro), opened)
    }
}
