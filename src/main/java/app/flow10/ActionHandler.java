/*
 * Builds the UI state flow for a battery-care-mode action by layering operators around the profile
 * fetcher. The fetcher becomes a flow, and withRetry wraps only that source, together with a
 * ForwardToChannelThreeContinuation. FlowUtils.flatMapLatest then hands its values to a
 * TransformLambda that carries this handler and the action. withLoading wraps that whole chain
 * with the shared EventEmitter, and SettingsItems.createStateFlow is the outermost layer, given a
 * ForwardToQueueThreeContinuation. ItemActionHandler, ScreenActionHandler and SettingsHandler
 * repeat this shape with their own action types.
 */
package app.flow10;

import app.account2.ActivationTracker;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.TransformLambda;
import app.charging8.ServiceBinding;
import app.charging9.BatteryCareMode;
import app.collect.Flow2;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import kotlin.Unit;
import app.power.ChargingDialogFlow;
import app.ui10.PushNotificationsContentKt;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class ActionHandler implements Producer {
   public final UserProfileFetcher fetcher;
   public final ServiceBinding binding;
   public final EventEmitter events;
   public final ChargingDialogFlow dialogs;
   public final ActivationTracker tracker;

   public ActionHandler(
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
    * TransformLambda receives this handler, which gives it access to the constructor's fields. Its
    * trailing 6 differs from every other value passed to TransformLambda in these classes.
    */
   public final Flow2 handle(BatteryCareMode action) {
      return SettingsItems.createStateFlow(
         ParkingItemsKt.withLoading(
            FlowUtils.flatMapLatest(
               PushNotificationsContentKt.withRetry(FlowHelper.toFlow(this.fetcher), new ForwardToChannelThreeContinuation(this, null)),
               new TransformLambda(null, this, action, 6)
            ),
            this.events,
            null
         ),
         new ForwardToQueueThreeContinuation(this, null)
      );
   }

   @Override
   public final Object invoke() {
      return this.handle((BatteryCareMode)(Object)Unit.INSTANCE);
   }
}
