/*
 * Fieldless value type for the error image set: all instances are equal and hash to one fixed
 * value.
 */
package app.ui.theme2;

public final class RpaImages {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RpaImages)) return false;
        return true;
    }

    /**
     * Folds the two literal ids as 31 * first + second, matching generalError and
     * unsupportedRPAVersionError in toString.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(2131231006);
        result = 31 * result + Integer.hashCode(2131232076);
        return result;
    }

    @Override
    public String toString() {
        return "RpaImages(generalError=2131231006, unsupportedRPAVersionError=2131232076)";
    }
}
