/*
 * Builds and holds the payment brands keyed by name, parsed from a JSON object whose keys are
 * brand names. Once the brand map is set, initPatterns derives the card brand names and the
 * compiled detection and number regexes, so the map and these derived fields must be rebuilt
 * together. Callers look brands up, test whether a name is a card, and narrow a list by the
 * optional allowedBrands set. The Parcel form carries only the brand map, and the derived fields
 * are rebuilt on read when that map is non-empty.
 */
package app.brand;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a registry of the payment brands supported by the SDK.
 */
public class BrandRegistry implements Parcelable {

    public static final Creator<BrandRegistry> CREATOR = new Creator<BrandRegistry>() {
        @Override
        public BrandRegistry createFromParcel(Parcel in) {
            return new BrandRegistry(in);
        }

        @Override
        public BrandRegistry[] newArray(int size) {
            return new BrandRegistry[size];
        }
    };

    /**
     * Insertion-ordered, so iteration, parceling and the derived sets follow the order in which
     * brands were added or parsed.
     */
    public Map<String, Brand> brands = new LinkedHashMap<>();
    public Set<String> cardBrands;
    public Set<String> allowedBrands;

    public Map<String, Pattern> detectionPatterns;

    public Map<String, Pattern> numberPatterns;

    /**
     * Derives the pattern maps and card set immediately from the given map; later changes to the
     * map need another initPatterns call.
     */
    public BrandRegistry(Map<String, Brand> brands) {
        this.brands = brands;
        initPatterns();
    }

    /**
     * A missing render, or a key whose value is not an object, throws JSONException; other keys
     * are optional and keep their defaults when absent. Only brands whose render is "CC" get
     * CardDetails.
     */
    public static BrandRegistry fromJson(JSONObject json) throws JSONException {
        Map<String, Brand> brands = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String name = keys.next();
            JSONObject brandJSON = json.getJSONObject(name);
            Brand brand = new Brand(
                    name,
                    brandJSON.getString("render"));
            if (brandJSON.has("label")) {
                brand.label = brandJSON.getString("label");
            }
            if (brandJSON.has("customView")) {
                brand.customView = brandJSON.getBoolean("customView");
            }

            if (brand.isCreditCard()) {
                CardDetails details = new CardDetails();
                if (brandJSON.has("number")) {
                    // Slashes are stripped, so a JSON-style regex such as "/^4/" becomes "^4"
                    // before compiling.
                    details.number = brandJSON.getString("number").replace("/", "");
                }
                if (brandJSON.has("detection")) {
                    details.detection = brandJSON.getString("detection").replace("/", "");
                }
                if (brandJSON.has("luhn")) {
                    details.luhn = brandJSON.getBoolean("luhn");
                }
                if (brandJSON.has("pattern")) {
                    // Braces are removed and each 9 becomes #, so "{9999 9999}" turns into "####
                    // ####".
                    details.pattern = brandJSON.getString("pattern")
                            .replace("{", "")
                            .replace("}", "")
                            .replace("9", "#");
                }
                if (brandJSON.has("cvvLength")) {
                    details.cvvLength = brandJSON.getInt("cvvLength");
                }
                if (brandJSON.has("expiryDate")) {
                    // Stored as the negation of the JSON flag: "expiryDate": true gives false.
                    details.expiryDate = !brandJSON.getBoolean("expiryDate");
                }

                CvvRequirement cvvRequirement;
                // noCvv is checked first, so a brand with both noCvv and optionalCvv true ends up
                // NONE; with neither set to true it is REQUIRED.
                if (brandJSON.has("noCvv") && brandJSON.getBoolean("noCvv")) {
                    cvvRequirement = CvvRequirement.NONE;
                } else if (brandJSON.has("optionalCvv") && brandJSON.getBoolean("optionalCvv")) {
                    cvvRequirement = CvvRequirement.OPTIONAL;
                } else {
                    cvvRequirement = CvvRequirement.REQUIRED;
                }
                details.cvv = cvvRequirement;

                if (brandJSON.has("mobilePhone")) {
                    details.mobilePhone = brandJSON.getBoolean("mobilePhone");
                }

                brand.details = details;
            }
            brands.put(name, brand);
        }

        return new BrandRegistry(brands);
    }

    /**
     * Replaces cardBrands and both pattern maps with fresh ones on each call. Only card brands
     * that have details are included, and a regex that fails to compile is stored as a null entry
     * rather than skipped.
     */
    public final void initPatterns() {
        cardBrands = new LinkedHashSet<>();
        detectionPatterns = new LinkedHashMap<>();
        numberPatterns = new LinkedHashMap<>();

        for (String brandName : brands.keySet()) {
            Brand brand = brands.get(brandName);
            if (brand.isCreditCard() && brand.details != null) {
                cardBrands.add(brandName);
                String regex = brand.details.detection;
                if (regex != null && !regex.isEmpty()) {
                    detectionPatterns.put(brandName, compilePattern(regex));
                }
                regex = brand.details.number;
                if (!regex.isEmpty()) {
                    numberPatterns.put(brandName, compilePattern(regex));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BrandRegistry.class != o.getClass()) return false;
        BrandRegistry that = (BrandRegistry) o;
        return Objects.equals(brands, that.brands);
    }

    @Override
    public int hashCode() {
        return brands.hashCode();
    }

    public final Brand getBrand(String brandName) {
        return brands.containsKey(brandName) ? brands.get(brandName) : null;
    }

    public boolean isCard(String brandName) {
        // The generic name "CARD", in any letter case, counts as a card even when no such brand is
        // registered; other names must exist and render as a card.
        if (brandName.equalsIgnoreCase("CARD")) {
            return true;
        }

        Brand brand = getBrand(brandName);
        return brand != null && brand.isCreditCard();
    }

    public final List<String> filterBrands(List<String> brands) {
        // With no allow-list the input list itself is returned. Otherwise the result follows
        // allowedBrands' iteration order, not the input order: an ordered set [B, A] with input
        // [A, B, C] gives [B, A].
        if (allowedBrands == null || allowedBrands.isEmpty()) {
            return brands;
        }

        List<String> result = new ArrayList<>();
        for (String brand : allowedBrands) {
            if (brands.contains(brand)) {
                result.add(brand);
            }
        }

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a count, then each key followed by its Brand, in map order; allowedBrands and the
        // derived patterns are not written.
        int size = brands.size();
        dest.writeInt(size);
        if (size > 0) {
            for (Map.Entry<String, Brand> entry : brands.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), 0);
            }
        }
    }

    /**
     * Returns null instead of throwing when the regex is invalid, after logging a warning with the
     * reason.
     */
    public final Pattern compilePattern(String pattern) {
        try {
            return Pattern.compile(pattern);
        } catch (PatternSyntaxException e) {
            Log.w("com.oppwa.mobile.brands", "Invalid regex '" + pattern + "' was ignored. " + e.getDescription());
            return null;
        }
    }

    private BrandRegistry(Parcel in) {
        int size = in.readInt();
        // With a count of zero, brands keeps its empty initial map and initPatterns is not called.
        if (size > 0) {
            brands = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                Brand value = in.readParcelable(Brand.class.getClassLoader());
                brands.put(key, value);
            }
            initPatterns();
        }
    }
}
