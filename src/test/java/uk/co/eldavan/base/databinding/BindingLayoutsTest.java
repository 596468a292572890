/*
 * Reads the private layout-id table of the app's generated data binding mapper by reflection and
 * inflates each listed layout through DataBindingUtil into a fresh FrameLayout under the app
 * theme, then runs its bindings with no variables set. Failures are collected rather than thrown,
 * so one run names every layout that breaks. The two tests differ only in their resource
 * qualifiers.
 */
package uk.co.eldavan.base.databinding;

import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.DataBinderMapperImpl;
import uk.co.eldavan.base.R;

/**
 * Every layout the app's mapper names inflates, through DataBindingUtil, into its binding Impl and
 * binds with no view model, on a phone and on a large landscape TV (the qualifier variants).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsOnAPhone() throws Exception {
        assertAllBind();
    }

    @Test
    @Config(qualifiers = "sw600dp-land-television")
    public void everyMappedLayoutBindsInItsLargeScreenVariants() throws Exception {
        assertAllBind();
    }

    private static void assertAllBind() throws Exception {
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        // The field is static, hence get(null); only the table's keys, the layout resource ids,
        // are used.
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        // The app theme is wrapped around the application so that theme attributes the layouts
        // refer to resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            try {
                FrameLayout parent = new FrameLayout(inflater.getContext());
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, true);
                // With no view model set, the bindings run along their null paths.
                binding.executePendingBindings();
                // Any binding whose class name does not end in Impl is recorded with that name.
                if (!binding.getClass().getSimpleName().endsWith("Impl"))
                    failures.add(name + ": " + binding.getClass().getSimpleName());
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        // The message gives the count, then one failure per line.
        assertTrue(failures.size() + " failed: " + String.join("\n", failures), failures.isEmpty());
    }
}
