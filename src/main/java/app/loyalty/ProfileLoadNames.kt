package app.loyalty

import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import rewards.Profile

// The member profile's load (SelectedUserLoader, ProfileUpdateHandler) under the names it reads.

/** The use case that loads the member's profile: the loaders name their owner so (app.session3's ClosingController is the store it fills). */
typealias ClosingController = DownloadRepository

/** Runs the label step before the profile's request. */
suspend fun RewardLabelProvider.execute(value: Unit) {
    handle(value)
}

/**
 * The profile's terms-and-conditions flag, kept by the member store as its closing value (assumption: `tc` is the
 * consent to the programme's terms that the member must give again, the profile's one flag of that kind).
 */
val Profile.tc: Boolean get() = consentRequired

/** The results chained as SelectedUserLoader calls it (the release's EnrollmentScreenKt.onSuccess). */
object ProfileResultChain {
    /** Every result passed on; after a success its value is handed to [action]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> onSuccess(flow: Flow<*>, action: suspend (T) -> Unit): Flow<Any?> =
        (flow as Flow<Any?>).onEach { if (it is SuccessResult<*>) action(it.value as T) }
}
