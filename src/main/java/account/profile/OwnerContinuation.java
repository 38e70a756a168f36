/*
 * Resume frame for a suspending AccountViewModel step: it stores the resumed value and passes
 * owner and itself to AccountViewModel.handleResult, returning that call's outcome.
 */
package account.profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends ContinuationImpl {
    public final AccountViewModel owner;
    public AccountViewModel parent;
    public Object result;
    public int stateBits;

    public OwnerContinuation(AccountViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 and keeps the low bits, so a stateBits of 2 becomes 0x80000002 before
        // handleResult runs.
        stateBits |= 0x80000000;
        return AccountViewModel.handleResult(owner, this);
    }
}
