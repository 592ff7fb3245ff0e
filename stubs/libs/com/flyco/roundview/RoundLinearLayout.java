/* Stand-in for FlycoRoundView (com.flyco.roundview, not served): a plain LinearLayout; its layouts give it a plain background. */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
