package androidx.databinding.library.baseAdapters;

/**
 * The binding-adapters library's view of the app's bindable ids. Its values are those of
 * uk.co.eldavan.base.BR, so a property change raised with either class reaches the same binding.
 */
public class BR {
  public static final int _all = 0;

  public static final int wwdEnabled = 194;
}
