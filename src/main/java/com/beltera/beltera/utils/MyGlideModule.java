package com.beltera.beltera.utils;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares no members, so all behaviour is inherited unchanged from AppGlideModule.
 */
public final class MyGlideModule extends AppGlideModule {
}
