/*
 * Builds the sleep-timer screen's binding and view model. It then turns each check in the radio
 * group into a call to the view model, passing the checked option's tag parsed as a number of
 * minutes.
 */
package uk.co.eldavan.base.controller.activity.sleeptimer;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.databinding.ActivityRpsleepTimerBinding;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.activity.sleeptimer.RPSleepTimerActivityVM;

/**
 * The sleep timer: each option's tag is its length in minutes ("-1" for off), handed to the view
 * model when the option is checked. The close button closes the screen.
 */
public class RPSleepTimerActivity extends RPActivity<RPSleepTimerActivityVM, ActivityRpsleepTimerBinding>
        implements RPSleepTimerActivityVM.ViewInterface {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The rest of the set-up, listener included, is skipped when the base reports the app
        // destroyed.
        if (hasAppBeenDestroyed())
            return;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rpsleep_timer, RPDataBindingComponent.getInstance(rpApp));

        vm = new RPSleepTimerActivityVM();
        vm.setView(this);
        vm.init(rpApp);

        binding.radGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup reports -1 when the check is cleared, so clearing sends nothing to
                // the view model.
                if (vm == null || checkedId == -1) {
                    return;
                }
                // Each option's tag must be a String holding an integer, or the cast or parseInt
                // throws; "30" gives 30 and "-1" gives -1 for off.
                vm.onSleepTimeSelected(Integer.parseInt((String) group.findViewById(checkedId).getTag()));
            }
        });
    }

    @Override
    public void bindData(final RPSleepTimerActivityVM viewModel) {
        // The view model calls this to hand itself to the layout's viewModel variable.
        binding.setViewModel(viewModel);
    }
}
