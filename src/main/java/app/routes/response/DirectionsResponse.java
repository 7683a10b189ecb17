package app.routes.response;

import android.os.Parcel;
import android.os.Parcelable;

import b.j.c.b0.b_2;

/**
 * Only status and errorMessage are held, and the parcel carries exactly these two, in that order.
 */
public class DirectionsResponse implements Parcelable {
    @b_2("status")
    public String status;

    @b_2("error_message")
    public String errorMessage;

    public DirectionsResponse() {
    }

    /**
     * Reads in the order writeToParcel writes. A null string comes back as null.
     */
    public DirectionsResponse(Parcel in) {
        status = in.readString();
        errorMessage = in.readString();
    }

    public static final Creator<DirectionsResponse> CREATOR = new Creator<DirectionsResponse>() {
        @Override
        public DirectionsResponse createFromParcel(Parcel in) {
            return new DirectionsResponse(in);
        }

        @Override
        public DirectionsResponse[] newArray(int size) {
            return new DirectionsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(errorMessage);
    }
}
