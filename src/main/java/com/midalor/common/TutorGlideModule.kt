package com.midalor.common

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module: Glide's annotation processor generates [GlideApp] (and the typed
 * GlideRequests/GlideRequest/GlideOptions) in this package from it.
 */
@GlideModule
class TutorGlideModule : AppGlideModule()
