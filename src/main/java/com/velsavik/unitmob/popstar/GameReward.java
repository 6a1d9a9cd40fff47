/*
 * Holds two fixed diamond amounts, each thirty, as shared constants.
 */
package com.velsavik.unitmob.popstar;

public class GameReward {
	public static final int VIDEO_REWARD = 30;// 视频提示钻石奖励数量
	public static final int GIFT_DIAMONDS = 30;// 交互赠送钻石数量
}
