/*
 * Producer that returns Boolean.FALSE each time it is invoked.
 */
package app.feature.shake;

import app.action3.Producer;

public final class FalseProvider implements Producer {
    @Override // app.action3.Producer
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
