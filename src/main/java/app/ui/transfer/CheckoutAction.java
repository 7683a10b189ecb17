/*
 * Runs as the coroutine body that RechargeTokenObserver launches once a checkout id arrives. It
 * sets HomePage.isActive and builds CheckoutSettings from wallet.checkoutId, with the brands VISA,
 * MASTER and MADA in that order and test provider mode. It then logs the id and passes the Intent
 * obtained from a to startActivityForResult on the wallet. create, invoke and invokeSuspend are
 * the Kotlin coroutine entry points, and each path ends in the same launch.
 */
package app.ui.transfer;

import android.content.Intent;
import android.util.Log;

import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;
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
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that opens checkout for wallet.checkoutId. invoke and invokeSuspend perform
 * the same steps.
 */
@DebugMetadata(c = "com.prirara.wafierplus.ui.wallet.RechargeWallet$checkout$1$1$1", f = "RechargeWallet.kt", l = {}, m = "invokeSuspend")
public final class CheckoutAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final RechargeWallet wallet;
    public CheckoutAction(RechargeWallet rechargeWallet, Continuation<? super CheckoutAction> continuation) {
        // Arity 2 matches the two parameters of Function2, a scope and a continuation.
        super(2, (Continuation) continuation);
        this.wallet = rechargeWallet;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The coroutine builder calls create to get a fresh instance bound to the same wallet,
        // then runs invokeSuspend on that instance.
        return (Continuation) new CheckoutAction(this.wallet, (Continuation) continuation);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        HomePage.isActive = true;
        LinkedHashSet<String> set = SetsKt.linkedSetOf(new String[]{"VISA", "MASTER", "MADA"});
        CheckoutSettings checkoutSettings = new CheckoutSettings(wallet.checkoutId, set, Connect.ProviderMode.TEST);
        checkoutSettings.r = "companyname://result";
        Log.e("transaction_id", wallet.checkoutId);
        Intent intent = checkoutSettings.a(wallet);
        // Android returns the checkout result to the wallet activity's onActivityResult with
        // request code 242, so the handler there has to match that code.
        wallet.startActivityForResult(intent, 242);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failure, so the launch steps run only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        HomePage.isActive = true;
        LinkedHashSet<String> set = SetsKt.linkedSetOf(new String[]{"VISA", "MASTER", "MADA"});
        CheckoutSettings checkoutSettings = new CheckoutSettings(wallet.checkoutId, set, Connect.ProviderMode.TEST);
        checkoutSettings.r = "companyname://result";
        Log.e("transaction_id", wallet.checkoutId);
        Intent intent = checkoutSettings.a(wallet);
        wallet.startActivityForResult(intent, 242);
        return Unit.INSTANCE;
    }
}
