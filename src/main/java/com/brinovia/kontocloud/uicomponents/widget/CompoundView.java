/*
 * Base FrameLayout that inflates a subclass's layout into itself from every constructor. It hands
 * the result to onViewCreated once inflation from XML finishes. It also gives subclasses a Handler
 * bound to the constructing thread's Looper.
 */
package com.brinovia.kontocloud.uicomponents.widget;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class CompoundView extends FrameLayout {

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void onViewCreated(View view);

    public CompoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews();
    }

    public CompoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews();
    }

    public CompoundView(Context context) {
        super(context);
        initializeViews();
    }

    private View view;

    private Handler uiHandler = new Handler();

    /**
     * getLayoutId runs inside this superclass constructor, before subclass fields are initialised,
     * so its value must not depend on them.
     */
    private void initializeViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root given, inflate attaches the layout to it and returns that root, so view is
        // this CompoundView itself.
        view = inflater.inflate(getLayoutId(), this);
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        onViewCreated(view);
    }
}
