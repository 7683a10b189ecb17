/*
 * Drives the resend-code countdown on the phone verification page. A 59-second timer ticking once
 * a second lowers a shared counter and writes it as "00:SS" into the counttime label. When it
 * finishes, it hides that label and turns forgetPasswordLabelTV into an orange resend prompt. The
 * counter lives in a Ref.ObjectRef supplied by the caller, so the caller sets the starting value
 * and sees each decrement.
 */
package app.auth.account;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.common.auth.VerifyPhonePage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResendCountdownTimer extends CountDownTimer {

    /**
     * Shared with the creator and must hold a non-null value before the first tick, or
     * checkNotNull throws in onTick.
     */
    public final Ref.ObjectRef<Integer> counter;
    public final VerifyPhonePage page;

    /**
     * Swaps the countdown for the resend text in #D87231 and sets counttime to GONE, so it also
     * stops taking layout space.
     */
    @Override
    public void onFinish() {
        ((TextView) this.page.findViewById(R.id.forgetPasswordLabelTV)).setText(this.page.getResources().getString(R.string.ResnedCode));
        ((TextView) this.page.findViewById(R.id.counttime)).setVisibility(View.GONE);
        ((TextView) this.page.findViewById(R.id.forgetPasswordLabelTV)).setTextColor(Color.parseColor("#D87231"));
    }

    @Override
    public void onTick(long millisUntilFinished) {


        Integer seconds = counter.element;
        Intrinsics.checkNotNull(seconds);
        // The shown value comes from this counter, not from millisUntilFinished. For example, a counter starting at
        // 60 shows "00:59" on the first tick.
        counter.element = Integer.valueOf(seconds.intValue() - 1);
        Integer remaining = counter.element;
        Intrinsics.checkNotNull(remaining);
        // seconds below 10 get a leading zero
        String time = remaining.intValue() < 10 ? Intrinsics.stringPlus("00:0", counter.element): Intrinsics.stringPlus("00:", counter.element);
        ((TextView) this.page.findViewById(R.id.counttime)).setText(time);

    }

    public ResendCountdownTimer(Ref.ObjectRef<Integer> counter, VerifyPhonePage verifyPhonePage) {
        // The counter falls once per onTick call, so the number shown depends on how many ticks
        // are delivered, not on the elapsed milliseconds.
        super(59000, 1000);
        this.counter = counter;
        this.page = verifyPhonePage;
    }
}
