/*
 * Builds the full-list page for one section from its fragment arguments and shows that section's
 * services, when setItems receives them, through a playable-item adapter. onCreateView reads the
 * arguments and creates the view model in initVM, which subclasses can replace. The view model
 * gets this fragment as its view through setView(this), so the view-interface methods (binding,
 * items, empty layout, tooltip) are how it reaches the screen. sectionType is read once in
 * onCreateView and decides both the list's row layout and whether rows can be dragged.
 * onDestroyView releases the drag manager and detaches the adapter.
 */
package uk.co.eldavan.base.controller.fragment.more;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.renvolia.framework.chromecast.AimChromecast;
import com.ryanharter.android.tooltips.ToolTip;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.adapter.playableitem.RPPlayableItemAdapter;
import uk.co.eldavan.base.controller.fragment.RPFragment;
import uk.co.eldavan.base.databinding.FragmentRpmoreBinding;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.view.RPToolTipView;
import uk.co.eldavan.base.view.RPWrappedLinearLayoutManager;
import uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM;

/**
 * The more page: every item of one section as a list, opened from the section's "more" button.
 * Favourites can be reordered by dragging (long press); pull to refresh where the section allows
 * it; an empty section shows its no-content layout.
 */
public class RPMoreFragment extends RPFragment<RPMoreFragmentVM, RPMoreFragmentCallback, FragmentRpmoreBinding>
        implements RPMoreFragmentVM.ViewInterface {

    /**
     * Argument keys. SECTION_TYPE is read as an int index into SectionType.values(), so the caller
     * must store the enum's ordinal there. NO_CONTENT_TEXT is read in initVM rather than in
     * onCreateView.
     */
    public static final String MORE_PAGE_TITLE = "more_page_title";
    public static final String NO_CONTENT_TEXT = "no_content_text";
    public static final String SECTION_TYPE = "section_type";
    public static final String CAN_MANUAL_REFRESH = "can_manual_refresh";
    public static final String SERVICE_ID = "service_id";

    /**
     * Set in onCreateView before initVM runs, and read later by setItems and getListLayoutType;
     * protected so subclasses can read it.
     */
    protected RPSection.SectionType sectionType;
    /**
     * Only set for the favourite section types and null otherwise, which onDestroyView checks
     * before releasing it.
     */
    private RecyclerViewDragDropManager dragDropManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and rootView are assigned before super.onCreateView is called, so both are
        // already set while it runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rpmore, container, false);
        rootView = binding.getRoot();
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setLayoutManager(new RPWrappedLinearLayoutManager(getActivity()));

        final Bundle arguments = getArguments();
        // The int is an ordinal: 0 picks the first SectionType constant, which is also what getInt
        // returns when the key is absent. A value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        sectionType = RPSection.SectionType.values()[arguments.getInt(SECTION_TYPE)];
        // CAN_MANUAL_REFRESH arrives in initVM as isCustomisable and reaches the view model as its
        // last argument.
        initVM(arguments.getString(SERVICE_ID),
                arguments.getBoolean(CAN_MANUAL_REFRESH),
                arguments.getString(MORE_PAGE_TITLE),
                sectionType,
                null);

        return rootView;
    }

    /**
     * Creates the page's view model; a country's more page uses its own.
     *
     * @param id the id of the service the page was opened for (a brand), or null
     */
    protected void initVM(String id,
                          boolean isCustomisable,
                          String title,
                          RPSection.SectionType sectionType,
                          String ageRatingDescription) {
        vm = new RPMoreFragmentVM();
        // setView comes before init, so the view model already has this fragment as its view if
        // init calls back into it.
        vm.setView(this);
        vm.init(rpApp, title, sectionType, RPSectionManager.getInstance(rpApp), getArguments().getString(NO_CONTENT_TEXT), isCustomisable);
    }

    @Override
    public void bindData(RPMoreFragmentVM viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initMediaRouter() {
        // A detached fragment has no context to build the button drawable from, so nothing is set
        // up.
        if (isDetached()) {
            return;
        }
        Context context = getContext();
        // The cast button is only registered when casting is enabled and a context exists; the
        // base class's own setup runs either way.
        if (chromecastEnabled && context != null) {
            binding.mediaRouterButton.setRemoteIndicatorDrawable(RPViewUtils.getMediaRouteButtonDrawable(context));
            AimChromecast.getInstance().addMediaRouterButton(binding.mediaRouterButton);
        }
        super.initMediaRouter();
    }

    /**
     * Lists the services in the section's list style (a list for sections shown as a strip).
     * Favourite stations and shows can be dragged into a new order.
     */
    @Override
    public void setItems(ObservableArrayList<Services.Service> services) {
        // With no binding there is no list to fill, so the items are dropped.
        if (binding == null) {
            return;
        }
        // A new adapter is made on each call. The final this hands the fragment to the adapter,
        // and onDestroyView detaches the adapter again.
        final RPPlayableItemAdapter adapter = new RPPlayableItemAdapter(rpApp, services, getListLayoutType(), sectionType, this, true);
        // Only the two favourite section types get drag and drop; every other type gets the plain
        // adapter.
        if (sectionType == RPSection.SectionType.FAVOURITE_STATIONS || sectionType == RPSection.SectionType.FAVOURITE_SHOWS) {
            dragDropManager = new RecyclerViewDragDropManager();
            dragDropManager.setInitiateOnLongPress(true);
            // Stable ids are turned on before wrapping, because the drag manager tracks the
            // dragged item by its id.
            adapter.setHasStableIds(true);
            // The recycler view holds the wrapped adapter, with the plain adapter inside it. The
            // manager is attached only once that adapter is in place.
            binding.recyclerView.setAdapter(dragDropManager.createWrappedAdapter(adapter));
            dragDropManager.attachRecyclerView(binding.recyclerView);
        } else {
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private RPPlayableItemAdapter.LayoutType getListLayoutType() {
        // Only the first section of this type decides the layout. For example, a first section
        // laid out as LIST_STATION_SCHEDULE gives the adapter's LIST_STATION_SCHEDULE; any other
        // layout, or no section of this type, gives LIST.
        final List<RPSection> sections = RPSectionManager.getInstance(rpApp).getSections(sectionType);
        if (!sections.isEmpty()) {
            final RPSection.LayoutType sectionLayout = sections.get(0).layoutType;
            if (sectionLayout == RPSection.LayoutType.LIST_SHOW || sectionLayout == RPSection.LayoutType.LIST_STATION_SCHEDULE) {
                // The mapping is by constant name, so the adapter's LayoutType must have constants
                // with these two names, or valueOf throws IllegalArgumentException.
                return RPPlayableItemAdapter.LayoutType.valueOf(sectionLayout.name());
            }
        }
        return RPPlayableItemAdapter.LayoutType.LIST;
    }

    @Override
    public void showNoContentLayout(int layoutId) {
        if (binding == null) {
            return;
        }
        // A view stub inflates only once, so the layout id counts only on the first call. A later
        // call with a different id shows the layout that was already inflated.
        if (!binding.viewStub.isInflated()) {
            binding.viewStub.getViewStub().setLayoutResource(layoutId);
            binding.viewStub.getViewStub().inflate();
        }
        binding.viewStub.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoContentLayout() {
        // Before the stub is inflated there is nothing on screen to hide.
        if (binding == null || !binding.viewStub.isInflated()) {
            return;
        }
        binding.viewStub.getRoot().setVisibility(View.GONE);
    }

    /**
     * Shows the page's tooltip under its anchor, once the anchor is laid out.
     */
    @Override
    public void showFirstViewToolTip(RPToolTip toolTip) {
        final Context context = getContext();
        if (toolTip == null || binding == null || context == null) {
            return;
        }
        final RPToolTipView toolTipView = new RPToolTipView(context);
        toolTipView.setTitle(toolTip.title);
        toolTipView.setSubTitle(toolTip.subTitle);
        toolTipView.setButtonTitle(toolTip.buttonText);

        final View anchor = binding.lytToolTipAnchor;
        // Posting runs the tooltip after the anchor's pending layout pass, so the anchor has a
        // size and position to point at.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                // The view may be gone by the time the posted code runs, so binding is checked
                // again.
                if (binding == null) {
                    return;
                }
                ToolTip moreToolTip = new ToolTip.Builder(context)
                        .anchor(anchor)
                        .gravity(Gravity.BOTTOM)
                        .color(ContextCompat.getColor(context, R.color.rp_color))
                        .pointerSize(35)
                        .contentView(toolTipView).build();
                binding.tooltipContainer.addTooltip(moreToolTip, toolTip, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The drag manager is released and the adapter detached before the base class tears the
        // view down. After that the list no longer holds the adapter or, through it, this
        // fragment.
        if (dragDropManager != null) {
            dragDropManager.release();
            dragDropManager = null;
        }
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }
}
