// Stand-in for the cloud-game engine's gamepad blacklist entry (com.briteto.jyengine.input.handle.HandleBlack).
package com.briteto.jyengine.input.handle;

public class HandleBlack {
}
