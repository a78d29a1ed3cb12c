package liveevent;

/** Asks the room screen to reload the room's details. */
public class RoomRefreshEvent {
}
