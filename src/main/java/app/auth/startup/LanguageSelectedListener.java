package app.auth.startup;

import app.network.resource.LanguageDialogFragment;

import com.orhanobut.hawk.Hawk;

import com.prirara.wafierplus.ui.common.Splash;
import com.prirara.wafierplus.ui.common.intro.WalkThroughActivity;

import org.jetbrains.anko.internals.AnkoInternals;

public final class LanguageSelectedListener implements LanguageDialogFragment.OnLanguageChangedListener {
    public final Splash splash;

    public LanguageSelectedListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * The changed flag is ignored. Every callback passes user_select_Language as TRUE to Hawk.put,
     * the key SplashRunnable checks before showing the dialog. It then opens the walkthrough and
     * finishes the splash.
     */
    @Override
    public void onLanguageChanged(boolean changed) {
        Hawk.put("user_select_Language", Boolean.TRUE);
        AnkoInternals.internalStartActivity(splash, WalkThroughActivity.class, new kotlin.Pair[0]);
        splash.finish();
    }
}
