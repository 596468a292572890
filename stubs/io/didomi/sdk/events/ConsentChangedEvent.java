// Stand-in for the Didomi consent SDK's consent-changed event, which no registry serves.
package io.didomi.sdk.events;

/**
 * Sent to {@link EventListener#consentChanged} when the user's consent choices change.
 */
public class ConsentChangedEvent {
}
