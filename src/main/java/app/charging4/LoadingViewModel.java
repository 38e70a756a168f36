/*
 * View model over ChargingListState that starts from two false flags and an empty list. Its
 * constructor starts CollectHistoryFlow through runAction. onRefresh launches a new
 * CollectHistoryFlow straight into the view-model scope, and onGoBack only forwards to the
 * listener invoker.
 */
package app.charging4;

import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.flow10.DataFlowProvider;
import app.flow10.SyncProvider;
import app.resources.StringResource;
import app.state5.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadingViewModel extends BaseViewModel<ChargingListState> {
   public final ListenerInvoker listenerInvoker;
   public final SyncProvider syncProvider;
   public final StringResource stringResource;
   public final DataFlowProvider dataFlowProvider;

   public LoadingViewModel(ListenerInvoker listenerInvoker, SyncProvider syncProvider, StringResource stringResource, DataFlowProvider dataFlowProvider) {
      super(new ChargingListState(false, false, CollectionsKt.emptyList()));
      this.listenerInvoker = listenerInvoker;
      this.syncProvider = syncProvider;
      this.stringResource = stringResource;
      this.dataFlowProvider = dataFlowProvider;
      // Runs after every field is assigned, because the collection receives this and may start
      // using the view model at once.
      this.runAction(new CollectHistoryFlow(this, null));
   }

   /** Back to the previous screen. */
   public final void onGoBack() {
       listenerInvoker.invoke();
   }

   /** Pull to refresh: collects the charging history again. */
   public final void onRefresh() {
       // Uses launch in the view-model scope rather than runAction, so this collection is tied to
       // the view model's lifetime and ends when that scope is cancelled.
       BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectHistoryFlow(this, null));
   }
}
