package account.profile

import app.core.handlers.SignOutMessage
import app.flow3.SuccessResult
import app.polling.AndroidResources
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DialogShower(
    private val viewModel: LoaderViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch (LaunchRefreshAction) builds: a launch block with no parent continuation. */
    constructor(viewModel: LoaderViewModel, continuation: Continuation<*>?) : this(viewModel)

    /** As a launch block, shows the dialog. */
    override suspend fun invoke(scope: CoroutineScope) = show()

    /**
     * Builds a sign-out message from three string resources and hands it to the loader as a
     * success.
     */
    public suspend fun show() {
        // preferences must be AndroidResources, otherwise this cast throws before anything is
        // shown.
        val s1 = (viewModel.preferences as AndroidResources).getString(2131886480)
        val s2 = (viewModel.preferences as AndroidResources).getString(2131886479)
        val s3 = (viewModel.preferences as AndroidResources).getString(2131886781)
        val message = SignOutMessage(s1, s2, s3)
        val successResult = SuccessResult(message)
        viewModel.loader.signOut(successResult)
    }

}
