package com.midalor.util

/**
 * Possible shapes for a spotlight
 */

enum class SpotlightShape {
    /**
     * Each shape selects the focal drawn around the target in WalkthroughManager.addSpotlight.
     */
    Circle,
    Square,
}
