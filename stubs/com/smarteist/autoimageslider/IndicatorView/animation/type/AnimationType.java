// Stand-in for the slider indicator's animation types (com.github.smarteist:autoimageslider, not served).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum AnimationType {
    NONE, DROP
}
