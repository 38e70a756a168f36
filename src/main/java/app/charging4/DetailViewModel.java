/*
 * Stores a listener invoker and a sync manager for other code and starts from DetailState.INITIAL;
 * the constructor starts no work.
 */
package app.charging4;

import app.action3.ListenerInvoker;
import app.state5.BaseViewModel;
import sync.SyncManager;

public final class DetailViewModel extends BaseViewModel {

  public final ListenerInvoker repository;

  public final SyncManager mapper;

  public DetailViewModel(ListenerInvoker repository, SyncManager mapper) {
    super(DetailState.INITIAL);
    this.repository = repository;
    this.mapper = mapper;
  }
}
