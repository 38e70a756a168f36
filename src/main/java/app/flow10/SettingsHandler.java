/*
 * Builds the UI state flow for a percentage action, with the same layers as ActionHandler. The
 * fetcher flow is wrapped by withRetry with an ExecutorCollectJob, then goes through
 * FlowUtils.flatMapLatest into a TransformLambda carrying this handler and the Percentage.
 * withLoading on the shared EventEmitter wraps the chain, and SettingsItems.createStateFlow, given
 * a RepoCommandJob, is the outermost layer.
 */
package app.flow10;

import app.account2.ActivationTracker;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.TransformLambda;
import app.charging8.ServiceBinding;
import app.collect.Flow2;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import kotlin.Unit;
import app.measure.Percentage;
import app.power.ChargingDialogFlow;
import app.ui10.PushNotificationsContentKt;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class SettingsHandler implements Producer {
   public final UserProfileFetcher fetcher;
   public final ServiceBinding binding;
   public final EventEmitter events;
   public final ChargingDialogFlow dialogs;
   public final ActivationTracker tracker;

   public SettingsHandler(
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
    * The trailing 9 differs from every other value passed to TransformLambda in these classes.
    */
   public final Flow2 handle(Percentage action) {
      return SettingsItems.createStateFlow(
         ParkingItemsKt.withLoading(
            FlowUtils.flatMapLatest(
               PushNotificationsContentKt.withRetry(FlowHelper.toFlow(this.fetcher), new ExecutorCollectJob(this, null)),
               new TransformLambda(null, this, action, 9)
            ),
            this.events,
            null
         ),
         new RepoCommandJob(this, null)
      );
   }

   @Override
   public final Object invoke() {
      return this.handle((Percentage)(Object)Unit.INSTANCE);
   }
}
