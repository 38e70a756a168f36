package app.charging4;

import app.account2.HolderAction;
import app.account2.ResolveAction;
import app.flow10.CombinedLoader;
import app.state5.BaseViewModel;
import coroutines.CoroutineLauncher;
import charging.ApiClient2;
import charging.ContentRepository;
import app.resources.StringResource;

public final class ChargingSessionViewModel extends BaseViewModel {

  public final ContentRepository chargingSession;

  public final HolderAction chargingRepository;

  public final ApiClient2 sessionStore;

  public final StringResource timeFormatter;

  public ChargingSessionViewModel(
      CombinedLoader loader,
      ResolveAction resolveAction,
      ContentRepository chargingSession,
      HolderAction chargingRepository,
      ApiClient2 sessionStore,
      StringResource timeFormatter) {
    // The trailing 31 is passed as a bitmask of defaulted constructor arguments, so the two
    // explicit nulls are replaced by the state's defaults.
    super(new ChargingStatusState(null, null, 31));
    this.chargingSession = chargingSession;
    this.chargingRepository = chargingRepository;
    this.sessionStore = sessionStore;
    this.timeFormatter = timeFormatter;

    // Profile loading runs through runAction, so it is tied to this view model's action handling.
    this.runAction(new ChargingProfilesLoader(resolveAction, loader, this, null));

    // The info collector is launched in the view model's own scope, so it stops when the view
    // model is cleared. The final 3 leaves the context and start arguments at their defaults.
    CoroutineLauncher.launch(androidx.lifecycle.d0_2.l(this), null, null, new ChargingInfoCollector(this, null), 3);
  }
}
