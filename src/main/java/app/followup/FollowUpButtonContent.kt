package app.followup

import U4.ComposeUtils
import app.subscription2.SubscriptionOverviewUiState
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer

/**
 * Index 0 shows a phone link to the follow-up number and any other index shows an email link; both
 * take their content lambdas from BraveLinState.
 */
class FollowUpButtonContent(@JvmField val model: SubscriptionOverviewUiState, @JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else if (index == 0) {
            // 384 is the changed-flag word for the call and 2 the default mask, which leaves the
            // modifier argument defaulted.
            ComposeUtils.PhoneLink(model.followUp.phoneNumber, null, BraveLinState.phoneContent, composer, 384, 2)
        } else {
            ComposeUtils.EmailLink(model.followUp.email, null, BraveLinState.emailContent, composer, 384, 2)
        }
        return Unit
    }
}
