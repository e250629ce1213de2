/* Stand-in for the BackgroundLibrary (com.noober.background, not served by any registry): only the members this app calls. */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Builds a solid-colour shape drawable. */
public class DrawableCreator {

    /**
     * The library's Shape also offers oval, line and ring; this stub has only Rectangle.
     */
    public enum Shape {
        Rectangle(GradientDrawable.RECTANGLE);

        final int value;

        Shape(int value) {
            this.value = value;
        }
    }

    public static class Builder {
        private Integer solidColor;
        private float cornersRadius;
        private Shape shape = Shape.Rectangle;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.value);
            if (solidColor != null) drawable.setColor(solidColor);
            drawable.setCornerRadius(cornersRadius);
            return drawable;
        }
    }
}
