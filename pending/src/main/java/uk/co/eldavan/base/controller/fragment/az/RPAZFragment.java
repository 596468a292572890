package uk.co.eldavan.base.controller.fragment.az;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.chromecast.AimChromecast;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.RPSectionedPlayableItemAdapter;
import uk.co.eldavan.base.controller.adapter.playableitem.RPSectionedPlayableItemDataProvider;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpazBinding;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.az.RPAZFragmentVM;

/**
 * A full list with a fast scroller: all stations A to Z, headed by their letters and opened at the
 * letter chosen, or the shows of one on-demand category.
 */
public class RPAZFragment extends RPFragment<RPAZFragmentVM, RPFragment.RPFragmentCallback, FragmentRpazBinding>
        implements RPAZFragmentVM.ViewInterface {

    public static final String TITLE = "title";
    public static final String SECTION_TYPE = "section_type";
    public static final String JUMP_TO_LETTER = "jump_to_letter";

    private RPSection.SectionType sectionType;
    private String jumpToLetter;
    private RPWrappedLinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpaz, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        final Bundle arguments = getArguments();
        sectionType = RPSection.SectionType.values()[arguments.getInt(SECTION_TYPE)];
        jumpToLetter = arguments.getString(JUMP_TO_LETTER);

        layoutManager = new RPWrappedLinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.fastscroll.setRecyclerView(binding.recyclerView);

        vm = new RPAZFragmentVM();
        vm.setView(this);
        vm.init(rpApp, arguments.getString(TITLE), sectionType);

        return rootView;
    }

    @Override
    public void bindData(RPAZFragmentVM viewModel) {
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
     * Lists the services: stations under letter headings, scrolled to the letter asked for; a
     * category's shows as a plain list.
     */
    @Override
    public void setItems(ObservableArrayList<Services.Service> services) {
        if (binding == null) {
            return;
        }
        if (sectionType == RPSection.SectionType.A_Z_STATIONS) {
            final RPSectionedPlayableItemDataProvider provider = new RPSectionedPlayableItemDataProvider(services);
            binding.recyclerView.setAdapter(new RPSectionedPlayableItemAdapter(rpApp, sectionType, provider, this));
            final int letterPosition = jumpToLetter == null ? -1 : provider.getPositionForSection(jumpToLetter);
            if (letterPosition >= 0) {
                layoutManager.scrollToPositionWithOffset(letterPosition, 0);
            }
        } else {
            binding.recyclerView.setAdapter(new RPPlayableItemAdapter(rpApp, services, RPPlayableItemAdapter.LayoutType.LIST, sectionType, this, true));
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }
}
