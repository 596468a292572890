package uk.co.eldavan.base.viewmodel.fragment.more;

/**
 * A more page shown inside another page, under that page's toolbar, so it binds only its list,
 * its refresh and its empty state.
 */
public class RPMoreShowFragmentVM extends RPMoreFragmentVM {
}
