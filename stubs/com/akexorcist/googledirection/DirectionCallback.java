// Stand-in for the GoogleDirection library's DirectionCallback: told of the route, or of the failure.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {
    void onDirectionSuccess(Direction direction);

    void onDirectionFailure(Throwable t);
}
