/*
 * Pairs a scroll state with a value that the constructor accepts only as a Float but stores as
 * Object.
 */
package app.input.scroll;

public final class ScrollData {
    public final ScrollState scrollState;
    public final Object value;

    public ScrollData(Float valueResult, ScrollState scrollState) {
        this.value = valueResult;
        this.scrollState = scrollState;
    }
}
