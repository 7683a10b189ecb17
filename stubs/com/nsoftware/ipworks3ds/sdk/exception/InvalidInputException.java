// Stand-in for ipworks3ds' InvalidInputException (billing, not rebuilt).
package com.nsoftware.ipworks3ds.sdk.exception;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String message) {
        super(message);
    }
}
