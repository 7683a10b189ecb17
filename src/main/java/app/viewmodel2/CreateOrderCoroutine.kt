package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource

class CreateOrderCoroutine(private val viewModel: MainViewModel, private val params: HashMap<String, String>) {
    suspend operator fun invoke(collector: g.p.s<Resource<Any>>) {
        // LOADING always comes first, before the request can succeed or fail.
        collector.a(Resource(LoadStatus.LOADING, null, null))
        try {
            collector.a(Resource.success(viewModel.repository.apiHelper.api.createOrder(params)))
        } catch (exception: Exception) {
            // The ERROR value carries no data, and a null exception message is replaced with fixed
            // text.
            collector.a(Resource(
                    LoadStatus.ERROR,
                    null,
                    exception.message ?: "Error Occurred!"
            ))
        }
    }
}
