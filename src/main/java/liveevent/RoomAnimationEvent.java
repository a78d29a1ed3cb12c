package liveevent;

/** Asks the room screen to play its animation. */
public class RoomAnimationEvent {
}
