/*
 * Builds the content of several navigation destinations from a single Function1 callback, with
 * switching_field choosing which destination. Every branch casts the four arguments a navigation
 * composable receives and hands the scope, back stack entry and number to
 * ComposeNavHelper.checkParameters before drawing. Branches 0 and 1 pass the callback straight on
 * after casting it to a narrower type. The other branches wrap it in ValueForwarder or
 * DismissHandler objects kept among the Composer's remembered values. A wrapper is replaced only
 * when the g check on the callback is true or nothing is stored yet.
 */
package app.charging.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.compose.LambdaDispatcher;
import app.compose3.ComposeNavHelper;
import app.compose3.ComposeUtils;
import app.compose3.UrlCallbackHandler;
import app.charging2.LazyProvider;
import app.consents.DismissHandler;
import app.dispatch6.ValueForwarder;
import app.ui9.WelviViaKt;
import app.ui9.CheckboxRenderer;
import app.ui9.ComposableScreens;
import app.ui9.PopupContent;
import app.ui9.ServiceScreens;
import app.ui10.CardScreens;

import com.google.android.gms.internal.measurement.J0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public final class ScreenContent implements Function4 {
    /**
     * This one callback serves every branch. Branch 0 needs it to be a UrlCallbackHandler and
     * branch 1 a LambdaDispatcher, or the cast throws ClassCastException.
     */
    public final Function1 field;
    /**
     * Values 0 through 5 each have their own branch. Any other value reaches the default branch,
     * which draws PrivorioSuccessScreen with a last argument of true.
     */
    public final int switching_field;

    public ScreenContent(int i, Function1 function1) {
        this.switching_field = i;
        this.field = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.switching_field) {
            case 0:
                androidx.compose.animation.AnimatedContentScope composableLambda = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                // Unlike the other branches, the entry is passed under the name "entry", and this
                // is the only branch that reads from the entry.
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda, "$this$composable", navBackStackEntry, "entry");
                // The record id is the entry's required "chargingRecordId" argument, read through
                // ComposeUtils.getRequiredString. The callback is cast to UrlCallbackHandler.
                WelviViaKt.QuavoMexDetail(ComposeUtils.getRequiredString(navBackStackEntry, "chargingRecordId"), (UrlCallbackHandler) this.field, composer, 0);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.animation.AnimatedContentScope composableLambda2 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry2 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer composer2 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda2, "$this$composable", navBackStackEntry2, "it");
                // The callback goes to the screen unwrapped, so the screen gets exactly the
                // instance the constructor received.
                PopupContent.invoicesScreen((LambdaDispatcher) this.field, composer2, 0);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.animation.AnimatedContentScope composableLambda3 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry3 = (androidx.navigation.NavBackStackEntry) obj2;
                kotlin.jvm.functions.Function1 function1 = this.field;
                Composer composer3 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda3, "$this$composable", navBackStackEntry3, "it");
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                composerImpl.X(2147214209);
                boolean changed = composerImpl.g(function1);
                Object rememberedValue = composerImpl.rememberedValue();
                // The stored ValueForwarder is reused across recompositions. A new one wrapping
                // the current callback is stored when g on the callback is true or the slot still
                // holds Composer.Companion.getEmpty(), so a replaced callback is not left inside
                // an old wrapper.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ValueForwarder(16, function1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                composerImpl.r(false);
                // The screen receives the remembered wrapper as its Function1, not the raw
                // callback.
                ComposableScreens.ElleVelScreen((kotlin.jvm.functions.Function1) rememberedValue, composerImpl, 0);
                return Unit.INSTANCE;
            case 5:
                androidx.compose.animation.AnimatedContentScope composableLambda4 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry4 = (androidx.navigation.NavBackStackEntry) obj2;
                kotlin.jvm.functions.Function1 function12 = this.field;
                Composer composer4 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda4, "$this$composable", navBackStackEntry4, "it");
                ComposerImpl composerImpl2 = (ComposerImpl) composer4;
                composerImpl2.X(2147284269);
                boolean changed2 = composerImpl2.g(function12);
                Object rememberedValue2 = composerImpl2.rememberedValue();
                // First of two remembered wrappers for this screen. Both wrap the same callback
                // but are built with different integer tags (20, then 21) and stored separately,
                // and each is replaced under the same condition.
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new DismissHandler(20, function12);
                    composerImpl2.updateRememberedValue(rememberedValue2);
                }
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue2;
                composerImpl2.r(false);
                composerImpl2.X(2147286266);
                boolean changed3 = composerImpl2.g(function12);
                Object rememberedValue3 = composerImpl2.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new DismissHandler(21, function12);
                    composerImpl2.updateRememberedValue(rememberedValue3);
                }
                composerImpl2.r(false);
                // Both arguments are Function0 wrappers, so this screen never receives the
                // Function1 itself.
                CardScreens.AddZendaVoScreen(function0, (kotlin.jvm.functions.Function0) rememberedValue3, composerImpl2, 0);
                return Unit.INSTANCE;
            case 4:
                androidx.compose.animation.AnimatedContentScope composableLambda5 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry5 = (androidx.navigation.NavBackStackEntry) obj2;
                kotlin.jvm.functions.Function1 function13 = this.field;
                Composer composer5 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda5, "$this$composable", navBackStackEntry5, "it");
                ComposerImpl composerImpl3 = (ComposerImpl) composer5;
                composerImpl3.X(2147250300);
                boolean changed4 = composerImpl3.g(function13);
                Object rememberedValue4 = composerImpl3.rememberedValue();
                // Same pattern as branch 5, with tags 15 and 16.
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new DismissHandler(15, function13);
                    composerImpl3.updateRememberedValue(rememberedValue4);
                }
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) rememberedValue4;
                composerImpl3.r(false);
                composerImpl3.X(2147248512);
                boolean changed5 = composerImpl3.g(function13);
                Object rememberedValue5 = composerImpl3.rememberedValue();
                if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new DismissHandler(16, function13);
                    composerImpl3.updateRememberedValue(rememberedValue5);
                }
                composerImpl3.r(false);
                // Here the screen gets 6 and false. The default branch calls the same screen with
                // 390, true and a LazyProvider as its second action.
                ServiceScreens.PrivorioSuccessScreen(6, function02, (kotlin.jvm.functions.Function0) rememberedValue5, composerImpl3, false);
                return Unit.INSTANCE;
            default:
                androidx.compose.animation.AnimatedContentScope composableLambda6 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry6 = (androidx.navigation.NavBackStackEntry) obj2;
                kotlin.jvm.functions.Function1 function14 = this.field;
                Composer composer6 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda6, "$this$composable", navBackStackEntry6, "it");
                ComposerImpl composerImpl4 = (ComposerImpl) composer6;
                composerImpl4.X(2147294844);
                boolean changed6 = composerImpl4.g(function14);
                Object rememberedValue6 = composerImpl4.rememberedValue();
                if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new DismissHandler(22, function14);
                    composerImpl4.updateRememberedValue(rememberedValue6);
                }
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) rememberedValue6;
                // Only the first wrapper depends on the callback. The LazyProvider is created
                // once, when its slot is empty, and is then kept even if the callback changes,
                // because no callback check guards it.
                Object rememberedValue7 = J0_2.i(2147292467, composerImpl4, false);
                if (rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new LazyProvider(25);
                    composerImpl4.updateRememberedValue(rememberedValue7);
                }
                composerImpl4.r(false);
                ServiceScreens.PrivorioSuccessScreen(390, function03, (kotlin.jvm.functions.Function0) rememberedValue7, composerImpl4, true);
                return Unit.INSTANCE;
            // This case sits after default in the switch, but Java matches cases by value, so a
            // selector of 3 still lands here.
            case 3:
                androidx.compose.animation.AnimatedContentScope composableLambda8 = (androidx.compose.animation.AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry navBackStackEntry8 = (androidx.navigation.NavBackStackEntry) obj2;
                kotlin.jvm.functions.Function1 function15 = this.field;
                Composer composer8 = (Composer) obj3;
                ComposeNavHelper.checkParameters((Number) obj4, composableLambda8, "$this$composable", navBackStackEntry8, "it");
                ComposerImpl composerImpl6 = (ComposerImpl) composer8;
                composerImpl6.X(2147225733);
                boolean changed7 = composerImpl6.g(function15);
                Object rememberedValue8 = composerImpl6.rememberedValue();
                // Branch 3 builds its tag-12 and tag-13 wrappers the same way and hands them to
                // CheckboxRenderer.render in that order.
                if (changed7 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new DismissHandler(12, function15);
                    composerImpl6.updateRememberedValue(rememberedValue8);
                }
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) rememberedValue8;
                composerImpl6.r(false);
                composerImpl6.X(2147227901);
                boolean changed8 = composerImpl6.g(function15);
                Object rememberedValue9 = composerImpl6.rememberedValue();
                if (changed8 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new DismissHandler(13, function15);
                    composerImpl6.updateRememberedValue(rememberedValue9);
                }
                composerImpl6.r(false);
                CheckboxRenderer.render(function04, (kotlin.jvm.functions.Function0) rememberedValue9, composerImpl6, 0);
                return Unit.INSTANCE;
        }
    }
}
