package app.home.actions;

import com.prirara.wafierplus.ui.common.Splash;
import com.prirara.wafierplus.ui.home.HomePage;

import app.network.resource.LanguageDialogFragment;

import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;

public final class LanguageRestartListener implements LanguageDialogFragment.OnLanguageChangedListener {

    public final HomePage homePage;

    public LanguageRestartListener(HomePage page) {
        homePage = page;
    }

    @Override
    public void onLanguageChanged(boolean changed) {
        Pair[] pairs = new Pair[0];
        HomePage page = homePage;
        AnkoInternals.internalStartActivity(page, Splash.class, pairs);
        page.finish();
    }
}
