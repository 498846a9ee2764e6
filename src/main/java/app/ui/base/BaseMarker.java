/*
 * Empty abstract base type; subclasses inherit no members from it.
 */
package app.ui.base;

public abstract class BaseMarker {
}
