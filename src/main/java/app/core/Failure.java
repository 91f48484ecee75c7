/*
 * Failure marker whose text form is always the word "Failed".
 */
package app.core;

public class Failure {
    @Override
    public String toString() {
        return "Failed";
    }
}
