package uk.co.eldavan.base.view.crv;

/**
 * Told the adapter position of the item a carousel has snapped to.
 */
public interface OnSnapPositionChangeListener {
    void onSnapPositionChange(int position);
}
