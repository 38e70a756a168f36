/*
 * Builds a UI state flow for a workflow that reports failures through telemetry. The fetcher's
 * flow is wrapped by withRetry with a ForwardToChannelTwoContinuation, then fed through
 * FlowUtils.flatMapLatest into a DispatchSuspendLambda that is given this workflow.
 * withErrorHandling sends errors from that chain to EmitLambda, which dispatches a
 * ChargingStopEvent through statusUpdater. withLoading on the shared EventEmitter and
 * SettingsItems.createStateFlow, with a ForwardToQueueTwoContinuation, wrap the result.
 * SyncWorkflow keeps this layering but reports a ChargingStartEvent instead.
 */
package app.flow10;

import app.account2.ActivationTracker;
import app.account2.UserProfileFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.charging8.ServiceBinding;
import app.collect.FlowUtils;
import app.events6.EventEmitter;
import app.power.ChargingDialogFlow;
import app.screens2.EnrollmentScreenKt;
import app.telemetry.StatusUpdater;
import app.telemetry.UseCaseStartTracker;
import app.ui10.PushNotificationsContentKt;
import app.ui9.ParkingItemsKt;
import app.ui9.SettingsItems;

public final class BackgroundWorkflow implements Producer {
   public final UserProfileFetcher fetcher;
   public final ServiceBinding binding;
   public final EventEmitter events;
   public final ChargingDialogFlow dialogs;
   public final ActivationTracker tracker;
   public final UseCaseStartTracker startTracker;
   /**
    * EmitLambda reads statusUpdater through its reference to this workflow, so the error path in
    * invoke needs it to be non-null.
    */
   public final StatusUpdater statusUpdater;

   public BackgroundWorkflow(
              UserProfileFetcher fetcher,
              ServiceBinding binding,
              EventEmitter events,
              ChargingDialogFlow dialogs,
              ActivationTracker tracker,
              UseCaseStartTracker startTracker,
              StatusUpdater statusUpdater
           ) {
      super();
      this.fetcher = fetcher;
      this.binding = binding;
      this.events = events;
      this.dialogs = dialogs;
      this.tracker = tracker;
      this.startTracker = startTracker;
      this.statusUpdater = statusUpdater;
   }

   @Override
   public final Object invoke() {
      return SettingsItems.createStateFlow(
         ParkingItemsKt.withLoading(
            EnrollmentScreenKt.withErrorHandling(
               FlowUtils.flatMapLatest(
                  PushNotificationsContentKt.withRetry(FlowHelper.toFlow(this.fetcher), new ForwardToChannelTwoContinuation(this, null)),
                  new DispatchSuspendLambda(null, this, 6)
               ),
               new EmitLambda(this, null)
            ),
            this.events,
            null
         ),
         new ForwardToQueueTwoContinuation(this, null)
      );
   }
}
