/*
 * Restarts the app flow after a language change: whatever the changed flag says, it starts the
 * Splash activity from HomePage and then finishes HomePage.
 */
package app.home.actions;

import com.prirara.wafierplus.ui.common.Splash;
import com.prirara.wafierplus.ui.home.HomePage;

import app.network.resource.LanguageDialogFragment;

import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.Pair;

public final class HomePageDialogCallback implements LanguageDialogFragment.OnLanguageChangedListener {

    public final HomePage homePage;

    public HomePageDialogCallback(HomePage page) {
        homePage = page;
    }

    @Override
    public void onLanguageChanged(boolean changed) {
        // The empty Pair array means Splash is started with no extras.
        AnkoInternals.internalStartActivity(homePage, Splash.class, new Pair[0]);
        homePage.finish();
    }
}
