// Stand-in for dhaval2404 ImagePicker's result listener (com.github.dhaval2404:imagepicker, not served).
package com.github.dhaval2404.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
