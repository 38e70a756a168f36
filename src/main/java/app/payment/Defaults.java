/*
 * Holds one shared initial PaymentForm2 with CreditCard selected, an empty list and empty strings.
 */
package app.payment;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;


public abstract class Defaults {

    public static final PaymentForm2 DEFAULT_STATE = new PaymentForm2(PaymentOption.CreditCard, true, false, false, EmptyList.INSTANCE, "", "", -1, "");
}
