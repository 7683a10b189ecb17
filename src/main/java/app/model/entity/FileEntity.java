package app.model.entity;

import c.x.c.j_2;

public final class FileEntity {
    /**
     * Size is text here, unlike the numeric size of AudioEntity, so equality needs the exact same
     * string.
     */
    public final String size;
    public final String type;
    public final String name;
    public final String url;

    public FileEntity(String type, String url, String name, String size) {
        j_2.e(type, "type");
        j_2.e(url, "url");
        j_2.e(name, "name");
        j_2.e(size, "size");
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
                if (j_2.a(this.type, it.type) && j_2.a(this.url, it.url) && j_2.a(this.name, it.name) && j_2.a(this.size, it.size)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * All four fields default to empty strings.
     */
    public FileEntity() {
        this("", "", "", "");
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals compares them, so equal entities
        // hash alike.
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
