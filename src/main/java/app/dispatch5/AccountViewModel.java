/*
 * Holds a CoverageState that is rewritten during construction with a title built for no
 * capabilities. After that, a FuelingSessionObserver is launched in the view model's scope.
 * titleFor chooses between two string resources using ViewTags.isPayToFuelOrPark, and formats the
 * chosen one with a second resource string as its only argument.
 */
package app.dispatch5;

import app.account2.UserNameFetcher;
import app.polling.AndroidResources;
import app.cards.ApiRouteO;
import app.cards.ApiRouteY;
import app.cards.CardStatusChecker;
import app.cards.ChatViewModel;
import app.cards.PhotoRepository;
import app.net.request.UrlRequestInvoker;
import app.state5.BaseViewModel;
import app.ui10.ViewTags;
import app.vehicle.delivery.Capabilities;
import app.resources.StringResource;

public final class AccountViewModel extends BaseViewModel<CoverageState> {

    public final PhotoRepository repository;
    public final UserNameFetcher sink;
    public final CardStatusChecker mapper;
    public final ApiRouteO presenter;
    public final ApiRouteY loader;
    public final UrlRequestInvoker tracker;
    public final ChatViewModel config;
    public final StringResource strings;

    public AccountViewModel(PhotoRepository repository, UserNameFetcher sink, CardStatusChecker mapper,
                            ApiRouteO presenter, ApiRouteY loader, UrlRequestInvoker tracker,
                            ChatViewModel config, StringResource strings) {
        super(new CoverageState(
                false, true, true, "", "", "", ""
        ));
        this.repository = repository;
        this.sink = sink;
        this.mapper = mapper;
        this.presenter = presenter;
        this.loader = loader;
        this.tracker = tracker;
        this.config = config;
        this.strings = strings;

        // The title is written before the observer is launched, so it is already in the state when
        // FuelingSessionObserver starts.
        setState(CoverageState.copy(
                (CoverageState) getState(),
                false, false, null,
                titleFor(null),
                null, null, 111
        ));

        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FuelingSessionObserver(this, null));
    }

    /**
     * The constructor calls this with null capabilities; whatever isPayToFuelOrPark returns for
     * null decides which resource is used.
     */
    public final String titleFor(Capabilities capabilities) {
        int titleRes = ViewTags.isPayToFuelOrPark(capabilities)
                ? 2131888718
                : 2131888715;
        StringResource strings = this.strings;
        // The inner string is the format argument of the title.
        Object[] args = new Object[]{ ((AndroidResources) strings).getString(2131888716, new Object[0]) };
        // The title resource receives the one-element args array built just above.
        return ((AndroidResources) strings).getString(titleRes, args);
    }
}
