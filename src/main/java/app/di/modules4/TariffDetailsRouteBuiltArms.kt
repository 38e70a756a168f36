package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.OperationRequestStatus
import app.compose3.UrlCallbackHandler
import app.ui10.TariffDetailUi
import app.ui10.showUrlScreen
import tordelin.connection.ActionTask

/**
 * The modes of [TariffDetailsRoute] that its callers build, from the original file (app/di/modules4/TariffDetailsRoute.kt,
 * left out of the build): 0 (TariffNavGraph's "/tariff_details") and 1 (TariffUpgradeNavGraph's
 * "/tariff_upgrade_follow_up_details"), both the tariff details screen ([TariffDetailUi], the original's
 * showTariffDetails) over the tariff the flow's form holds, with the call to action, the PDF opener and the link
 * opener. Mode 2 (the wallboxes flow's "/detail", NavGraphContent): the wallbox's detail ([showUrlScreen]) for the
 * id the flow's state holds, its settings step and link opener; with no id the flow's back step runs.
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
        // This constructor always yields mode 0, used by the main tariff graph.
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

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        if (mode == 2) {
            val privorioId = tariffUpgradeState.value as String?
            // Called during composition: it runs again on each recomposition while there is no id
            if (privorioId == null) tariffDetailsArg.invoke()
            else {
                val detail: @Composable () -> Unit = {
                    showUrlScreen(privorioId, tariffDetailsContentArg as LambdaDispatcher, tariffDetailsCallback as UrlCallbackHandler)
                }
                @Suppress("UNCHECKED_CAST")
                (detail as (Composer, Int) -> Unit).invoke(composer, changed)
            }
            return
        }
        if (mode != 0 && mode != 1) throw IllegalStateException("mode $mode left out")
        // Both modes need tariffUpgradeState to hold a ViewModelState with a tariff, otherwise the cast or the !!
        // throws during composition.
        val details = (tariffUpgradeState.value as ViewModelState).address!!
        val body: @Composable () -> Unit = {
            TariffDetailUi(
                details,
                tariffDetailsArg as ActionTask,
                tariffDetailsContentArg as LambdaDispatcher,
                tariffDetailsCallback as OperationRequestStatus,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
