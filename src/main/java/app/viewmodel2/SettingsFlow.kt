package app.viewmodel2

import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes no request input; each collection emits loading, then one success or error from
 * settings().
 */
internal class SettingsFlow(private val viewModel: MainViewModel): suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        collector.emit(Resource.loading(data = null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.settings()))
        } catch (exception: Exception) {
            collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
