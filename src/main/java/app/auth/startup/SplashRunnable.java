package app.auth.startup;

import android.app.Dialog;

import app.network.resource.LanguageDialogFragment;

import b.t.a.g_2;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.common.Splash;
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity;
import com.prirara.wafierplus.ui.home.HomePage;

import g.m.b.z;

/**
 * Chooses the screen that follows the splash and closes the splash. The one exception is while the
 * language dialog is open.
 */
public final class SplashRunnable implements Runnable {
    public final Splash splash;

    @Override
    public final void run() {
        Splash splash = this.splash;
        int code = Splash.code;
        j_2.e(splash, "this$0");
        Boolean trueValue = Boolean.TRUE;
        Boolean firstTime = g_2.b("FirstTime", trueValue);
        j_2.c(firstTime);
        // When FirstTime holds and no language choice is recorded, a dialog is shown and the
        // splash stays open. LanguageSelectedListener later moves on and finishes it.
        if (firstTime) {
            Boolean firstTimeCheck = g_2.b("FirstTime", trueValue);
            j_2.c(firstTimeCheck);
            if (firstTimeCheck) {
                if (!g_2.b("user_select_Language", Boolean.FALSE).booleanValue()) {
                    g.m.b.l_2 languageDialog = new LanguageDialogFragment(new LanguageSelectedListener(splash));
                    z supportFragmentManager = splash.getSupportFragmentManager();
                    g.m.b.a transaction = new g.m.b.a(supportFragmentManager);
                    j_2.d(transaction, "supportFragmentManager.beginTransaction()");
                    languageDialog.D = false;
                    languageDialog.E = true;
                    transaction.i(0, languageDialog, "lang_dialog", 1);
                    languageDialog.C = false;
                    languageDialog.y = transaction.e();
                    languageDialog.m(false);
                    Dialog dialog = languageDialog.B;
                    if (dialog == null) {
                        return;
                    }
                    // Taps outside the dialog do not dismiss it, so the user has to pick a
                    // language to continue.
                    dialog.setCanceledOnTouchOutside(false);
                    return;
                }
                p.a.a.b.a.b(splash, WalkThroughActivity.class, new c.j_2[0]);
            } else {
                p.a.a.b.a.b(splash, WalkThroughActivity.class, new c.j_2[0]);
            }
            splash.finish();
        } else {
            // An empty accessToken leads to the walkthrough. Any other value passes "is_order" and
            // "0" to g_2.d before HomePage opens.
            if (!j_2.a((String) g_2.b("accessToken", ""), "")) {
                g_2.d("is_order", "0");
                p.a.a.b.a.b(splash, HomePage.class, new c.j_2[0]);
            } else {
                p.a.a.b.a.b(splash, WalkThroughActivity.class, new c.j_2[0]);
            }
            splash.finish();
        }
    }

    public SplashRunnable(Splash splash) {
        this.splash = splash;
    }
}
