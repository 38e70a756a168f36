package app.parking.ui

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
