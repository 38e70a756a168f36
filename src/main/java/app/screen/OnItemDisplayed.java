/*
 * Screen event value that holds the index of a displayed item. Two events are equal exactly when
 * their indices match, and hashCode and toString use only that same field.
 */
package app.screen;

import text.QueryParamBuilder;

public final class OnItemDisplayed extends ScreenEvent {
    public final int index;

    public OnItemDisplayed(int i) {
        super();
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof OnItemDisplayed)) {
                return false;
            } else {
                OnItemDisplayed other = (OnItemDisplayed) obj;
                return this.index == other.index;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnItemDisplayed(index=");
        // The builder already holds the class name and field prefix; QueryParamBuilder.build adds
        // the index and the closing parenthesis.
        return QueryParamBuilder.build(sb, this.index, ")");
    }
}
