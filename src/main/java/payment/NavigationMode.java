package payment;

/**
 * The Java face of the payment chooser's opening mode, PaymentScreenState (its release-build name, which the Java
 * destination app.di.modules4.DialogScreen imports): its constants are PaymentScreenState's.
 */
public final class NavigationMode {
    public static final PaymentScreenState Add = PaymentScreenState.Add;
    public static final PaymentScreenState Replace = PaymentScreenState.Replace;

    private NavigationMode() {
    }
}
