// Stand-in for the Didomi consent SDK's event listener, which no registry serves: the app overrides
// the events it follows; with no consent service here, no event is ever sent.
package io.didomi.sdk.events;

/**
 * Receives the consent platform's events; each method does nothing unless overridden.
 */
public class EventListener {

    /** Called when the user's consent choices change. */
    public void consentChanged(ConsentChangedEvent event) {
    }
}
