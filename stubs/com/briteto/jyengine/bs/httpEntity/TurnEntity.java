// Stand-in for the cloud-game engine's TURN server entry (com.briteto.jyengine.bs.httpEntity.TurnEntity).
package com.briteto.jyengine.bs.httpEntity;

import java.io.Serializable;

public class TurnEntity implements Serializable {
}
