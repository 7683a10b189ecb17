/*
 * Groups one chat message: an id, its text, a timestamp string, the sending user and optional
 * file, map and audio attachments. Only timeStamp is checked for null; every other reference may
 * be null. The equals and hashCode methods treat a null field as a value of its own, and a null
 * field hashes to 0. The map field is the only one that can be reassigned after construction.
 * Because map feeds equals and hashCode, changing it changes both results.
 */
package app.model.entity;

import kotlin.jvm.internal.Intrinsics;

public final class MessageEntity {
    public final AudioEntity audio;
    public final FileEntity file;
    public final String id;
    public final String message;
    public final String timeStamp;
    public final UserEntity user;
    public MapEntity map;


    public MessageEntity(String id, String message, String timeStamp, UserEntity user, FileEntity file, MapEntity map, AudioEntity audio) {
        // A null timeStamp throws; the constructor performs no other null check.
        Intrinsics.checkNotNullParameter(timeStamp, "timeStamp");
        this.id = id;
        this.message = message;
        this.timeStamp = timeStamp;
        this.user = user;
        this.file = file;
        this.map = map;
        this.audio = audio;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MessageEntity) {
                MessageEntity it = (MessageEntity) other;
                // Nested entities are compared through their own equals methods, so two messages
                // match only when user and every attachment match field by field, or are both
                // null.
                if (Intrinsics.areEqual(this.id, it.id) && Intrinsics.areEqual(this.message, it.message) && Intrinsics.areEqual(this.timeStamp, it.timeStamp) && Intrinsics.areEqual(this.user, it.user) && Intrinsics.areEqual(this.file, it.file) && Intrinsics.areEqual(this.map, it.map) && Intrinsics.areEqual(this.audio, it.audio)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public MessageEntity() {
        // The default message has empty id, text and timestamp strings and leaves the user and all
        // attachments null.
        this("", "", "", null, null, null, null);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int audioHash = 0;
        int idHash = id == null ? 0 : id.hashCode();
        String message = this.message;
        int messageHash = message == null ? 0 : message.hashCode();
        // Folds id, message and timeStamp as ((idHash*31 + messageHash)*31 + timeStampHash)*31,
        // leaving the result ready to add the user hash.
        int hashCombine = (this.timeStamp.hashCode() + (((idHash * 31) + messageHash) * 31)) * 31;
        UserEntity user = this.user;
        int userHash = user == null ? 0 : user.hashCode();
        FileEntity file = this.file;
        int fileHash = file == null ? 0 : file.hashCode();
        MapEntity map = this.map;
        int mapHash = map == null ? 0 : map.hashCode();
        AudioEntity audio = this.audio;
        // A missing audio keeps audioHash at 0.
        if (audio != null) {
            audioHash = audio.hashCode();
        }
        // Continues the chain in the order user, file, map, audio; each absent part adds 0 before
        // the next multiply by 31.
        return (((((((hashCombine + userHash) * 31) + fileHash) * 31) + mapHash) * 31) + audioHash);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Message(id=");
        sb.append(this.id);
        sb.append(", messgage=");
        sb.append(this.message);
        sb.append(", timeStamp=");
        sb.append(this.timeStamp);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", map=");
        sb.append(this.map);
        sb.append(", audio=");
        sb.append(this.audio);
        sb.append(')');
        return sb.toString();
    }
}
