package com.briteto.gamestore.Tools.gametool.bean;

/**
 * 转发包 info实体类
 */
public class ForwardMsgInfo {
}
