package app.viewmodel2

import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits loading, then exactly one success or error; params go to changePassword unchanged.
 */
internal class ChangePasswordFlow(private val viewModel: MainViewModel, private val params: HashMap<String, String> ): suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.loading(data = null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.changePassword(params )))
        } catch (exception: Exception) {
            // A null exception message falls back to a fixed text.
            collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
