/*
 * Shows one service's menu as a bottom sheet. newInstance stores the service and section type as
 * arguments, and onCreateView reads them back and starts the view model with this fragment as its
 * view. onAttach takes the hosting activity as the callback and onDetach drops it.
 * showStationSchedule and onShare pass requests on only while that callback is set, and close
 * dismisses the sheet.
 */
package uk.co.eldavan.base.controller.fragment.moremenu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.databinding.FragmentBottomSheetMoreDialogBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPDataBindingComponent;
import uk.co.eldavan.base.viewmodel.fragment.moremenu.RPMoreMenuFragmentVM;

/**
 * The more menu of one service, as a bottom sheet: the service with its favourite button, and the
 * share and schedule actions, which go to the activity before the sheet closes.
 */
public class MoreMenuSheetDialogFragment extends BottomSheetDialogFragment implements RPMoreMenuFragmentVM.ViewInterface {

    /**
     * Argument keys. Both values are stored as Serializable and cast back to their types in
     * onCreateView.
     */
    private static final String SERVICE = "service";
    private static final String SECTION_TYPE = "section_type";

    private FragmentBottomSheetMoreDialogBinding binding;
    private RPMoreMenuFragmentVM vm;
    private MoreMenuSheetDialogCallback callback;

    /**
     * The menu for a service, shown from a section of the given type.
     */
    public static MoreMenuSheetDialogFragment newInstance(Services.Service service, RPSection.SectionType sectionType) {
        final MoreMenuSheetDialogFragment fragment = new MoreMenuSheetDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable(SERVICE, service);
        args.putSerializable(SECTION_TYPE, sectionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement the callback; otherwise attaching fails with a
            // ClassCastException naming the host and the interface.
            callback = (MoreMenuSheetDialogCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + MoreMenuSheetDialogCallback.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RPMainApplication rpApp = RPMainApplication.getInstance();
        // Uses the inflate overload that takes a DataBindingComponent, here the app's
        // RPDataBindingComponent.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_more_dialog, container, false, RPDataBindingComponent.getInstance(rpApp));

        final Bundle args = getArguments();
        vm = new RPMoreMenuFragmentVM();
        // setView comes before init, so the view model already has its view during init.
        vm.setView(this);
        vm.init(rpApp, (Services.Service) args.getSerializable(SERVICE), (RPSection.SectionType) args.getSerializable(SECTION_TYPE));

        return binding.getRoot();
    }

    @Override
    public void bindData(RPMoreMenuFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void showStationSchedule(Services.Service service) {
        if (callback == null) {
            return;
        }
        callback.showStationSchedule(service);
    }

    @Override
    public void onShare(Services.Service service) {
        if (callback == null) {
            return;
        }
        callback.onShare(service);
    }

    public void close() {
        // Dismisses even after the activity's state has been saved, where a plain dismiss would
        // throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    public void toast(final int messageId) {
        // Without an activity, or with a negative id, nothing is shown; any other id must be a
        // string resource.
        if (getActivity() == null || messageId < 0) return;
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is cleared and dropped along with the view, and binding is nulled, so a
        // later view is built afresh in onCreateView.
        if (vm != null) {
            vm.clearDown();
            vm = null;
        }
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the null checks above drop schedule and share requests.
        callback = null;
    }
}
