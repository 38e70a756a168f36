/*
 * Navigation event naming a route to pop back to and whether that route itself is removed as well;
 * instances compare by value.
 */
package app.analytics3;


public final class PopUpEvent implements NavigationEvent {
    public final boolean inclusive;
    public final ActionKind route;

    public PopUpEvent(ActionKind actionKind, boolean z) {
        this.route = actionKind;
        this.inclusive = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopUpEvent)) {
            return false;
        }
        PopUpEvent popUpEvent = (PopUpEvent) obj;
        // Routes are compared with ==, so two events match only when they hold the same route
        // object and the same inclusive flag.
        if (this.route == popUpEvent.route) {
            return this.inclusive == popUpEvent.inclusive;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 scheme over the same two fields that equals compares, so
        // equal events hash alike.
        return Boolean.hashCode(this.inclusive) + (this.route.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("PopUpEvent(route=").append(this.route).append(", inclusive=").append(this.inclusive).append(")").toString();
    }
}
