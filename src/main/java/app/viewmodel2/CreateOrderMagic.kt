/*
 * Sends the form fields and file parts as a magic order through the view model's API service,
 * emitting a loading state first and then the wrapped response or an error.
 */
package app.viewmodel2

import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun createOrderMagic(viewModel: MainViewModel, params: HashMap<String, RequestBody>, items: List<MultipartBody.Part>, collector: LiveDataScope<Resource<Any?>>) {

    collector.emit(Resource(LoadStatus.LOADING, null, null))

    try {
        val responseStatus: Resource<Any?> = Resource.success(viewModel.repository.apiRepository.apiService.createMagicOrder(params,items))
        collector.emit(responseStatus)
    } catch (e: Exception) {
        // A null exception message becomes the fallback text, so this branch never emits a null
        // error message.
        collector.emit(Resource(LoadStatus.ERROR, null, e.message ?: "Error Occurred!"))
    }
}
