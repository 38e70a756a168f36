package app.credits.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import coupons.presentation.Coupon
import options.SelectableOption
import options.SelectableOptionsState

// LazyColumn content: one row per credit.
internal fun CreditListContent(
    credits: List<Coupon>,
    toggledCreditId: Boolean,
    switchState: Boolean,
): Function1<LazyListScope, Unit> = { listScope ->
    listScope.itemsIndexed(credits) { index, credit ->
        CreditRowContent(
            index,
            credit,
            toggledCreditId,
            switchState,
        )
    }
}

// Sets both flags on the matching option (selected one and list entries) and clears them on all others.
internal fun selectOption(
    option: SelectableOption,
    checked: Boolean,
    highlighted: Boolean,
): (SelectableOptionsState) -> SelectableOptionsState = { currentState ->
    val selected = currentState.selectedOption?.let { current ->
        current.copy(
            isChecked = current == option && checked,
            isHighlighted = current == option && highlighted,
        )
    }
    currentState.copy(
        selectedOption = selected,
        options = currentState.options.map { item ->
            item.copy(
                isChecked = item == option && checked,
                isHighlighted = item == option && highlighted,
            )
        },
    )
}
