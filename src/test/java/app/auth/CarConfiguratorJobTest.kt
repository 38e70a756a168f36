/*
 * Loads the configurator address through AuthSessionProvider and SessionHolder, whose Loader
 * supplies ZalviTiaApiProvider's API. Separately, it checks which UrlType DtoMapper picks from the
 * kind field of a ZalviTiaUrlDto.
 */
package app.auth

import api.services.ZalviTiaApiProvider
import app.configurator.AuthResult
import app.configurator.UrlType
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.maps.ui.DtoMapper
import app.testing.SignedInStandIn
import app.zalvitia.SessionHolder
import backend.BackendStandIn
import cz.prinenix.api.bff_car_configurator.v3.ZalviTiaUrlDto
import cz.prinenix.api.bff_car_configurator.v3.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car configurator job: the user opens the configurator for the user's country and language. */
@RunWith(RobolectricTestRunner::class)
class CarConfiguratorJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the configurator's address is loaded, to open the standard way`() = runBlocking {
        val configurator = ZalviTiaApiProvider(SignedInStandIn().scope(Serializer.moshi))
        val loader = object : Loader {
            // loadFirst delegates to loadNext, so both loads hand out configurator.get().
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = configurator.get() as T
        }
        // Only the first emission is taken; the cast below requires it to be the SuccessResult.
        val result = AuthSessionProvider(SessionHolder(ApiRequester(), loader)).loadUrl().first()
        // The address carries the user's country and language, and its kind maps to Standard.
        assertEquals(AuthResult("https://configurator.standin.example/CZ/en", UrlType.Standard), (result as SuccessResult<*>).value)
    }

    @Test
    fun `a custom address opens the custom way, any other kind the standard way`() {
        val mapper = DtoMapper(3)
        // Only CUSTOM yields Custom; any other kind, such as OTHER, gives Standard, and so does a
        // DTO built without a kind.
        assertEquals(UrlType.Custom, (mapper(ZalviTiaUrlDto("https://c.example", "CUSTOM")) as AuthResult).urlType)
        assertEquals(UrlType.Standard, (mapper(ZalviTiaUrlDto("https://c.example", "OTHER")) as AuthResult).urlType)
        assertEquals(UrlType.Standard, (mapper(ZalviTiaUrlDto("https://c.example")) as AuthResult).urlType)
    }
}
