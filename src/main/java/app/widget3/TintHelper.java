/*
 * Adapts a widget for custom drawing or emoji input, depending on the constructor used. A
 * ProgressBar gives mode 0, an EditText gives mode 1 with its wrapper stored in target, and the
 * no-argument form gives mode 2 with no view. In mode 0, loadAttributes rebuilds the two progress
 * drawables through tileDrawable; in any other mode it reads an emoji flag and passes it to
 * updateEmojiEnabled. tileDrawable can record the first bitmap it meets in target, and
 * TintedRatingBar reads that bitmap when measuring. The emoji methods cast target to
 * TaggedWrapper, so they belong to the EditText mode.
 */
package app.widget3;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.resources3.StyleableIds;
import app.ui3.EmojiViewHolder;
import app.ui9.Checks;
import app.wrapper2.TaggedWrapper;
import drawables.EmojiDrawable;
import emojicompat.EmojiCompatHolder;
import emojiviews.EmojiEditTextHelper;
import emojiviews.EmojiInputConnection;
import emojiviews.EmojiKeyListener;
import emojiviews.InitCallback;
import styled.ViewHolderRef;

public class TintHelper {

    /**
     * Positions 0 and 1 here are the indices loadAttributes passes to getDrawable, so reordering
     * this array swaps the two drawables.
     */
    public static final int[] drawableAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final int mode;
    /**
     * Holds the TaggedWrapper in EditText mode. Otherwise it stays null until tileDrawable records
     * the first bitmap, and later bitmaps never replace it.
     */
    public Object target;
    public View view;

    public TintHelper() {
        this.mode = 2;
    }

    public TintHelper(ProgressBar progressBar) {
        this.mode = 0;
        this.view = progressBar;
    }

    public TintHelper(EditText editText) {
        this.mode = 1;
        this.view = editText;
        this.target = new TaggedWrapper(editText);
    }

    /**
     * Rebuilds layer drawables recursively and rebuilds bitmap drawables; every other drawable,
     * EmojiDrawable included, comes back as given. z matters only for a bitmap, where it wraps the
     * result in a ClipDrawable.
     */
    public Drawable tileDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof EmojiDrawable) {
            // wrapped drawables are returned unchanged
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only layers with id progress or secondaryProgress are clipped. In a stack of
                // background, secondaryProgress and progress, the background is tiled whole and
                // the other two show according to their level.
                drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // The new LayerDrawable starts with default ids, gravity, sizes and insets, so each of
            // these is copied per layer. Without the ids, ProgressBar could not find its progress
            // layers.
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.target == null) {
                this.target = bitmap;
            }
            // The eight radii give x and y for each of the four corners, all 5. The null inset and
            // inner radii make it a solid rounded rectangle.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // REPEAT tiles the bitmap across the width while CLAMP extends its edge rows
            // vertically, so one star image repeats along the bar. The source drawable's color
            // filter is kept.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Gravity 3 is Gravity.LEFT and 1 is ClipDrawable.HORIZONTAL, so at level 5000 of
            // 10000 only the left half shows.
            return z ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        return drawable;
    }

    /**
     * Null, number and already wrapped listeners pass through unchanged. This stops wrappers from
     * nesting on repeated calls and leaves numeric input as it is.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener || keyListener instanceof EmojiKeyListener || keyListener == null) {
            return keyListener;
        }
        return new EmojiKeyListener(keyListener);
    }

    public void loadAttributes(AttributeSet attributeSet, int i) {
        boolean z;
        switch (this.mode) {
            case 0:
                ProgressBar progressBar = (ProgressBar) this.view;
                ViewHolderRef obtain = ViewHolderRef.obtain(progressBar.getContext(), attributeSet, drawableAttrs, i, 0);
                Drawable drawable = obtain.getDrawable(0);
                if (drawable != null) {
                    // Each frame is tiled with clipping and set to level 10000, the maximum, so it
                    // draws in full. The one-shot flag and each frame's duration are copied.
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        int numberOfFrames = animationDrawable.getNumberOfFrames();
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        animationDrawable2.setOneShot(animationDrawable.isOneShot());
                        for (int i2 = 0; i2 < numberOfFrames; i2++) {
                            Drawable drawableTileDrawable = tileDrawable(animationDrawable.getFrame(i2), true);
                            drawableTileDrawable.setLevel(10000);
                            animationDrawable2.addFrame(drawableTileDrawable, animationDrawable.getDuration(i2));
                        }
                        animationDrawable2.setLevel(10000);
                        drawable = animationDrawable2;
                    }
                    progressBar.setIndeterminateDrawable(drawable);
                }
                Drawable drawable2 = obtain.getDrawable(1);
                if (drawable2 != null) {
                    progressBar.setProgressDrawable(tileDrawable(drawable2, false));
                }
                // Recycled only after both indices have been read.
                obtain.recycle();
                return;
            default:
                // Every mode other than 0 lands here. It reads index 14 of chipAttrs and defaults
                // to true when the value is absent; the finally recycles the array even if
                // getBoolean throws.
                TypedArray typedArrayObtainStyledAttributes = ((EditText) this.view).getContext().obtainStyledAttributes(attributeSet, StyleableIds.chipAttrs, i, 0);
                try {
                    if (typedArrayObtainStyledAttributes.hasValue(14)) {
                        z = typedArrayObtainStyledAttributes.getBoolean(14, true);
                    } else {
                        z = true;
                    }
                } finally {
                    typedArrayObtainStyledAttributes.recycle();
                }
                updateEmojiEnabled(z);
                return;
        }
    }

    /**
     * A null connection returns null. An existing EmojiInputConnection comes back as is, and any
     * other connection is wrapped with the EditText held in the wrapper's EmojiViewHolder.
     */
    public EmojiInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        TaggedWrapper taggedWrapper = (TaggedWrapper) this.target;
        if (inputConnection == null) {
            return null;
        }
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder) taggedWrapper.value;
        if (!(inputConnection instanceof EmojiInputConnection)) {
            inputConnection = new EmojiInputConnection((EditText) emojiViewHolder.view, inputConnection, editorInfo);
        }
        return (EmojiInputConnection) inputConnection;
    }

    /**
     * Does nothing when the flag already matches. On a change, it removes the helper's init
     * callback from the shared EmojiCompatHolder under its write lock, then stores the flag. When
     * enabling, it also pushes the current maximum emoji count to the edit text.
     */
    public void updateEmojiEnabled(boolean z) {
        EmojiEditTextHelper helper = (EmojiEditTextHelper) ((EmojiViewHolder) ((TaggedWrapper) this.target).value).config;
        if (helper.enabled != z) {
            if (helper.initCallback != null) {
                EmojiCompatHolder compat = EmojiCompatHolder.getInstance();
                InitCallback initCallback = helper.initCallback;
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = compat.lock;
                // The lock is taken before the try, so the finally only unlocks a lock that is
                // held.
                lock.writeLock().lock();
                try {
                    compat.initCallbacks.remove(initCallback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            helper.enabled = z;
            if (z) {
                EmojiEditTextHelper.updateMaxEmojiCount(helper.editText, EmojiCompatHolder.getInstance().getMaxEmojiCount());
            }
        }
    }
}
