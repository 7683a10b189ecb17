/*
 * Static one-line helpers that join strings and numbers, fill maps, lists and sets, put resource
 * text, errors and backgrounds into views, inflate layouts behind Kotlin null checks, and read
 * Kotlin metadata. UiHelper keeps no state of its own. A method that takes a StringBuilder appends
 * to it in place, so the caller keeps the added text; the other string helpers start a new builder
 * or string.
 */
package app.ui.helpers;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.RegisterFragment;

import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.morepages.AddNewAddress;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class UiHelper {
/**
 * StringBuilder.append writes a null text as the four letters null, and this holds for every
 * helper below that appends a String.
 */
public static StringBuilder appendChar(String text, char suffix) {
    return new StringBuilder().append(text).append(suffix);
}
/**
 * The int is written in decimal, so ("id=", 42, ";") gives id=42;.
 */
public static StringBuilder appendIntBetween(String prefix, int value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
}
/**
 * Returns the builder rather than a String, so the caller can keep appending.
 */
public static StringBuilder concatTwo(String first, String second) {
    return new StringBuilder().append(first).append(second);
}
public static StringBuilder concatThree(String first, String second, String third) {
    return new StringBuilder().append(first).append(second).append(third);
}
public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
    return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
}
/**
 * value is appended through String.valueOf, so its toString() is used, or null when it is null.
 */
public static StringBuilder concatWithSecondValue(String prefix, KotlinTypeMarker value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
}
public static StringBuilder concatWithThirdValue(String prefix, TypeConstructorMarker value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
}
/**
 * Stores list under the key, replacing any earlier list, and returns a new list holding only first.
 * capacity is only the initial capacity, and a negative value throws IllegalArgumentException.
 */
public static ArrayList putListAndCreate(int key, HashMap map, ArrayList list, int capacity, String first) {
    // The key is boxed as an Integer, so an entry stored under a Long or another key type would
    // not be matched and replaced.
    map.put(Integer.valueOf(key), list);
    ArrayList created = new ArrayList(capacity);
    created.add(first);
    return created;
}
/**
 * Integer arithmetic wraps on overflow and throws nothing. For example, "a".hashCode() is 97, so
 * ("a", 3, 2) gives (97 + 3) * 2 = 200. A null text throws NullPointerException.
 */
public static int hashCombine(String text, int offset, int factor) {
    return (text.hashCode() + offset) * factor;
}
/**
 * item goes into the caller's list before value is stored under key. The returned list is empty,
 * with capacity capacity.
 */
public static ArrayList addAndPutCreate(ArrayList target, String item, int key, HashMap map, ArrayList value, int capacity) {
    // Both target and map are changed before the new list is made, so a negative capacity throws
    // only after both edits.
    target.add(item);
    map.put(Integer.valueOf(key), value);
    return new ArrayList(capacity);
}
public static ProtoBuf.Type mergeTypes(ProtoBuf.Type first, ProtoBuf.Type second) {
    // The builder starts as a copy of first's fields; mergeFrom then overwrites the single fields
    // that second sets and appends second's repeated fields.
    ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(first);
    builder.mergeFrom(second);
    // buildPartial skips the check for required fields, so a type that is missing some is still
    // returned instead of throwing.
    return builder.buildPartial();
}
public static void setTextFromResource(Context context, int stringId, TextView textView) {
    // Throws NullPointerException for a null context before any resource lookup.
    Intrinsics.checkNotNull(context);
    // An unknown stringId throws Resources.NotFoundException and leaves the view unchanged.
    textView.setText(context.getResources().getString(stringId));
}
public static void appendResourceToView(Context context, int stringId, StringBuilder text, TextView textView) {
    Intrinsics.checkNotNull(context);
    // The view shows the whole builder, including any text it held before this call.
    text.append(context.getResources().getString(stringId));
    textView.setText(text.toString());
}
public static void appendAllParts(StringBuilder builder, String first, String second, String third, String fourth) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
}
/**
 * tag is only the log tag and is not appended. builder keeps the three appended parts afterwards.
 */
public static void appendAndLogWarning(StringBuilder builder, String first, String second, String third, String tag) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    Log.w(tag, builder.toString());
}
public static void addFourToSet(HashSet set, String first, String second, String third, String fourth) {
    // A HashSet drops duplicates, so the set grows by zero to four entries, and the order of the
    // adds does not set iteration order.
    set.add(first);
    set.add(second);
    set.add(third);
    set.add(fourth);
}
public static boolean isPropertyTypeNullable(KPropertyImpl.Accessor source) {
    // The answer is about the declared Kotlin type of the property, not about any current value.
    return TypeUtils.isNullableType(source.getProperty().getDescriptor().getType());
}
public static boolean checkedBoolean(Flags.BooleanFlagField field, int flags, String expression) {
    // field.get decodes its flag from the packed int; if that yields null, the next check throws
    // NullPointerException with expression in its message, and otherwise the value is unboxed.
    Boolean value = field.get(flags);
    Intrinsics.checkNotNullExpressionValue(value, expression);
    return value.booleanValue();
}
/**
 * When attachToRoot is true, inflate attaches to root and returns root, not the new view.
 */
public static View inflateChecked(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot, String expression) {
    // A null parent throws, with parentName given as the parameter name; parent supplies only the
    // inflater's context, while root is where the view may be attached.
    Intrinsics.checkNotNullParameter(parent, parentName);
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    Intrinsics.checkNotNullExpressionValue(view, expression);
    return view;
}
public static View setErrorResource(RegisterFragment registerFragment, int stringId, EditText editText) {
    // getResources needs the fragment to be attached; the returned root view is null when the
    // fragment has no view.
    editText.setError(registerFragment.getResources().getString(stringId));
    return registerFragment.getView();
}
public static View setBackgroundAndFind(AddNewAddress addNewAddress, int drawableId, RelativeLayout view, int nextId) {
    // The background is set before the lookup, so it stays applied even if the lookup then fails.
    view.setBackground(addNewAddress.getResources().getDrawable(drawableId));
    return addNewAddress.findViewById(nextId);
}
/**
 * Logs message under tag. A null message is logged as the text null.
 */
public static View logAndFindView(String message, String tag, HomePage homePage, int viewId) {
    Log.e(tag, String.valueOf(message));
    return homePage.findViewById(viewId);
}
/**
 * capacity only sizes the builder and does not cap the length. A negative value throws
 * NegativeArraySizeException.
 */
public static String buildStringWithLength(int capacity, String text, int value) {
    // For example, (16, "n=", 5) gives n=5.
    return new StringBuilder(capacity).append(text).append(value).toString();
}
/**
 * Computes (value - start) * scale + offset. For example, (5 - 1) * 2 + 3 = 11.
 */
public static float lerp(float value, float start, float scale, float offset) {
    return ((value - start) * scale) + offset;
}
/**
 * The product is taken first and then divided with truncation: (7 * 3) / 2 + 1 = 11. A zero divisor
 * throws ArithmeticException, and value * multiplier can overflow before the divide.
 */
public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
    return ((value * multiplier) / divisor) + offset;
}
public static String buildFiveParts(int capacity, String first, int second, String third, int fourth) {
    // Parts alternate string, int, string, int: (0, "x", 1, "y", 2) gives x1y2.
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
}
public static String appendRecyclerViewState(RecyclerView recyclerView, StringBuilder builder) {
    // Starts with a space. An adapter or layout manager that is not set prints as null.
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
    return builder.toString();
}
/**
 * The simple name is appended twice, before and after middle.
 */
public static String appendSimpleNames(Class type, StringBuilder builder, String middle, String suffix) {
    builder.append(type.getSimpleName());
    builder.append(middle);
    builder.append(type.getSimpleName());
    builder.append(suffix);
    return builder.toString();
}
public static String concatInt(String text, int value) {
    // Concatenation turns a null operand into the text null; ("n", 3) gives n3.
    return text + value;
}
public static String concatIntBetween(String prefix, int value, String suffix) {
    return prefix + value + suffix;
}
public static String concatIntPair(String prefix, int first, String middle, int second) {
    // For example, ("x", 1, ",", 2) gives x1,2.
    return prefix + first + middle + second;
}
public static String concatLong(String text, long value) {
    return text + value;
}
public static String concatFragment(String prefix, Fragment fragment, String suffix) {
    // The fragment's toString() is used.
    return prefix + fragment + suffix;
}
public static String concatStrings(String first, String second) {
    return first + second;
}
public static String concatThreeStrings(String first, String second, String third) {
    return first + second + third;
}
public static int getTextLength(EditText editText) {
    // Counts UTF-16 chars of the current text, so an emoji made of a surrogate pair counts as 2.
    return editText.getText().toString().length();
}
public static String concatType(String text, Type type) {
    // For a Class, toString() adds a prefix such as class or interface before the name.
    return text + type;
}
public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
    // The returned String holds the whole builder, including earlier text, and the same is true of
    // each append helper below.
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
}
public static String appendStringAndChar(StringBuilder builder, String text, char suffix) {
    // The char is written as one character, not as its numeric code.
    builder.append(text);
    builder.append(suffix);
    return builder.toString();
}
public static String appendTwo(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
}
public static String appendThree(StringBuilder builder, String first, String second, String third) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    return builder.toString();
}
public static String appendFourParts(StringBuilder builder, String first, String second, String third, String fourth) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    builder.append(fourth);
    return builder.toString();
}
public static String appendClassName(KotlinTypeMarker value, StringBuilder builder) {
    // Appends the Kotlin class wrapper of value's runtime class, not value itself; a null value
    // throws NullPointerException at getClass.
    builder.append(Reflection.getOrCreateKotlinClass(value.getClass()));
    return builder.toString();
}
public static String appendClassNameAlt(TypeConstructorMarker value, StringBuilder builder) {
    // Works as appendClassName does, for a TypeConstructorMarker.
    builder.append(Reflection.getOrCreateKotlinClass(value.getClass()));
    return builder.toString();
}
public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder builder, String suffix) {
    // Appends the parser's own text describing its current position, followed by suffix.
    builder.append(xmlPullParser.getPositionDescription());
    builder.append(suffix);
    return builder.toString();
}
public static StringBuilder newBuilderWithChar(char first) {
    // The char becomes the builder's single first character.
    return new StringBuilder().append(first);
}
/**
 * A null text becomes the four-letter text null, so the result is 4 + value.
 */
public static int lengthPlusInt(String text, int value) {
    // For example, ("abc", 2) gives 3 + 2 = 5.
    return String.valueOf(text).length() + value;
}
public static StringBuilder newBuilderWithParts(int capacity, String first, String second, String third, String fourth) {
    // capacity sets only the starting size; the text may grow past it.
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
}
public static StringBuilder newBuilderWith(String text) {
    // A null text starts the builder with the four letters null.
    return new StringBuilder().append(text);
}
}
