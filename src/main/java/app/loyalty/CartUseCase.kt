package app.loyalty

import app.action3.Producer
import app.session3.ClosingController

/**
 * Reward cart of the member account: invoked, the member store ([repository], the loyalty session's ClosingController)
 * is reset, so the member's profile is loaded afresh (after the badges' enrolment, a redeemed reward).
 */
class CartUseCase(val repository: AccountRepository) : Producer<Unit> {
    override fun invoke() { (repository as? ClosingController)?.notifyClosed() }
}
