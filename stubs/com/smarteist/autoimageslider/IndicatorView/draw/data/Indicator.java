// Stand-in for the slider's indicator data (com.github.smarteist:autoimageslider, not served), under the
// field and method names that the offset helpers in app/checkout/form/PaymentUtils.java read.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

import com.smarteist.autoimageslider.IndicatorView.animation.type.AnimationType;

public class Indicator {
    /** count */
    public int q;
    /** radius */
    public int c;
    /** stroke */
    public int i;
    /** padding */
    public int d;
    /** paddingLeft */
    public int e;
    /** paddingTop */
    public int f;
    private AnimationType animationType = AnimationType.NONE;
    private Orientation orientation = Orientation.HORIZONTAL;

    /** getAnimationType */
    public AnimationType a() {
        return animationType;
    }

    /** getOrientation */
    public Orientation b() {
        return orientation;
    }
}
