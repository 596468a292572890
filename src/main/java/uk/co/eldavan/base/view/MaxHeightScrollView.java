package uk.co.eldavan.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import uk.co.eldavan.base.R;

/**
 * Only supports max height (no max width).
 */
public class MaxHeightScrollView extends ScrollView {
  private int maxHeight;

  public MaxHeightScrollView(Context context) {
    this(context, null);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
    try {
      // This is 0 when the attribute is absent, which means no cap.
      maxHeight = typedArray.getDimensionPixelSize(R.styleable.MaxHeightScrollView_mhs_maxHeight, 0);
    } finally {
      typedArray.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A positive maxHeight caps the parent's height limit at maxHeight, keeping an exact mode. For
    // example, with a 300px maxHeight the view may measure up to 300px when the parent offers 500px,
    // and up to 200px when the parent offers only 200px.
    if (maxHeight > 0) {
      int mode = MeasureSpec.getMode(heightMeasureSpec);
      int size = MeasureSpec.getSize(heightMeasureSpec);
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(
          mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight),
          mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
