/*
 * Describes a chat user with an id, name, photo, email and type. Only id must be non-null; the
 * other four fields accept null. All five fields take part in equality, in hashing and in the text
 * form.
 */
package app.model.entity;

import kotlin.jvm.internal.Intrinsics;

public final class UserEntity {
    public final String email;
    public final String id;
    public final String name;
    public final String photo;
    public final String type;

    public UserEntity(String id, String name, String photo, String email, String type) {
        // Only id is checked; a null name, photo, email or type is stored as given.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.email = email;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserEntity) {
                UserEntity it = (UserEntity) other;
                // Null-aware comparison lets two users with a null email, for example, still count
                // as equal.
                if (Intrinsics.areEqual(this.id, it.id) && Intrinsics.areEqual(this.name, it.name) && Intrinsics.areEqual(this.photo, it.photo) && Intrinsics.areEqual(this.email, it.email) && Intrinsics.areEqual(this.type, it.type)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public UserEntity() {
        // The default user has empty strings for every field except email, which stays null.
        this("", "", "", null, "");
    }

    @Override
    public int hashCode() {
        int idHash = this.id.hashCode() * 31;
        String name = this.name;
        int typeHash = 0;
        // Each nullable field adds 0 when absent. For example, with name null the running value is
        // (idHash*31 + 0)*31 before photo is added.
        int upToName = (idHash + (name == null ? 0 : name.hashCode())) * 31;
        String photo = this.photo;
        int upToPhoto = (upToName + (photo == null ? 0 : photo.hashCode())) * 31;
        String email = this.email;
        int upToEmail = (upToPhoto + (email == null ? 0 : email.hashCode())) * 31;
        String type = this.type;
        if (type != null) {
            typeHash = type.hashCode();
        }
        // The type hash is added last without a trailing multiply, matching the usual 31-based
        // chain.
        return upToEmail + typeHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("User(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(')');
        return sb.toString();
    }
}
