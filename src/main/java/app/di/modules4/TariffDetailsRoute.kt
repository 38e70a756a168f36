/*
 * Chooses what a tariff-details destination shows from a mode and one shared state. Modes 0 and 1
 * read the ViewModelState address and call showTariffDetails with the same three callbacks. Other
 * modes read a nullable string and either show it through showUrlScreen or run the back action
 * when it is null. The first constructor fixes mode 0 and takes an OperationRequestStatus
 * callback. The second takes the mode and an untyped callback, so the casts in invoke decide what
 * that callback must be.
 */
package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.OperationRequestStatus
import app.compose3.UrlCallbackHandler
import app.ui10.showTariffDetails
import app.ui10.showUrlScreen
import tordelin.connection.ActionTask

/**
 * The fields use erased function types so both constructors fit; each branch casts them back and
 * throws ClassCastException if a value of another kind was passed.
 */
class TariffDetailsRoute : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    private val mode: Int
    private val tariffDetailsArg: Function0<*>
    private val tariffDetailsContentArg: Function1<*, *>
    private val tariffDetailsCallback: Function1<*, *>
    private val tariffUpgradeState: State<*>

    constructor(
        tariffDetailsArg: ActionTask,
        tariffDetailsContentArg: LambdaDispatcher,
        tariffDetailsCallback: OperationRequestStatus,
        tariffUpgradeState: State<*>,
    ) {
        mode = 0
        this.tariffDetailsArg = tariffDetailsArg
        this.tariffDetailsContentArg = tariffDetailsContentArg
        this.tariffDetailsCallback = tariffDetailsCallback
        this.tariffUpgradeState = tariffUpgradeState
    }

    constructor(
        tariffUpgradeState: State<*>,
        tariffDetailsArg: ActionTask,
        tariffDetailsContentArg: LambdaDispatcher,
        tariffDetailsCallback: Function1<*, *>,
        mode: Int,
    ) {
        this.mode = mode
        this.tariffUpgradeState = tariffUpgradeState
        this.tariffDetailsArg = tariffDetailsArg
        this.tariffDetailsContentArg = tariffDetailsContentArg
        this.tariffDetailsCallback = tariffDetailsCallback
    }

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // The !! throws when the ViewModelState has no address, so this destination must
                // only be reached once an address is set.
                val details = (tariffUpgradeState.value as ViewModelState).address!!
                showTariffDetails(
                    details,
                    tariffDetailsArg as ActionTask,
                    tariffDetailsContentArg as LambdaDispatcher,
                    tariffDetailsCallback as OperationRequestStatus,
                    composer,
                    0,
                )
            }
            1 -> {
                val details = (tariffUpgradeState.value as ViewModelState).address!!
                showTariffDetails(
                    details,
                    tariffDetailsArg as ActionTask,
                    tariffDetailsContentArg as LambdaDispatcher,
                    tariffDetailsCallback as OperationRequestStatus,
                    composer,
                    0,
                )
            }
            else -> {
                // Without a value there is nothing to show, so the screen is left
                val value = tariffUpgradeState.value as String?
                if (value == null) {
                    tariffDetailsArg.invoke()
                } else {
                    // Only the second constructor can reach this branch, and its callback must
                    // then be a UrlCallbackHandler rather than the OperationRequestStatus that
                    // modes 0 and 1 expect.
                    showUrlScreen(
                        value,
                        tariffDetailsContentArg as LambdaDispatcher,
                        tariffDetailsCallback as UrlCallbackHandler,
                        composer,
                        0,
                    )
                }
            }
        }
    }
}
