/*
 * Abstract base activity that takes on the AndroidX permission-result callback and request-code
 * validator interfaces without adding members.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

public abstract class PermissionRequestActivity extends ComponentActivity implements ActivityCompat.OnRequestPermissionsResultCallback, ActivityCompat.RequestPermissionsRequestCodeValidator {
}
