/*
 * Marker interface with no members.
 */
package app.feature.model;

public interface ItemStateMarker {
}
