/*
 * Source-only annotation naming the two provider modes: test 0 and live 1.
 */
package com.brinovia.kontocloud.uicomponents;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PaymentProviderMode {
    int TEST = 0;
    int LIVE = 1;
}
