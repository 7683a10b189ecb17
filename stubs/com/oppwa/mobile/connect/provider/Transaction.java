// Stand-in for OPPWA's Transaction (billing, not rebuilt): the paid checkout that CheckoutActivity
// hands back; q is its payment params, under the name callers read.
package com.oppwa.mobile.connect.provider;

import android.os.Parcel;
import android.os.Parcelable;

import com.oppwa.mobile.connect.payment.PaymentParams;

public final class Transaction implements Parcelable {
    public final PaymentParams q;

    public Transaction(PaymentParams paymentParams) {
        this.q = paymentParams;
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(new PaymentParams(in.readString()));
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(q.s);
    }
}
