// Stand-in for the slider indicator's orientation (com.github.smarteist:autoimageslider, not served).
package com.smarteist.autoimageslider.IndicatorView.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
