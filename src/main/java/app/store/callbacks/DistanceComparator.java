/*
 * Orders StoreModel objects by distance through Kotlin's compareValues, which ranks null before
 * any value; elements of other types fail the cast.
 */
package app.store.callbacks;

import com.prirara.wafierplus.network.models.StoreModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        StoreModel store1 = (StoreModel) t1;
        StoreModel store2 = (StoreModel) t2;
        return ComparisonsKt.compareValues(store1.getDistance(), store2.getDistance());
    }
}
