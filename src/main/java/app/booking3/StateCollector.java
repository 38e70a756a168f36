/*
 * A SuspendHandler holding a ViewModelHost and a ReadBAction.
 */
package app.booking3;

import app.action.ReadBAction;
import app.action3.FlowHelper;
import app.action3.SuspendHandler;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowBuilder;
import app.collect.FlowUtils;
import app.heating.SuspendActionLambda;
import app.poi.SwitchedFlow;
import kotlin.coroutines.Continuation;

public final class StateCollector implements SuspendHandler {
    public final ViewModelHost validator;
    public final ReadBAction readAction;

    public StateCollector(ViewModelHost viewModelHost, ReadBAction readBAction) {
        this.validator = viewModelHost;
        this.readAction = readBAction;
    }

    @Override
    public final Object handle(Object obj, Continuation continuation) {
        // Both arguments are ignored. On every call the read action is turned into a Flow and
        // wrapped in SwitchedFlow and then FlowBuilder. That wrapped flow goes to
        // FlowUtils.flatMapLatest together with a SuspendActionLambda that holds this handler. The
        // resulting flow is returned without being collected here.
        return FlowUtils.flatMapLatest(new FlowBuilder(new SwitchedFlow((Flow) FlowHelper.asFlow(this.readAction), 13)), new SuspendActionLambda(null, this, 13));
    }
}
