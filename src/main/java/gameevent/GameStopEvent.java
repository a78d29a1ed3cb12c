package gameevent;

/** The cloud game has stopped. */
public class GameStopEvent {
}
