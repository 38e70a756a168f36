/*
 * A RadioButton that adds button tinting, background handling through d_2, compound-drawable
 * tinting and emoji text support, each kept in its own helper. The constructor builds the helpers
 * in order, and each one loads attributes against the same default style attribute. The overrides
 * call the platform first and then the matching helper, so tint is reapplied after each drawable
 * or state change. Most helper fields are null-checked, because an override called by the platform
 * constructor runs before these final fields are assigned.
 */
package app.widget3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.google.android.material.datepicker.d_2;

import app.screens2.ChargingScreens2;
import app.screens2.MapFavouritesScreenKt;
import tinting.TintableCompoundButton;

public class TintedRadioButton extends RadioButton implements TintableCompoundButton {

    public final CompoundButtonTintHelper compoundHelper;
    /**
     * Not final and built on first use by getEmojiTextViewHelper, so it is available even to an
     * override such as setAllCaps that runs during the platform constructor.
     */
    public EmojiTextViewHelper emojiHelper;
    public final d_2 backgroundTintHelper;
    public final CompoundDrawablesHelper compoundDrawablesHelper;

    public TintedRadioButton(Context context, AttributeSet attributeSet) {
        // 2130969623 is the default style attribute
        super(context, attributeSet, 2130969623);
        EmojiCompatChecker.check(context);
        EmojiViewInstaller.install(this, getContext());
        this.compoundHelper = new CompoundButtonTintHelper(this);
        this.compoundHelper.loadFromAttributes(attributeSet, 2130969623);
        this.backgroundTintHelper = new d_2(this);
        this.backgroundTintHelper.e(attributeSet, 2130969623);
        this.compoundDrawablesHelper = new CompoundDrawablesHelper(this);
        this.compoundDrawablesHelper.loadFromAttributes(attributeSet, 2130969623);
        // The emoji helper loads last, through the lazy getter, so a helper created earlier is
        // reused rather than replaced.
        getEmojiTextViewHelper().loadFromAttributes(attributeSet, 2130969623);
    }

    private EmojiTextViewHelper getEmojiTextViewHelper() {
        EmojiTextViewHelper emojiTextViewHelper = this.emojiHelper;
        if (emojiTextViewHelper != null) {
            return emojiTextViewHelper;
        } else {
            EmojiTextViewHelper emojiTextViewHelper2 = new EmojiTextViewHelper(this);
            this.emojiHelper = emojiTextViewHelper2;
            return emojiTextViewHelper2;
        }
    }

    @Override
    public final void drawableStateChanged() {
        // The platform updates drawable state first. Then the background helper is called and the
        // compound-drawable tint is reapplied for the new state.
        super.drawableStateChanged();
        d_2 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.a();
        }
        CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.applyTint();
        }
    }

    /**
     * Returns null when no background helper exists, which can only happen before the constructor
     * has assigned it.
     */
    public ColorStateList getSupportBackgroundTintList() {
        d_2 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.c();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        d_2 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.d();
        }
        return null;
    }

    public ColorStateList getSupportButtonTintList() {
        CompoundButtonTintHelper compoundButtonTintHelper = this.compoundHelper;
        if (compoundButtonTintHelper != null) {
            // Returns the list stored on the helper directly, with no further lookup.
            return compoundButtonTintHelper.buttonTintList;
        }
        return null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonTintHelper compoundButtonTintHelper = this.compoundHelper;
        if (compoundButtonTintHelper != null) {
            return compoundButtonTintHelper.buttonTintMode;
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundDrawablesHelper.getTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesHelper.getTintMode();
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        // The emoji helper gets the same flag after the platform has applied it.
        getEmojiTextViewHelper().updateAllCaps(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        d_2 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            // After a drawable is set directly, f is called with no argument, whereas
            // setBackgroundResource passes its id to g.
            backgroundTintHelper.f();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        d_2 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.g(i);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        // Both compound-drawable setters reapply the tint after the platform stores the new
        // drawables, so the new drawables get the current tint.
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.applyTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesHelper != null) {
            compoundDrawablesHelper.applyTint();
        }
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().setEnabled(z);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // The given filters pass through the emoji helper's getFilters, and the platform stores
        // the result.
        super.setFilters(((ChargingScreens2) getEmojiTextViewHelper().helper.impl).getFilters(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        d_2 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.i(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        d_2 backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.j(mode);
        }
    }

    public void setSupportButtonTintList(ColorStateList colorStateList) {
        CompoundButtonTintHelper compoundButtonTintHelper = this.compoundHelper;
        if (compoundButtonTintHelper != null) {
            compoundButtonTintHelper.buttonTintList = colorStateList;
            // The has-flag marks the list as set explicitly, and applyTint then uses it at once.
            // setSupportButtonTintMode does the same for the mode.
            compoundButtonTintHelper.hasButtonTintList = true;
            compoundButtonTintHelper.applyTint();
        }
    }

    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        CompoundButtonTintHelper compoundButtonTintHelper = this.compoundHelper;
        if (compoundButtonTintHelper != null) {
            compoundButtonTintHelper.buttonTintMode = mode;
            compoundButtonTintHelper.hasButtonTintMode = true;
            compoundButtonTintHelper.applyTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        // Stores the list and reapplies at once, so the drawables change without waiting for a
        // state change.
        compoundDrawablesHelper.setTintList(colorStateList);
        compoundDrawablesHelper.applyTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        CompoundDrawablesHelper compoundDrawablesHelper = this.compoundDrawablesHelper;
        compoundDrawablesHelper.setTintMode(mode);
        compoundDrawablesHelper.applyTint();
    }

    @Override
    public void setButtonDrawable(int i) {
        // Loads the resource, then goes through the Drawable overload so both paths share the tint
        // logic.
        setButtonDrawable(MapFavouritesScreenKt.loadDrawable(getContext(), i));
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        CompoundButtonTintHelper compoundButtonTintHelper = this.compoundHelper;
        if (compoundButtonTintHelper != null) {
            // skipNextDraw toggles. A call with it clear sets it and applies the tint; the next
            // call clears it and returns without tinting. So if applyTint sets the drawable again,
            // that nested call stops at once instead of recursing.
            if (compoundButtonTintHelper.skipNextDraw) {
                compoundButtonTintHelper.skipNextDraw = false;
                return;
            }
            compoundButtonTintHelper.skipNextDraw = true;
            compoundButtonTintHelper.applyTint();
        }
    }
}
