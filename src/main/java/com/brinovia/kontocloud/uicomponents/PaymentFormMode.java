/*
 * Source-only annotation naming the two form modes: registration 0 and payment 1.
 */
package com.brinovia.kontocloud.uicomponents;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentFormMode {
    int REGISTRATION = 0;
    int PAYMENT = 1;
}
