/*
 * Contract with one method, setIcon, which receives a DefaultValues value.
 */
package app.core;

public interface IconHolder {
    public void setIcon(DefaultValues icon);
}
