/*
 * Navigates to the remote trip statistics detail screen by casting target to Navigator, then
 * returns Unit. The getClass() call makes a null target fail before navigation.
 */
package app.flow15;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class StatisticsSupplier implements Producer {
    public final Reducer target;

    public StatisticsSupplier(Reducer target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = (Navigator) this.target;
        navigator.getClass();

        navigator.navigate(ActionKind.RemoteTripStatisticsDetail);
        return kotlin.Unit.INSTANCE;
    }
}
