package event;

/** The signed-in user's details have changed; screens that show them reload. */
public class UserInfoEvent {
}
