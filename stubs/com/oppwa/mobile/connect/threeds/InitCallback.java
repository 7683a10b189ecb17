// Stand-in for the callback that OPPWA's OppThreeDSService.setInitCallback takes (billing, not
// rebuilt): the stand-in service initializes at once and calls nothing on it.
package com.oppwa.mobile.connect.threeds;

public interface InitCallback {
}
