/*
 * View model that holds a SignOutFlow and a StringResource, both set once, and passes the shared
 * DefaultStateFactory.instance to its base instead of a new state object.
 */
package account.profile;

import app.auth.SignOutFlow;
import app.state5.BaseViewModel;

import app.resources.StringResource;

public final class LoaderViewModel extends BaseViewModel {
    public final SignOutFlow loader;
    public final StringResource preferences;

    public LoaderViewModel(SignOutFlow loader, StringResource preferences) {
        super(DefaultStateFactory.instance);
        this.loader = loader;
        this.preferences = preferences;
    }
}
