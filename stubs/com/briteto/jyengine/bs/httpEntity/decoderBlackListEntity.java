// Stand-in for the cloud-game engine's decoder blacklist entry (com.briteto.jyengine.bs.httpEntity.decoderBlackListEntity).
package com.briteto.jyengine.bs.httpEntity;

public class decoderBlackListEntity {
}
