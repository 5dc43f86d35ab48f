/*
 * Declares two ways to obtain a Play services Task, one taking a boolean.
 */
package app.callbacks;

import com.google.android.gms.tasks.Task;

public interface ResultProvider {
    Task getDefault();

    Task getForced(boolean forced);
}
