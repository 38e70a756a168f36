package app.compose3

import androidx.compose.runtime.Composer
import androidx.navigation.NavController

/** The restart block of [NavigatorViewModel.bindNavController]: binds again with the same controller. */
class NavBindingRecompose(
    private val viewModel: NavigatorViewModel,
    private val navController: NavController,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedNow: Int) {
        viewModel.bindNavController(navController, composer, changed or 1)
    }
}
