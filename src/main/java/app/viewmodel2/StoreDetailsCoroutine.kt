package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource

class StoreDetailsCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) {
    suspend operator fun invoke(collector: g.p.s<Resource<Any>>) {
        // LOADING is passed before the request, so it always comes ahead of the success or error
        // value.
        collector.a(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.a(Resource.success(viewModel.repository.apiHelper.api.storeDetails(params)))
        } catch (exception: Exception) {
            // A null exception message gets fixed fallback text.
            collector.a(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
