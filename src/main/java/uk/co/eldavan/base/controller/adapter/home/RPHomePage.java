package uk.co.eldavan.base.controller.adapter.home;

/**
 * The pages of the home screen, one per tab.
 */
public class RPHomePage {

    /**
     * The tab pages in tab order: Live, Shows, Search.
     */
    public enum Page {
        HOME, CATCHUP, SEARCH;

        /**
         * The page at a tab position: 0 is HOME.
         */
        public static Page valueOf(int position) {
            return values()[position];
        }
    }
}
