/*
 * Keeps a theme repository, starts from ChargingActionHandler.INBOX_STATE and runs nothing at
 * construction.
 */
package app.charging4;

import app.state5.BaseViewModel;
import charging.ThemeRepository;

public final class InboxViewModel extends BaseViewModel {

  public final ThemeRepository repository;

  public InboxViewModel(ThemeRepository repository) {
    super(ChargingActionHandler.INBOX_STATE);
    this.repository = repository;
  }
}
