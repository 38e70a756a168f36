/*
 * Node holder acting as a rotary handler that keeps two callbacks, onFling and onScroll.
 */
package app.input.rotary;

import filters.NodeHolder;

import app.functions.Function1;

public final class RotaryScrollState extends NodeHolder implements RotaryHandler {
    public Function1 onFling;
    public Function1 onScroll;
}
