package uk.co.eldavan.base.manager.didomi;

/**
 * Told once the consent platform has started (or has nothing to start), so startup can finish.
 */
public interface CMPInitCallback {
    void onComplete();
}
