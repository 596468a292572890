// Stand-in for the Didomi consent (CMP) SDK, which no registry serves: the action run once the
// SDK is ready.
package io.didomi.sdk.functionalinterfaces;

/**
 * An action run once the Didomi SDK is ready.
 */
public interface DidomiCallable {

    void call() throws Exception;
}
