/*
 * Holds a front and a rear KeyStatus as an immutable pair, with value equality, hashing and a
 * readable string.
 */
package app.climate6;

public final class WindowHeatingState {
    public final KeyStatus front;
    public final KeyStatus rear;

    public WindowHeatingState(KeyStatus front, KeyStatus rear) {
        this.front = front;
        this.rear = rear;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowHeatingState)) {
            return false;
        }
        WindowHeatingState windowHeatingState = (WindowHeatingState) obj;
        // Fields are compared with ==, so equality holds only when both sides hold the identical
        // KeyStatus instances.
        return this.front == windowHeatingState.front && this.rear == windowHeatingState.rear;
    }

    @Override
    public final int hashCode() {
        // Computes front*31 + rear, calling hashCode on both fields, so neither field may be null
        // here.
        return this.rear.hashCode() + (this.front.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WindowHeating(front=" + this.front + ", rear=" + this.rear + ")";
    }
}
