/*
 * Backs a service details screen. The state starts with an empty string, null fields and an empty
 * list, and ClimateUiState, run from the constructor, fills it. The contact handlers run in
 * different ways: phone and email each launch a coroutine in the view model's scope that suspends
 * on the matching handler, while the website opens through a direct request that does not suspend.
 */
package app.account;

import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.net.request.UrlRequestInvoker;
import app.servicedetail.ProfileAdapter;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import web.WebRequest;

public final class BadgeListViewModel extends BaseViewModel<ServiceDetailsState> {

    public final ProfileAdapter listRepository;
    public final ListenerInvoker listSource;
    public final StringUpdateHandler listFilter;
    public final LookupHandler listSorter;
    public final UrlRequestInvoker listAnalytics;

    public BadgeListViewModel(final ProfileAdapter pay,
                              final ListenerInvoker account,
                              final StringUpdateHandler purchase,
                              final LookupHandler predicate,
                              final UrlRequestInvoker generator,
                              final StringResource eventEmitter) {
        super(new ServiceDetailsState("", null, null, null, null, CollectionsKt.emptyList()));
        listRepository = pay;
        listSource = account;
        listFilter = purchase;
        listSorter = predicate;
        listAnalytics = generator;
        // The string resource goes only to this action and is not kept as a field.
        runAction(new ClimateUiState(this, eventEmitter, null));
    }

    /** Back to the previous screen. */
    public final void onBack() {
        listSource.invoke();
    }

    /** Calls the number. */
    public final void onPhoneNumber(String phone) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> listSorter.handleLookup(phone, (Continuation) continuation));
    }

    /** Writes an email to the address. */
    public final void onEmail(String email) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (scope, continuation) -> listFilter.handleStringUpdate(email, (Continuation) continuation));
    }

    /** Opens the website. */
    public final void onWebsite(String url) {
        // Runs on the caller's thread with no coroutine; the four flags of the WebRequest are the
        // same for every website tap.
        listAnalytics.requestWith(new WebRequest(url, true, true, false, false));
    }

}
