/*
 * A FlowBase whose payload and behaviour depend on mode. Mode 0 holds a Function2 block that is
 * run against the producer scope. Other modes hold an Iterable of flows, and each of those flows
 * is collected in its own launched coroutine into one shared FlowEmitter. createNew rebuilds the
 * flow with a new context, buffer argument and overflow policy while keeping the payload. Only
 * mode 1 overrides produce to build its own channel; every other mode uses FlowBase's version.
 */
package app.collect;

import kotlinx.coroutines.flow.Flow;

import app.channels.BufferOverflowPolicy;
import app.channels.Channel;
import app.channels.ProducerFlow;
import app.channels.ProducerScope;
import app.coroutine5.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.coroutine5.CoroutineStart;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flowlib.FlowBase;
import app.flowlib.FlowCollectTask;
import app.flowlib.FlowEmitter;
import app.flowlib.MergeLambda;
import app.functions.Function2;
import kotlin.Unit;
import app.ui9.CursorColumns;
import coroutinecontext.CoroutineContextHandle;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public class MergedFlow extends FlowBase {

    /**
     * 0 treats payload as a Function2; any other value treats it as an Iterable of Flow.
     */
    public final int mode;

    public final Object payload;

    public MergedFlow(Object obj, CoroutineContextHandle coroutineContextHandle, int i, BufferOverflowPolicy bufferOverflowPolicy, int mode2) {
        // Context, buffer argument and overflow policy go to FlowBase; only mode and payload are
        // kept here.
        super(coroutineContextHandle, i, bufferOverflowPolicy);
        this.mode = mode2;
        this.payload = obj;
    }

    @Override
    public Object collectTo(ProducerScope producerScope, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Object result = ((Function2) this.payload).invoke(producerScope, continuation);
                // Only COROUTINE_SUSPENDED is forwarded; a finished block's own value is replaced
                // by Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            default:
                // Every launched collector emits through this one FlowEmitter built on the
                // producer scope.
                FlowEmitter flowEmitter = new FlowEmitter(producerScope);
                Iterator it = ((Iterable) this.payload).iterator();
                while (it.hasNext()) {
                    // Each source gets its own launch in producerScope, with 3 passed to launch as
                    // given; an empty Iterable launches nothing and returns Unit at once.
                    CoroutineLauncher.launch(producerScope, null, null, new FlowCollectTask((Flow) it.next(), flowEmitter, null), 3);
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public FlowBase createNew(CoroutineContextHandle coroutineContextHandle, int i, BufferOverflowPolicy bufferOverflowPolicy) {
        switch (this.mode) {
            case 0:
                return new MergedFlow((Function2) this.payload, coroutineContextHandle, i, bufferOverflowPolicy, 0);
            default:
                // Any non-zero mode is rebuilt as mode 1, so a copy of a mode 2 flow becomes mode
                // 1 with the same Iterable.
                return new MergedFlow((Iterable) this.payload, coroutineContextHandle, i, bufferOverflowPolicy, 1);
        }
    }

    @Override
    public ProducerFlow produce(CoroutineScope coroutineScope) {
        switch (this.mode) {
            case 1:
                // MergeLambda gets this flow and runs inside a new ProducerFlow whose channel is
                // built from capacity, the value 4 and the SUSPEND policy, and which is started
                // with DEFAULT.
                MergeLambda mergeLambda = new MergeLambda(this, null);
                BufferOverflowPolicy bufferOverflowPolicy = BufferOverflowPolicy.SUSPEND;
                CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
                Channel channel = CursorColumns.createChannel(this.capacity, 4, bufferOverflowPolicy);
                // The child context is built from the caller's scope together with this flow's
                // stored context.
                CoroutineContextHandle create = CoroutineLauncher.newContext(coroutineScope, this.context);
                ProducerFlow producerFlow = new ProducerFlow(create, channel);
                producerFlow.start(coroutineStart, producerFlow, mergeLambda);
                return producerFlow;
            default:
                return super.produce(coroutineScope);
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // For example, a block f gives "block[f] -> " followed by FlowBase's own text.
                return "block[" + ((Function2) this.payload) + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
