/*
 * One callback, handed the whole room data store each time it changes.
 */
package callback

import roomstore.RoomDataStore

/**
 * A view of the room screen that follows the room's data (room info and polls) as the room's
 * delegate updates it.
 */
interface RoomGameListener {
    fun onRoomDataChanged(store: RoomDataStore)
}
