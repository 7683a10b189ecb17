package app.chat.listeners;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import c.x.c.j_2;

import n.c0;
import n.j0;
import n.j0$a$a;

public final class MultipartTextBodies {
    /**
     * Wraps a string as a request body built from its whole byte array, from offset 0 to its full
     * length.
     */
    public static final j0 toMultipartRequestBody(String value) {
        j_2.e(value, "value");
        c0.a companion = c0.c_4;
        c0 mediaType = c0.a.b("multipart/form-data");

        j_2.e(value, "content");
        j_2.e(value, "$this$toRequestBody");
        Charset bodyCharset = c.c0.a.a;
        if (mediaType != null) {
            Pattern pattern = c0.a_4;
            Charset charset = mediaType.a(null);
            // A type without a charset gets "; charset=utf-8" appended, so "multipart/form-data"
            // becomes "multipart/form-data; charset=utf-8". A declared charset is used for
            // encoding instead.
            if (charset == null) {
                c0.a companion1 = c0.c_4;
                mediaType = c0.a.b(mediaType + "; charset=utf-8");
            } else {
                bodyCharset = charset;
            }
        }
        byte[] bytes = value.getBytes(bodyCharset);
        j_2.d(bytes, "(this as java.lang.String).getBytes(charset)");

        int offset = 0;
        int length = bytes.length;

        j_2.e(bytes, "$this$toRequestBody");
        n.p0.c_2.c(bytes.length, offset, length);
        return new j0$a$a(bytes, mediaType, length, offset);
    }
}
