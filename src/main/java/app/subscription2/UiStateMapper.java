/*
 * Converts a DocumentItem into the Tariff shown by the subscription UI. It also holds a
 * FollowUpState built from empty strings, empty lists and false flags.
 */
package app.subscription2;

import kotlin.collections.CollectionsKt;
import app.subscription.ConditionGroup;
import app.subscription.DocumentItem;
import app.subscription.MonthlyFee;
import app.ui9.RewardInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UiStateMapper {

    public static final UiStateMapper instance = new UiStateMapper();

    public static Tariff toUiState(DocumentItem $this$toUiState, SubscriptionTimeInfo timeInfo) {
        String id = $this$toUiState.d;
        MonthlyFee monthlyFee = $this$toUiState.g;
        String price = monthlyFee.d;
        String str = $this$toUiState.n;
        String description = str == null ? "" : str;
        // The description is shown only when present and not blank: null gives "" and hidden, "  "
        // is kept as is but hidden, and "Monthly plan" is shown.
        boolean descriptionVisible = true ^ (str == null || kotlin.text.StringsKt.isBlank(str));
        Iterable rewards = (Iterable) $this$toUiState.i;
        Iterable $this$map$iv = rewards;
        // The list is presized to the source size when the source is a Collection, and to 10
        // otherwise.
        ArrayList destination$iv$iv = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        Iterator iterator = $this$map$iv.iterator();
        while (iterator.hasNext()) {
            Object item$iv$iv = iterator.next();
            Object p0 = item$iv$iv;
            destination$iv$iv.add(RewardInfo.c((ConditionGroup) p0));
        }
        List list = destination$iv$iv;
        String termsUrl = $this$toUiState.l;
        String priceIntervalWithPrefix = monthlyFee.e;
        String title = $this$toUiState.e;
        List legalTexts = $this$toUiState.f;
        // The arguments follow the Tariff constructor order, which differs from the order in which
        // the locals were read; price, interval and title sit next to each other and are easy to
        // swap.
        return new Tariff(id, price, priceIntervalWithPrefix, title, description, descriptionVisible, list, timeInfo, legalTexts, termsUrl);
    }

    static {
        FollowUpState initial;
        initial = new FollowUpState(new Tariff("", "", "", "", "", false, (List) CollectionsKt.emptyList(), new SubscriptionTimeInfo(false, "", null, ""), (List) CollectionsKt.emptyList(), ""), false, false, "", false, "");
        // The blank final is assigned here, before its textual declaration, which Java allows for
        // static fields set in a static initializer.
        defaultState = initial;
    }

    public static final FollowUpState defaultState;


}
