package app.viewmodel2

import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpFlow(private val viewModel: MainViewModel, private val params: HashMap<String, String> ): suspend (FlowCollector<Resource<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Any>>) {
        // Loading goes out before the request so the UI can react while signUp is pending.
        collector.emit(Resource.loading(data = null))
        try {
            collector.emit(Resource.success(data = viewModel.repository.apiHelper.apiService.signUp(params )))
        } catch (exception: Exception) {
            // The message falls back to a fixed text when null.
            collector.emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
