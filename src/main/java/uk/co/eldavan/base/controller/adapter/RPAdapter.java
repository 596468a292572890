package uk.co.eldavan.base.controller.adapter;

/**
 * An adapter of the app's lists. cleanUp releases what the adapter holds (its list, listeners and
 * list change callback) when its list goes away.
 */
public interface RPAdapter {

    void cleanUp();
}
