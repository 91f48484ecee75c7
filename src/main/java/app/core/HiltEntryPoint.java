/*
 * Declares an empty Hilt entry point installed in the singleton component, with the application
 * class recorded as its originating element.
 */
package app.core;

import com.torbevio.cbplayer.CBPlayerApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CBPlayerApplication.class)
@InstallIn(value = SingletonComponent.class)
@GeneratedEntryPoint
public interface HiltEntryPoint {


}
