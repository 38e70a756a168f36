/*
 * Captures a KeyExchangeInformation at construction and, when invoked, passes it to one of seven
 * static KeyExchangeManager methods picked by kind. The field is final, so every invocation passes
 * the same object reference the task was built with.
 */
package technology.veltenor.cat.genx.keyexchange;

import kotlin.jvm.functions.Function0;
import technology.veltenor.cat.genx.KeyExchangeInformation;

public final class KeyExchangeInfoTask implements Function0 {
    public final int kind;
    public final KeyExchangeInformation information;

    public KeyExchangeInfoTask(KeyExchangeInformation information, int kind) {
        this.kind = kind;
        this.information = information;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 each map to one method. Any other value, such as 6 or -1, reaches the
        // default unregisterFailureMessage branch.
        switch (kind) {
            case 0:
                return KeyExchangeManager.startKeyExchangeFailedMessage(information);
            case 1:
                return KeyExchangeManager.registrationFailedLogMessage(information);
            case 2:
                return KeyExchangeManager.innerSucceededInfoMessage(information);
            case 3:
                return KeyExchangeManager.unregisterMessage(information);
            case 4:
                return KeyExchangeManager.unregisterFailedLogMessage(information);
            case 5:
                return KeyExchangeManager.unregisterResultMessage(information);
            default:
                return KeyExchangeManager.unregisterFailureMessage(information);
        }
    }
}
