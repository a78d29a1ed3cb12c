package ag;

/** The live room has ended: its screens close. */
public class FinishEvent {
}
