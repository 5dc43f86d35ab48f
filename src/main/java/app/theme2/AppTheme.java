package app.theme2;

import K.a_2;
import K.b_2;
import K.n_2;

import R.F0_2;
import R.R0_2;
import R.l_2;
import R.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.r0_2;
import l0.t0_2;

import y.m_2;

public abstract class AppTheme {

	/**
	 * Both schemes are built once at class load, and each call picks one of them through
	 * darkTheme.
	 */
	private static final a_2 lightScheme = b_2.f(BrandColors.getPrimary(), BrandColors.getPrimary(), ThemeColors.getLightSurface(), t0_2.d(0xFF0363AAL), r0_2.b.g(), r0_2.b.g(), 0, 0, 0, 0, 0, 0, 0xFC0, null);

	private static final a_2 darkScheme = b_2.c(BrandColors.getPrimary(), r0_2.b.g(), ThemeColors.getLightSurface(), t0_2.d(0xFF0363AAL), r0_2.b.g(), r0_2.b.g(), 0, 0, 0, 0, 0, 0, 0xFC0, null);

	public static final void AppTheme(
			boolean darkTheme,
			Function2 content,
			l_2 composer,
			int changed,
			int defaultFlags
	) {
		Intrinsics.g(content, "content");
		// This key must stay equal to the one passed to o_2.Q below.
		l_2 startRestartGroup = composer.p(-2024057709);
		int $dirty = changed;
		// Mask 14 holds the darkTheme slot. If the caller left it at 0, it becomes 4 when c
		// reports a change and 2 otherwise, and it is always 2 when darkTheme is defaulted.
		if ((changed & 14) == 0) {
			$dirty |= (defaultFlags & 1) == 0 && startRestartGroup.c(darkTheme)
			          ? 4
			          : 2;
		}
		// Mask 112 holds the content slot. A defaulted content gets 48; otherwise k picks 32 or
		// 16.
		if ((defaultFlags & 2) != 0) {
			$dirty |= 48;
		} else if ((changed & 112) == 0) {
			$dirty |= startRestartGroup.k(content) ? 32 : 16;
		}
		// Mask 91 covers bit 0 and both slots. The body is bypassed through z() only when they
		// read 18 (2 plus 16, neither argument changed) and s() is true.
		if ((($dirty & 91) != 18) || !startRestartGroup.s()) {
			startRestartGroup.o();
			if (((changed & 1) == 0) || startRestartGroup.E()) {
				// darkTheme takes its default from m_2.a here, and its slot bits are cleared
				// because the caller's bits no longer describe it.
				if ((defaultFlags & 1) != 0) {
					darkTheme = m_2.a(startRestartGroup, 0);
					$dirty &= ~14;
				}
			} else {
				startRestartGroup.z();
				if ((defaultFlags & 1) != 0) {
					$dirty &= ~14;
				}
			}
			startRestartGroup.O();
			if (o_2.H()) {
				o_2.Q(-2024057709, $dirty, -1, "com.example.app.theme.AppTheme (Theme.kt:39)");
			}
			// Content's slot moves from bits 4-6 to bits 10-12. For example, 32 << 6 = 2048, which
			// mask 7168 keeps. 432 is ORed in unchanged.
			n_2.a(
					darkTheme ? darkScheme : lightScheme,
					AppTypography.getTypography(),
					AppPadding.getPadding(),
					content,
					startRestartGroup,
					(($dirty << 6) & 7168) | 432,
					0
			);
			if (o_2.H()) {
				o_2.P();
			}
		} else {
			startRestartGroup.z();
		}
		final R0_2 endRestartGroup = startRestartGroup.w();
		if (endRestartGroup != null) {
			// The possibly defaulted darkTheme is copied into a final local so the restart block
			// can capture it.
			final boolean close_darkTheme = darkTheme;
			// Re-runs this composable with the captured arguments when its scope is recomposed.
			final class RestartBlock extends Lambda implements Function2 {
				RestartBlock() {
					super(2);
				}

				public final void render(l_2 restartComposer, int changedFlags) {
					// changed | 1 marks the replay, so the default branch above runs again only
					// when E() is true. Otherwise the captured darkTheme is kept.
					AppTheme(close_darkTheme, content, restartComposer, F0_2.a(changed | 1), defaultFlags);
				}

				@Override
				public Object invoke(Object arg0, Object arg1) {
					render((l_2) arg0, ((Number) arg1).intValue());
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.a(new RestartBlock());
		}
	}
}
