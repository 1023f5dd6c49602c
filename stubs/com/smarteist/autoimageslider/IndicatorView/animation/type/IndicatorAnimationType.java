// Stand-in for the auto image slider (com.smarteist.autoimageslider): a plain stand-in; the
// indicator is drawn as plain dots whatever the type.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    FILL, WORM
}
