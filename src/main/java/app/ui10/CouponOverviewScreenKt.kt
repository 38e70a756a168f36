/*
 * Hosts the coupon overview. It gets a CouponsViewModel from appViewModel through a factory that
 * passes the two tasks and the router, sends system back presses to the view model, and hands the
 * collected UI state and the view model's event handler to the CouponsUi provided by
 * LocalCouponsUi. A helper also builds a string key from a class name, an optional qualifier and a
 * scope qualifier.
 */
package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import coupons.presentation.ActionRouter
import tordelin.connection.ActionTask
import coupons.presentation.CouponsUi
import coupons.presentation.CouponsViewModel
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

@Composable
fun CouponOverviewScreen(firstTask: ActionTask, secondTask: ActionTask, router: ActionRouter) {
    val vm = appViewModel<CouponsViewModel> { dependencies ->
        CouponsViewModel(dependencies, firstTask, secondTask, router)
    }

    // While this screen is in composition, the back press goes to vm.onBackPressed instead of the
    // default back behaviour.
    BackHandler { vm.onBackPressed() }

    // The cast throws ClassCastException if the composition local holds something other than a
    // CouponsUi.
    val couponsUi = LocalCouponsUi.current as CouponsUi
    val state = vm.uiState.collectAsStateSafe().value
    couponsUi.Overview(state, vm::onUiEvent)
}

fun makeInstanceKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
    val qPart = qualifier?.value ?: ""
    // For class app.Foo, a null qualifier and a scope qualifier whose string form is S, the key is
    // "app.Foo::S", because a missing qualifier leaves an empty middle part.
    return "${clazz.getFullName()}:$qPart:$scopeQualifier"
}
