// Stand-in for ShapeView (com.hjq.shape): rebuilds a view's shape background.
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private Integer solidColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    /**
     * Only a solid colour can be set here; the real builder also sets corners and stroke.
     */
    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** Sets the background to a shape with the solid colour; a GradientDrawable background keeps its shape and corners. */
    public void intoBackground() {
        Drawable background = view.getBackground();
        GradientDrawable drawable = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        view.setBackground(drawable);
    }
}
