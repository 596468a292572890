/*
 * Runs the settings page. onCreateView builds the view model and wires three rows that sit outside
 * its binding to the callback's page loaders. It also recolours those rows whenever the view
 * model's darkModeEnabled property changes. The view-interface methods open what the view model
 * asks for, through the fragment callback, the app object, the onboarding manager or the consent
 * SDK, each first checking that what it needs is present. The DAB dialog fills three number fields
 * from the app object and writes them back on OK through numberIn.
 */
package uk.co.eldavan.base.controller.fragment.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.activity.AimFragmentActivity;
import com.renvolia.framework.utils.Utils;

import io.didomi.sdk.Didomi;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpsettingsBinding;
import uk.co.eldavan.base.manager.onboarding.OnBoardingManagerType;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.viewmodel.fragment.settings.RPSettingsFragmentVM;

/**
 * The settings page. Switches write through the view model; the buttons open the pages and
 * screens their names say.
 */
public class RPSettingsFragment extends RPFragment<RPSettingsFragmentVM, RPSettingsFragmentCallback, FragmentRpsettingsBinding>
        implements RPSettingsFragmentVM.ViewInterface {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpsettings, container, false);
        rootView = binding.getRoot();
        // binding and rootView are set before super.onCreateView is called, so both are assigned
        // while it runs.
        super.onCreateView(inflater, container, savedInstanceState);

        vm = new RPSettingsFragmentVM();
        vm.setView(this);
        vm.init(rpApp);

        // The rows of the screens the player leads to, which the page's binding does not know.
        rootView.findViewById(R.id.lytSleepTimerRow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback the tap does nothing; the same holds for the two rows
                // below.
                if (fragmentCallback != null) fragmentCallback.loadSleepTimerPage();
            }
        });
        rootView.findViewById(R.id.lytAlarmRow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentCallback != null) fragmentCallback.loadAlarmPage();
            }
        });
        rootView.findViewById(R.id.lytEasyModeRow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentCallback != null) fragmentCallback.loadEasyModePage();
            }
        });
        // The rows are coloured once for the current mode now, then again on every darkModeEnabled
        // change. Changes to other properties are ignored.
        colourPlayerRows();
        vm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId == BR.darkModeEnabled) colourPlayerRows();
            }
        });

        return rootView;
    }

    /**
     * Gives the rows the binding does not know, and the dividers under them, the colours the
     * binding gives the rows beside them in the current mode.
     */
    private void colourPlayerRows() {
        final Context context = rootView.getContext();
        // Text is white in dark mode and black otherwise; dividers are grey_45 in dark mode and
        // divider otherwise.
        final int text = ContextCompat.getColor(context, vm.darkModeEnabled ? android.R.color.white : android.R.color.black);
        final int divider = ContextCompat.getColor(context, vm.darkModeEnabled ? R.color.grey_45 : R.color.divider);
        // Each row must have a TextView as its first child and be followed in its parent by its
        // divider. For example, a row at index 4 colours the view at index 5.
        for (int id : new int[]{R.id.lytSleepTimerRow, R.id.lytAlarmRow, R.id.lytEasyModeRow}) {
            final ViewGroup row = rootView.findViewById(id);
            ((TextView) row.getChildAt(0)).setTextColor(text);
            final ViewGroup rows = (ViewGroup) row.getParent();
            rows.getChildAt(rows.indexOfChild(row) + 1).setBackgroundColor(divider);
        }
    }

    @Override
    public void bindData(RPSettingsFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
    }

    /**
     * Shows the DAB switching limits (signal accept period, bad signals allowed, switch attempts)
     * in a dialog that saves them.
     */
    @Override
    public void showAdvancedDABSettings() {
        final Context context = getContext();
        if (context == null || rpApp == null) {
            return;
        }
        // Each field starts with the app's current value as its text, and the string resource is
        // the field's hint.
        final EditText acceptPeriod = numberField(context, R.string.dab_signal_accept_period, rpApp.getDABSignalAcceptPeriod());
        final EditText maxBad = numberField(context, R.string.dab_max_bad_signals, rpApp.getMaxBadDAB());
        final EditText maxAttempts = numberField(context, R.string.dab_max_switch_attempts, rpApp.getMaxDABSwitchAttempts());

        final LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(acceptPeriod);
        fields.addView(maxBad);
        fields.addView(maxAttempts);

        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.settings_dab_settings)
                .setView(fields)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On OK all three values are written together; Cancel has no listener and
                        // leaves them as they were.
                        if (rpApp != null) {
                            rpApp.setDABSignalAcceptPeriod(numberIn(acceptPeriod));
                            rpApp.setMaxBadDAB(numberIn(maxBad));
                            rpApp.setMaxDABSwitchAttempts(numberIn(maxAttempts));
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static EditText numberField(Context context, int hint, long value) {
        final EditText field = new EditText(context);
        // TYPE_CLASS_NUMBER without the signed flag gives a digit keyboard.
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setHint(hint);
        field.setText(String.valueOf(value));
        return field;
    }

    /**
     * The field's number, or 0 when it is empty, or the largest int when it is too large for one.
     */
    private static int numberIn(EditText field) {
        final String text = field.getText().toString();
        if (Utils.isEmpty(text)) {
            return 0;
        }
        try {
            // For example, "45" gives 45, while "3000000000" does not fit an int and gives
            // 2147483647. Any other text that fails to parse also gives the largest int.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Opens the about page of the config in the browser.
     */
    @Override
    public void launchAboutPage() {
        // With no app object, or an empty about URL, no page is opened.
        if (rpApp == null || Utils.isEmpty(rpApp.getAboutUrl())) {
            return;
        }
        // ACTION_VIEW on the parsed URL lets the system choose the app that handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rpApp.getAboutUrl())));
    }

    @Override
    public void showDataManagementPage() {
        if (fragmentCallback == null) {
            return;
        }
        fragmentCallback.showDataManagementPage();
    }

    @Override
    public void showWrongWayDriverPage() {
        if (fragmentCallback == null) {
            return;
        }
        fragmentCallback.showWrongWayDriverPage();
    }

    /**
     * The country's onboarding category page, reopened from settings.
     */
    @Override
    public void launchCategoryPreferences() {
        // The onboarding manager needs an AimFragmentActivity host; any other host, or none, does
        // nothing.
        if (rpApp == null || !(getActivity() instanceof AimFragmentActivity)) {
            return;
        }
        final OnBoardingManagerType onBoardingManager = rpApp.getOnBoardingManager();
        // A null onboarding manager leaves nothing to open.
        if (onBoardingManager == null) {
            return;
        }
        onBoardingManager.launchCategoryPreferences((AimFragmentActivity) getActivity());
    }

    @Override
    public void launchLocationPreferences() {
        if (fragmentCallback == null) {
            return;
        }
        fragmentCallback.loadLocationPrefPage();
    }

    /**
     * The consent preferences of the consent SDK.
     */
    @Override
    public void launchPrivacyPreferences() {
        if (getActivity() == null) {
            return;
        }
        // Shows the consent SDK's own preferences screen over the current activity.
        Didomi.getInstance().showPreferences(getActivity());
    }

    @Override
    public void showV7MigrationUI() {
        if (fragmentCallback == null) {
            return;
        }
        fragmentCallback.showV7MigrationUI();
    }
}
