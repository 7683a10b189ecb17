// Stand-in for ipworks3ds' SDKRuntimeException (billing, not rebuilt).
package com.nsoftware.ipworks3ds.sdk.exception;

public class SDKRuntimeException extends RuntimeException {
    public SDKRuntimeException(String message) {
        super(message);
    }
}
