package app.booking2

import app.userprofile.ObserveValidityAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The flow the service list's visibility follows: the signed-in user's validity ([ServiceListLoadViewModel.navigator]). */
internal val ServiceListLoadViewModel.sleepCallbackActions: ObserveValidityAction get() = navigator

/**
 * The launched block of ServiceListLoadViewModel (its Java constructor runs `new ObserveStateCoroutine(this, null)`):
 * [observeState] for as long as the view model lives.
 */
class ObserveStateCoroutine(
    private val viewModel: ServiceListLoadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeState()
}
