/*
 * Empty Hilt entry point installed in the activity component for SplashActivity.
 * InjectableSplashActivity casts its generated component to this type during injection.
 */
package app.core;

import com.torbevio.cbplayer.feature.splash.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashEntryPoint {
}
