package app.brand.token;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the payment SDK's stored payment token: its brand name, token id and bank account. */
public class PaymentBrand implements Parcelable {
    public final String name;
    public final String brandId;
    public final AccountData accountData;

    public PaymentBrand(String name, String brandId, AccountData accountData) {
        this.name = name;
        this.brandId = brandId;
        this.accountData = accountData;
    }

    private PaymentBrand(Parcel in) {
        name = in.readString();
        brandId = in.readString();
        accountData = in.readByte() != 0 ? new AccountData(in.readString(), in.readString()) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(brandId);
        dest.writeByte((byte) (accountData != null ? 1 : 0));
        if (accountData != null) {
            dest.writeString(accountData.accountHolder);
            dest.writeString(accountData.iban);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentBrand> CREATOR = new Creator<PaymentBrand>() {
        @Override
        public PaymentBrand createFromParcel(Parcel in) {
            return new PaymentBrand(in);
        }

        @Override
        public PaymentBrand[] newArray(int size) {
            return new PaymentBrand[size];
        }
    };

    /** The bank account kept with the token. */
    public static class AccountData {
        public final String accountHolder;
        public final String iban;

        public AccountData(String accountHolder, String iban) {
            this.accountHolder = accountHolder;
            this.iban = iban;
        }
    }
}
