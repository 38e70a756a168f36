/*
 * Analytics event for two demo phases: END holds index 0 and START index 1, getName picks the
 * event name from the index, and getParams returns an empty set on both branches.
 */
package app.analytics2;

import kotlin.collections.SetsKt;
import analytics.Event;

import java.util.Set;

public final class DemoPhase implements Event {

    public static final DemoPhase END = new DemoPhase(0);
    public static final DemoPhase START = new DemoPhase(1);

    public final int index;

    public DemoPhase(int index) {
        this.index = index;
    }

    @Override
    public Set getParams() {
        switch (index) {
            case 0:
                return SetsKt.emptySet();
            default:
                return SetsKt.emptySet();
        }
    }

    @Override
    public String getName() {
        switch (index) {
            case 0:
                return "demo_end";
            // Every index other than 0, not only START's 1, yields demo_start.
            default:
                return "demo_start";
        }
    }
}
