/*
 * Builds an AuthModeViewModel for the given status from a service locator. It casts the locator to
 * ScopeResolver to get the ChargingStationRepository, whose changeAuthMode becomes the save
 * function.
 */
package privorio.authmode

import app.registry.ScopeResolver
import app.registry.ServiceLocator
import app.chargingstation.api.ChargingStationRepository
import app.viewmodel7.PrivorioAuthModeStatus

class AuthModeViewModelFactory(
    private val owner: PrivorioAuthModeStatus
) : (ServiceLocator) -> AuthModeViewModel {
    override fun invoke(sdkViewModel: ServiceLocator): AuthModeViewModel =
        with(sdkViewModel) {
            AuthModeViewModel(
                owner,
                (this as ScopeResolver).resolve(ChargingStationRepository::class)::changeAuthMode
            )
        }
}
