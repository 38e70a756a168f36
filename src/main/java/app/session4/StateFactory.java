/*
 * Function0 that captures eleven callbacks when constructed. On each invoke it builds a new
 * StateBundle from them in the same order, so every call yields a separate bundle with its own
 * snapshot states. The callbacks themselves are shared by reference between all bundles built.
 */
package app.session4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateFactory implements Function0 {
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    public final Function1 fifthCallback;
    public final Function1 sixthCallback;
    public final Function1 seventhCallback;
    public final Function1 eighthCallback;
    public final Function1 ninthCallback;
    public final Function1 tenthCallback;
    public final Function1 eleventhCallback;

    public StateFactory(Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function1 sixthCallback, Function1 seventhCallback, Function1 eighthCallback, Function1 ninthCallback, Function1 tenthCallback, Function1 eleventhCallback) {
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.fifthCallback = fifthCallback;
        this.sixthCallback = sixthCallback;
        this.seventhCallback = seventhCallback;
        this.eighthCallback = eighthCallback;
        this.ninthCallback = ninthCallback;
        this.tenthCallback = tenthCallback;
        this.eleventhCallback = eleventhCallback;
    }

    @Override
    public final Object invoke() {
        // The argument order must match StateBundle's constructor, because callback n goes into
        // the nth state. All eleven share the type Function1, so swapping two arguments here would
        // still compile but would put a callback into the wrong state.
        return new StateBundle(this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.eighthCallback, this.ninthCallback, this.tenthCallback, this.eleventhCallback);
    }
}
