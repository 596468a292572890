package uk.co.eldavan.base.model;

/**
 * A station or programme reached over IP: its streams, images, schedule and links, as parsed from
 * a feed item by populate.
 */
public class BearerIP extends RadioPlayerItem {

    /**
     * The item's name is what lists and the player show.
     */
    @Override
    public String getShortName() {
        return name;
    }
}
