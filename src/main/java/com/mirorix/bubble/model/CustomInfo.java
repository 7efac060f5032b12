/*
 * An immutable pair of ids; DataHelper.getCustomInfo fills it from the player row and the
 * channelid asset.
 */
package com.mirorix.bubble.model;

/**
 * The player's id and the game's channel.
 */
public class CustomInfo {
	private final String pid;
	private final String cid;

	public CustomInfo(String pid, String cid) {
		this.pid = pid;
		this.cid = cid;
	}

	public String getPid() {
		return pid;
	}

	public String getCid() {
		return cid;
	}
}
