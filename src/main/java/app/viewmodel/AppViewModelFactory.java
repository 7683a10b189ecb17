package app.viewmodel;

import app.network.ApiRepository;

import app.repository.AppRepository;

import app.viewmodel2.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 *
 * ViewModel provider factory to instantiate ViewModel.
 */
@SuppressWarnings("unchecked")
public final class AppViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Holds the helper passed in; every MainViewModel built here shares this one instance.
     */
    public final ApiRepository apiHelper;

    public AppViewModelFactory(ApiRepository appApiHelper) {
        super();
        Intrinsics.checkNotNullParameter(appApiHelper, "appApiHelper");
        this.apiHelper = appApiHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // MainViewModel or any supertype of it is built with a fresh AppRepository over the shared
        // helper.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(new AppRepository(apiHelper));
        }
        // Any other requested class is rejected rather than built.
        throw new IllegalArgumentException("Unknown class name");
    }
}
