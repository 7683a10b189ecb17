package app.viewmodel2

import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading, then one success carrying the createAddress response, or one error if it throws.
 */
internal class CreateAddressFlow(private val viewModel: MainViewModel, private val params: HashMap<String, String> ): suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.loading(data = null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.createAddress(params )))
        } catch (exception: Exception) {
            collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
