/*
 * Opens the card checkout for HomePage's current order. invoke builds a fresh instance bound to
 * the same page and runs invokeSuspend at once. invokeSuspend builds CheckoutSettings from
 * page.orderId and a set of card brands, then starts the Intent it gets back from the page for a
 * result with request code 242. The body has no suspension points, so all of it runs within one
 * invoke call, and it returns Unit unless it throws.
 */
package app.home.actions;

import android.content.Intent;
import android.util.Log;

import com.prirara.wafierplus.ui.home.HomePage;

import java.util.LinkedHashSet;
import kotlin.Unit;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.prirara.wafierplus.ui.home.HomePage$checkout$1$1$1", f = "HomePage.kt", l = {}, m = "invokeSuspend")
public final class CheckoutCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The activity the checkout starts from and the one startActivityForResult reports back to.
    // create and invoke pass it on to every new instance.
    public final HomePage page;

    public CheckoutCoroutine(HomePage homePage, Continuation<? super CheckoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.page = homePage;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value passed to create is ignored; only the page carries over to the new instance.
        return (Continuation) new CheckoutCoroutine(this.page, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke runs on a new instance bound to the same page. Its invokeSuspend runs right
        // away, and its return value is replaced by Unit.
        CheckoutCoroutine checkoutCoroutine = new CheckoutCoroutine(this.page, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        checkoutCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failed Result, before any checkout work starts.
        ResultKt.throwOnFailure(result);
        // linkedSetOf keeps insertion order, so the brands go in as VISA, MASTER, MADA in that
        // order.
        LinkedHashSet set = SetsKt.linkedSetOf(new String[]{"VISA", "MASTER", "MADA"});
        // page.orderId is used as the checkout id, and the settings use the TEST mode.
        CheckoutSettings checkoutSettings = new CheckoutSettings(page.orderId, set, Connect.ProviderMode.TEST);
        checkoutSettings.r = "companynamed://result";
        // Logs, at error level under the tag transaction_id, the same id that was handed to
        // CheckoutSettings.
        Log.e("transaction_id", page.orderId);
        Intent intent = checkoutSettings.a(this.page);
        Intrinsics.checkNotNullExpressionValue(intent, "checkoutSettings.createCheckoutActivityIntent(this@HomePage)");
        // Request code 242 lets the page's result handling tell this checkout's answer apart from
        // other activities it starts for result.
        this.page.startActivityForResult(intent, 242);
        return Unit.INSTANCE;
    }
}
