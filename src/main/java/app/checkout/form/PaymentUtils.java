package app.checkout.form;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.smarteist.autoimageslider.IndicatorView.animation.type.AnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator;
import com.smarteist.autoimageslider.IndicatorView.draw.data.Orientation;

import com.prirara.wafierplus.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.payment.session.Environment;
import app.checkout.form.font.FontCache;
import app.logging.Logger;

public class PaymentUtils {
    private static final String HTTPS_SCHEME = "https";
    private static final String TEST_DOMAIN = "test.oppwa.com";
    private static final String LIVE_DOMAIN = "oppwa.com";

    public static SoftReference<Pattern> currencyPattern;
    public static SoftReference<Pattern> emailPattern;
    public static SoftReference<Pattern> zipPattern;
    public static SoftReference<Pattern> phonePattern;
    public static SoftReference<Pattern> threeOrFourDigitPatternRef;
    public static SoftReference<Pattern> urlPatternRef;

    public static SoftReference<Pattern> startsWithDigitPatternRef;

    public static Pattern numberPattern;

    /**
     * Sends a request to the server and returns the response stream.
     * Uses GET when no parameters are given, POST otherwise.
     */
    public static InputStream sendRequest(final Context context, final Environment environment, final String apiPath,
                                          final Map<String, String> params, final String payloadName) throws Exception {
        final String domain;
        if (environment == Environment.LIVE) {
            domain = LIVE_DOMAIN;
        } else {
            domain = TEST_DOMAIN;
        }

        final StringBuilder url = new StringBuilder();
        url.append(HTTPS_SCHEME).append("://").append(domain).append(":443").append(apiPath);

        final HttpsURLConnection connection = openSecureConnection(context, url.toString());
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        connection.setRequestProperty("Accept", "application/json");
        if (params == null) {
            connection.setRequestMethod("GET");
        } else {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            final OutputStream os = connection.getOutputStream();
            final CharBuffer cb = CharBuffer.wrap(encodeParams(params));
            final ByteBuffer bb = StandardCharsets.UTF_8.encode(cb);
            final byte[] b = Arrays.copyOfRange(bb.array(), bb.position(), bb.limit());
            Arrays.fill(bb.array(), (byte) 0);
            os.write(b);
            os.flush();
            os.close();
        }
        // Ok codes: 200
        final int responseCode = connection.getResponseCode();
        if (payloadName != null) {
            Logger.log(context, payloadName, "INFO",
                    new StringBuilder("[")
                            .append("_")
                            .append(connection.getResponseCode())
                            .append("] ").append(connection.getRequestMethod())
                            .append(": ")
                            .append(connection.getURL())
                            .append("\n").toString(), environment);
        }
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                return connection.getInputStream();
            default:
                final String errorString = readStream(connection.getErrorStream());
                final JSONObject resultJson = new JSONObject(errorString);
                throw new Exception(resultJson.getString("result"));
        }
    }

    /**
     * Loads font from assets folder by name.
     *
     * @param context application context
     * @param attrSet provided attrs
     * @param attrRes provided attr
     * @param index   item position in attr array
     * @return loaded typeface
     */
    public static Typeface loadFont(final Context context, final AttributeSet attrSet, final int[] attrRes, final int index) {
        Typeface typeface = null;
        final TypedArray attributes = context.obtainStyledAttributes(attrSet, attrRes);
        final String font = attributes.getString(index);
        if (FontCache.cache.containsKey(font)) {
            typeface = FontCache.cache.get(font);
        } else if (font != null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s.ttf", font));
                FontCache.cache.put(font, typeface);
            } catch (final Exception ignore) {
                //Exception occurred. Can not resolve font by attribute.
            }
        }
        attributes.recycle();
        return typeface;
    }

    /**
     * Builds custom intent which uses system browser for opening a page.
     *
     * @param context application context
     * @return Custom tabs launch data
     */
    public static CustomTabsIntent buildCustomTabIntent(final Context context) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.headerBackground, typedValue, true);
        final int toolbarColor = 0xFF000000 | typedValue.data;
        builder.setToolbarColor(toolbarColor);

        builder.setStartAnimations(context,
                R.anim.opp_slide_in_right, R.anim.opp_slide_out_left);
        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", ActivityOptions.makeCustomAnimation(context,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right).toBundle());

        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            final Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final Integer color = toolbarColor;
        final Bundle colorExtras = new Bundle();
        if (color != null) {
            colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        }
        intent.putExtras(colorExtras);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        final CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.putExtras(intent);
        return customTabsIntent;
    }

    public static HttpsURLConnection openSecureConnection(final Context context, final String urlString) throws IOException {
        final URL url = new URL(urlString);
        final HttpsURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // On older Android versions trust the bundled CA certificates
            // from raw resources in addition to the system trust store.
            SSLSocketFactory sslSocketFactory = null;
            try {
                final Certificate comodoCa = loadCertificate(context, R.raw.comodo_ca);
                final Certificate sectigoCa = loadCertificate(context, R.raw.sectigo_ca);

                final KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                keyStore.setCertificateEntry("comodo", comodoCa);
                keyStore.setCertificateEntry("sectigo", sectigoCa);

                final TrustManagerFactory trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(keyStore);

                final SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (final Exception ignore) {
                // Fall back to the default socket factory.
            }
            if (sslSocketFactory != null) {
                urlConnection.setSSLSocketFactory(sslSocketFactory);
            }
        }
        // Set timeout for each request to 10sec.
        urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(10000);
        return urlConnection;
    }

    public static void setHtmlText(final Context context, final TextView textView, final String source) {
        textView.setClickable(true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final SpannableString spannableString = SpannableString.valueOf(Html.fromHtml(source));
        URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
        for (URLSpan span : spans) {
            final int start = spannableString.getSpanStart(span);
            final int end = spannableString.getSpanEnd(span);
            spannableString.removeSpan(span);
            spannableString.setSpan(new LinkClickSpan(context, span.getURL()), start, end, 0);
        }
        textView.setText(spannableString);
    }

    /**
     * Computes the offset of the item at the given index along the main axis.
     *
     * @param layoutParams item layout data
     * @param index        item index
     * @return offset in pixels
     */
    public static int computeHorizontalOffset(final Indicator layoutParams, final int index) {
        int offset = 0;
        final int itemCount = layoutParams.count;
        final int itemWidth = layoutParams.radius;
        final int itemOffset = layoutParams.stroke;
        final int dragItemOffset = layoutParams.padding;

        for (int i = 0; i < itemCount; i++) {
            offset += itemOffset / 2;
            offset += itemWidth;
            if (index == i) {
                return offset;
            }
            offset += itemWidth;
            offset += dragItemOffset;
            offset += itemOffset / 2;
        }
        if (layoutParams.getAnimationType() == AnimationType.DROP) {
            offset += itemWidth * 2;
        }
        return offset;
    }

    public static PaymentsClient createPayClient(Context context, Environment environment) {
        // Environment codes: 1 for LIVE, 3 otherwise.
        int walletEnvironment = environment == Environment.LIVE ? 1 : 3;

        Wallet.WalletOptions.Builder optionsBuilder = new Wallet.WalletOptions.Builder();
        if (walletEnvironment != 0) {
            if (walletEnvironment != 0) {
                if (walletEnvironment != 2 && walletEnvironment != 1 && walletEnvironment != 23 && walletEnvironment != 3) {
                    String message = String.format(Locale.US, "Invalid environment value %d", Integer.valueOf(walletEnvironment));
                    throw new IllegalArgumentException(message);
                }
            } else {
                walletEnvironment = 0;
            }
        }
        optionsBuilder.setEnvironment(walletEnvironment);
        Wallet.WalletOptions options = optionsBuilder.build();

        return Wallet.getPaymentsClient(context, options);
    }

    public static int getLeftOffset(final Indicator layoutParams, final int index) {
        if (layoutParams == null) {
            return 0;
        }
        int offset;
        if (layoutParams.getOrientation() == Orientation.HORIZONTAL) {
            offset = computeHorizontalOffset(layoutParams, index);
        } else {
            offset = layoutParams.radius;
            if (layoutParams.getAnimationType() == AnimationType.DROP) {
                offset *= 3;
            }
        }
        offset += layoutParams.paddingLeft;
        return offset;
    }

    public static int getOffset(final Indicator layoutParams, final int index) {
        if (layoutParams == null) {
            return 0;
        }

        if (layoutParams.getOrientation() == Orientation.HORIZONTAL) {
            return getLeftOffset(layoutParams, index);
        } else {
            return getTopOffset(layoutParams, index);
        }
    }

    public static int getTopOffset(final Indicator layoutParams, final int index) {
        if (layoutParams == null) {
            return 0;
        }
        int offset;
        if (layoutParams.getOrientation() == Orientation.HORIZONTAL) {
            offset = layoutParams.radius;
            if (layoutParams.getAnimationType() == AnimationType.DROP) {
                offset *= 3;
            }
        } else {
            offset = computeHorizontalOffset(layoutParams, index);
        }
        offset += layoutParams.paddingTop;
        return offset;
    }

    public static <T> HashMap<String, T> readParcelableMap(final Parcel parcel, final Class<T> clazz) {
        final int size = parcel.readInt();
        if (size == -1) {
            return null;
        }
        HashMap<String, T> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            final String key = parcel.readString();
            final T value;
            if (Parcelable.class.isAssignableFrom(clazz)) {
                // noinspection unchecked
                value = (T) parcel.readParcelable(clazz.getClassLoader());
            } else if (Serializable.class.isAssignableFrom(clazz)) {
                @SuppressWarnings("unchecked")
                final T value1 = (T) parcel.readSerializable();
                value = value1;
            } else {
                throw new IllegalArgumentException("Value should be Parcelable or Serializable");
            }
            map.put(key, value);
        }
        return map;
    }

    public static void replaceAll(final StringBuilder builder, final String from, final String to) {
        int index = builder.indexOf(from);
        while (index != -1) {
            builder.replace(index, index + from.length(), to);
            index += to.length();
            index = builder.indexOf(from, index);
        }
    }

    /**
     * Replaces non-ASCII digits with their Latin equivalent.
     *
     * @param input the input string
     * @return a string with non-ASCII digits replaced by their ASCII equivalent
     */
    public static String normalizeDigits(final String input) {
        String output = input;
        if (hasNonAsciiDigit(input)) {
            final StringBuilder sb = new StringBuilder(input);
            normalizeDigitsInPlace(sb);
            output = sb.toString();
        }
        return output;
    }

    /**
     * Normalizes any digits encountered in the input
     */
    public static void normalizeDigitsInPlace(final StringBuilder input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }

        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (isNonAsciiDigit(c)) {
                int value = Character.getNumericValue(c);
                if (value >= 0) {
                    c = (char) ('0' + value);
                    input.setCharAt(i, c);
                }
            }
        }
    }

    /**
     * Checks the input for any non-ASCII digits
     *
     * @param input the string
     * @return true if the input contains non-ASCII digits, false otherwise
     */
    public static boolean hasNonAsciiDigit(final CharSequence input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }
        for (int i = 0; i < input.length(); ++i) {
            if (isNonAsciiDigit(input.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wipes the builder's contents from memory
     */
    public static void wipe(final StringBuilder data) {
        for (int i = 0; i < data.length(); i++) {
            data.setCharAt(i, '\u0000');
        }
    }

    public static <T> void writeParcelableMap(final Parcel parcel, final Map<String, T> map) {
        if (map == null) {
            parcel.writeInt(-1);
            return;
        }
        final int size = map.size();
        parcel.writeInt(size);
        if (size == 0) {
            return;
        }
        for (final String key : map.keySet()) {
            parcel.writeString(key);
            final T value = map.get(key);
            if (value instanceof Parcelable) {
                parcel.writeParcelable((Parcelable) value, 0);
            } else if (value instanceof Serializable) {
                parcel.writeSerializable((Serializable) value);
            } else {
                throw new IllegalArgumentException("Value should be Parcelable or Serializable");
            }
        }
    }

    public static String formatCurrency(final double amount, final String currencyCode) {
        final NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(Currency.getInstance(currencyCode));
        format.setMaximumFractionDigits(2);
        return format.format(amount);
    }

    public static String buildPngPath(final File filesDir, final String fileName) {
        final StringBuilder builder = new StringBuilder();
        builder.append(filesDir.getPath());
        builder.append("/");
        builder.append(fileName);
        builder.append(".png");
        return builder.toString();
    }

    public static String buildLink(final String label, final String url) {
        return String.format("<a target='_blank' href='%s'>%s</a>", url, label);
    }

    public static String readStream(final InputStream inputStream) throws IOException {
        final StringBuilder result = new StringBuilder();
        try (final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            for (String inputLine; (inputLine = reader.readLine()) != null; ) {
                result.append(inputLine);
            }
        }
        return result.toString();
    }

    public static StringBuilder encodeParams(final Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null) {
            return null;
        }
        final StringBuilder paramsBuilder = new StringBuilder();
        boolean appendDelimiter = false;
        for (String key : params.keySet()) {
            if (appendDelimiter) {
                paramsBuilder.append("&");
            }
            appendDelimiter = true;

            paramsBuilder.append(key);
            paramsBuilder.append("=");
            paramsBuilder.append(URLEncoder.encode(params.get(key), "UTF-8"));
        }
        return paramsBuilder;
    }

    public static Certificate loadCertificate(final Context context, final int rawId)
            throws IOException, CertificateException {
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        try (final InputStream caInput = context.getResources().openRawResource(rawId)) {
            return certificateFactory.generateCertificate(caInput);
        }
    }

    public static void animateHeight(final ViewGroup view, final int initialValue, final int finalValue) {
        if (initialValue == finalValue) {
            return;
        }

        ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
        valueAnimator.addUpdateListener(new HeightAnimatorListener(valueAnimator, view));
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    public static boolean isNonAsciiDigit(final char c) {
        return Character.isDigit(c) && (c < '0' || c > '9');
    }

    public static boolean isKlarnaPayment(final String paymentType) {
        return paymentType.equals("KLARNA_PAYMENTS_PAYLATER") ||
                paymentType.equals("KLARNA_PAYMENTS_PAYNOW") ||
                paymentType.equals("KLARNA_PAYMENTS_SLICEIT");
    }

    public static boolean isCached(final SoftReference<Pattern> reference) {
        return reference != null && reference.get() != null;
    }

    public static void checkNotNull(final String description, final Object object) {
        if (object == null) {
            throw new NullPointerException(description + " should not be null");
        }
    }

    public static int dpToPx(final int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static String[] getStringArray(final JSONObject jsonObject, final String key) throws JSONException {
        if (jsonObject.has(key)) {
            final JSONArray jsonArray = jsonObject.getJSONArray(key);
            if (jsonArray.length() > 0) {
                String[] array = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    array[i] = jsonArray.getString(i);
                }
                return array;
            }
        }
        return null;
    }

    public static String getStringOrNull(final JSONObject jsonObject, final String key) throws JSONException {
        return jsonObject.has(key) ? jsonObject.getString(key) : null;
    }

    public static Boolean getBooleanOrFalse(final JSONObject jsonObject, final String key) throws JSONException {
        return jsonObject.has(key) ? jsonObject.getBoolean(key) : false;
    }

    public static Pattern threeOrFourDigitPattern() {
        if (!isCached(threeOrFourDigitPatternRef)) {
            threeOrFourDigitPatternRef = new SoftReference<>(Pattern.compile("[0-9]{3,4}"));
        }
        return threeOrFourDigitPatternRef.get();
    }

    public static Pattern startsWithDigitPattern() {
        if (!isCached(startsWithDigitPatternRef)) {
            startsWithDigitPatternRef = new SoftReference<>(Pattern.compile("^[0-9].*"));
        }
        return startsWithDigitPatternRef.get();
    }
}
