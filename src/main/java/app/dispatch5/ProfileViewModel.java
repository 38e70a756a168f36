/*
 * Holds FuelingState and starts two actions once its collaborators are stored: SessionsForwarder,
 * which receives the SessionSource, and then SessionsLoader. The SessionSource is not kept in a
 * field, so only the forwarder ever sees it. items starts as an empty list and is public and
 * reassignable.
 */
package app.dispatch5;

import app.action3.ListenerInvoker;
import app.cards.ApiRouteR;
import app.cards.ApiRouteX;
import app.delivery.SessionSource;
import app.parking2.ConfigReader;
import app.parking2.FlagSetter;
import app.parking2.StringSettingAction;
import app.state5.BaseViewModel;
import app.resources.StringResource;
import kotlin.collections.EmptyList;
import java.util.List;

public final class ProfileViewModel extends BaseViewModel<FuelingState> {

    public final StringSettingAction sync;
    public final FlagSetter navigator;
    public final ApiRouteX params;
    public final ApiRouteR router;
    public final StringResource strings;
    public final ListenerInvoker watcher;
    public final ConfigReader deeplinkHandler;
    public List items;

    public ProfileViewModel(SessionSource sessionSource, StringSettingAction sync,
                            FlagSetter navigator, ApiRouteX params, ApiRouteR router,
                            StringResource strings, ListenerInvoker watcher,
                            ConfigReader deeplinkHandler) {
        super(new FuelingState(
                EmptyList.INSTANCE,
                null,
                null,
                false
        ));
        this.sync = sync;
        this.navigator = navigator;
        this.params = params;
        this.router = router;
        this.strings = strings;
        this.watcher = watcher;
        this.deeplinkHandler = deeplinkHandler;
        this.items = EmptyList.INSTANCE;

        // Both actions are started after every field is assigned, because each one receives this
        // view model.
        runAction(new SessionsForwarder(sessionSource, this, null));

        runAction(new SessionsLoader(this, null));
    }
}
