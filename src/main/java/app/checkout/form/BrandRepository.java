/*
 * Loads the card brands for a BIN in the background, keeps only those the registry allows, caches
 * them by BIN and notifies listeners. getInstance returns one shared repository. BrandLoadTask is
 * an inner class, so it reads brandFilter and listeners from the repository that created it. call
 * runs the request and the filtering, onResult caches and broadcasts the list, and onError only
 * logs the message.
 */
package app.checkout.form;

import android.content.Context;
import android.util.Log;

import app.brand.BrandRegistry;
import app.payment.session.Environment;
import app.async.AsyncTaskBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrandRepository {
    public static BrandRepository instance;
    /**
     * Maps each BIN to its filtered brands; the first list stored for a BIN is kept, and later
     * loads do not replace it.
     */
    public Map<String, String[]> brandCache = new HashMap<String, String[]>();
    public Set<BrandsListener> listeners = new HashSet<>();
    public BrandRegistry brandFilter;

    public static synchronized BrandRepository getInstance() {
        if (instance == null) {
            instance = new BrandRepository();
        }
        return instance;
    }

    public interface BrandsListener {
        void onBrandsLoaded(String bin, String[] brands);
    }

    public class BrandLoadTask extends AsyncTaskBase<String[]> {
        public final Context context;
        public final Environment environment;
        public final String bin;
        public final String apiPath;

        public BrandLoadTask(Context context, Environment environment, String bin, String apiPath) {
            this.context = context;
            this.environment = environment;
            this.bin = bin;
            this.apiPath = apiPath;
        }

        @Override
        public String[] call() throws Exception {
            String responseString = PaymentUtils.readStream(PaymentUtils.sendRequest(this.context, this.environment, apiPath, null, null));
            // Expects a JSON object whose brands array holds strings; a missing key throws
            // JSONException out of call.
            JSONArray brandArray = (new JSONObject(responseString)).getJSONArray("brands");
            String[] brands = new String[0];
            if (brandArray.length() > 0) {
                brands = new String[brandArray.length()];

                for (int i = 0; i < brandArray.length(); ++i) {
                    brands[i] = brandArray.getString(i);
                }
            }

            BrandRegistry registry = brandFilter;
            // brandFilter must be set before the task runs, or this throws NullPointerException.
            Objects.requireNonNull(registry);
            List<String> loadedBrands = Arrays.asList(brands);
            // Example: loaded [MASTER, VISA] with cardBrands [VISA, MASTER, AMEX] gives [VISA,
            // MASTER], which then passes through filterBrands.
            ArrayList<String> filteredBrands = new ArrayList<>();
            // Result keeps the order of cardBrands and drops brands it does not list.
            for (String brand : registry.cardBrands) {
                if (loadedBrands.contains(brand)) {
                    filteredBrands.add(brand);
                }
            }
            return registry.filterBrands(filteredBrands).toArray(new String[0]);
        }

        @Override
        public void onResult(String[] brands) {
            if (brands != null) {
                BrandRepository repository = BrandRepository.getInstance();
                // Cache writes go to the shared instance, while the listeners below belong to the
                // enclosing repository.
                String[] cached = repository.brandCache.get(this.bin);
                if (cached == null) {
                    repository.brandCache.put(this.bin, brands);
                }

                Iterator<BrandsListener> iterator = listeners.iterator();

                while(iterator.hasNext()) {
                    BrandsListener listener = iterator.next();
                    // Every listener receives the new list, even when the cache already held
                    // another list for this BIN.
                    listener.onBrandsLoaded(this.bin, brands);
                }
            }

        }

        @Override
        public void onError(Exception ex) {
            Log.d("BinLoader", String.valueOf(ex.getMessage()));
        }
    }
}
