package app.theme2;

import G.g_2;

import K.u_2;

import V0.h_2;

public abstract class AppPadding {
	/**
	 * Three arguments built the same way from 8, 8 and 0, passed to u_2 in that order.
	 */
	private static final u_2 padding = new u_2(g_2.c(h_2.g(8)), g_2.c(h_2.g(8)), g_2.c(h_2.g(0)));

	public static final u_2 getPadding() {
		return padding;
	}
}
