/*
 * View model that starts from a ContractState of false with the Normal map tile type and keeps the
 * coroutine handler. Its constructor launches two actions: one fed by the consent source and one
 * fed by the read holders.
 */
package app.flow4;

import app.zensania.ConsentSource;
import app.map.CoroutineHandler;
import app.map.ReadHolderGetter;
import app.state5.BaseViewModel;
import map.overlay.MapTileType;

public final class ConsentFlow extends BaseViewModel {

    public final CoroutineHandler store;

    public ConsentFlow(
            ConsentSource source,
            ReadHolderGetter readHolders,
            CoroutineHandler store
    ) {

        // The base state is set first, so it exists before either action starts.
        super(
                new ContractState(
                        false,
                        MapTileType.Normal
                )
        );

        this.store = store;

        runAction(
                new ConsentEventHandler(
                        source,
                        this,
                        null
                )
        );

        runAction(
                new ConsentStateHandler(
                        readHolders,
                        this,
                        null
                )
        );
    }

}
