package com.galvodex.crazycell.android;

/**
 * 非Activity回调对象
 * @实现说明：具体的定义实现类可以定义一些内部变量，交给外部程序设置
 */
public interface InvokeCallback
{
	/**
	 * 调用成功后的返回值
	 * @param result
	 */
	void onSuccess(Object result);
	
	/**
	 * 调用过程中产生错误后的处理
	 * @param code
	 * @param message
	 */
	void onError(int code, String message);
	
	/**
	 * 取消回调
	 */
	void onCancel();
	
}
