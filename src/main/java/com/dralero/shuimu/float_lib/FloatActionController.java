package com.dralero.shuimu.float_lib;

/**
 * The one place through which the floating window is driven: FloatMonkService registers itself
 * here as the FloatCallBack that owns the window.
 */
public class FloatActionController {

    private static final FloatActionController instance = new FloatActionController();
    private FloatCallBack mFloatCallBack;

    public static FloatActionController getInstance() {
        return instance;
    }

    public void registerCallLittleMonk(FloatCallBack callBack) {
        mFloatCallBack = callBack;
    }

    public void hide() {
        mFloatCallBack.hide();
    }
}
