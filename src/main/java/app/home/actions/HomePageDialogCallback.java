package app.home.actions;

import com.prirara.wafierplus.ui.common.Splash;
import com.prirara.wafierplus.ui.home.HomePage;

import app.network.resource.LanguageDialogFragment;

import p.a.a.b.a;

public final class HomePageDialogCallback implements LanguageDialogFragment.OnLanguageChangedListener {

    public final HomePage homePage;

    public HomePageDialogCallback(HomePage page) {
        homePage = page;
    }

    @Override
    public void onLanguageChanged(boolean changed) {
        c.j_2[] pairs = new c.j_2[0];
        HomePage page = homePage;
        a.b(page, Splash.class, pairs);
        page.finish();
    }
}
