/*
 * Reads two drawables from the layout attributes and turns them into a state list used as the
 * background of a CompoundButton. CompoundButton flips its checked state on each click, and the
 * state list then swaps the image on its own, so no click handling is needed here.
 */
package com.video.music.slideshowmaker.textonphoto.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import app.util.ShimmerUtils;

/**
 * An image button that a click turns on and off, showing tib_drawable_on while checked and
 * tib_drawable_off otherwise.
 */
public class ToggleImageButton extends CompoundButton {

    // Positions in ShimmerUtils.TAB_INDICATOR_ATTRS
    private static final int ATTR_DRAWABLE_OFF = 0;
    private static final int ATTR_DRAWABLE_ON = 1;

    public ToggleImageButton(Context context) {
        this(context, null);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ShimmerUtils.TAB_INDICATOR_ATTRS);
        Drawable off = a.getDrawable(ATTR_DRAWABLE_OFF);
        Drawable on = a.getDrawable(ATTR_DRAWABLE_ON);
        // Both drawables are taken out before recycle, since the TypedArray must not be read after
        // it.
        a.recycle();
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, on);
        // A state list uses the first entry that matches, and the empty state set matches every
        // state, so this entry must stay after the checked one.
        states.addState(new int[0], off);
        // Removes the default check mark so the background drawable is the only image shown.
        setButtonDrawable(null);
        setBackground(states);
        setClickable(true);
    }
}
