/*
 * Turns the account fetcher into a flow with FlowHelper.asFlow and combines it with a
 * ParkingStateFlow that holds this action. source, mapper and scope are not read here and reach
 * that step only through this action. ReloadAction's refresh collects this flow up to its first
 * settled result.
 */
package app.places;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.parking.ParkingStateFlow;
import app.poi2.PoiDependencies;
import app.flow.transform.VehicleFlowProvider;

public final class LoadAction implements Producer {
  public final AccountFetcher repository;
  public final ProfileSource source;
  public final VehicleFlowProvider mapper;
  public final PoiDependencies scope;

  public LoadAction(final AccountFetcher repository, final ProfileSource source, final VehicleFlowProvider mapper, final PoiDependencies scope) {
    this.repository = repository;
    this.source = source;
    this.mapper = mapper;
    this.scope = scope;
  }

  public final Object invoke() {
    Flow flow = FlowHelper.asFlow(repository);
    return FlowUtils.combine(flow, new ParkingStateFlow(null, this, 9));
  }
}
