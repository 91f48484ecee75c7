/*
 * Contract that maps an integer index with forward and maps it the other way with inverse.
 */
package app.core;

public interface IndexMapper {
    int forward(int i);

    int inverse(int i);
}
