/*
 * Both steps suspend and return no value, so callers can only await their completion.
 */
package app.core

/** The service whose two suspending steps [AsyncStepTask] runs by kind (0: step zero, else step one). */
interface StepService {
    suspend fun runStepZero()

    suspend fun runStepOne()
}
