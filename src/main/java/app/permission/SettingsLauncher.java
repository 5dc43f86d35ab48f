/*
 * Adds openPermissionSettings to GlobalActionHandler; PermissionFragment implements it.
 */
package app.permission;

import app.ui.GlobalActionHandler;

public interface SettingsLauncher extends GlobalActionHandler {
    void openPermissionSettings();
}
