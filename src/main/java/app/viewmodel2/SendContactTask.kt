package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits LOADING, then the sendContact response or an ERROR, using the caller's queryParams as
 * given.
 */
class SendContactTask(private val viewModel: MainViewModel, private val queryParams: HashMap<String, String>) {
    internal suspend operator fun invoke(flowCollector: FlowCollector<Resource<Any>>) {
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            Resource.success(viewModel.repository.apiHelper.apiService.sendContact(queryParams)).let {
                flowCollector.emit(it)
            }
        } catch (ex: Exception) {
            // The ERROR message falls back to "Error Occurred!" when the exception has none.
            flowCollector.emit(
                Resource(
                    LoadStatus.ERROR,
                    null,
                    ex.message ?: "Error Occurred!"
                )
            )
        }
    }
}
