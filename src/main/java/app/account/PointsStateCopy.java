/*
 * Same shape as PointsState but a separate type, so an instance of one never equals an instance of
 * the other, even with the same number.
 */
package app.account;

import app.state5.Listener;
import text.QueryParamBuilder;

public final class PointsStateCopy implements Listener {

    public final int pointsCopy;

    public PointsStateCopy(final int pointsCopy) {
        this.pointsCopy = pointsCopy;
    }

    @Override
    public final boolean equals(final Object another) {
        if (this == another) return true;

        if (!(another instanceof PointsStateCopy)) return false;

        final PointsStateCopy fallback = (PointsStateCopy) another;
        return pointsCopy == fallback.pointsCopy;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(pointsCopy);
    }

    @Override
    public final String toString() {
        // Prints the label points rather than pointsCopy, so its text reads the same as
        // PointsState's.
        final StringBuilder builder = new StringBuilder("State(points=");
        return QueryParamBuilder.appendAndBuild(builder, pointsCopy, ")");
    }

}
