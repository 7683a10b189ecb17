/*
 * Coroutine body that starts a card checkout for an OffersOrders screen. It builds
 * CheckoutSettings from the screen's transaction id with the VISA, MASTER and MADA brands in TEST
 * provider mode, logs the id, and launches the resulting Intent for a result. It has no suspension
 * points, so each run completes at once and returns Unit. The outcome reaches OffersOrders later
 * as an activity result.
 */
package app.orders.listeners;

import android.content.Intent;
import android.util.Log;

import com.prirara.wafierplus.ui.orders.OffersOrders;

import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import com.oppwa.mobile.connect.provider.Connect;

import java.util.LinkedHashSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.prirara.wafierplus.ui.orders.OffersOrders$checkout$1$1$1", f = "OffersOrders.kt", l = {}, m = "invokeSuspend")
public final class CheckoutCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The screen whose transaction id is read and which launches the checkout and receives its
    // result.
    public final OffersOrders orders;

    // invoke and invokeSuspend repeat the same checkout steps; a change to one must be made in the other.
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The context lookup's result is discarded, and invoke runs the body directly rather than
        // going through create and invokeSuspend.
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // A linked set keeps the brands in the order listed here.
        LinkedHashSet schemes = SetsKt.linkedSetOf(new String[]{"VISA", "MASTER", "MADA"});
        CheckoutSettings checkoutSettings = new CheckoutSettings(orders.getTransactionId(), schemes, Connect.ProviderMode.TEST);
        // Keep this value identical in invoke and invokeSuspend.
        checkoutSettings.r = "companynamegd://result";
        Log.e("transaction_id", orders.getTransactionId());
        Intent createCheckoutActivityIntent = checkoutSettings.a(orders);
        Intrinsics.checkNotNullExpressionValue(createCheckoutActivityIntent, "checkoutSettings.createCheckoutActivityIntent(this@OffersOrders)");
        // Request code 242 identifies this checkout in OffersOrders' activity-result callback.
        orders.startActivityForResult(createCheckoutActivityIntent, 242);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any checkout work begins.
        ResultKt.throwOnFailure(result);
        LinkedHashSet schemes = SetsKt.linkedSetOf(new String[]{"VISA", "MASTER", "MADA"});
        CheckoutSettings checkoutSettings = new CheckoutSettings(orders.getTransactionId(), schemes, Connect.ProviderMode.TEST);
        checkoutSettings.r = "companynamegd://result";
        Log.e("transaction_id", orders.getTransactionId());
        Intent createCheckoutActivityIntent = checkoutSettings.a(orders);
        Intrinsics.checkNotNullExpressionValue(createCheckoutActivityIntent, "checkoutSettings.createCheckoutActivityIntent(this@OffersOrders)");
        orders.startActivityForResult(createCheckoutActivityIntent, 242);
        return Unit.INSTANCE;
    }

    public CheckoutCoroutine(OffersOrders offersOrders, Continuation<? super CheckoutCoroutine> completion) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, (Continuation) completion);
        this.orders = offersOrders;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance tied to the same OffersOrders screen.
        return (Continuation<Unit>) (Continuation) new CheckoutCoroutine(orders, (Continuation) completion);
    }
}
