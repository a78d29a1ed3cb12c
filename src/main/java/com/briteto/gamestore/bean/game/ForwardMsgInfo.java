package com.briteto.gamestore.bean.game;

/**
 * 转发消息模型
 */
public class ForwardMsgInfo {
}
