package cz.beldavik.prinenix.app.main.system

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The sign-in from the program's start: the rooted-device warning closed, the signed-out start screen's login
 * pressed, the login flow gone through against the backend stand-in (the sign-in service's redirect handed to the
 * activity as the platform would), ending on the signed-in home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest : JobScreen() {

    @Test
    fun `the user signs in from the start screen and reaches home`() {
        signIn()
        // Signed in (the start's own check), with the user's car from the stand-in stored as the chosen one
        val koin = GlobalContext.get()
        assertTrue("signed in", runBlocking { koin.get<app.auth.TokenExchangeCall>().handle(Unit) } as Boolean)
        var car: String? = null
        repeat(200) {
            if (car == null) { idle(); car = runBlocking { koin.get<app.vehicle7.PartnerService>().fetch("TMBJR7NX0MY000001") }?.name }
        }
        assertEquals("My car", car)
        // Stored in Room as the backend sent it (the insertion adapter writes the enums' names by position): its gearbox
        // E1H reads back as E1h, and the car stored again as a guest's awaiting access keeps that state
        val garage = koin.get<app.vehicle7.PartnerService>()
        val stored = runBlocking { garage.fetch("TMBJR7NX0MY000001") }!!
        assertEquals(app.vehicle.delivery.GearboxType.E1h, stored.detail?.deliveredVehicleSpecification?.gearboxType)
        runBlocking { garage.update(stored.copy(state = app.vehicle.delivery.VehicleState.GuestUserWaiting)) }
        assertEquals(app.vehicle.delivery.VehicleState.GuestUserWaiting, runBlocking { garage.fetch("TMBJR7NX0MY000001") }?.state)
    }
}
