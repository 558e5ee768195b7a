/*
 * Fetches a web page for the given number on the caller's thread, decoded as GBK with a limit of
 * 5000. It narrows the page text with 取指定文本2 twice and fires 取昵称完毕 with whatever remains.
 */
package com.e4a.runtime.components.impl.android.u53d6QQu6635u79f0u7c7bu5e93;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u6587u672cu64cdu4f5c;
import com.e4a.runtime.u7f51u7edcu64cdu4f5c;

public class u53d6QQu6635u79f0Impl extends ComponentImpl implements u53d6QQu6635u79f0{

	public u53d6QQu6635u79f0Impl(ComponentContainer container) {
		super(container);
		
	}

	@Override
	public void 开始取昵称(String qq)
	{
		String zurl="http://r.pengyou.com/fcg-bin/cgi_get_portrait.fcg?uins="+qq;
		String bimg= u7f51u7edcu64cdu4f5c.取网页源码(zurl, "GBK", 5000);
		bimg=u6587u672cu64cdu4f5c.取指定文本2(bimg,"/100\"",",0]})");
		// The second pass uses a double quote as both delimiters.
		bimg=u6587u672cu64cdu4f5c.取指定文本2(bimg,"\"","\"");
		取昵称完毕(bimg);
		
	}



	@Override
	public void 取昵称完毕(String name)
	{
		EventDispatcher.dispatchEvent(this, "取昵称完毕", new Object[]{name});
	}

}
