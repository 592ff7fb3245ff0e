/*
 * Stand-in for XBanner (com.stx.xhb.xbanner, not served): a ViewPager for banner pages. The app
 * only sets how pages move and gives it no pages, so it stays empty.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.transformers.Transformer;

public class XBanner extends ViewPager {
    private int pageChangeDuration;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Default is ViewPager's own sideways slide, which needs no PageTransformer. */
    public void setPageTransformer(Transformer transformer) {
        setPageTransformer(false, null);
    }

    /** How long, in milliseconds, a page change would take. */
    public void setPageChangeDuration(int duration) {
        pageChangeDuration = duration;
    }
}
