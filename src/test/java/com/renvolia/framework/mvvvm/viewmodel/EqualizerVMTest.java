/*
 * Checks EqualizerVM against a manager faked by Fakes.of. initVM answers getCurrentEqualizer with
 * null, so the first test shows that band and preset changes made before onNewEqualizer are not
 * sent to the manager and are not replayed afterwards. Once an Equalizer arrives, changes go out
 * at once. The manager's unanswered calls collect in the shared calls list, which each test
 * compares in order.
 */
package com.renvolia.framework.mvvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.audiofx.Equalizer;
import android.os.Looper;

import com.renvolia.framework.base.equalizer.AIMEqualizerManagerType;
import com.renvolia.framework.mvvvm.viewmodel.view.equalizer.EqualizerVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The equalizer screen's rules between the user's changes and the equalizer manager. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerVMTest {

    /**
     * Each manager call without an entry in answers is noted here as its name plus up to two
     * arguments. JUnit makes a new instance, and so a new list, for each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Answered calls are not noted, so calls stays empty through init. isActive answers true,
     * which the toggle test expects to see inverted.
     */
    private EqualizerVM initVM() {
        Map<String, Object> answers = new HashMap<>();
        answers.put("getCurrentEqualizer", null);
        answers.put("getCurrentPreset", (short) 1);
        answers.put("isActive", true);
        answers.put("addEqualizerListener", null);
        EqualizerVM vm = new EqualizerVM();
        vm.init(Fakes.of(AIMEqualizerManagerType.class, answers, calls));
        return vm;
    }

    @Test
    public void userChangesWaitForAnEqualizerAndGoOutInMillibels() {
        EqualizerVM vm = initVM();
        vm.onEqualizerChangeForBand(1, 12);
        vm.presetSelected(2);
        assertEquals(new ArrayList<String>(), calls);

        // Equalizer(0, 1) is priority 0 on audio session 1. Idling the main looper runs whatever
        // onNewEqualizer queued there before the next changes are made.
        vm.onNewEqualizer(new Equalizer(0, 1));
        shadowOf(Looper.getMainLooper()).idle();
        vm.onEqualizerChangeForBand(1, -3);
        vm.presetSelected(2);
        // The band level goes out multiplied by 100, so -3 becomes -300 millibels, while the
        // preset index passes unchanged. The earlier 12 on band 1 is absent.
        assertEquals(Arrays.asList("setBandLevel 1 -300", "usePreset 2"), calls);
    }

    @Test
    public void toggleAsksForTheOppositeOfTheShownState() {
        EqualizerVM vm = initVM();
        // Because isActive answers true, the toggle asks for false.
        vm.onActiveChanged();
        assertEquals(Arrays.asList("setActive false"), calls);
    }
}
