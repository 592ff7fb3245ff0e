/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): wires the buttons of a picker's own top layout. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
