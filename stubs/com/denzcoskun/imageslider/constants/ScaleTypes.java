// Stand-in for ImageSlideshow (com.denzcoskun:ImageSlideshow, not served here): how a slide's image is scaled.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT
}
