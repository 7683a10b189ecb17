// Stand-in for OPPWA's 3-D Secure TransactionMode (billing, not rebuilt).
package com.oppwa.mobile.connect.threeds.constant;

public enum TransactionMode {
    LIVE, TEST;

    /** The mode of that name, or null when there is none. */
    public static TransactionMode getByName(String name) {
        for (TransactionMode mode : values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return null;
    }
}
