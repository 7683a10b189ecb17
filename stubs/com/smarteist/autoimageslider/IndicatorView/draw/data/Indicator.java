// Stand-in for the slider's indicator data (com.github.smarteist:autoimageslider, not served): the sizes
// that the offset helpers in app/checkout/form/PaymentUtils.java read.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

import com.smarteist.autoimageslider.IndicatorView.animation.type.AnimationType;

public class Indicator {
    public int count;
    public int radius;
    public int stroke;
    public int padding;
    public int paddingLeft;
    public int paddingTop;
    private AnimationType animationType = AnimationType.NONE;
    private Orientation orientation = Orientation.HORIZONTAL;

    public AnimationType getAnimationType() {
        return animationType;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
