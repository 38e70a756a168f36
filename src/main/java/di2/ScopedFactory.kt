/*
 * Builds the player feature's objects as a Koin definition function. Each instance receives the
 * scope and uses kind to choose what to construct. Every dependency is resolved from the scope
 * under the tag EventTrackers.tagFor(qualifier.name). The view model (kind 0) takes the repository
 * and store, while the repository, controller, store and media-source setter each take the
 * PlayerDataSource registered under that tag.
 */
package di2

import app.di5.FeatureModule
import app.ui10.EventTrackers
import app.viewmodel3.ScreenViewModel
import datasource.PlayerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player.PlayerController
import player.PlayerMediaSourceSetter
import player.PlayerRepository
import player.PlayerStore

/**
 * qualifier is used only through its name, to form the tag; kind is fixed per instance, so one
 * instance always builds the same type.
 */
class ScopedFactory(
    val qualifier: FeatureModule,
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * parameterValues is never read, so caller-supplied parameters are not passed on, and each
     * scope.get passes null for its own parameters; Koin fails the call when the scope has no
     * definition for a type under the tag.
     */
    override fun invoke(
        scope: Scope,
        parameterValues: ParametersHolder,
    ): Any {
        when (kind) {
            0 -> {
                // The repository and store are looked up under the same tag, so that scope must
                // hold definitions for both types, such as kinds 1 and 3 of a factory with the
                // same qualifier.
                return ScreenViewModel(
                    (
                            scope.get(
                                PlayerRepository::class,
                                EventTrackers.tagFor(qualifier.name),
                                null,
                            )
                        ),
                    (
                            scope.get(
                                PlayerStore::class,
                                EventTrackers.tagFor(qualifier.name),
                                null,
                            )
                        ),
                )
            }

            1 -> {
                return PlayerRepository(
                    (
                        scope.get(
                            PlayerDataSource::class,
                            EventTrackers.tagFor(qualifier.name),
                            null,
                        )
                    ),
                )
            }

            2 -> {
                return PlayerController(
                    mediaControllerPlayerDataSource =
                        (
                            scope.get(
                                PlayerDataSource::class,
                                EventTrackers.tagFor(qualifier.name),
                                null,
                            )
                        ),
                )
            }

            3 -> {
                return PlayerStore(
                    rsPlayerDataSource =
                        (
                            scope.get(
                                PlayerDataSource::class,
                                EventTrackers.tagFor(qualifier.name),
                                null,
                            )
                        ),
                )
            }

            else -> {
                // Kinds 0 to 3 are matched exactly; every other value, negatives included, ends
                // here, so for example kind 7 builds a PlayerMediaSourceSetter.
                return PlayerMediaSourceSetter(
                    player =
                        (
                            scope.get(
                                PlayerDataSource::class,
                                EventTrackers.tagFor(qualifier.name),
                                null,
                            )
                        ),
                )
            }
        }
    }
}
