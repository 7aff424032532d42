/*
 * Event type with no fields or methods, so only its type carries meaning.
 */
package app.util.box;

public class PositionChangedEvent {
}
