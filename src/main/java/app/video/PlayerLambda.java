/*
 * Compose restart lambda shared by several composables, with kind choosing which one it calls
 * again. Kinds 0 and 1 call PlayerView2, kind 2 calls BannerCardsKt.simpleCard, and any other kind
 * calls renderTitledSection. The first constructor fixes kind 2, the last fixes kind 3, and the
 * middle one takes kind as a parameter. In each branch, bit 0 is ORed into one flag word before
 * updateChangedFlags, and the other word is passed through unchanged.
 */
package app.video;

import app.battery.BannerCardsKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;

import app.ui9.WelviViaComponents;
import app.ui9.PlayerView2;

public final class PlayerLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String tag;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameter order (tag, changedFlags, modifier, defaultFlags) distinguishes this constructor,
     * which always builds kind 2.
     */
    public PlayerLambda(String tag, int changedFlags, Modifier modifier, int defaultFlags) {
        this.kind = 2;
        this.tag = tag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For kinds 0, 1 and default, changedFlags is the word updated, for example 2
                // becomes 3, and defaultFlags is passed unchanged.
                int updatedFlags = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                String str = this.tag;
                PlayerView2.PlayerView2(this.modifier, str, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags2 = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                String str2 = this.tag;
                PlayerView2.PlayerView2(this.modifier, str2, composer2, updatedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 2 swaps the roles: defaultFlags gets bit 0 (4 becomes 5), and changedFlags
                // is passed through as simpleCard's first argument.
                int updatedFlags3 = ComposeRuntime.updateChangedFlags(this.defaultFlags | 1);
                BannerCardsKt.simpleCard(this.changedFlags, updatedFlags3, this.modifier, this.tag, composer3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedFlags4 = ComposeRuntime.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = this.modifier;
                String str3 = this.tag;
                WelviViaComponents.renderTitledSection(updatedFlags4, this.defaultFlags, modifier, str3, composer4);
                return Unit.INSTANCE;
        }
    }

    public PlayerLambda(String tag, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Always builds kind 3, which reaches the default branch and renderTitledSection.
     */
    public PlayerLambda(Modifier modifier, String tag, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.tag = tag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
