/*
 * Value pair of a target and a completed count, with equality and hash on both fields and a
 * toString that names them.
 */
package app.account;

import text.QueryParamBuilder;

public final class FriendsInviteProgress {

    public final int target;

    public final int completed;

    public FriendsInviteProgress(final int target, final int completed) {
        this.target = target;
        this.completed = completed;
    }

    @Override
    public final boolean equals(final Object another) {
        if (this == another) return true;

        if (!(another instanceof FriendsInviteProgress)) return false;

        final FriendsInviteProgress tuple = (FriendsInviteProgress) another;
        final int target = tuple.target;

        // Equal only to another FriendsInviteProgress with the same target and the same completed
        // count.
        return this.target == target
            && completed == tuple.completed;
    }

    @Override
    public final int hashCode() {
        // Gives 31 × target + completed, so target 5 and completed 2 hash to 157.
        int product = 31;
        product *= Integer.hashCode(target);

        product += Integer.hashCode(completed);

        return product;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("FriendsInviteProgress(target=");
        builder.append(target)
            .append(", completed=");
        return QueryParamBuilder.appendAndBuild(builder, completed, ")");
    }
}
