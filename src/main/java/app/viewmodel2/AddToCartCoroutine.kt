/*
 * Runs the add-to-cart request inside a LiveData builder block. It emits a loading state, then
 * either the wrapped server response or an error state that carries the exception message.
 */
package app.viewmodel2

import com.prirara.wafierplus.network.models.AddCartModel
import com.prirara.wafierplus.network.models.ApiResponse
import com.prirara.wafierplus.network.models.cart_list_size
import app.network.resource.LoadStatus
import app.network.resource.Resource
import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Resource<ApiResponse<cart_list_size>>>.addToCart(
    viewModel: MainViewModel,
    params: AddCartModel.AddProductToCart,
) {
    emit(Resource(LoadStatus.LOADING, null, null))
    try {
        emit(
            Resource.success(
                viewModel.repository.apiRepository.apiService.addToCart(params)
            )
        )
    } catch (exception: Exception) {
        // Both non-2xx replies and network failures land here.
        emit(Resource(LoadStatus.ERROR, null, exception.message ?: "Error Occurred!"))
    }
}
