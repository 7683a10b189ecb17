// Stand-in for dhaval2404 ImagePicker's image sources (com.github.dhaval2404:imagepicker, not served).
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY, CAMERA, BOTH
}
