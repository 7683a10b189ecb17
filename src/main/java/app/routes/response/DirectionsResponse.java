/*
 * Holds the status and error_message fields of a directions reply as Gson reads them from JSON,
 * and can be passed through an Android Parcel. The Parcel constructor reads the two strings in the
 * same order writeToParcel writes them, so the two must change together.
 */
package app.routes.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DirectionsResponse implements Parcelable {
    /**
     * The JSON key status maps to this field; when the key is absent the field stays null.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("error_message")
    public String errorMessage;

    public DirectionsResponse() {
    }

    /**
     * Reads status first and errorMessage second, matching writeToParcel.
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
