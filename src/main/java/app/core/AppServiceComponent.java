/*
 * Declares one empty final class that carries the Hilt service, view and view-with-fragment
 * component interfaces together with the generated-component marker.
 */
package app.core;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class AppServiceComponent implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {
}
