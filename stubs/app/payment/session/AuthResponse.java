package app.payment.session;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Stand-in for the payment SDK's 3-D Secure authentication answer: the transaction status and the
 * client auth response, which is the data a challenge starts from.
 */
public class AuthResponse implements Parcelable {
    public final TransactionStatus transactionStatus;
    public final String challengeData;

    public AuthResponse(TransactionStatus transactionStatus, String clientAuthResponse) {
        this.transactionStatus = transactionStatus;
        this.challengeData = clientAuthResponse;
    }

    private AuthResponse(Parcel in) {
        transactionStatus = TransactionStatus.values()[in.readInt()];
        challengeData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transactionStatus.ordinal());
        dest.writeString(challengeData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AuthResponse.class != o.getClass()) return false;
        AuthResponse that = (AuthResponse) o;
        return transactionStatus == that.transactionStatus && Objects.equals(challengeData, that.challengeData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(transactionStatus, challengeData);
    }

    public static final Creator<AuthResponse> CREATOR = new Creator<AuthResponse>() {
        @Override
        public AuthResponse createFromParcel(Parcel in) {
            return new AuthResponse(in);
        }

        @Override
        public AuthResponse[] newArray(int size) {
            return new AuthResponse[size];
        }
    };

    public enum TransactionStatus {
        AUTHENTICATED,
        DENIED,
        FAILED,
        REJECTED,
        ATTEMPT_PROCESSING_PERFORMED,
        CHALLENGE_REQUIRED,
        DECOUPLED_CONFIRMED,
        INFORMATIONAL_ONLY
    }
}
