/*
 * Reports whether either of the owner's two flags is set, reading flag A and then flag B through
 * their getters.
 */
package app.route.importer;

import app.action3.Producer;
import app.action3.FlowHelper;

public final class EitherFlagCondition implements Producer {

    public final FlagAGetter flagA;
    public final FlagBGetter flagB;

    @Override
    public final Object invoke() {
        // || short-circuits: when flag A is true, flag B is never read.
        return (Boolean) FlowHelper.getValue(flagA) || (Boolean) FlowHelper.getValue(flagB);
    }

    public EitherFlagCondition(FlagAGetter flagA, FlagBGetter flagB) {
        this.flagA = flagA;
        this.flagB = flagB;
    }
}
