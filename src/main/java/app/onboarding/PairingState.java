/*
 * A screen state for the pairing step that also records whether the scanner should open when the
 * screen starts. Going back is always allowed.
 */
package app.onboarding;



public final class PairingState extends ScreenState {
    public final boolean showScannerOnInit;

    public PairingState(boolean z) {
        // The argument sets only showScannerOnInit; canGoBack is fixed to true.
        super(true);
        this.showScannerOnInit = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two pairing states are equal only when their scanner flags match.
        return (obj instanceof PairingState) && this.showScannerOnInit == ((PairingState) obj).showScannerOnInit;
    }

    @Override
    public final int hashCode() {
        // Hashes just the flag, the only field equals compares.
        return Boolean.hashCode(this.showScannerOnInit);
    }

    @Override
    public final String toString() {
        return "Pairing(showScannerOnInit=" + this.showScannerOnInit + ")";
    }
}
