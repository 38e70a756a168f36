/*
 * Holds two shared flows. Values emitted into inputChannel reach collectors of inputPipe, a
 * SwitchedFlow over a read-only view of that channel. outputChannel is kept as a field with no
 * view of its own.
 */
package app.pipeline3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.collect.FlowUtils;
import app.poi.SwitchedFlow;
import place.ItemQuery;

public final class NetworkClient implements ItemQuery
{
    public final MutableSharedFlow inputChannel;
    public final SwitchedFlow inputPipe;
    public final MutableSharedFlow outputChannel;

    public NetworkClient()
    {
        inputChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
        // The read-only view keeps collectors of inputPipe from emitting into inputChannel.
        SharedFlow readOnlyInput = FlowKt.asSharedFlow(inputChannel);
        this.inputPipe = new SwitchedFlow(readOnlyInput, 13);
        this.outputChannel = FlowUtils.createSharedFlow(0, 1, null, 5);
    }
}
