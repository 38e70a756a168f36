package security2;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * One shared instance; the class declares no state of its own.
     */
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
}
