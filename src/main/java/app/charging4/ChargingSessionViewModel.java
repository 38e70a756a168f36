package app.charging4;

import app.account2.HolderAction;
import app.account2.ResolveAction;
import app.flow10.CombinedLoader;
import app.state5.BaseViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.api.ApiClient2;
import charging.ContentRepository;
import app.resources.StringResource;
import app.action3.ListenerInvoker;
import app.charging9.Certificate2;
import app.charging9.CertificateProvider;
import app.flow10.ConfigProvider;
import app.flow10.EventHandler;
import app.flow10.PluginLookup;
import app.flow10.ResultMapper;
import app.flow10.ResultTransformer;
import app.polling.AndroidResources;

public final class ChargingSessionViewModel extends BaseViewModel<app.state5.Listener> {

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
    // The provider screen's members stay unset here.
    this.pluginLookup = null;
    this.listenerInvoker = null;
    this.resultTransformer = null;
    this.eventHandler = null;
    this.resultMapper = null;
    this.stringResource = null;
    this.resources = null;

    // Profile loading runs through runAction, so it is tied to this view model's action handling.
    this.runAction(new ChargingProfilesLoader(resolveAction, loader, this, null));

    // The info collector is launched in the view model's own scope, so it stops when the view
    // model is cleared. The final 3 leaves the context and start arguments at their defaults.
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChargingInfoCollector(this, null));
  }

  // The plug-and-charge provider screen uses this view model too, with its own constructor and state:
  // it loads the provider configuration at construction; certificate stays null until something
  // assigns it.
   public final PluginLookup pluginLookup;
   public final ListenerInvoker listenerInvoker;
   public final ResultTransformer resultTransformer;
   public final EventHandler eventHandler;
   public final ResultMapper resultMapper;
   public final StringResource stringResource;
   public Certificate2 certificate;
   /** The provider screen's strings under the name its collectors and dialogs read (the same as stringResource). */
   public final StringResource resources;

   public ChargingSessionViewModel(ConfigProvider configProvider, PluginLookup pluginLookup, ListenerInvoker listenerInvoker, ResultTransformer resultTransformer, EventHandler eventHandler, ResultMapper resultMapper, StringResource stringResource) {
      // Starts with empty strings and all flags false so the view has no nulls in text fields
      // before the reload.
      super(new ProviderState(null, "", "", null, false, false, null, false, null));
      this.pluginLookup = pluginLookup;
      this.listenerInvoker = listenerInvoker;
      this.resultTransformer = resultTransformer;
      this.eventHandler = eventHandler;
      this.resultMapper = resultMapper;
      this.stringResource = stringResource;
      this.resources = stringResource;
      // The charging status screen's members stay unset here.
      this.chargingSession = null;
      this.chargingRepository = null;
      this.sessionStore = null;
      this.timeFormatter = null;
      this.runAction(new ReloadCollector(configProvider, this, null));
   }

   /**
    * Maps the two ChargingOption values to localized labels; any other ordinal throws, so adding a
    * value requires a branch here.
    */
   public final String optionLabel(CertificateProvider option) {
      int ordinal = option.ordinal();
      int resId;
      if (ordinal != 0) {
         if (ordinal != 1) {
            // Reached only by an ordinal beyond 1, which the switch does not cover.
            throw new kotlin.NoWhenBranchMatchedException();
         }
         resId = 2131888890;
      } else {
         resId = 2131888897;
      }
      // These strings take no format arguments.
      Object[] formatArgs = new Object[0];
      return ((AndroidResources)this.stringResource).getString(resId, formatArgs);
   }

   // The certificate screen's handlers.

   /** Back from the certificate: the selected certificate is cleared and the screen left. */
   public final void onBack() {
      this.eventHandler.invoke();
      this.listenerInvoker.invoke();
   }

   public final void onCloseError() {
      setState(((ProviderState) getState()).withError(null));
   }

   /** Activation: the swap dialog when another certificate is active, else the shown certificate is installed. */
   public final void onActivateCertificate() {
      CertificateActions.activate(this);
   }

   public final void onDeactivateCertificate() {
      CertificateActions.deactivate(this);
   }

   /** The swap is confirmed: the dialog closes and the shown certificate is installed in place of the active one. */
   public final void onSwapDialogPositive() {
      setState(((ProviderState) getState()).withSwapDialog(null));
      CertificateActions.activatePending(this);
   }

   public final void onSwapDialogDismiss() {
      setState(((ProviderState) getState()).withSwapDialog(null));
   }

   public final void onNoticeDialogDismiss() {
      setState(((ProviderState) getState()).withNoticeDialog(false));
   }
}
