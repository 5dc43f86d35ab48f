/*
 * Contract for launcher badge support: setBadgeCount applies a count for a component, and
 * getSupportedLaunchers lists the launchers handled.
 */
package shortcut.badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface BadgeProvider {
    void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List getSupportedLaunchers();
}
