package app.screenflow

import app.navigation.Commission

/**
 * Runs the navigation for one fixed item each time it is invoked.
 */
class ActionSubscriber(private val viewModel: ItemViewModel, private val item: Commission) {
    suspend operator fun invoke() {
        viewModel.repository.navigate(item)
    }
}
