/*
 * View model that starts in an ErrorState with a null argument and, as soon as it is built,
 * launches a SearchCollector in its viewModelScope; the four injected collaborators are kept as
 * final fields.
 */
package account.profile;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;


import app.auth.DescriptionGetter;
import app.dispatch9.InputForwarder;
import app.state5.BaseViewModel;
import app.userprofile.LoadSessionAction;

import app.resources.StringResource;

public final class PairingViewModel extends BaseViewModel {
    public final InputForwarder session;
    public final LoadSessionAction tracker;
    public final DescriptionGetter network;
    public final StringResource settings;

    public PairingViewModel(InputForwarder session, LoadSessionAction tracker, DescriptionGetter network, StringResource settings) {
        super(new ErrorState(null));
        this.session = session;
        this.tracker = tracker;
        this.network = network;
        this.settings = settings;
        // Launched last, after every field is assigned, because the collector receives this; with
        // CoroutineStart.DEFAULT it is scheduled at once and is cancelled when the view model's
        // scope is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCollector(this, null));
    }
}
