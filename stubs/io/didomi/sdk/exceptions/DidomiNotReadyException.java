// Stand-in for the Didomi consent (CMP) SDK, which no registry serves: thrown when the SDK is
// used before it is ready.
package io.didomi.sdk.exceptions;

/**
 * Thrown by a Didomi call that needs the SDK to be ready when it isn't yet.
 */
public class DidomiNotReadyException extends Exception {

    public DidomiNotReadyException() {
        super("Didomi SDK is not ready");
    }
}
