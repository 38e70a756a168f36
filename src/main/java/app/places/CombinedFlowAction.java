/*
 * Builds a combined vehicle flow in three steps. The repository's flow is awaited and switched
 * through a SwitchedFlow. The mapper's flow is awaited and merged with it by CombinedFlow2 using a
 * StateMachineLambda combiner. That merged flow is then combined with a VehicleCommandLambda that
 * holds this action.
 */
package app.places;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.account2.HolderAction;
import app.booking.VehicleCommandLambda;
import app.collect.CombinedFlow2;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.action.ReadBAction;
import app.flow.transform.VehicleSourceProvider;
import app.coroutine.StateMachineLambda;
import app.poi.SwitchedFlow;
import app.state7.VinFlowFactory;

public final class CombinedFlowAction implements Producer {
  public final HolderAction repository;
  public final VehicleSourceProvider mapper;
  public final ReadBAction dataSource;
  public final VinFlowFactory scope;

  public CombinedFlowAction(final HolderAction repository, final VehicleSourceProvider mapper, final ReadBAction dataSource, final VinFlowFactory scope) {
    this.repository = repository;
    this.mapper = mapper;
    this.dataSource = dataSource;
    this.scope = scope;
  }

  public final Object invoke() {
    // FlowHelper.await's result is cast to Flow, so a non-Flow result fails here with
    // ClassCastException; the mapper on the next await is treated the same way.
    Flow flow = (Flow)FlowHelper.await(repository);
    SwitchedFlow switched = new SwitchedFlow(flow, 13);
    flow = (Flow)FlowHelper.await(mapper);
    StateMachineLambda combiner = new StateMachineLambda(3, null, 1);
    // The switched repository flow comes first and the mapper's flow second, which fixes the
    // argument order the combiner sees.
    CombinedFlow2 combined = new CombinedFlow2(switched, flow, combiner, 0);
    return FlowUtils.combine(combined, new VehicleCommandLambda(null, this, 8));
  }
}
