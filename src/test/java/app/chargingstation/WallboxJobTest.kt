/*
 * Drives the wallbox features through ChargingStationRepository against BackendStandIn: pairing,
 * saving automatic updates in PrivorioOnboardingAutomaticUpdateViewModel, renaming in
 * PrivorioChangeNameViewModel, and the Compose overview ChargingScreens.WallboxesFlowScreen. Each
 * test pairs a new wallbox through pair() and works with the returned privorioId. The saveAndWait
 * helpers send the save event, then idle Robolectric's main looper in 10 ms steps until the state
 * settles or 10 seconds pass. BackendStandIn.stop runs after each test.
 */
package app.chargingstation

import android.os.Looper
import app.chargingstation.api.ChargingStationApi
import app.chargingstation.api.ChargingStationRepository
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.compose3.AppLocalization
import app.registry.ServiceLocator
import org.robolectric.Robolectric
import kotlin.reflect.KClass

/** The wallbox job: the owner pairs a wallbox, sees it in the wallboxes overview, switches its automatic firmware updates off and on again and renames it. */
@RunWith(RobolectricTestRunner::class)
class WallboxJobTest {

    /**
     * Set anew before each test, so every test gets a repository on its own signed-in Retrofit.
     */
    private lateinit var repository: ChargingStationRepository

    @Before
    fun signIn() {
        repository = ChargingStationRepository(SignedInStandIn().resultRetrofit().create(ChargingStationApi::class.java))
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Loops until no update is running and the state shows either saved or failed. On timeout it
     * returns the current state, so the asserts fail instead of the test hanging.
     */
    private fun PrivorioOnboardingAutomaticUpdateViewModel.saveAndWait(): PrivorioOnboardingAutomaticUpdateUiState {
        onEvent(OnSaveClick)
        val deadline = System.currentTimeMillis() + 10_000
        do {
            // idle() runs the tasks queued on the main looper, and the sleep gives work on other
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!uiState.value.let { !it.isUpdatingAutomaticUpdate && (it.automaticUpdateSaved || it.hasFailureOnAutomaticUpdate) } &&
            System.currentTimeMillis() < deadline)
        return uiState.value
    }

    @Test
    fun `the owner pairs a wallbox and saves its automatic updates off and on, a failed save not shown saved`() = runBlocking {
        val id = pair()
        val firmware = ReadLordeRiaLambda(repository, id)
        // A newly paired wallbox starts with automatic updates enabled.
        assertTrue(firmware().isAutoUpdateEnable)

        val model = PrivorioOnboardingAutomaticUpdateViewModel(automaticUpdateRequest(repository, id))
        // The first save, with no toggle event before it, leaves automatic updates off at the
        // backend, as the following asserts show.
        val off = model.saveAndWait()
        assertTrue(off.automaticUpdateSaved)
        assertFalse(off.hasFailureOnAutomaticUpdate)
        assertFalse(firmware().isAutoUpdateEnable)

        // After this close-and-change sequence, the next save turns automatic updates back on.
        model.onEvent(OnCloseClick)
        model.onEvent(OnChangeAutomaticUpdateClick)
        assertTrue(model.saveAndWait().automaticUpdateSaved)
        assertTrue(firmware().isAutoUpdateEnable)
        // The firmware version stays 1.4.0 across both saves.
        assertEquals("1.4.0", firmware().currentFirmware.version)

        // A wallbox no longer paired: the save fails and is not shown as saved
        val failed = PrivorioOnboardingAutomaticUpdateViewModel(automaticUpdateRequest(repository, "no-such-box")).saveAndWait()
        // The failed state must also have stopped updating, otherwise the wait loop would have run
        // until its deadline.
        assertTrue(failed.hasFailureOnAutomaticUpdate && !failed.automaticUpdateSaved && !failed.isUpdatingAutomaticUpdate)
    }

    /**
     * Pairs with a serial number and a PIN field and returns the new wallbox's privorioId.
     */
    private suspend fun pair() = repository.pairChargingStation(PairChargingStationRequest(listOf(
        PairChargingStationRequest.Field("serialNumber", "WB-1000-0001"),
        PairChargingStationRequest.Field("pin", "4711"),
    ))).privorioId

    /**
     * Sends the save event and waits only while isLoading is true; unlike the other helper, it
     * does not look at the outcome flags.
     */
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
        // The button stays off until a name other than the current one is typed.
        assertFalse(model.state.value.isCtaEnabled)
        model.onEvent(OnLordeRiaUpdate("Garage"))
        assertTrue(model.state.value.isCtaEnabled)

        val saved = model.saveAndWait()
        assertTrue(saved.isNameSaved && saved.isSuccessVisible && !saved.isCtaEnabled)
        assertEquals("Garage", BackendStandIn.state.wallboxes.single { it.id == id }.name)
        // Typing the just-saved name again leaves the button off, so the comparison is now against
        // "Garage".
        model.onEvent(OnLordeRiaUpdate("Garage"))
        assertFalse(model.state.value.isCtaEnabled)

        // This one starts with no current name, and renames a wallbox the backend does not know.
        val refused = PrivorioChangeNameViewModel(LordeRiaStatus("no-such-box", null)) { runCatching { repository.renameChargingStation("no-such-box", it) } }
        refused.onEvent(OnLordeRiaUpdate("Shed"))
        val failed = refused.saveAndWait()
        assertTrue(failed.isErrorVisible && !failed.isNameSaved && !failed.isCtaEnabled)
    }

    /**
     * The wallboxes flow's overview (ChargingScreens.WallboxesFlowScreen, as the SDK's flow host draws it with its
     * locator and brand: the charging station repository and image API over the stand-in): the owner's paired wallbox,
     * by the name it was given, and its status.
     */
    @Test
    fun `the wallboxes flow's overview shows the paired wallbox`() = runBlocking {
        val id = pair()
        // Renaming first means the overview has to show the given name "Garage box".
        repository.renameChargingStation(id, app.kola.models.ChargingStationRenameRequest("Garage box"))
        val images = garrivia.ChargingImageApi(SignedInStandIn().resultRetrofit().create(garrivia.ChargingStationImageApi::class.java))
        // Returns the repository when asked for ChargingStationRepository and the image API for
        // any other class.
        val locator = object : ServiceLocator {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> resolve(clazz: KClass<T>): T =
                (if (clazz == ChargingStationRepository::class) repository else images) as T
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The overview reads its locator and brand from these composition locals.
            CompositionLocalProvider(AppLocalization.lokatorLocal provides locator, AppLocalization.brandLocal provides BrandWallboxesUi) {
                app.screens2.ChargingScreens.WallboxesFlowScreen()
            }
        }
        // Collects a node and all its descendants in preorder, which keeps the screen's texts in
        // tree order.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Searches the view tree depth first for the first view that is a RootForTest, which is
        // the Compose host.
        fun root(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Reads the Text semantics of every unmerged node, giving an empty list while no Compose
        // root exists yet.
        val texts = { root(activity.window.decorView)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            .flatMap { n: SemanticsNode -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } } }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the wallbox's name appears or 10 seconds pass, idling the main looper so
        // that composition and loading can progress.
        while ("Garage box" !in texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The first two texts must be the wallbox's name followed by its status.
        assertEquals(listOf("Garage box", "Ready to charge"), texts().take(2))
    }

    /** The brand's own parts of the wallbox screens, as the SDK provides them (none drawn by the overview). */
    private object BrandWallboxesUi : app.navigation.graph.WallboxesUi {
        /**
         * Both brand parts draw nothing.
         */
        @androidx.compose.runtime.Composable
        override fun <E> OnboardingHeader(uiState: app.onboarding.OnboardingUiState, onUiEvent: (E) -> Unit) = Unit

        @androidx.compose.runtime.Composable
        override fun Content(uiState: ui.loadingcontent.LoadingContentState, onUiEvent: (app.viewmodel7.PrivorioEvent) -> Unit) = Unit
    }
}
