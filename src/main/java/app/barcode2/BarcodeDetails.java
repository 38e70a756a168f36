/*
 * Holds one barcode's detail record: title, URL and contact strings plus a numeric type code, all
 * starting empty or zero. A shared default instance is registered with c0_2 when the class loads,
 * and n uses it to answer numbered requests. getType turns the stored code into a one-based kind.
 */
package app.barcode2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.L0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0_2;

public final class BarcodeDetails extends c0_2 implements C0_2 {
    private static final BarcodeDetails DEFAULT_INSTANCE = new BarcodeDetails();
    private int bitField0_;
    private String title_ = "";
    private String url_ = "";
    private int type_;
    private String contact_ = "";

    static {
        c0_2.h(BarcodeDetails.class, DEFAULT_INSTANCE);
    }

    public static BarcodeDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object n(int i, c0_2 o) {
        Object result;
        // Dispatches on i minus one: 0 yields the byte 1, 2 the L0_2 schema, 3 a new empty record,
        // 4 a builder over the default and 5 the default itself; other values yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                result = new L0_2(DEFAULT_INSTANCE, "", new Object[]{"", "", DetailsTypeVerifier.INSTANCE, "", "", ""});
                break;
            case 3:
                result = new BarcodeDetails();
                break;
            case 4:
                result = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            default:
                result = null;
        }
        return result;
    }

    public final String getTitle() {
        return title_;
    }

    public final String getContact() {
        return contact_;
    }

    public final String getUrl() {
        return url_;
    }

    public final int getType() {
        int type;
        // Codes 0, 1 and 2 become 1, 2 and 3, and any other code becomes 0, which the check after
        // the switch turns into 1. So type_ 2 returns 3, while type_ 7 returns 1, the same as
        // type_ 0.
        switch (type_) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            default:
                type = 0;
        }
        if (type == 0) {
            return 1;
        }
        return type;
    }
}
