/*
 * Checks guest sharing end to end. ConvertingSource calls GarageApi over SignedInStandIn's
 * Retrofit, using the VIN of the first car in BackendStandIn's garage. The test lists the guests
 * and their count, removes one guest, and lists again. A second removal of the same guest comes
 * back as an ErrorResult that carries an HttpError.
 */
package app.garage2

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_garage.v2.GarageApi
import cz.prinenix.api.bff_garage.v2.UsersCountDto
import cz.prinenix.api.bff_garage.v2.UsersDto
import cz.prinenix.api.bff_garage.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The guest users job: the owner sees whom the car is shared with, and how many, and removes a guest. */
@RunWith(RobolectricTestRunner::class)
class GuestUsersJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the owner sees the car's guests and removes one`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        // Each load creates a fresh GarageApi proxy from the same Retrofit.
        val source = ConvertingSource(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(GarageApi::class.java) as T
        })
        val vin = BackendStandIn.state.garage.values.flatten().first().vin
        // Both helpers query again on every call. The casts make an ErrorResult, or a value of
        // another type, fail the test.
        suspend fun guests() = ((source.getGuestUsers(vin) as SuccessResult<*>).value as UsersDto).users.map { it.id }
        suspend fun count() = ((source.getGuestUsersCount(vin) as SuccessResult<*>).value as UsersCountDto).count

        assertEquals(listOf("guest-1", "guest-2"), guests())
        assertEquals(2, count())

        // A successful removal is a SuccessResult. The list and the count then both drop the
        // removed guest.
        assertTrue(source.removeGuestUser(vin, "guest-2") is SuccessResult<*>)
        assertEquals(listOf("guest-1"), guests())
        assertEquals(1, count())

        // A guest removed already (on another device) is not found
        val again = source.removeGuestUser(vin, "guest-2") as ErrorResult
        // The HTTP status is read from the HttpError that the ErrorResult wraps.
        assertEquals(404, (again.cause as HttpError).statusCode)
    }
}
