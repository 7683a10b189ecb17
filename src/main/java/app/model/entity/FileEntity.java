/*
 * Holds one file attachment as an immutable value of four strings: type, URL, name and size, with
 * the size kept as text rather than a number. The equals, hashCode and toString methods use all
 * four fields. Equal field values give equal objects and equal hashes, and none of the fields can
 * be null.
 */
package app.model.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FileEntity {
    public final String size;
    public final String type;
    public final String name;
    public final String url;

    public FileEntity(String type, String url, String name, String size) {
        // All four arguments are required; the first null one throws before any field is set.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(size, "size");
        this.type = type;
        this.url = url;
        this.name = name;
        this.size = size;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FileEntity) {
                FileEntity it = (FileEntity) other;
                // Compares field by field with null-aware equality, though the constructor already
                // rules nulls out.
                if (Intrinsics.areEqual(this.type, it.type) && Intrinsics.areEqual(this.url, it.url) && Intrinsics.areEqual(this.name, it.name) && Intrinsics.areEqual(this.size, it.size)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public FileEntity() {
        // The default instance uses empty strings everywhere, which still satisfies the non-null
        // checks in the main constructor.
        this("", "", "", "");
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain as the audio entity, in the order type, url, name,
        // size.
        return ((((((this.type.hashCode() * 31) + this.url.hashCode()) * 31) + this.name.hashCode()) * 31) + this.size.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("File(type=");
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
