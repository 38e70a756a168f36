package app.charging4;

import app.action3.ListenerInvoker;
import app.charging9.Certificate2;
import app.charging9.ChargingOption;
import app.flow10.ConfigProvider;
import app.flow10.EventHandler;
import app.flow10.PluginLookup;
import app.flow10.ResultMapper;
import app.flow10.ResultTransformer;
import app.polling.AndroidResources;
import app.resources.StringResource;
import app.state5.BaseViewModel;

/**
 * Loads the provider configuration at construction; certificate stays null until something assigns
 * it.
 */
public final class ChargingSessionViewModel extends BaseViewModel {
   public final PluginLookup pluginLookup;
   public final ListenerInvoker listenerInvoker;
   public final ResultTransformer resultTransformer;
   public final EventHandler eventHandler;
   public final ResultMapper resultMapper;
   public final StringResource stringResource;
   public Certificate2 certificate;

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
      this.runAction(new ReloadCollector(configProvider, this, null));
   }

   /**
    * Maps the two ChargingOption values to localized labels; any other ordinal throws, so adding a
    * value requires a branch here.
    */
   public final String optionLabel(ChargingOption option) {
      int ordinal = option.ordinal();
      int resId;
      if (ordinal != 0) {
         if (ordinal != 1) {
            // Reached only by an ordinal beyond 1, which the switch does not cover.
            throw new Bu.x_2();
         }
         resId = 2131888890;
      } else {
         resId = 2131888897;
      }
      // These strings take no format arguments.
      Object[] formatArgs = new Object[0];
      return ((AndroidResources)this.stringResource).getString(resId, formatArgs);
   }
}
