/*
 * LinearLayout that ignores clearFocus while it has no parent and passes the call on only once
 * getParent() is non-null; its four constructors forward unchanged to the matching LinearLayout
 * ones.
 */
package tv.lansator.tvapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FocusFixLinearLayout extends LinearLayout {
    public FocusFixLinearLayout(Context context) {
        super(context);
    }

    public FocusFixLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusFixLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FocusFixLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void clearFocus() {
        if (getParent() != null) {
            super.clearFocus();
        }
    }
}
