/*
 * Builds a UI state flow that reports failures as a ChargingStartEvent. The fetcher's flow is
 * wrapped by withRetry with a ForwardToChannelContinuation, then fed through
 * FlowUtils.flatMapLatest into a DispatchSuspendLambda given this workflow. withErrorHandling
 * sends errors to EventEmitLambda, which dispatches through statusUpdater. withLoading on the
 * shared EventEmitter and SettingsItems.createStateFlow, with a ForwardToQueueContinuation, wrap
 * the result. Apart from the start event, its continuations and trailing 5, it matches
 * BackgroundWorkflow.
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

public final class SyncWorkflow implements Producer {
   public final UserProfileFetcher fetcher;
   public final ServiceBinding binding;
   public final EventEmitter events;
   public final ChargingDialogFlow dialogs;
   public final ActivationTracker tracker;
   public final UseCaseStartTracker startTracker;
   /**
    * EventEmitLambda reaches statusUpdater through this workflow, so the error path needs it to be
    * non-null.
    */
   public final StatusUpdater statusUpdater;

   public SyncWorkflow(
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
                  PushNotificationsContentKt.withRetry(FlowHelper.toFlow(this.fetcher), new ForwardToChannelContinuation(this, null)),
                  new DispatchSuspendLambda(null, this, 5)
               ),
               new EventEmitLambda(this, null)
            ),
            this.events,
            null
         ),
         new ForwardToQueueContinuation(this, null)
      );
   }
}
