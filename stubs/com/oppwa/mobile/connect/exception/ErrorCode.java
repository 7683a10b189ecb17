// Stand-in for OPPWA's ErrorCode (billing, not rebuilt): the codes the stand-in checkout reports.
package com.oppwa.mobile.connect.exception;

public enum ErrorCode {
    ERROR_CODE_PAYMENT_PARAMS_CHECKOUT_ID_INVALID
}
