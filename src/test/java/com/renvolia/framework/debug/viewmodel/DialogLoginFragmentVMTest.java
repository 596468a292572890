/*
 * Drives the debug dialog's login view model through a stub view that records each loginSuccess
 * and loginFailed call. Tests can then assert the exact order of outcomes. setUp attaches the view
 * before calling init. Each test sets the passcode value directly.
 */
package com.renvolia.framework.debug.viewmodel;

import static org.junit.Assert.assertEquals;

import com.renvolia.framework.debug.viewmodel.fragment.debugdialog.dialoglogin.DialogLoginFragmentVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tester login of the debug dialog: passcode 1928 unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class DialogLoginFragmentVMTest {

    private final List<String> results = new ArrayList<>();
    private DialogLoginFragmentVM vm;

    @Before
    public void setUp() {
        vm = new DialogLoginFragmentVM();
        vm.setView(new DialogLoginFragmentVM.ViewInterface() {
            @Override
            public void bindData(DialogLoginFragmentVM vm) {
            }

            @Override
            public void loginSuccess() {
                results.add("success");
            }

            @Override
            public void loginFailed() {
                results.add("failed");
            }
        });
        vm.init();
    }

    @Test
    public void eachFullLengthEntryIsCheckedAsTyped() {
        // A two-character value produces no result, so a check only runs once a value reaches full
        // length, and it runs as soon as the value is set.
        vm.getPasscode().setValue("19");
        vm.getPasscode().setValue("1234");
        vm.getPasscode().setValue("1928");
        assertEquals(Arrays.asList("failed", "success"), results);
    }

    @Test
    public void submittingAPartialEntryFails() {
        vm.getPasscode().setValue("192");
        // submit checks whatever has been entered, so a three-character entry reports a failure
        // instead of waiting for more input.
        vm.submit();
        assertEquals(Arrays.asList("failed"), results);
    }
}
