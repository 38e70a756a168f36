/*
 * Error variant of DealerListState that carries a title and a message resource id; equality,
 * hashing and toString all use exactly those two ids.
 */
package app.contact;


public final class ErrorState extends DealerListState {
    public final int messageResId;
    public final int titleResId;

    public ErrorState(int title, int message) {
        this.titleResId = title;
        this.messageResId = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) o;
        // Both ids must match, so the same message under another title counts as a different
        // error.
        if (this.titleResId == other.titleResId && this.messageResId == other.messageResId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is title*31 + message. Title 2 and message 3 give 65, while the swapped pair
        // gives 95.
        int result = Integer.hashCode(this.titleResId);
        result = result * 31;
        int second = Integer.hashCode(this.messageResId);
        return result + second;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(titleResId=");
        sb.append(this.titleResId);
        sb.append(", messageResId=");
        sb.append(this.messageResId);
        sb.append(")");
        return sb.toString();
    }
}
