/*
 * Enumerates three modes, Default, UserInput and PreventUserInput, and declares no other members.
 */
package app.core;

public enum InputMode {
   Default,
   UserInput,
   PreventUserInput;
}
