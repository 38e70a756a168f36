/*
 * Builds four-argument composable bodies for navigation from one of two constructors, each of
 * which sets kind and fills the same four slots with different values. Kind 0 picks a tab page
 * from a list by index, and kind 1 shows a result screen for a route. invoke reads its arguments
 * differently for each kind, so callers must pass arguments that match the constructor they used.
 */
package app.charging.navigation

import branch.BranchOutlines
import callbacks.NavigateAction
import components.FirstPage
import components.SecondPage
import app.compose.LambdaDispatcher
import screens.ResultScreenKt
import tabs.TabType
import tordelin.connection.ActionTask

class NavLambda : Function4<Any?, Any?, Any?, Any?, Unit> {

    @JvmField
    val kind: Int

    /**
     * For kind 0, first holds the pages list, second the first-page dispatcher, extra the
     * second-page dispatcher and handler onSelect. For kind 1 they hold the route, the dispatcher,
     * the NavigateAction and the ActionTask.
     */
    @JvmField
    val first: Any?

    @JvmField
    val handler: Function<*>?

    @JvmField
    val second: Function1<*, *>?

    @JvmField
    val extra: Function1<*, *>?

    constructor(route: String?, onAction: ActionTask?, dispatcher: LambdaDispatcher?, navigate: NavigateAction?) {
        kind = 1
        first = route
        handler = onAction
        second = dispatcher
        extra = navigate
    }

    constructor(
        pages: ArrayList<*>?,
        firstPageDispatcher: LambdaDispatcher?,
        secondPageDispatcher: LambdaDispatcher?,
        onSelect: Function1<*, *>?
    ) {
        kind = 0
        first = pages
        second = firstPageDispatcher
        extra = secondPageDispatcher
        handler = onSelect
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                p1 as d0.v_2
                val index = (p2 as Number).toInt()
                val composer = p3 as u0.o_2
                (p4 as Number).toInt()
                val current = first as List<*>
                // The TabType ordinal of pages[index] picks the page. With pages [ordinal 1,
                // ordinal 0], index 0 gives SecondPage with extra and handler, and index 1 gives
                // FirstPage with second. An index past the end of the list throws from get.
                val ordinal = (current[index] as TabType).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Any ordinal other than 0 or 1 ends this composition with the thrown
                        // error.
                        throw BranchOutlines.noMatchingBranch(-1220147526, composer as u0.r_2, false)
                    }
                    val composerImpl = composer as u0.r_2
                    composerImpl.X(830337580)
                    val onSelect = handler as Function1<*, *>
                    SecondPage.Content(extra as LambdaDispatcher, onSelect, composerImpl, 0)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as u0.r_2
                    composerImpl.X(830199475)
                    FirstPage.Content(second as LambdaDispatcher, composerImpl, 0)
                    composerImpl.r(false)
                }
            }

            else -> {
                p1 as U.i_2
                val entry = p2 as b4.l_2
                val composer = p3 as u0.o_2
                (p4 as Number).toInt()
                // Result delivered back to this destination by the screen it navigated to
                val resultFlow = (entry.n.value as androidx.lifecycle.X_2).b("navigate_with_result")
                val onAction = handler as ActionTask
                val dispatcher = second as LambdaDispatcher
                val navigate = extra as NavigateAction
                // Every kind other than 0 reaches this branch, and first is cast to String, so
                // only an instance from the route constructor fits this path.
                ResultScreenKt.ResultScreen(first as String, onAction, dispatcher, navigate, resultFlow, composer, 0)
            }
        }
    }
}
