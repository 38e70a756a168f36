/*
 * Restart lambda for AuthScreenContent. It captures the delete-user state, the OkHttpClient
 * receiver, nine callbacks and two changed-flag words, and when Compose invokes it with a
 * composer, it calls AuthScreenContent again with the same values. Both branches of the variant
 * switch do the same work, so the variant changes nothing here. Both flag words pass through
 * updateChangedFlags, and only the first has its lowest bit set.
 */
package app.ui.screens2;

import kotlin.Unit;

import app.screens2.AuthScreenKt;
import app.session6.DeleteUserState;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final DeleteUserState $state;
    /**
     * The receiver of AuthScreenContent, passed as its second argument.
     */
    public final OkHttpClient $this_AuthScreenContent;
    public final Function0 $onBack;
    public final Function1 $onEmailChange;
    public final Function1 $onPasswordChange;
    public final Function1 $onCodeChange;
    public final Function1 $onReasonChange;
    public final Function0 $onSubmit;
    public final Function0 $onResend;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    /**
     * First changed-flags word from the original call; its lowest bit is set before the restarted
     * call.
     */
    public final int $changed;
    /**
     * Second changed-flags word; it is refreshed with updateChangedFlags but not otherwise
     * altered.
     */
    public final int $changed1;

    /**
     * Arguments arrive in the order they are stored, and the last int is the variant, not a flags
     * word.
     */
    public ScreenContentLambda(DeleteUserState deleteUserState, OkHttpClient bffRetrofitQualifier, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2, int i3) {
        this.variant = i3;
        this.$state = deleteUserState;
        this.$this_AuthScreenContent = bffRetrofitQualifier;
        this.$onBack = function0;
        this.$onEmailChange = function1;
        this.$onPasswordChange = function12;
        this.$onCodeChange = function13;
        this.$onReasonChange = function14;
        this.$onSubmit = function02;
        this.$onResend = function03;
        this.$onConfirm = function04;
        this.$onDismiss = function05;
        this.$changed = i;
        this.$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0: {
                ((Integer) obj2).getClass();
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int iE02 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                Function0 function0 = this.$onConfirm;
                Function0 function02 = this.$onDismiss;
                // Argument order must match AuthScreenContent's parameters exactly, with the
                // composer and both flag words last.
                AuthScreenKt.AuthScreenContent(this.$state, this.$this_AuthScreenContent, this.$onBack, this.$onEmailChange, this.$onPasswordChange, this.$onCodeChange, this.$onReasonChange, this.$onSubmit, this.$onResend, function0, function02, composer, iE0, iE02);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).getClass();
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                int iE02 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
                Function0 function0 = this.$onConfirm;
                Function0 function02 = this.$onDismiss;
                AuthScreenKt.AuthScreenContent(this.$state, this.$this_AuthScreenContent, this.$onBack, this.$onEmailChange, this.$onPasswordChange, this.$onCodeChange, this.$onReasonChange, this.$onSubmit, this.$onResend, function0, function02, composer, iE0, iE02);
                return Unit.INSTANCE;
            }
        }
    }
}
