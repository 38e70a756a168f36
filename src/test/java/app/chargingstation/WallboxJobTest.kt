package app.chargingstation

import android.os.Looper
import app.chargingstation.api.ChargingStationApi
import app.chargingstation.api.ChargingStationRepository
import app.network.result.ApiError
import app.network.result.NetworkError
import app.network.result.Success
import app.network.result.UnknownError
import app.privorio.onboarding.OnChangeAutomaticUpdateClick
import app.privorio.onboarding.OnCloseClick
import app.privorio.onboarding.OnSaveClick
import app.privorio.onboarding.PrivorioOnboardingAutomaticUpdateUiState
import app.privorio.onboarding.PrivorioOnboardingAutomaticUpdateViewModel
import app.privorio.onboarding.automaticUpdateRequest
import app.serializers.PairChargingStationRequest
import app.testing.SignedInStandIn
import app.viewmodel7.LordeRiaStatus
import app.viewmodel7.ReadLordeRiaLambda
import lorderia.BraveLinState
import lorderia.OnLordeRiaUpdate
import lorderia.PrivorioChangeNameUiState
import lorderia.PrivorioChangeNameViewModel
import backend.BackendStandIn
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Timeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/** The wallbox job: the owner pairs a wallbox, switches its automatic firmware updates off and on again and renames it. */
@RunWith(RobolectricTestRunner::class)
class WallboxJobTest {

    private lateinit var repository: ChargingStationRepository

    @Before
    fun signIn() {
        val standIn = SignedInStandIn()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${standIn.accessToken}").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(standIn.baseUrl).client(client)
            .addCallAdapterFactory(NetworkResultAdapter)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
        repository = ChargingStationRepository(retrofit.create(ChargingStationApi::class.java))
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun PrivorioOnboardingAutomaticUpdateViewModel.saveAndWait(): PrivorioOnboardingAutomaticUpdateUiState {
        onEvent(OnSaveClick)
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!uiState.value.let { !it.isUpdatingAutomaticUpdate && (it.automaticUpdateSaved || it.hasFailureOnAutomaticUpdate) } &&
            System.currentTimeMillis() < deadline)
        return uiState.value
    }

    @Test
    fun `the owner pairs a wallbox and saves its automatic updates off and on`() = runBlocking {
        val id = pair()
        val firmware = ReadLordeRiaLambda(repository, id)
        assertTrue(firmware().isAutoUpdateEnable)

        val model = PrivorioOnboardingAutomaticUpdateViewModel(automaticUpdateRequest(repository, id))
        val off = model.saveAndWait()
        assertTrue(off.automaticUpdateSaved)
        assertFalse(off.hasFailureOnAutomaticUpdate)
        assertFalse(firmware().isAutoUpdateEnable)

        model.onEvent(OnCloseClick)
        model.onEvent(OnChangeAutomaticUpdateClick)
        assertTrue(model.saveAndWait().automaticUpdateSaved)
        assertTrue(firmware().isAutoUpdateEnable)
        assertEquals("1.4.0", firmware().currentFirmware.version)
    }

    private suspend fun pair() = repository.pairChargingStation(PairChargingStationRequest(listOf(
        PairChargingStationRequest.Field("serialNumber", "WB-1000-0001"),
        PairChargingStationRequest.Field("pin", "4711"),
    ))).privorioId

    private fun PrivorioChangeNameViewModel.saveAndWait(): PrivorioChangeNameUiState {
        onEvent(BraveLinState)
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (state.value.isLoading && System.currentTimeMillis() < deadline)
        return state.value
    }

    @Test
    fun `the owner renames the wallbox, saving only a changed name, and a refused rename shows the error`() = runBlocking {
        val id = pair()
        // As lorderia.ViewModelFactory binds the wallbox's id to the repository's rename
        val model = PrivorioChangeNameViewModel(LordeRiaStatus(id, "My wallbox")) { runCatching { repository.renameChargingStation(id, it) } }
        assertFalse(model.state.value.isCtaEnabled)
        model.onEvent(OnLordeRiaUpdate("Garage"))
        assertTrue(model.state.value.isCtaEnabled)

        val saved = model.saveAndWait()
        assertTrue(saved.isNameSaved && saved.isSuccessVisible && !saved.isCtaEnabled)
        assertEquals("Garage", BackendStandIn.state.wallboxes.single { it.id == id }.name)
        model.onEvent(OnLordeRiaUpdate("Garage"))
        assertFalse(model.state.value.isCtaEnabled)

        val refused = PrivorioChangeNameViewModel(LordeRiaStatus("no-such-box", null)) { runCatching { repository.renameChargingStation("no-such-box", it) } }
        refused.onEvent(OnLordeRiaUpdate("Shed"))
        val failed = refused.saveAndWait()
        assertTrue(failed.isErrorVisible && !failed.isNameSaved && !failed.isCtaEnabled)
    }

    /**
     * Stands in for the app's ResultCallAdapterFactory, which does not compile yet: a Call<Result<Data, Error>> gives
     * Success with the body (Unit without one), an ApiError with the converted error body, or a network/unknown error.
     */
    private object NetworkResultAdapter : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(resultType) != app.network.result.Result::class.java) return null
            val dataType = getParameterUpperBound(0, resultType as ParameterizedType)
            val errorConverter = retrofit.responseBodyConverter<Any?>(getParameterUpperBound(1, resultType), arrayOf())
            return object : CallAdapter<Any, Call<Any>> {
                override fun responseType(): Type = dataType
                override fun adapt(call: Call<Any>): Call<Any> = ResultCall(call) { response ->
                    val body = response.body()
                    when {
                        response.isSuccessful && body != null -> Success(body)
                        response.isSuccessful && dataType == Unit::class.java -> Success(Unit)
                        else -> ApiError(runCatching { response.errorBody()?.let { errorConverter.convert(it) } }.getOrNull(),
                            response.message(), response.code(), response.raw().request.header("traceparent"))
                    }
                }
            }
        }
    }

    private class ResultCall(private val delegate: Call<Any>, private val map: (Response<Any>) -> Any) : Call<Any> {
        override fun enqueue(callback: Callback<Any>) = delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) =
                callback.onResponse(this@ResultCall, Response.success(map(response)))
            override fun onFailure(call: Call<Any>, t: Throwable) = callback.onResponse(this@ResultCall,
                Response.success(if (t is IOException) NetworkError(t) else UnknownError(t)))
        })
        override fun clone(): Call<Any> = ResultCall(delegate.clone(), map)
        override fun execute(): Response<Any> = Response.success(map(delegate.execute()))
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
