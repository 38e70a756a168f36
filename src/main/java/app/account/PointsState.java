/*
 * Immutable points value used as a view model state, with equality and hash on the points alone.
 */
package app.account;

import app.state5.Listener;
import text.QueryParamBuilder;

public final class PointsState implements Listener {

    public final int points;

    public PointsState(final int points) {
        this.points = points;
    }

    @Override
    public final boolean equals(final Object another) {
        if (this == another) return true;

        if (!(another instanceof PointsState)) return false;

        final PointsState fixture = (PointsState) another;
        return points == fixture.points;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so 120 points hash to 120.
        return Integer.hashCode(points);
    }

    @Override
    public final String toString() {
        // The prefix is State( rather than the class name.
        final StringBuilder builder = new StringBuilder("State(points=");
        return QueryParamBuilder.appendAndBuild(builder, points, ")");
    }

}
