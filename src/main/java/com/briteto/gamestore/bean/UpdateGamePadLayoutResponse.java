package com.briteto.gamestore.bean;

/**
 * 更新游戏手柄布局
 */
public class UpdateGamePadLayoutResponse {
}
