/*
 * Function0 that, on each invoke, launches a new coroutine in the stored scope, running either
 * ScrollThenAction or ScrollThenRunCoroutine with the stored animation state and block. Repeated
 * invokes start separate coroutines, and nothing here cancels earlier ones.
 */
package app.compose;

import app.animation.AnimationState;
import app.coroutines.Callback2;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Function0;
import kotlin.Unit;
import app.playback.bindings.ScrollThenRunCoroutine;

public final class LaunchBlock implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final AnimationState arg;
    public final Function0 block;

    /**
     * The coroutines Callback2 parameter is stored directly in the CoroutineScope field.
     */
    public LaunchBlock(Callback2 coroutineScope, AnimationState pagerState, Function0 function0, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.arg = pagerState;
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        // kind 0 selects ScrollThenAction; every other value selects ScrollThenRunCoroutine.
        switch (kind) {
            case 0:
                ScrollThenAction scrollThenAction = new ScrollThenAction(this.arg, this.block, null);
                CoroutineLauncher.launch(this.scope, null, null, scrollThenAction, 3);
                return Unit.INSTANCE;
            default:
                ScrollThenRunCoroutine scrollThenRunCoroutine = new ScrollThenRunCoroutine(this.arg, this.block, null);
                CoroutineLauncher.launch(this.scope, null, null, scrollThenRunCoroutine, 3);
                return Unit.INSTANCE;
        }
    }
}
