package app.theme2;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.ColorKt;

public abstract class AppTheme {

	/**
	 * Both schemes are built once at class load, and each call picks one of them through
	 * darkTheme.
	 */
	private static final ColorScheme lightScheme = ThemeBuilders.colorScheme(false, BrandColors.getPrimary(), BrandColors.getPrimary(), ThemeColors.getLightSurface(), ColorKt.Color(0xFF0363AAL), ThemeBuilders.lightGray(), ThemeBuilders.lightGray());

	private static final ColorScheme darkScheme = ThemeBuilders.colorScheme(true, BrandColors.getPrimary(), ThemeBuilders.lightGray(), ThemeColors.getLightSurface(), ColorKt.Color(0xFF0363AAL), ThemeBuilders.lightGray(), ThemeBuilders.lightGray());

	public static final void AppTheme(
			boolean darkTheme,
			Function2 content,
			Composer composer,
			int changed,
			int defaultFlags
	) {
		Intrinsics.checkNotNullParameter(content, "content");
		// This key must stay equal to the one passed to traceEventStart below.
		Composer startRestartGroup = composer.startRestartGroup(-2024057709);
		int $dirty = changed;
		// Mask 14 holds the darkTheme slot. If the caller left it at 0, it becomes 4 when changed
		// reports a change and 2 otherwise, and it is always 2 when darkTheme is defaulted.
		if ((changed & 14) == 0) {
			$dirty |= (defaultFlags & 1) == 0 && startRestartGroup.changed(darkTheme)
			          ? 4
			          : 2;
		}
		// Mask 112 holds the content slot. A defaulted content gets 48; otherwise changedInstance picks 32 or
		// 16.
		if ((defaultFlags & 2) != 0) {
			$dirty |= 48;
		} else if ((changed & 112) == 0) {
			$dirty |= startRestartGroup.changedInstance(content) ? 32 : 16;
		}
		// Mask 91 covers bit 0 and both slots. The body is bypassed through skipToGroupEnd() only when
		// they read 18 (2 plus 16, neither argument changed) and getSkipping() is true.
		if ((($dirty & 91) != 18) || !startRestartGroup.getSkipping()) {
			startRestartGroup.startDefaults();
			if (((changed & 1) == 0) || startRestartGroup.getDefaultsInvalid()) {
				// darkTheme takes its default from isSystemInDarkTheme here, and its slot bits are cleared
				// because the caller's bits no longer describe it.
				if ((defaultFlags & 1) != 0) {
					darkTheme = DarkThemeKt.isSystemInDarkTheme(startRestartGroup, 0);
					$dirty &= ~14;
				}
			} else {
				startRestartGroup.skipToGroupEnd();
				if ((defaultFlags & 1) != 0) {
					$dirty &= ~14;
				}
			}
			startRestartGroup.endDefaults();
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-2024057709, $dirty, -1, "com.example.app.theme.AppTheme (Theme.kt:39)");
			}
			// Content's slot moves from bits 4-6 to bits 10-12. For example, 32 << 6 = 2048, which
			// mask 7168 keeps. 432 is ORed in unchanged.
			MaterialThemeKt.MaterialTheme(
					darkTheme ? darkScheme : lightScheme,
					AppPadding.getPadding(),
					AppTypography.getTypography(),
					content,
					startRestartGroup,
					(($dirty << 6) & 7168) | 432,
					0
			);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startRestartGroup.skipToGroupEnd();
		}
		final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if (endRestartGroup != null) {
			// The possibly defaulted darkTheme is copied into a final local so the restart block
			// can capture it.
			final boolean close_darkTheme = darkTheme;
			// Re-runs this composable with the captured arguments when its scope is recomposed.
			final class RestartBlock extends Lambda implements Function2 {
				RestartBlock() {
					super(2);
				}

				public final void render(Composer restartComposer, int changedFlags) {
					// changed | 1 marks the replay, so the default branch above runs again only
					// when getDefaultsInvalid() is true. Otherwise the captured darkTheme is kept.
					AppTheme(close_darkTheme, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
				}

				@Override
				public Object invoke(Object arg0, Object arg1) {
					render((Composer) arg0, ((Number) arg1).intValue());
					return Unit.INSTANCE;
				}
			}
			endRestartGroup.updateScope(new RestartBlock());
		}
	}
}
