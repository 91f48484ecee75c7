package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * A cold flow (kotlinx.coroutines.flow.Flow) that the code implements itself.
 */
public interface ContentFlow extends Flow<Object> {
}
