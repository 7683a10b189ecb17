/*
 * Fetches the address list with no parameters. It emits LOADING first, then one success or ERROR
 * resource.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

class LoadAddressesTask(private val viewModel: MainViewModel) : suspend (LiveDataScope<Resource<out Any>>) -> Unit {
    override suspend fun invoke(flowCollector: LiveDataScope<Resource<out Any>>) {
        flowCollector.emit(Resource(LoadStatus.LOADING, null, null))
        try {
            Resource.success(viewModel.repository.apiRepository.apiService.getAddresses()).let {
                flowCollector.emit(it)
            }
        } catch (ex: Exception) {
            // Any Exception from the call ends here, and a null message falls back to fixed text,
            // so the ERROR resource always carries non-null text.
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
