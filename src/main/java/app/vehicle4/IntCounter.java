/*
 * Abstract value holder with an index; increment adds one through the getIndex and setIndex
 * accessors.
 */
package app.vehicle4;

public abstract class IntCounter {
    public abstract Object getValue();

    public abstract void setIndex(int i);

    public abstract int getIndex();

    public static void increment(IntCounter intCounter) {
        intCounter.setIndex(intCounter.getIndex() + 1);
    }
}
