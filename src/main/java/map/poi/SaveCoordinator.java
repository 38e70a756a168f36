/*
 * When invoked, writes a value into the _state MutableStateFlow of the held ChannelCoordinator and
 * returns Unit. The two getClass() calls only turn a null coordinator or a null flow into an early
 * NullPointerException, before the write happens.
 */
package map.poi;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.action3.Producer;
import app.pairing.ChannelCoordinator;

public final class SaveCoordinator implements Producer {
    public final CoordinatorHolder holder;

    public SaveCoordinator(CoordinatorHolder coordinatorHolder) {
        this.holder = coordinatorHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String value = (String) (Object) unit;
        ChannelCoordinator channelCoordinator = (ChannelCoordinator) holder;
        channelCoordinator.getClass();
        MutableStateFlow mutableStateFlow = channelCoordinator._state;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(value);
        return unit;
    }
}
