/*
 * Mutable set of route settings that can travel in an Android Parcel, with origin, destination and
 * optional waypoints as LatLng values. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in exactly that order. Parcel data holds no field names, so
 * adding, removing or reordering a field must be done in both places at once, or every later field
 * is read from the wrong bytes.
 */
package app.routes.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteOptions implements Parcelable {
    public String mode, avoid, transitMode,transitRoutingPreference;

    public String departureTime, language, units, trafficModel;
    public boolean alternatives;
    public LatLng origin, destination;
    public String apiKey;

    public List<LatLng> waypoints;
    public boolean trafficEnabled;

    public RouteOptions() {}

    public RouteOptions(Parcel in) {
        // LatLng's own class loader is passed so the nested parcelable can be rebuilt.
        origin = in.readParcelable(LatLng.class.getClassLoader());
        destination = in.readParcelable(LatLng.class.getClassLoader());
        mode = in.readString();
        departureTime = in.readString();
        language = in.readString();
        units = in.readString();
        avoid = in.readString();
        transitMode = in.readString();
        trafficModel = in.readString();
        transitRoutingPreference = in.readString();
        // A boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        alternatives = in.readByte() != 0;
        apiKey = in.readString();
        // writeTypedList stores a null list as a length of -1, and createTypedArrayList turns that
        // back into null, so a null waypoints list survives the round trip.
        waypoints = in.createTypedArrayList(LatLng.CREATOR);
        trafficEnabled = in.readByte() != 0;
    }

    public static final Creator<RouteOptions> CREATOR = new Creator<RouteOptions>() {
        @Override
        public RouteOptions createFromParcel(Parcel in) {
            return new RouteOptions(in);
        }

        @Override
        public RouteOptions[] newArray(int size) {
            // The new array's slots are all null until filled.
            return new RouteOptions[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero states that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
        dest.writeString(mode);
        dest.writeString(departureTime);
        dest.writeString(language);
        dest.writeString(units);
        dest.writeString(avoid);
        dest.writeString(transitMode);
        dest.writeString(trafficModel);
        dest.writeString(transitRoutingPreference);
        dest.writeByte((byte) (alternatives ? 1 : 0));
        dest.writeString(apiKey);
        dest.writeTypedList(waypoints);
        dest.writeByte((byte) (trafficEnabled ? 1 : 0));
    }
}
