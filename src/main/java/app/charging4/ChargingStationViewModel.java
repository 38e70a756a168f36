/*
 * Backs a certificates screen that starts from a blank CertificatesState. At construction it hands
 * the data provider and this view model to a TimerFlowCollector through runAction. Only the other
 * dependencies are stored, for other code to read; the data provider itself is not kept.
 */
package app.charging4;

import app.action3.ListenerInvoker;
import app.deeplink.ValueUpdateHandler;
import app.flow10.ClickHandler;
import app.flow10.DataProvider;
import app.flow10.EventHandler;
import app.flow10.StreamProvider;
import app.state5.BaseViewModel;
import java.util.List;
import app.loyalty.ArticleRepository;
import app.resources.StringResource;

public final class ChargingStationViewModel extends BaseViewModel<CertificatesState> {

  public final StreamProvider stationRepository;

  public final ListenerInvoker settingsRepository;

  public final ArticleRepository sessionRepository;

  public final ValueUpdateHandler dateFormatter;

  public final ClickHandler locationRepository;

  public final EventHandler vehicleRepository;

  public final StringResource resources;

  /**
   * Mutable and not assigned here, so it stays null until other code sets it.
   */
  public List stations;

  public ChargingStationViewModel(
      DataProvider dataProvider,
      StreamProvider stationRepository,
      ListenerInvoker settingsRepository,
      ArticleRepository sessionRepository,
      ValueUpdateHandler dateFormatter,
      ClickHandler locationRepository,
      EventHandler vehicleRepository,
      StringResource resources) {
    super(new CertificatesState(null, false, false, false, "", null, false));
    this.stationRepository = stationRepository;
    this.settingsRepository = settingsRepository;
    this.sessionRepository = sessionRepository;
    this.dateFormatter = dateFormatter;
    this.locationRepository = locationRepository;
    this.vehicleRepository = vehicleRepository;
    this.resources = resources;

    // Runs after every field is assigned, so anything the collector reads from this object is
    // already set.
    this.runAction(new TimerFlowCollector(dataProvider, this, null));
  }
}
