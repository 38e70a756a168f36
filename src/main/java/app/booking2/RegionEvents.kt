package app.booking2

import app.state5.BaseViewModel
import app.state5.Listener

/** State updates of the booking screens' view models: [update] replaces the state with [transform] of the current one. */
object RegionEvents {
    fun <S : Listener> update(viewModel: BaseViewModel<S>, transform: (S) -> S) {
        viewModel.updateState { transform(this) }
    }
}
