/*
 * Checks that getPrimaryUser returns the owner: the first account in BackendStandIn, whose garage
 * holds the car. ConvertingSource goes through GarageApi on SignedInStandIn's Retrofit. A VIN that
 * no garage holds comes back as an ErrorResult wrapping an HttpError with status 404.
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
import cz.prinenix.api.bff_garage.v2.UserDto
import cz.prinenix.api.bff_garage.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car's primary user job: the car's users screen names its owner, the user whose garage holds it. */
@RunWith(RobolectricTestRunner::class)
class PrimaryUserJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the car's primary user is its owner, a car not in the garage has none`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        // Each load creates a fresh GarageApi proxy from the same Retrofit.
        val source = ConvertingSource(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = retrofit.create(GarageApi::class.java) as T
        })
        val owner = BackendStandIn.state.accounts.first()
        // getValue throws if the owner has no garage entry, and first() throws if that entry is
        // empty.
        val vin = BackendStandIn.state.garage.getValue(owner.id).first().vin

        val primary = (source.getPrimaryUser(vin) as SuccessResult<*>).value as UserDto
        // Four fields are compared as one list, so a failure shows every field side by side.
        assertEquals(listOf(owner.id, owner.firstName, owner.lastName, owner.email), listOf(primary.id, primary.firstName, primary.lastName, primary.email))
        assertEquals(true, primary.knownToVehicle)

        // This VIN is in no account's garage.
        val unknown = source.getPrimaryUser("TMBJR7NX0MY999999") as ErrorResult
        assertEquals(404, (unknown.cause as HttpError).statusCode)
    }
}
