package com.e4a.runtime.components;

/**
 * 事件监听器: one listener that several components bind to, told which of them raised the event.
 */
public interface u4e8bu4ef6u76d1u542cu5668 {

	void 被单击(int 索引);

	void 被长按(int 索引);
}
