/*
 * Holds a map location as two non-null strings, latitude and longitude, kept as text rather than
 * parsed numbers. Equality and hashing use both strings exactly as stored, so "1.0" and "1" count
 * as different locations.
 */
package app.model.entity;

import kotlin.jvm.internal.Intrinsics;

public final class MapEntity {
    public final String latitude;
    public final String longitude;

    public MapEntity() {
        // Both coordinates default to empty strings.
        this("", "");
    }

    public MapEntity(String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MapEntity) {
                MapEntity it = (MapEntity) other;
                if (Intrinsics.areEqual(this.latitude, it.latitude) && Intrinsics.areEqual(this.longitude, it.longitude)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Computes latitude.hashCode()*31 + longitude.hashCode(), so swapping the two values
        // usually gives a different hash.
        return ((this.latitude.hashCode() * 31) + this.longitude.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Map(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }
}
