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
public static StringBuilder appendChar(String s, char c) {
    return new StringBuilder().append(s).append(c);
}
public static StringBuilder appendIntBetween(String s, int i, String s2) {
    return new StringBuilder().append(s).append(i).append(s2);
}
public static StringBuilder concatTwo(String s, String s2) {
    return new StringBuilder().append(s).append(s2);
}
public static StringBuilder concatThree(String s, String s2, String s3) {
    return new StringBuilder().append(s).append(s2).append(s3);
}
public static StringBuilder concatFive(String s, String s2, String s3, String s4, String s5) {
    return new StringBuilder().append(s).append(s2).append(s3).append(s4).append(s5);
}
public static StringBuilder concatWithSecondValue(String s, KotlinTypeMarker obj, String s2) {
    return new StringBuilder().append(s).append(obj).append(s2);
}
public static StringBuilder concatWithThirdValue(String s, TypeConstructorMarker obj, String s2) {
    return new StringBuilder().append(s).append(obj).append(s2);
}
/**
 * Stores arrayList under key i, replacing any earlier list, and returns a new list holding only s.
 * i2 is only the initial capacity, and a negative value throws IllegalArgumentException.
 */
public static ArrayList putListAndCreate(int i, HashMap hashMap, ArrayList arrayList, int i2, String s) {
    hashMap.put(Integer.valueOf(i), arrayList);
    ArrayList arrayList2 = new ArrayList(i2);
    arrayList2.add(s);
    return arrayList2;
}
/**
 * int arithmetic wraps on overflow. For example, a hashCode of Integer.MAX_VALUE plus 1 becomes
 * Integer.MIN_VALUE before the multiply.
 */
public static int hashCombine(String s, int i, int i2) {
    return (s.hashCode() + i) * i2;
}
/**
 * s goes into the caller's list before arrayList2 is stored under i. The returned list is empty,
 * with capacity i2.
 */
public static ArrayList addAndPutCreate(ArrayList arrayList, String s, int i, HashMap hashMap, ArrayList arrayList2, int i2) {
    arrayList.add(s);
    hashMap.put(Integer.valueOf(i), arrayList2);
    return new ArrayList(i2);
}
public static ProtoBuf.Type mergeRequests(ProtoBuf.Type first, ProtoBuf.Type second) {
    ProtoBuf.Type.Builder builder = ProtoBuf.Type.newBuilder(first);
    builder.mergeFrom(second);
    return builder.buildPartial();
}
/**
 * getString throws Resources.NotFoundException for an id with no string resource.
 */
public static void setTextFromResource(Context context, int i, TextView textView) {
    Intrinsics.checkNotNull(context);
    textView.setText(context.getResources().getString(i));
}
public static void appendResourceToView(Context context, int i, StringBuilder sb, TextView textView) {
    Intrinsics.checkNotNull(context);
    sb.append(context.getResources().getString(i));
    textView.setText(sb.toString());
}
public static void appendAllParts(StringBuilder sb, String s, String s2, String s3, String s4) {
    sb.append(s);
    sb.append(s2);
    sb.append(s3);
    sb.append(s4);
}
/**
 * s4 is only the log tag and is not appended. sb keeps the three appended parts afterwards.
 */
public static void appendAndLogWarning(StringBuilder sb, String s, String s2, String s3, String s4) {
    sb.append(s);
    sb.append(s2);
    sb.append(s3);
    Log.w(s4, sb.toString());
}
public static void addFourToSet(HashSet hashSet, String s, String s2, String s3, String s4) {
    hashSet.add(s);
    hashSet.add(s2);
    hashSet.add(s3);
    hashSet.add(s4);
}
public static boolean isNetworkUsable(KPropertyImpl.Accessor source) {
    return TypeUtils.isNullableType(source.getProperty().getDescriptor().getType());
}
public static boolean checkedBoolean(Flags.BooleanFlagField field, int i, String str) {
    Boolean value = field.get(i);
    Intrinsics.checkNotNullExpressionValue(value, str);
    return value.booleanValue();
}
/**
 * When z is true, inflate attaches to viewGroup2 and returns viewGroup2, not the new view.
 */
public static View inflateChecked(ViewGroup viewGroup, String str, int i, ViewGroup viewGroup2, boolean z, String str2) {
    Intrinsics.checkNotNullParameter(viewGroup, str);
    View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    Intrinsics.checkNotNullExpressionValue(inflate, str2);
    return inflate;
}
/**
 * getView returns null while the fragment has no view.
 */
public static View setErrorResource(RegisterFragment registerFragment, int i, EditText editText) {
    editText.setError(registerFragment.getResources().getString(i));
    return registerFragment.getView();
}
public static View setBackgroundAndFind(AddNewAddress addNewAddress, int i, RelativeLayout relativeLayout, int i2) {
    relativeLayout.setBackground(addNewAddress.getResources().getDrawable(i));
    return addNewAddress.findViewById(i2);
}
/**
 * str is the tag. A null s is logged as the text null.
 */
public static View logAndFindView(String s, String str, HomePage homePage, int i) {
    Log.e(str, String.valueOf(s));
    return homePage.findViewById(i);
}
/**
 * i only sizes the builder and does not cap the length. A negative value throws
 * NegativeArraySizeException.
 */
public static String buildStringWithLength(int i, String s, int i2) {
    return new StringBuilder(i).append(s).append(i2).toString();
}
/**
 * Computes (f - f2) * f3 + f4. For example, (5 - 1) * 2 + 3 = 11.
 */
public static float lerp(float f, float f2, float f3, float f4) {
    return ((f - f2) * f3) + f4;
}
/**
 * The product is taken first and then divided with truncation: (7 * 3) / 2 + 1 = 11. A zero i3
 * throws ArithmeticException, and i * i2 can overflow before the divide.
 */
public static int scaleAndOffset(int i, int i2, int i3, int i4) {
    return ((i * i2) / i3) + i4;
}
public static String buildFiveParts(int i, String s, int i2, String s2, int i3) {
    return new StringBuilder(i).append(s).append(i2).append(s2).append(i3).toString();
}
public static String appendViewId(RecyclerView recyclerView, StringBuilder sb) {
    sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
    return sb.toString();
}
/**
 * The simple name is appended twice, before and after s.
 */
public static String appendSimpleNames(Class cls, StringBuilder sb, String s, String str) {
    sb.append(cls.getSimpleName());
    sb.append(s);
    sb.append(cls.getSimpleName());
    sb.append(str);
    return sb.toString();
}
/**
 * These concatenations render a null argument as the text null.
 */
public static String concatInt(String s, int i) {
    return s + i;
}
public static String concatIntBetween(String s, int i, String str) {
    return s + i + str;
}
public static String concatIntPair(String s, int i, String str, int i2) {
    return s + i + str + i2;
}
public static String concatLong(String s, long j) {
    return s + j;
}
public static String concatFragment(String s, Fragment fragment, String str) {
    return s + fragment + str;
}
public static String concatStrings(String s, String str) {
    return s + str;
}
public static String concatThreeStrings(String s, String str, String str2) {
    return s + str + str2;
}
/**
 * Counts UTF-16 units, so a character outside the basic plane counts as 2.
 */
public static int getTextLength(EditText editText) {
    return editText.getText().toString().length();
}
public static String concatType(String s, Type type) {
    return s + type;
}
/**
 * These helpers append to the caller's builder, so the returned string includes any text it
 * already held.
 */
public static String appendIntAndString(StringBuilder sb, int i, String str) {
    sb.append(i);
    sb.append(str);
    return sb.toString();
}
public static String appendStringAndChar(StringBuilder sb, String s, char c) {
    sb.append(s);
    sb.append(c);
    return sb.toString();
}
public static String appendTwo(StringBuilder sb, String s, String s2) {
    sb.append(s);
    sb.append(s2);
    return sb.toString();
}
public static String appendThree(StringBuilder sb, String s, String s2, String s3) {
    sb.append(s);
    sb.append(s2);
    sb.append(s3);
    return sb.toString();
}
public static String appendFourParts(StringBuilder sb, String s, String s2, String s3, String s4) {
    sb.append(s);
    sb.append(s2);
    sb.append(s3);
    sb.append(s4);
    return sb.toString();
}
public static String appendClassName(KotlinTypeMarker obj, StringBuilder sb) {
    sb.append(Reflection.getOrCreateKotlinClass(obj.getClass()));
    return sb.toString();
}
public static String appendClassNameAlt(TypeConstructorMarker obj, StringBuilder sb) {
    sb.append(Reflection.getOrCreateKotlinClass(obj.getClass()));
    return sb.toString();
}
public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder sb, String str) {
    sb.append(xmlPullParser.getPositionDescription());
    sb.append(str);
    return sb.toString();
}
public static StringBuilder newBuilderWithChar(char c) {
    return new StringBuilder().append(c);
}
/**
 * A null s becomes the four-letter text null, so the result is 4 + i.
 */
public static int lengthPlusInt(String s, int i) {
    return String.valueOf(s).length() + i;
}
public static StringBuilder newBuilderWithParts(int i, String s, String s2, String s3, String s4) {
    return new StringBuilder(i).append(s).append(s2).append(s3).append(s4);
}
public static StringBuilder newBuilderWith(String s) {
    return new StringBuilder().append(s);
}
}
