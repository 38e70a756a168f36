/*
 * View model that starts in a LoadState with its third flag true and its other fields null or
 * false, stores its collaborators and starts SessionInitLambda. The class has no methods of its
 * own; the work it starts is done by SessionInitLambda, which receives this view model.
 */
package app.session6;

import app.action3.ListenerInvoker;
import app.action5.ActionExecutor;
import app.deeplink.LookupHandler;
import app.deeplink.StringUpdateHandler;
import app.dispatch8.ActionInvoker;
import app.search.PrimaryUserFlowProvider;
import app.search.PrimaryUserValidator;
import app.state5.BaseViewModel;
import app.resources.StringResource;

public final class SessionViewModel extends BaseViewModel<LoadState> {
   public final ListenerInvoker navigator;
   public final PrimaryUserValidator routeRepository;
   public final PrimaryUserFlowProvider stationRepository;
   public final StringUpdateHandler preferences;
   public final LookupHandler settings;
   public final ActionInvoker analytics;
   public final ActionExecutor sessionStore;
   public final StringResource stringProvider;

   public SessionViewModel(ListenerInvoker navigator, PrimaryUserValidator routeRepository, PrimaryUserFlowProvider stationRepository, StringUpdateHandler preferences, LookupHandler settings, ActionInvoker analytics, ActionExecutor sessionStore, StringResource stringProvider) {
      super(new LoadState(null, null, true, false));
      this.navigator = navigator;
      this.routeRepository = routeRepository;
      this.stationRepository = stationRepository;
      this.preferences = preferences;
      this.settings = settings;
      this.analytics = analytics;
      this.sessionStore = sessionStore;
      this.stringProvider = stringProvider;
      // runAction is called last, after every field is assigned, so the lambda never finds an
      // unset collaborator.
      runAction(new SessionInitLambda(this, null));
   }
}
