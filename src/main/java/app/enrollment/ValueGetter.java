/*
 * Producer that returns whatever intro the shared IntroHolder holds right now, reading the field
 * again on each call.
 */
package app.enrollment;

import app.action3.Producer;
import app.state.IntroHolder;

public final class ValueGetter implements Producer {
    public final IntroHolder state;

    public ValueGetter(IntroHolder introHolder) {
        this.state = introHolder;
    }

    @Override
    public final Object invoke() {
        return this.state.intro;
    }
}
