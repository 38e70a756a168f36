/*
 * Builds the UI state flow for an auto-unlock-plug action, with the same layers as ActionHandler.
 * The fetcher flow is wrapped by withRetry with a CommandCollectJob, then goes through
 * FlowUtils.flatMapLatest into a TransformLambda carrying this handler and the action. withLoading
 * on the shared EventEmitter wraps the whole chain, and SettingsItems.createStateFlow, given a
 * StoreCollectJob, is the outermost layer.
 */
package app.flow10;

import app.account2.ActivationTracker;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.TransformLambda;
import app.charging8.ServiceBinding;
import app.charging9.AutoUnlockPlug;
import app.collect.Flow2;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import kotlin.Unit;
import app.power.ChargingDialogFlow;
import app.ui10.PushNotificationsContentKt;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class ItemActionHandler implements Producer {
   public final UserProfileFetcher fetcher;
   public final ServiceBinding binding;
   public final EventEmitter events;
   public final ChargingDialogFlow dialogs;
   public final ActivationTracker tracker;

   public ItemActionHandler(
              UserProfileFetcher fetcher,
              ServiceBinding binding,
              EventEmitter events,
              ChargingDialogFlow dialogs,
              ActivationTracker tracker
           ) {
      super();
      this.fetcher = fetcher;
      this.binding = binding;
      this.events = events;
      this.dialogs = dialogs;
      this.tracker = tracker;
   }

   /**
    * The trailing 7 differs from the values that ActionHandler (6), ScreenActionHandler (8) and
    * SettingsHandler (9) pass to TransformLambda.
    */
   public final Flow2 handle(AutoUnlockPlug action) {
      return SettingsItems.createStateFlow(
         ParkingItemsKt.withLoading(
            FlowUtils.flatMapLatest(
               PushNotificationsContentKt.withRetry(FlowHelper.toFlow(this.fetcher), new CommandCollectJob(this, null)),
               new TransformLambda(null, this, action, 7)
            ),
            this.events,
            null
         ),
         new StoreCollectJob(this, null)
      );
   }

   @Override
   public final Object invoke() {
      return this.handle((AutoUnlockPlug)(Object)Unit.INSTANCE);
   }
}
