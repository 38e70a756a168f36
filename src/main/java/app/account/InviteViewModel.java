/*
 * Friends invite screen whose state starts as four empty strings and a null, filled by
 * LoadStateContinuation, which the constructor runs.
 */
package app.account;

import app.dispatch8.ActionInvoker;
import app.flow5.BraveLinViewModel;
import app.loyalty.UserFallbackUseCase;
import app.state5.BaseViewModel;

public final class InviteViewModel extends BaseViewModel<FriendsInviteState> {

    public InviteViewModel(final UserFallbackUseCase view,
                           final ActionInvoker streaming,
                           final BraveLinViewModel pool) {
        super(new FriendsInviteState("", "", "", "", null));
        repository = streaming;
        settings = pool;
        // The fallback use case goes only to this load and is not kept as a field.
        runAction(new LoadStateContinuation(view, this, null));
    }

    public final ActionInvoker repository;
    public final BraveLinViewModel settings;

}
