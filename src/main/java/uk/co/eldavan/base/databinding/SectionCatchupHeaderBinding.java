/*
 * Declares the views and the view-model slot for the catch-up header layout and provides static
 * factories that inflate or bind that layout, leaving setViewModel to a concrete subclass.
 */
package uk.co.eldavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.view.crv.CircleRecyclerView;
import uk.co.eldavan.base.viewmodel.view.RPHomeHeaderSectionVM;

public abstract class SectionCatchupHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CircleRecyclerView recyclerView;
    @NonNull
    public final AimTextView txtVwTitleOne;
    @NonNull
    public final AimTextView txtVwTitleTwo;

    /**
     * the layout variables
     */
    @Bindable
    protected RPHomeHeaderSectionVM mViewModel;

    protected SectionCatchupHeaderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final CircleRecyclerView recyclerView, final AimTextView txtVwTitleOne, final AimTextView txtVwTitleTwo) {
        // The views arrive already located by the subclass, and _localFieldCount tells the base
        // class how many objects it will observe.
        super(_bindingComponent, _root, _localFieldCount);
        // View variables
        this.recyclerView = recyclerView;
        this.txtVwTitleOne = txtVwTitleOne;
        this.txtVwTitleTwo = txtVwTitleTwo;
    }

    public RPHomeHeaderSectionVM getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract: storing the model and scheduling any rebind are left to the subclass.
     */
    public abstract void setViewModel(RPHomeHeaderSectionVM viewModel);

    @NonNull
    public static SectionCatchupHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup root_view, final boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root_view, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionCatchupHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup root_view, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast matches the binding that inflateInternal creates for
        // R.layout.section_catchup_header.
        return (SectionCatchupHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_catchup_header,
                root_view, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SectionCatchupHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionCatchupHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, so the caller adds the root
        // view itself.
        return (SectionCatchupHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_catchup_header,
                null, false, bindingComponent);
    }

    public static SectionCatchupHeaderBinding bind(@NonNull final View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionCatchupHeaderBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // Passes this layout's id to ViewDataBinding.bind so the binding class for this layout is
        // created for the view.
        return (SectionCatchupHeaderBinding) bind(bindingComponent, view, R.layout.section_catchup_header);
    }
}
