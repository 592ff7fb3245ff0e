/* Stand-in for FlycoRoundView (com.flyco.roundview, not served): a plain TextView; its layouts give it a plain background. */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
