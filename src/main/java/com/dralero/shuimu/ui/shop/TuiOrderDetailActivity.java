package com.dralero.shuimu.ui.shop;

/**
 * A refund order's detail under its own route: the after-sale record screen, which reads the same
 * "id" and "order_type" extras through its injector.
 */
public class TuiOrderDetailActivity extends TabOrderBuyAfterDetailActivity {
}
