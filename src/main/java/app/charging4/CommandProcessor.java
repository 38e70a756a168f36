/*
 * View model whose state starts as a ChargerState with all five parts null and whose constructor
 * launches LoadBatteryInfoSuspend in the view-model scope. The legal-documents action goes only to
 * that coroutine and is not stored. The listener invoker, event emitter, reminder scheduler,
 * consent collector and string resource stay as public fields.
 */
package app.charging4;

import androidx.lifecycle.ViewModelKt;
import app.action3.ListenerInvoker;
import app.events6.EventEmitter;
import app.zensania.ConsentStateCollector;
import app.zensania.LegalDocumentsAction;
import app.resources.StringResource;
import charging.ReminderScheduler;
import app.state5.BaseViewModel;

public final class CommandProcessor extends BaseViewModel {
   public final ListenerInvoker listenerInvoker;
   public final EventEmitter eventEmitter;
   public final ReminderScheduler reminderScheduler;
   public final ConsentStateCollector consentStateCollector;
   public final StringResource stringResource;

   public CommandProcessor(LegalDocumentsAction legalDocumentsAction, ListenerInvoker listenerInvoker, EventEmitter eventEmitter, ReminderScheduler reminderScheduler, ConsentStateCollector consentStateCollector, StringResource stringResource) {
      super(new ChargerState(null, null, null, null, null));
      this.listenerInvoker = listenerInvoker;
      this.eventEmitter = eventEmitter;
      this.reminderScheduler = reminderScheduler;
      this.consentStateCollector = consentStateCollector;
      this.stringResource = stringResource;
      // Launched only after every field is assigned, because the coroutine gets this and may start
      // running at once; it is cancelled together with the view-model scope.
      kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBatteryInfoSuspend(legalDocumentsAction, this, null));
   }
}
