package app.payment.session;

import android.content.Context;

import java.util.LinkedHashMap;

import app.brand.BrandLabels;
import app.brand.BrandRegistry;
import app.brand.ImageRegistry;
import app.brand.StatusResult;
import app.error.PaymentException;
import app.error.ProviderNotInitializedException;

/**
 * Stand-in for the payment SDK's gateway calls (billing, not rebuilt): brand images come back without
 * logo URLs, a lookup finds no brand, the status is always unpaid and a submit is refused.
 */
public final class PaymentApi {
    private PaymentApi() {
    }

    public static ImageRegistry fetchList(Context context, Environment environment, String[] brands) throws PaymentException {
        ImageRegistry registry = new ImageRegistry();
        for (String brand : brands) {
            BrandLabels labels = new BrandLabels();
            labels.name = brand;
            registry.labels.put(brand, labels);
        }
        return registry;
    }

    public static BrandRegistry lookup(Context context, Environment environment, String query, String[] allowedBrands) throws PaymentException {
        return new BrandRegistry(new LinkedHashMap<>());
    }

    public static StatusResult status(Context context, Environment environment, String checkoutId) throws PaymentException {
        return new StatusResult("unpaid", "No payment was made for checkout " + checkoutId);
    }

    public static void submit(Context context, Environment environment, String checkoutId, PaymentState state) throws PaymentException {
        throw new ProviderNotInitializedException();
    }
}
