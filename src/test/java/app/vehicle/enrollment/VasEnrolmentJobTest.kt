/*
 * Runs the VAS enrolment calls against BackendStandIn through EnrollmentServices and its client.
 * The client's call and callMapped return flows, and the test takes the first result of each. A
 * session is opened for the first user's first car and a wrong one-time key is refused with HTTP
 * 400. The car's own key then records the user as enrolled on the car.
 */
package app.vehicle.enrollment

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.network.HttpError
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.vas.EnrollmentApi
import cz.prinenix.api.vas.SessionApi
import cz.prinenix.api.vas.SessionResponseDto
import cz.prinenix.api.vas.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The value-added services enrolment job: the user opens a session for the selected car, then enters the one-time key
 * that the car's screen shows (the calls as VinEnrollment and OneTimeKeyEnrollment make them).
 */
@RunWith(RobolectricTestRunner::class)
class VasEnrolmentJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a session is opened and the car's one-time key enrols it, a wrong key is refused`() = runBlocking {
        val retrofit = SignedInStandIn().retrofit(Serializer.moshi)
        val services = EnrollmentServices(ApiRequester(), retrofit.create(SessionApi::class.java), retrofit.create(EnrollmentApi::class.java))
        val user = BackendStandIn.state.accounts.first()
        // getValue fails if the backend holds no garage for the user.
        val car = BackendStandIn.state.garage.getValue(user.id).first()

        // callMapped maps the session answer to its transaction id, which must equal the session
        // the backend keeps for the user.
        val session = services.client.callMapped(CreateSessionCall(services, user.id, car.vin)::invoke,
            { (it as SessionResponseDto).transactionId }, null).first()
        assertEquals(user.vasSession, (session as SuccessResult<*>).value)

        val wrong = services.client.call(CheckOneTimeKeyCall(services, user.id, car.vin, "000000")::invoke).first()
        // A refused key comes back as an ErrorResult whose cause is an HttpError carrying the
        // status code.
        assertEquals(400, ((wrong as ErrorResult).cause as HttpError).statusCode)
        val right = services.client.call(CheckOneTimeKeyCall(services, user.id, car.vin, car.vasOneTimeKey)::invoke).first()
        assertTrue(right is SuccessResult<*>)
        // The enrolment is checked in the backend state: the car now names the user.
        assertEquals(user.id, car.vasEnrolledUser)
    }
}
