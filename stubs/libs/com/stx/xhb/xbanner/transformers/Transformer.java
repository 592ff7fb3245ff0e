/* Stand-in for XBanner (com.stx.xhb.xbanner, not served): how pages move; the app uses only the plain sideways slide. */
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
