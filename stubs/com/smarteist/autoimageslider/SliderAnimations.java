// Stand-in for smarteist SliderAnimations (com.github.smarteist:autoimageslider, not served): page transforms.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
