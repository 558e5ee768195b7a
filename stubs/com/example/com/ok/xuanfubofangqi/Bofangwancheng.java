package com.example.com.ok.xuanfubofangqi;

/**
 * Stand-in for the floating player helper: told when the floating player's video ends.
 */
public interface Bofangwancheng {
	void OnBofangwancheng();
}
