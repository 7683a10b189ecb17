package app.viewmodel;

import app.network.ApiRepository;

import app.repository.AppRepository;

import app.viewmodel2.MainViewModel;

import c.x.c.j_2;

import g.p.e0;
import g.p.f0;

/**
 *
 * ViewModel provider factory to instantiate ViewModel.
 */
@SuppressWarnings("unchecked")
public final class AppViewModelFactory implements f0.b_2 {

    /**
     * Holds the helper passed in; every MainViewModel built here shares this one instance.
     */
    public final ApiRepository apiHelper;

    public AppViewModelFactory(ApiRepository appApiHelper) {
        super();
        j_2.e(appApiHelper, "appApiHelper");
        this.apiHelper = appApiHelper;
    }

    @Override
    public <T extends e0> T create(Class<T> modelClass) {
        j_2.e(modelClass, "modelClass");
        // MainViewModel or any supertype of it is built with a fresh AppRepository over the shared
        // helper.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(new AppRepository(apiHelper));
        }
        // Any other requested class is rejected rather than built.
        throw new IllegalArgumentException("Unknown class name");
    }
}
