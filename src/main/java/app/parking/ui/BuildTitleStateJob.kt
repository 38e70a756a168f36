package app.parking.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.mapping.IntroData
import app.resources.StringResource
import app.render.ViewType
import app.renderhelpers.createRender

/**
 * Builds the title state of [RemoteParkingViewModel] from [introData] and the supported platforms.
 */
suspend fun RemoteParkingViewModel.buildTitleState(
    androidResources: StringResource,
    introData: IntroData,
) {
    val platform = supportedVehiclesUseCase.execute(Unit)
    // A null intro title falls back to a string resource, then both go into the description
    // string.
    val title = introData.title ?: androidResources.getString(2131886600)
    val description =
        androidResources.getString(2131886601, title)
    updateState(state.copy(
        title = description,
        render = createRender(introData.renders, ViewType.UnmodifiedExteriorSide),
        isVehicleSupported = platform.contains(introData.platforms),
    ))
}

/**
 * The body above as the view model's Java launches it: `new BuildTitleStateJob(...args, completion)` in the view model's scope
 * (the continuation slot is filled with null and not used).
 */
class BuildTitleStateJob(
    private val viewModel: RemoteParkingViewModel,
    private val androidResources: StringResource,
    private val introData: IntroData,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.buildTitleState(androidResources, introData)
}
