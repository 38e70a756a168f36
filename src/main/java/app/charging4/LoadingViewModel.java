package app.charging4;

import kotlin.collections.CollectionsKt;
import app.action3.ListenerInvoker;
import app.flow10.DataFlowProvider;
import app.flow10.SyncProvider;
import app.resources.StringResource;
import app.state5.BaseViewModel;

/**
 * Starts with an empty list and both flags false, then begins collecting history at construction.
 */
public final class LoadingViewModel extends BaseViewModel<ChargingListState> {
   public final ListenerInvoker listenerInvoker;
   public final SyncProvider syncProvider;
   public final StringResource stringResource;
   public final DataFlowProvider dataFlowProvider;

   public LoadingViewModel(ListenerInvoker listenerInvoker, SyncProvider syncProvider, StringResource stringResource, DataFlowProvider dataFlowProvider) {
      // The list starts empty so the view renders nothing until history arrives.
      super(new ChargingListState(CollectionsKt.emptyList(), false, false));
      this.listenerInvoker = listenerInvoker;
      this.syncProvider = syncProvider;
      this.stringResource = stringResource;
      this.dataFlowProvider = dataFlowProvider;
      this.runAction(new CollectHistoryFlow(this, null));
   }

   /** Back to the previous screen. */
   public final void onGoBack() {
       listenerInvoker.invoke();
   }
}
