/*
 * When invoked, navigates to the delete-user flow through the stored object, which must also
 * implement Navigator or the cast throws ClassCastException.
 */
package app.account.deletion;

import kotlin.Unit;

import app.action3.Producer;

import app.analytics3.ActionKind;

import app.flags3.Navigator;

public final class DeleteUserAction implements Producer {
    public final SharedPrefsStore user;

    public DeleteUserAction(SharedPrefsStore user) {
        this.user = user;
    }

    @Override
    public final Object invoke() {
        ((Navigator) user).navigate(
                ActionKind.DeleteUserFlow);
        return Unit.INSTANCE;
    }
}
