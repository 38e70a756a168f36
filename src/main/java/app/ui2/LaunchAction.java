/*
 * No-argument callback that starts a coroutine in the captured scope when invoked and returns Unit
 * at once, without waiting for it. The kind chosen at construction decides which of five suspend
 * blocks the coroutine runs, and each block gets the same SheetState and completion callback.
 * Kinds 0 to 3 map to one block each, and every other value falls to AwaitAndInvokeSecond. Each
 * call to invoke launches a separate coroutine, so invoking twice runs the block twice.
 */
package app.ui2;

import app.flow13.AwaitAndInvoke;
import app.flow13.AwaitAndInvokeSecond;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final SheetState state;
    /**
     * Handed to the launched block; it is never called here directly.
     */
    public final Function0 onDone;

    public LaunchAction(CoroutineScope coroutineScope, SheetState currentStepFlow, Function0 onIdle, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.state = currentStepFlow;
        this.onDone = onIdle;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SheetState flow = this.state;
                Function0 onIdle = this.onDone;
                // EmptyCoroutineContext adds nothing, so the coroutine inherits the scope's
                // context, and CoroutineStart.DEFAULT schedules it right away.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AwaitAndRunAction(flow, onIdle, null));
                return Unit.INSTANCE;
            case 1:
                SheetState flow2 = this.state;
                Function0 onIdle2 = this.onDone;
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeferredRunAction(flow2, onIdle2, null));
                return Unit.INSTANCE;
            case 2:
                SheetState flow3 = this.state;
                Function0 onIdle3 = this.onDone;
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaitAndRunAction(flow3, onIdle3, null));
                return Unit.INSTANCE;
            case 3:
                SheetState flow4 = this.state;
                Function0 onIdle4 = this.onDone;
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AwaitAndInvoke(flow4, onIdle4, null));
                return Unit.INSTANCE;
            default:
                SheetState flow5 = this.state;
                Function0 onIdle5 = this.onDone;
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AwaitAndInvokeSecond(flow5, onIdle5, null));
                return Unit.INSTANCE;
        }
    }
}
