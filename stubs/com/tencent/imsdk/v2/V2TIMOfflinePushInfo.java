// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the offline push info of a message.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
