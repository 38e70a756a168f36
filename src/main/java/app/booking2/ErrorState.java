/*
 * Value type for the error case of a service list, holding a title and a message string resource
 * id. Equality, hashing and the text form all use both ids.
 */
package app.booking2;

import text.QueryParamBuilder;

public final class ErrorState extends ServiceListState {
    public final int messageResId;
    public final int titleResId;

    /**
     * The title id comes first and the message id second. Swapping them gives an unequal instance.
     */
    public ErrorState(int i, int i2) {
        this.titleResId = i;
        this.messageResId = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (this.titleResId != errorState.titleResId) {
            return false;
        }
        return this.messageResId == errorState.messageResId;
    }

    public final int hashCode() {
        // Computes 31 * title + message, since Integer.hashCode returns the value itself. Title 1
        // and message 2 give 33, while the swapped pair gives 63.
        int i = Integer.hashCode(this.titleResId) * 31;
        return Integer.hashCode(this.messageResId) + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(titleResId=");
        sb.append(this.titleResId);
        sb.append(", messageResId=");
        // The builder already holds "Error(titleResId=" plus the title and the message label. The
        // message id and closing parenthesis are passed on to QueryParamBuilder.build.
        return QueryParamBuilder.build(sb, this.messageResId, ")");
    }
}
