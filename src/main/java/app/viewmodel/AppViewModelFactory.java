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
     * Holds the repository passed in; every MainViewModel built here shares this one instance.
     */
    public final ApiRepository apiRepository;

    public AppViewModelFactory(ApiRepository apiRepository) {
        super();
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        this.apiRepository = apiRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // MainViewModel or any supertype of it is built with a fresh AppRepository over the shared
        // repository.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(new AppRepository(apiRepository));
        }
        // Any other requested class is rejected rather than built.
        throw new IllegalArgumentException("Unknown class name");
    }
}
