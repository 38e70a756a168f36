package app.events2;

import text.QueryParamBuilder;

/**
 * Event signaling that the item at a given index was displayed.
 */
public final class ItemDisplayedEvent extends UiEvent {
    /**
     * The index of the displayed item.
     */
    public final int itemIndex;

    /**
     * Constructs a new event instance associated with an item.
     *
     * @param itemIndex The index of the item.
     */
    public ItemDisplayedEvent(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    /**
     * Compares this {@code ItemDisplayedEvent} instance with another object for equality.
     *
     * @param other The object to compare.
     * @return {@code true} if {@code other} is an {@code ItemDisplayedEvent} and
     * its {@code itemIndex} is equivalent to this instance's index.
     */
    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemDisplayedEvent)) return false;

        ItemDisplayedEvent thatEvent = (ItemDisplayedEvent) other;
        // Only the index is compared, so two displays of the same index count as the same event.
        return this.itemIndex == thatEvent.itemIndex;
    }

    /**
     * Returns a hash code value for this object.
     *
     * @return The hash code, derived from the {@code itemIndex}.
     */
    @Override public final int hashCode() {
        // Equal indexes give equal hashes, which matches equals comparing only itemIndex.
        return Integer.hashCode(this.itemIndex);
    }

    /**
     * Returns a string representation of the object.
     *
     * @return A formatted string detailing the event and the item index.
     */
    @Override public final String toString() {
        // For index 4 this yields "OnItemDisplayed(index=4)".
        return QueryParamBuilder.appendAndBuild(new StringBuilder("OnItemDisplayed(index="), this.itemIndex, ")");
    }
}
