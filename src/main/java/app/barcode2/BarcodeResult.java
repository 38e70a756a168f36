/*
 * Holds one scanned barcode result: display and raw values, a format string, an optional details
 * message and four point or segment lists. As in BarcodeDetails, a default instance registered at
 * class load backs n, which answers numbered requests and also caches an initialization flag. The
 * four lists start as the shared K0_2.g value, and getDetails substitutes D_2.o() when no details
 * are set.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.D_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.E_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.L0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j0_2;

public final class BarcodeResult extends c0_2 implements C0_2 {
    private static final BarcodeResult DEFAULT_INSTANCE = new BarcodeResult();
    private String displayValue_ = "";
    private int bitField0_;
    private D_2 details_;
    // 2 = not yet checked, 0 = not initialized, 1 = initialized
    private byte memoizedIsInitialized = 2;
    private String rawValue_ = "";
    private j0_2 lineSegments_ = K0_2.g;
    private j0_2 boundingPoints_ = K0_2.g;
    private j0_2 cornerPoints_ = K0_2.g;
    private j0_2 featurePoints_ = K0_2.g;
    private String format_ = "";

    static {
        c0_2.h(BarcodeResult.class, DEFAULT_INSTANCE);
    }

    public static BarcodeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int i, c0_2 o) {
        Object result;
        // Case 0 returns the cached flag, which stays 2 until a call outside the listed cases
        // records one. For example, n(2, null) falls to default and stores 0, a non-null o stores
        // 1, and both calls return null.
        switch (i - 1) {
            case 0:
                result = memoizedIsInitialized;
                break;
            case 2:
                result = new L0_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", E_2.class, "", BarcodeDetails.class, "", "", C_2.class, ""});
                break;
            case 3:
                result = new BarcodeResult();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                result = null;
        }
        return result;
    }

    public final D_2 getDetails() {
        D_2 details = details_;
        // An unset details_ is replaced by D_2.o() on every call; the result is not stored back
        // into the field.
        return details == null ? D_2.o() : details;
    }

    public final String getDisplayValue() {
        return displayValue_;
    }

    public final String getRawValue() {
        return rawValue_;
    }

    public final j0_2 getLineSegments() {
        return lineSegments_;
    }

    public final j0_2 getBoundingPoints() {
        return boundingPoints_;
    }

    public final j0_2 getCornerPoints() {
        return cornerPoints_;
    }

    public final j0_2 getFeaturePoints() {
        return featurePoints_;
    }
}
