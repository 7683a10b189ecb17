package app.brand;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the payment SDK's brand images answer: each brand's labels and logo URL, keyed by brand. */
public class ImageRegistry {
    public Map<String, BrandLabels> labels = new LinkedHashMap<>();
}
