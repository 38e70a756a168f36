package app.flags.core

import app.data.remote.ApiRequester
import app.holder.SettingsContainer
import app.koin.Binding
import app.loader.Loader
import app.zalvitia.SessionHolder
import config2.ConfigHolder
import cz.prinenix.api.bff.v1.NotificationApi
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff_car_configurator.v3.ZalviTiaApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * The Koin definitions that app.koin.KoinDefinitionLambda registers by number: the requester and
 * loader pairs of the consent (0: the user API, whose consent call ConsentFetcher makes), car
 * configurator (1) and notification (2) APIs, each with the loader bound to its API, and the
 * preview settings slot (8). Any other number throws.
 */
class FlagDefinition(val kind: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (kind) {
        0 -> ConfigHolder(
            scope.get<ApiRequester>(),
            scope.get<Loader>(named(UserApi::class.getFullName() + "null"))
        )
        1 -> SessionHolder(
            scope.get<ApiRequester>(),
            scope.get<Loader>(named(ZalviTiaApi::class.getFullName() + "null"))
        )
        2 -> Binding(
            scope.get<ApiRequester>(),
            scope.get<Loader>(named(NotificationApi::class.getFullName() + "null"))
        )
        8 -> SettingsContainer()
        else -> throw IllegalArgumentException("No definition $kind")
    }
}
