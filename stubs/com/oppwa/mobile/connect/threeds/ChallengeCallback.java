// Stand-in for OPPWA's 3-D Secure ChallengeCallback (billing, not rebuilt): the stand-in transaction
// runs no challenge, so it never calls one, and the app's implementer declares nothing.
package com.oppwa.mobile.connect.threeds;

public interface ChallengeCallback {
}
