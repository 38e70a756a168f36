package app.welvivia

import api.error.ApiErrorException
import app.chargingstation.api.ChargingStationApi
import app.chargingstation.api.ChargingStationRepository
import app.network.result.FileConverterFactory
import app.serializers.PairChargingStationRequest
import app.testing.NetworkResultAdapter
import app.testing.SignedInStandIn
import backend.BackendStandIn
import backend.BackendState
import charging.history.LatestMove
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/**
 * The home charging history's export: the owner saves the wallboxes' sessions of a period as a PDF file, narrowed to
 * one wallbox or to charging cards.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingHistoryExportJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the sessions of a period are saved as a PDF file, by wallbox or card, a reversed period refused`() = runBlocking {
        val signedIn = SignedInStandIn()
        val folder = Files.createTempDirectory("pdf").toFile()
        // As RetrofitFactory builds it: the file converter first, then the JSON one
        val retrofit = Retrofit.Builder().baseUrl(signedIn.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${signedIn.accessToken}").build())
            }.build())
            .addCallAdapterFactory(NetworkResultAdapter)
            .addConverterFactory(FileConverterFactory(folder))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        val stations = ChargingStationRepository(retrofit.create(ChargingStationApi::class.java))
        val ids = listOf("WB-1000-0001" to "4711", "WB-1000-0002" to "0815").map { (serial, pin) ->
            stations.pairChargingStation(PairChargingStationRequest(listOf(PairChargingStationRequest.Field("serialNumber", serial),
                PairChargingStationRequest.Field("pin", pin)))).privorioId
        }
        // A session of an hour at the first wallbox 50 hours ago and 2 hours ago, and one at the second 3 hours ago
        val state = BackendStandIn.state
        val now = BackendState.now()
        for ((index, hoursAgo) in listOf(0 to 50L, 0 to 2L, 1 to 3L)) {
            val box = state.wallboxes.single { it.id == ids[index] }
            box.sessionId = "session-$hoursAgo"
            box.sessionStartedAt = now.minusHours(hoursAgo + 1)
            state.endHomeSession(box, now.minusHours(hoursAgo))
        }
        val history = WelviViaRepository(retrofit.create(WelviViaApi::class.java))
        fun instant(hoursAgo: Long) = Instant.parse(now.minusHours(hoursAgo).toInstant().toString())

        // The last day at the first wallbox: the session 2 hours ago only
        val file = history.getQuavoMex(LatestMove(instant(24), instant(0), null, listOf(ids[0]))).getOrThrow()
        assertEquals(folder, file.parentFile)
        val text = file.readText(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-") && "session-2 " in text)
        assertFalse("session-50" in text || "session-3 " in text)

        // The last three days at every wallbox: all three, oldest first
        val all = history.getQuavoMex(LatestMove(instant(72), instant(0), null, null)).getOrThrow().readText(Charsets.ISO_8859_1)
        assertTrue(all.indexOf("session-50") < all.indexOf("session-3 ") && all.indexOf("session-3 ") < all.indexOf("session-2 "))
        // Narrowed to a charging card: the sessions started in the app are left out
        val byCard = history.getQuavoMex(LatestMove(instant(72), instant(0), listOf("card-1"), null)).getOrThrow().readText(Charsets.ISO_8859_1)
        assertFalse("session-" in byCard)
        // A period ending before it starts is refused
        val reversed = history.getQuavoMex(LatestMove(instant(0), instant(72), null, null)).exceptionOrNull()
        assertEquals(400, (reversed as ApiErrorException).statusCode)
    }
}
