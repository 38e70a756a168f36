/*
 * Keeps a listener invoker, starts from ChargingActionHandler.PROFILE_STATE and runs nothing at
 * construction.
 */
package app.charging4;

import app.action3.ListenerInvoker;
import app.state5.BaseViewModel;

public final class ProfileViewModel extends BaseViewModel {

  public final ListenerInvoker repository;

  public ProfileViewModel(ListenerInvoker repository) {
    super(ChargingActionHandler.PROFILE_STATE);
    this.repository = repository;
  }
}
