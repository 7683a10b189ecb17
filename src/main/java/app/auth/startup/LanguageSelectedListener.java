package app.auth.startup;

import app.network.resource.LanguageDialogFragment;

import b.t.a.g_2;

import com.prirara.wafierplus.ui.common.Splash;
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity;

public final class LanguageSelectedListener implements LanguageDialogFragment.OnLanguageChangedListener {
    public final Splash splash;

    public LanguageSelectedListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * The changed flag is ignored. Every callback passes user_select_Language as TRUE to g_2.d,
     * the key SplashRunnable checks before showing the dialog. It then opens the walkthrough and
     * finishes the splash.
     */
    @Override
    public void onLanguageChanged(boolean changed) {
        g_2.d("user_select_Language", Boolean.TRUE);
        p.a.a.b.a.b(splash, WalkThroughActivity.class, new c.j_2[0]);
        splash.finish();
    }
}
