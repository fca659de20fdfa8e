/*
 * Helpers that restyle or animate a View. Text size, style and colour apply only when the view is
 * a TextView; other views are left unchanged. setSize reads a dimension resource as an int and
 * passes it through RatioUtils.get before setting it. The background helpers replace the view's
 * background drawable or change its alpha.
 */
package com.nornevel.android.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.nornevel.android.R;
import com.nornevel.utils.ApplicationUtils;
import com.nornevel.utils.RatioUtils;

public class UiHelper {
    
    public void setSize(final View v, final int dimension) {
        // The value is computed for any view, but only a TextView uses it, and
        // TextView.setTextSize(float) reads it as scaled pixels.
        float rawTextSize = RatioUtils.get(ApplicationUtils.getDimenAsInt(v.getContext(), dimension));
        if (v instanceof TextView) {
            ((TextView) v).setTextSize(rawTextSize);
        }
    }
    
    public void setTextStyle(final View v, final int style) {
        if (v instanceof TextView) {
            ((TextView) v).setTextAppearance(v.getContext(), style);
        }
    }
    
    public void flip(final View v) {
        rotate(180, v);
    }
    
    public void rotate(final int degrees, final View v) {
        // the rotation itself comes from the R.anim.rotate resource
        Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.rotate);
        // The cast requires the resource to define a RotateAnimation; any other animation type
        // throws ClassCastException.
        RotateAnimation rotateAnimation = (RotateAnimation) anim;
        
        // A zero duration with fill-after shows the end state at once and keeps it after the
        // animation ends.
        rotateAnimation.setDuration(0);
        rotateAnimation.setFillAfter(true);
        
        v.startAnimation(rotateAnimation);
    }
    
    public void setColor(final View v, final int color) {
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(color);
        }
    }
    
    public void setBackground(final View view, final Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }
    
    public void setBackground(final View view, final int drawableId) {
        Resources resources = view.getContext().getResources();
        // getDrawable throws Resources.NotFoundException for an id with no drawable.
        Drawable drawable = resources.getDrawable(drawableId);
        view.setBackgroundDrawable(drawable);
    }
    
    /**
     * Sets the background alpha (0–255); views with no background are skipped.
     */
    public void setBackgroundAlpha(final View view, final int alpha) {
        // A null view or a view with no background makes this a no-op instead of throwing.
        if (view != null && view.getBackground() != null) {
            Log.i("cc1", getClass().getName() + " " + view);
            view.getBackground().setAlpha(alpha);
        }
    }
    
}
