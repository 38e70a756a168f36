/*
 * Producer that forwards events to a screen state: dispatchEvent treats the held ThemeProvider as
 * a ScreenState and calls tryEmit on its events, and invoke sends Unit through dispatchEvent.
 */
package app.dispatch8;

import app.action3.Producer;

import kotlin.Unit;

import app.state9.ScreenState;

import app.clipboard.ClipboardData;

public final class ActionInvoker implements Producer {
    public final ThemeProvider target;

    public ActionInvoker(ThemeProvider target) {
        this.target = target;
    }

    public final void dispatchEvent(ClipboardData event) {
        ScreenState screenState = (ScreenState) this.target;
        // getClass() throws on a null target before anything is emitted.
        screenState.getClass();
        screenState.events.tryEmit(event);
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        dispatchEvent((ClipboardData) (Object) unit);
        return unit;
    }
}
