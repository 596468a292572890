package uk.co.eldavan.base.manager.startup;

/**
 * Told once the startup manager has loaded everything the app needs to show its first page.
 */
public interface AppInitialisedListener {
    void onAppInitialised();
}
