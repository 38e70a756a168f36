package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.account.TransactionState;

/**
 * The loyalty transaction row (TransactionRow) for code that holds the composer itself, in the
 * compiled call's argument order.
 */
public final class TransactionItem {
    private TransactionItem() {
    }

    public static void render(TransactionState transaction, Modifier modifier, Composer composer, int changed) {
        TransactionRowKt.TransactionRow(transaction, modifier, composer, changed);
    }
}
