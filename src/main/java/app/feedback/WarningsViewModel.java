/*
 * Sets up a contact-state view model from a Feedback value. The constructor assigns its
 * collaborators, reads the Feedback once from the ValueGetter, and then either flags the state or
 * starts loading. loadWarnings runs FeedbackObserver in viewModelScope, so that work ends when the
 * view model is cleared.
 */
package app.feedback;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import app.feedback2.Feedback;

import app.notification.FlowFactory;
import app.notification.RecommendationUpdater;
import app.notification.ValueGetter;

import app.state5.BaseViewModel;

import app.contact.prefs.ContactUsAction;


import app.action3.ListenerInvoker;

import app.resources.StringResource;

public final class WarningsViewModel extends BaseViewModel<ContactState> {
    public final RecommendationUpdater settings;
    public final StringResource mapper;
    public final ContactUsAction source;
    public final FlowFactory repository;
    public final ListenerInvoker logger;

    public WarningsViewModel(FlowFactory flowFactory, RecommendationUpdater recommendationUpdater, ListenerInvoker listenerInvoker, ContactUsAction contactUsAction, StringResource stringResource, ValueGetter valueGetter) {
        super(new ContactState(null, false, false, false));
        this.repository = flowFactory;
        this.settings = recommendationUpdater;
        this.logger = listenerInvoker;
        this.source = contactUsAction;
        this.mapper = stringResource;
        // A null Feedback leaves the initial state as it is and starts nothing. The fields above
        // are assigned first because loadWarnings hands this object to a coroutine.
        Feedback feedback = (Feedback) valueGetter.invoke();
        if (feedback != null) {
            if (feedback.getWantsToBeContacted() == null) {
                // Only the second ContactState value changes, to true. The error, loading and
                // success values are copied back from the current state.
                setState(((ContactState) getState()).copy(((ContactState) getState()).getError(), true, ((ContactState) getState()).getLoading(), ((ContactState) getState()).getSuccess()));
            } else {
                loadWarnings();
            }
        }
    }

    public final void loadWarnings() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackObserver(this, null));
    }
}
