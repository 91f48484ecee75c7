/*
 * Names ten alignments: none, plus each min/mid/max pairing on x and y.
 */
package app.core;

public enum AspectAlignment  {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax,
    ;
}
