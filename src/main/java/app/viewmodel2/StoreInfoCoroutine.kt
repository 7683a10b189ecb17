package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource

class StoreInfoCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) {
    suspend operator fun invoke(collector: g.p.s<Resource<Any>>) {
        // LOADING is passed before the call, so it precedes every outcome.
        collector.a(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.a(Resource.success(viewModel.repository.apiHelper.api.storeInfo(params)))
        } catch (exception: Exception) {
            // Failures become an ERROR value instead of propagating; a null message uses fixed
            // text.
            collector.a(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
