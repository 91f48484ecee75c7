/*
 * Dispatches to one of two service steps: kind zero, or any other value.
 */
package app.core

class AsyncStepTask(private val service: StepService, private val kind: Int) {

    suspend fun run() {
        if (kind == 0) {
            service.runStepZero()
        } else {
            service.runStepOne()
        }
    }
}
