/*
 * Holds one audio attachment as an immutable value made of a type, a URL, a name and a numeric
 * size. The equals, hashCode and toString methods all read the same four fields. Two instances
 * whose fields match are therefore equal and hash alike, so they act as one key in hash-based
 * collections.
 */
package app.model.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AudioEntity {
    public final String type;
    public final long size;
    public final String name;
    public final String url;

    public AudioEntity() {
        // The no-argument form sets each string to an empty string and the size to zero, so the
        // non-null checks below always pass.
        this("", "", "", 0L);
    }

    public AudioEntity(String type, String url, String name, long size) {
        // A null type, url or name throws here, before any field is assigned; size is a primitive
        // and cannot be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        this.type = type;
        this.url = url;
        this.name = name;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AudioEntity) {
                AudioEntity it = (AudioEntity) other;
                if (Intrinsics.areEqual(this.type, it.type) && Intrinsics.areEqual(this.url, it.url) && Intrinsics.areEqual(this.name, it.name) && this.size == it.size) {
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
        // Chains the field hashes as ((type*31 + url)*31 + name)*31 + size, so the same values
        // placed in different fields usually hash differently.
        return ((((((this.type.hashCode() * 31) + this.url.hashCode()) * 31) + this.name.hashCode()) * 31) + Long.valueOf(this.size).hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Audio(type=");
        sb.append(this.type);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(')');
        return sb.toString();
    }
}
