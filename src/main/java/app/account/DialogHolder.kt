package app.account

import app.resources.StringResource
import app.state5.BaseViewModel
import app.userprofile.ObserveValidityAction

/**
 * The user header's view model: shows the signed-in user's name and picture while the user
 * profile loads and whenever it changes.
 */
class DialogHolder(
    val cardViewModel: ObserveValidityAction,
    val internetResult: StringResource,
) : BaseViewModel<ProfileState>(ProfileState()) {

    /** The user profile loads that the header shows. */
    val itemsFlow: ObserveValidityAction get() = cardViewModel

    init {
        runAction { ObserveServiceRequestsLambda(this@DialogHolder).run() }
    }
}
