package com.beltera.beltera.utils;

import M3.a_2;

/**
 * Declares no members, so all behaviour is inherited unchanged from a_2.
 */
public final class MyGlideModule extends a_2 {
}
