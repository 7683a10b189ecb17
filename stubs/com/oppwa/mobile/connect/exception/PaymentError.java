// Stand-in for OPPWA's PaymentError (billing, not rebuilt): why a checkout failed; q is the code and
// r the message, under the names callers read.
package com.oppwa.mobile.connect.exception;

import android.os.Parcel;
import android.os.Parcelable;

public final class PaymentError implements Parcelable {
    public final ErrorCode q;
    public final String r;

    public PaymentError(ErrorCode errorCode, String errorMessage) {
        this.q = errorCode;
        this.r = errorMessage;
    }

    public static final Creator<PaymentError> CREATOR = new Creator<PaymentError>() {
        @Override
        public PaymentError createFromParcel(Parcel in) {
            return new PaymentError(ErrorCode.valueOf(in.readString()), in.readString());
        }

        @Override
        public PaymentError[] newArray(int size) {
            return new PaymentError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(q.name());
        dest.writeString(r);
    }
}
