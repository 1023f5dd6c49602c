// Stand-in for the auto image slider (com.smarteist.autoimageslider.SliderAnimations): a plain
// stand-in; pages change without a transform animation.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    FADETRANSFORMATION, CUBEINROTATIONTRANSFORMATION
}
