/*
 * Drives DeepLink.parse on sample URIs and the shared DeepLinkManager singleton on sample intents,
 * then reads back what each kept. The manager outlives each call, so the link stored by one call
 * stays until a later call replaces or drops it. The last test depends on that order: it stores a
 * link first, then has a fresh home view model handle it.
 */
package uk.co.eldavan.base.manager.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.eldavan.base.viewmodel.activity.home.RPHomeActivityVM;

/** Deep links: content and action from the path, values from the query; the manager's answer to an intent. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void parseReadsTheLastTwoSegmentsAndTheQuery() {
        // The path starts with "en" before the two segments that matter, and the test expects that
        // leading segment to be ignored.
        DeepLink link = DeepLink.parse(Uri.parse("https://links.example/en/OD_SERIES/DISPLAY_AND_PLAY?json=eyJ9&rpId=340"));
        assertEquals(DeepLinkContentType.OD_SERIES, link.contentType);
        assertEquals(DeepLinkActionType.DISPLAY_AND_PLAY, link.actionType);
        assertEquals("340", link.getQueryValueFor("rpId"));

        // A single segment gives no content and action pair, and LISTEN is expected not to name an
        // action, so both URIs give null rather than a partial link.
        assertNull(DeepLink.parse(Uri.parse("https://links.example/PLAY")));
        assertNull(DeepLink.parse(Uri.parse("https://links.example/STATION/LISTEN")));
    }

    @Test
    public void managerTakesAnAppLinkAndAnswersEveryIntent() {
        DeepLinkManager manager = DeepLinkManager.getInstance();
        List<Boolean> answers = new ArrayList<>();
        // answers::add records one Boolean for each call, so the list shows how the manager
        // answered every intent, in order.
        manager.parsePotentialDeeplink(null, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/STATION/PLAY?rpId=340")), answers::add);
        assertEquals("340", manager.getDeepLink().getQueryValueFor("rpId"));

        // A URI on another host and an intent with no data are each expected to answer false, so
        // the callback still fires when nothing is taken.
        manager.parsePotentialDeeplink(null, new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/x")), answers::add);
        manager.parsePotentialDeeplink(null, new Intent(), answers::add);
        assertEquals(Arrays.asList(true, false, false), answers);
    }

    @Test
    public void homeDropsAnOnDemandLinkWhoseJsonIsNotBase64() {
        // The listener is null here, so the manager is expected to accept a call with no one to
        // answer.
        DeepLinkManager.getInstance().parsePotentialDeeplink(null, new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/OD/DISPLAY?json=a")), null);
        // The view model finds the stored on-demand link, cannot read its json value, and returns
        // null; the link is also expected to be dropped from the manager.
        assertNull(new RPHomeActivityVM().handleAnyDeepLink());
        assertFalse(DeepLinkManager.getInstance().hasLink());
    }
}
