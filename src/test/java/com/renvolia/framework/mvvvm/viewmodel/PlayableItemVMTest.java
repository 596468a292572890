/*
 * Tests two view models with interfaces faked by Fakes.of. toggleWhilePlaying wires a service and
 * a player that answer with each other, reports PLAYING to PlayableItemVM, and returns only the
 * player calls the toggle makes, showing that pause or stop is chosen by the source's canPause.
 * The MediaRouterVM test shows the cast button's visibility starting from the provider and then
 * following cast-device events.
 */
package com.renvolia.framework.mvvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvolia.framework.base.player.AIMCastPlayerProviderType;
import com.renvolia.framework.base.player.AIMPlayerEvent;
import com.renvolia.framework.base.player.AIMPlayerType;
import com.renvolia.framework.base.player.AIMServiceType;
import com.renvolia.framework.base.player.AIMSourceType;
import com.renvolia.framework.base.player.SourceType;
import com.renvolia.framework.mvvvm.viewmodel.view.mediarouter.MediaRouterVM;
import com.renvolia.framework.mvvvm.viewmodel.view.playableItem.PlayableItemVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Player view-model rules: what the play button does and when the cast button shows. */
@RunWith(RobolectricTestRunner.class)
public class PlayableItemVMTest {

    /**
     * A fresh Object serves as the event's origin; only the event kind and the playback state vary
     * between callers.
     */
    private static AIMPlayerEvent event(AIMPlayerEvent.PlayerEvent event, AIMPlayerEvent.PlaybackState state) {
        return new AIMPlayerEvent(new Object(), event, state, SourceType.UNKNOWN, null);
    }

    /** Plays the current service, then presses the play button while it plays. */
    private List<String> toggleWhilePlaying(boolean sourceCanPause) {
        // Only the player records into this list; the source and the service record into lists
        // that are thrown away.
        List<String> calls = new ArrayList<>();
        Map<String, Object> sourceAnswers = new HashMap<>();
        sourceAnswers.put("canPause", sourceCanPause);
        AIMSourceType source = Fakes.of(AIMSourceType.class, sourceAnswers, new ArrayList<String>());
        Map<String, Object> playerAnswers = new HashMap<>();
        playerAnswers.put("getCurrentSource", source);
        // The player answers STOPPED while the event sent below reports PLAYING, so the expected
        // pause or stop shows that the toggle goes by the event.
        playerAnswers.put("getPlaybackState", AIMPlayerEvent.PlaybackState.STOPPED);
        Map<String, Object> serviceAnswers = new HashMap<>();
        AIMServiceType service = Fakes.of(AIMServiceType.class, serviceAnswers, new ArrayList<String>());
        AIMPlayerType player = Fakes.of(AIMPlayerType.class, playerAnswers, calls);
        // The service and player refer to each other, so these entries are added after both
        // proxies exist. This works because a proxy reads its map on every call.
        serviceAnswers.put("getPlayer", player);
        playerAnswers.put("getCurrentService", service);

        PlayableItemVM vm = new PlayableItemVM();
        vm.init(service, null, player);
        vm.playerEventReceived(event(AIMPlayerEvent.PlayerEvent.PLAYBACK, AIMPlayerEvent.PlaybackState.PLAYING));
        // Drops any player calls made by init or while handling the event, so only the toggle's
        // calls are returned.
        calls.clear();
        vm.onPlaybackToggle();
        return calls;
    }

    @Test
    public void playingSourceIsPausedWhenItCanPauseAndStoppedOtherwise() {
        // canPause true must give exactly one pause call, and false exactly one stop call.
        assertEquals(Arrays.asList("pause"), toggleWhilePlaying(true));
        assertEquals(Arrays.asList("stop"), toggleWhilePlaying(false));
    }

    @Test
    public void castButtonFollowsCastDevices() {
        MediaRouterVM vm = new MediaRouterVM();
        Map<String, Object> answers = new HashMap<>();
        // isRouteAvailable false sets the starting value of getMediaRouterVisible; the two events
        // below then turn it on and off.
        answers.put("isRouteAvailable", false);
        vm.init(Fakes.of(AIMCastPlayerProviderType.class, answers, new ArrayList<String>()));
        assertFalse(vm.getMediaRouterVisible().getValue());
        vm.playerEventReceived(event(AIMPlayerEvent.PlayerEvent.CAST_DEVICES_PRESENT, AIMPlayerEvent.PlaybackState.UNKNOWN));
        assertTrue(vm.getMediaRouterVisible().getValue());
        vm.playerEventReceived(event(AIMPlayerEvent.PlayerEvent.NO_CAST_DEVICES_PRESENT, AIMPlayerEvent.PlaybackState.UNKNOWN));
        assertFalse(vm.getMediaRouterVisible().getValue());
    }
}
