/*
 * Holds EvraNexState2 and launches LoadCarEffect in its viewModelScope once its collaborators are
 * stored. onGoBack only forwards to the tracker listener. onErrorDismiss rebuilds the state with
 * the error slot cleared.
 */
package app.dispatch5;

import app.account2.UserNameFetcher;
import app.action3.ListenerInvoker;
import app.cards.PhotoRepository;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import kotlin.collections.EmptyList;

public final class ListViewModel extends BaseViewModel<EvraNexState2> {

    public final UserNameFetcher source;
    public final ListenerInvoker tracker;
    public final PhotoRepository mapper;
    public final StringResource strings;

    public ListViewModel(UserNameFetcher source, ListenerInvoker tracker,
                         PhotoRepository mapper, StringResource strings) {
        super(new EvraNexState2(
                null,
                EmptyList.INSTANCE,
                EmptyList.INSTANCE,
                false,
                false,
                false
        ));
        this.source = source;
        this.tracker = tracker;
        this.mapper = mapper;
        this.strings = strings;

        // Launched after the fields are set, so the effect, which receives this view model, finds
        // them assigned.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCarEffect(this, null));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        // Only calls the listener; the state is not changed.
        tracker.invoke();
    }

    /** Hides the error; the rest of the state stays. */
    public final void onErrorDismiss() {
        EvraNexState2 state = getState();
        // The state is read once above, and all five kept values come from that same snapshot.
        setState(new EvraNexState2(null, state.isLoading(), state.isEmptyState(),
                state.getEvraNexSupportedCountries(), state.getPayToFuelSupportedCountries(), state.isMeldeNorEnabled()));
    }
}
