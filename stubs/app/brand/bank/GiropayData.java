package app.brand.bank;

import android.os.Parcel;

import java.util.Map;

import app.brand.PaymentData;
import app.error.PaymentException;

/** Stand-in for the payment SDK's Giropay params: an IBAN or account number, and a BIC or bank code. */
public class GiropayData extends PaymentData {
    public final String iban;
    public final String accountNumber;
    public final String bankCode;
    public final String bic;

    public GiropayData(String checkoutId, String iban, String accountNumber, String bankCode, String bic) throws PaymentException {
        super(checkoutId, "GIROPAY");
        this.iban = iban;
        this.accountNumber = accountNumber;
        this.bankCode = bankCode;
        this.bic = bic;
    }

    private GiropayData(Parcel in) {
        super(in);
        iban = in.readString();
        accountNumber = in.readString();
        bankCode = in.readString();
        bic = in.readString();
    }

    @Override
    public Map<String, String> buildParameters() {
        Map<String, String> parameters = super.buildParameters();
        putIfSet(parameters, "bankAccount.iban", iban);
        putIfSet(parameters, "bankAccount.number", accountNumber);
        putIfSet(parameters, "bankAccount.bankCode", bankCode);
        putIfSet(parameters, "bankAccount.bic", bic);
        return parameters;
    }

    private static void putIfSet(Map<String, String> parameters, String key, String value) {
        if (value != null) {
            parameters.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(iban);
        dest.writeString(accountNumber);
        dest.writeString(bankCode);
        dest.writeString(bic);
    }

    public static final Creator<GiropayData> CREATOR = new Creator<GiropayData>() {
        @Override
        public GiropayData createFromParcel(Parcel in) {
            return new GiropayData(in);
        }

        @Override
        public GiropayData[] newArray(int size) {
            return new GiropayData[size];
        }
    };
}
