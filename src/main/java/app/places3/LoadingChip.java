/*
 * A ChipItem marker, shared as LOADING, built from a fixed placeholder label and no number.
 */
package app.places3;

public final class LoadingChip extends ChipItem {

    public static final LoadingChip LOADING = new LoadingChip("_________", null);

    /**
     * Any two LoadingChip objects are equal and all share one fixed hash, which keeps hashCode
     * consistent with equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingChip)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1461182292;
    }

    @Override
    public final String toString() {
        return "LoadingChip";
    }

    public LoadingChip(String str, Integer num) {
        super(str, num);
    }
}
