/*
 * Submits the entries in queryParams through submitContact, emitting LOADING and then the wrapped
 * reply or an ERROR resource.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

/**
 * Implementing suspend (LiveDataScope) -> Unit gives each instance the liveData builder's block
 * type, so it can be passed where that lambda is expected.
 */
class SendContactTask(private val viewModel: MainViewModel, private val queryParams: HashMap<String, String>) : suspend (LiveDataScope<Resource<out Any>>) -> Unit {
    override suspend fun invoke(flowCollector: LiveDataScope<Resource<out Any>>) {
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            Resource.success(viewModel.repository.apiRepository.apiService.submitContact(queryParams)).let {
                flowCollector.emit(it)
            }
        } catch (ex: Exception) {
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
