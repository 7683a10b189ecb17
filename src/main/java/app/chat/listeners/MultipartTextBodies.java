/*
 * Turns a string into an OkHttp RequestBody typed multipart/form-data, so a plain text field can
 * be sent in a multipart request.
 */
package app.chat.listeners;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class MultipartTextBodies {
    public static final RequestBody toMultipartRequestBody(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        MediaType mediaType = MediaType.parse("multipart/form-data");

        Charset bodyCharset = kotlin.text.Charsets.UTF_8;
        // If the parsed type names no charset, "; charset=utf-8" is appended and UTF-8 encodes the
        // bytes; otherwise the named charset is used. This literal names none, so the result is
        // UTF-8.
        if (mediaType != null) {
            Charset charset = mediaType.charset(null);
            if (charset == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                bodyCharset = charset;
            }
        }
        byte[] bytes = value.getBytes(bodyCharset);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");

        int offset = 0;
        int length = bytes.length;

        // Offset 0 with the full length always passes; for example, "abc" checks offset 0 and
        // count 3 against length 3.
        Util.checkOffsetAndCount(bytes.length, offset, length);
        return RequestBody.create(bytes, mediaType, offset, length);
    }
}
