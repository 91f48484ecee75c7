/*
 * A string sink with a shared DEFAULT instance built with the argument 2.
 */
package app.core;

public interface LogSink {
	LogSinkImpl DEFAULT = new LogSinkImpl(2);

	void accept(String message);
}
