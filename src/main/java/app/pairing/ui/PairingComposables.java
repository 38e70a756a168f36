package app.pairing.ui;

import C0.f_2;

/**
 * Holds precomposed lambdas built once in the static block; the integer is each lambda's fixed
 * key.
 */
public abstract class PairingComposables {

    public static final f_2 firstComposable;

    public static final f_2 secondComposable;

    public static final f_2 invoiceComposable;

    static {
        // The two error-content instances get separate keys so they stay distinct.
        ErrorContentComposable errorContentComposable = ErrorContentComposable.FIRST_INSTANCE;
        firstComposable = new f_2(errorContentComposable, false, 1404936674);
        ErrorContentComposable errorContentComposable2 = ErrorContentComposable.SECOND_INSTANCE;
        secondComposable = new f_2(errorContentComposable2, false, 685344770);
        invoiceComposable = new f_2(InvoiceScreenLambda.INSTANCE, false, -641233819);
    }
}
